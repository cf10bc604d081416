package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * 
 * Contrato que define o comportamento da lista de e-mails.
 * 
 */
@Local
public interface EmailController {

	static final String JNDI_LOCAL = "EmailController/local";

	/**
	 * Recupera todos os e-mails cadastrados.
	 * 
	 * @return todos os e-mails
	 */
	List<Email> buscarTodasIndicacoes();

	/**
	 * Adiciona um novo e-mail.
	 * 
	 * @param email
	 *            O e-mail para adicionar
	 */
	void adicionarNovoEmail(Email email);

}
