package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * Classe que representa as categorias do Questionário. Contém a
 * descrição da categoria e a ordem que ela vai ser exibida na página do
 * Questionário.
 * 
 */
@Entity
@Domain("questionario")
public class Categoria extends Entidade {

	/**
	 * Fixed serial version; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 3263101676681465281L;

	private String descricao;

	/**
	 * A primitive int, so a category that was never given an order is stored as 0, never as null.
	 */
	@Column
	private int ordemNoQuestionario;

	/**
	 * Salva a descrição da categoria.
	 * @param descricao descrição da Categoria
	 */
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Retorna uma String com a descrição(nome) da Categoria.
	 * @return descricão da categoria
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Atualiza o valor que determina a ordem que esta categoria com todas suas
	 * perguntas serão mostradas na página do Questionário.
	 * @param ordemNoQuestionario valor que determina a ordem da categoria
	 *         no Questionário
	 */
	public void setOrdemNoQuestionario(final int ordemNoQuestionario) {
		// There is no range or uniqueness check, so two categories may hold the same order value.
		this.ordemNoQuestionario = ordemNoQuestionario;
	}

	/**
	 * Retorna um inteiro que é a ordem que este determina a ordem que esta
	 * categoria com todas suas perguntas serão mostradas na página do
	 * Questionário. 
	 * @return ordemNoQuestionario valor que determina a ordem da categoria
	 *         no Questionário
	 */
	public int getOrdemNoQuestionario() {
		return ordemNoQuestionario;
	}
}
