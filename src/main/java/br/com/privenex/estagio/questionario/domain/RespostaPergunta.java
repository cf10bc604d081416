package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

/**
 * One answer to one question. It holds the chosen option and an optional comment.
 */
@Entity
@Domain("questionario")
public class RespostaPergunta extends Entidade {
	private static final long serialVersionUID = -250215266415755002L;

	//relacionamento um-para-um com pergunta - a pergunta pode ou não ter uma única resposta.
	@OneToOne
	private Pergunta perguntaRespondida;
	
	//relacionamento um-para-um com opcaoResposta - para as respostas únicas
	@OneToOne
	private OpcaoResposta respostaDada;
	
	//relacionamento um-para-um com formulário
	@OneToOne
	private Formulario formulario;

	//comentário da pergunta, que tem um limite de caráteres.
	@Lob
	@Column(nullable = true, length = 5000)
	private String comentario;

	//relacionamento muitos-para-um com respostaFormulario
	@ManyToOne
	private RespostaFormulario respostaFormulario;

	/**
	 * @return the respostaFormulario
	 */
	public RespostaFormulario getRespostaFormulario() {
		return respostaFormulario;
	}

	/**
	 * @param respostaFormulario
	 *            the respostaFormulario to set
	 */
	public void setRespostaFormulario(RespostaFormulario respostaFormulario) {
		// This is the owning side of the link to RespostaFormulario, so it must be set before
		// persisting for the answer to belong to that form.
		this.respostaFormulario = respostaFormulario;
	}

	/**
	 * @return the comentario
	 */
	public String getComentario() {
		// Null when no comment was given, since the column is nullable.
		return comentario;
	}

	/**
	 * @param comentario
	 *            the comentario to set
	 */
	public void setComentario(String comentario) {
		// No length check is made here. The mapping declares a 5000-character limit on a @Lob
		// column.
		this.comentario = comentario;
	}

	/**
	 * respostaFormulario and comentario stay null and must be set separately.
	 */
	public RespostaPergunta(Pergunta p, OpcaoResposta opResp, Formulario formulario) {
		super();
		this.perguntaRespondida = p;
		this.respostaDada = opResp;
		this.formulario = formulario;
	}

	/**
	 * A no-argument constructor is required by JPA to instantiate loaded entities.
	 */
	public RespostaPergunta() {
		super();
	}

	/**
	 * @return the perguntaRespondida
	 */
	public Pergunta getPerguntaRespondida() {
		return perguntaRespondida;
	}

	/**
	 * @param perguntaRespondida
	 *            the perguntaRespondida to set
	 */
	public void setPerguntaRespondida(Pergunta perguntaRespondida) {
		this.perguntaRespondida = perguntaRespondida;
	}

	/**
	 * @return the respostaDada
	 */
	public OpcaoResposta getRespostaDada() {
		return respostaDada;
	}

	/**
	 * @param respostaDada
	 *            the respostaDada to set
	 */
	public void setRespostaDada(OpcaoResposta respostaDada) {
		this.respostaDada = respostaDada;
	}

	/**
	 * @return the formulario
	 */
	public Formulario getFormulario() {
		return formulario;
	}

	/**
	 * @param formulario
	 *            the formulario to set
	 */
	public void setFormulario(Formulario formulario) {
		this.formulario = formulario;
	}

}
