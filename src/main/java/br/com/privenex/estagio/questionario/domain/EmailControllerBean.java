/*
 * Stateless facade over the e-mail repository: each method forwards its call unchanged, so what is
 * stored or returned is whatever EmailRepository does.
 */
package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

/**
 * 
 * Implementação dos métodos de manipulação da lista de e-mails.
 * 
 */
@Stateless
@LocalBinding(jndiBinding = EmailController.JNDI_LOCAL)
@MycontainerLocalBinding(EmailController.JNDI_LOCAL)
public class EmailControllerBean implements EmailController {

	/**
	 * The container injects the repository bean registered under its local JNDI name before any
	 * method runs.
	 */
	@EJB(name = EmailRepository.JNDI_LOCAL)
	private EmailRepository emailRepository;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void adicionarNovoEmail(Email email) {
		emailRepository.adicionarEmail(email);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Email> buscarTodasIndicacoes() {
		// Despite the method name, this returns every stored Email entity.
		return emailRepository.buscarTodosEmails();
	}

}
