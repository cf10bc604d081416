package br.com.privenex.estagio;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Boots the container once per test JVM through Inicio, with the mail session pointed at a
 * GreenMail SMTP server on localhost.
 */
public final class Ambiente {

	public static final GreenMail SMTP = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

	private static InitialContext contexto;

	@SuppressWarnings("unchecked")
	public static synchronized <T> T bean(String jndi) throws NamingException {
		if (contexto == null) {
			SMTP.start();
			System.setProperty("mail.smtp.port", String.valueOf(SMTP.getSmtp().getPort()));
			contexto = Inicio.iniciar();
		}
		return (T) contexto.lookup(jndi);
	}
}
