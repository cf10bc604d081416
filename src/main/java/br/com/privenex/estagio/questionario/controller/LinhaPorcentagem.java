/*
 * Value holder that pairs a question's text with an answer's text and a percentage. It is set once
 * through the constructor and can be adjusted through setters.
 */
package br.com.privenex.estagio.questionario.controller;

public class LinhaPorcentagem {
	// Atributos da classe
	private String pergunta;
	/**
	 * A boxed Float, so it can be null. No bounds are enforced on it.
	 */
	private Float porcentagem;
	private String resposta;

	public LinhaPorcentagem(String _pergunta, Float _porcentagem,
			String _resposta) {

		this.pergunta = _pergunta;
		this.porcentagem = _porcentagem;
		this.resposta = _resposta;
	}

	public String getPergunta() {
		return pergunta;
	}

	public void setPergunta(String pergunta) {
		this.pergunta = pergunta;
	}

	public Float getPorcentagem() {
		return porcentagem;
	}

	public void setPorcentagem(Float porcentagem) {
		this.porcentagem = porcentagem;
	}

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
}
