package br.com.privenex.estagio;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.persistence.EntityManager;
import javax.transaction.UserTransaction;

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

	/**
	 * Stores reference data, such as a Categoria, that no bean saves.
	 */
	public static <T> T salvar(T entidade) throws Exception {
		UserTransaction tx = bean("resource/javax/transaction/UserTransaction");
		tx.begin();
		EntityManager em = bean("privenex-estagio-pu");
		em.persist(entidade);
		tx.commit();
		return entidade;
	}
}
