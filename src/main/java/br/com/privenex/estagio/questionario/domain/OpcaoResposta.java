package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Entity;

/**
 * Classe que representa uma opção de resposta de uma Pergunta. Contém a
 * descrição da opção e o valor que ela soma no relatório.
 * 
 */
@Entity
@Domain("questionario")
public class OpcaoResposta extends Entidade {

	private static final long serialVersionUID = 1764263129573468012L;

	private String descricao;

	private int valor;

	/**
	 * Retorna o texto da opção de resposta.
	 * @return descricao texto da opção
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Salva o texto da opção de resposta.
	 * @param descricao texto da opção
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Retorna o valor da opção de resposta.
	 * @return valor da opção
	 */
	public int getValor() {
		return valor;
	}

	/**
	 * Salva o valor da opção de resposta.
	 * @param valor da opção
	 */
	public void setValor(int valor) {
		this.valor = valor;
	}
}
