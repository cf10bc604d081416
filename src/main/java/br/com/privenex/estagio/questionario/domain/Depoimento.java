package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Entity;
import javax.persistence.OneToOne;

/**
 * Classe que representa o depoimento deixado junto a uma resposta de
 * formulário, e se ele já foi lido.
 * 
 */
@Entity
@Domain("questionario")
public class Depoimento extends Entidade {

	private static final long serialVersionUID = 2893410528829771736L;

	private boolean lido;

	/** 1 para 1 */
	@OneToOne
	private RespostaFormulario respostaFormulario;

	public boolean isLido() {
		return lido;
	}

	public void setLido(boolean lido) {
		this.lido = lido;
	}

	public RespostaFormulario getRespostaFormulario() {
		return respostaFormulario;
	}

	public void setRespostaFormulario(RespostaFormulario respostaFormulario) {
		this.respostaFormulario = respostaFormulario;
	}
}
