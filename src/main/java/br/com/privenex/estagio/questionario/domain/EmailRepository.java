package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * 
 * Interface que define o comportamento do repositório de e-mails.
 * 
 */
@Local
public interface EmailRepository {

	/**
	 * The bound name starts with "Lista", unlike the interface name, so look it up only through
	 * this constant.
	 */
	static final String JNDI_LOCAL = "ListaEmailRepository/local";

	/**
	 * Recupera todos e-mails salvos no banco de dados.
	 * 
	 * @return todos os e-mails
	 */
	List<Email> buscarTodosEmails();

	/**
	 * Adiciona um novo e-mail no repositório.
	 * 
	 * @param email O e-mail que vai ser salvo.
	 */
	void adicionarEmail(Email email);

}
