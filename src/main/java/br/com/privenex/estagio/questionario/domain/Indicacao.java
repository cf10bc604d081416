package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Entity;

/**
 * Classe que representa a indicação de uma pessoa para o questionário. Contém
 * o nome, o e-mail e o telefone da pessoa indicada e se a indicação já foi
 * lida.
 * 
 */
@Entity
@Domain("questionario")
public class Indicacao extends Entidade {

	private static final long serialVersionUID = -5119340373546428923L;

	private String nome;

	private String email;

	private String telefone;

	private boolean lida;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public boolean isLida() {
		return lida;
	}

	public void setLida(boolean lida) {
		this.lida = lida;
	}
}
