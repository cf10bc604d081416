/*
 * Entity for one address on the mailing list, kept as a plain string; its generated id and its
 * class-and-id equality come from Entidade, and nothing here checks the format.
 */
package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Entity;

/**
 * Classe que representa um endereço da lista de e-mails.
 * 
 */
@Entity
@Domain("questionario")
public class Email extends Entidade {

	private static final long serialVersionUID = 7480312960545230193L;

	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
