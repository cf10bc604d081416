package br.com.privenex.estagio.questionario.controller;

/**
 * One report row pairing a pergunta text with one numbered free-text resposta.
 */
public class LinhaDissertativa {
	private String pergunta;
	private String resposta;

	public LinhaDissertativa(String _pergunta, String _resposta) {

		this.pergunta = _pergunta;
		this.resposta = _resposta;
	}

	public String getPergunta() {
		return pergunta;
	}

	public String getResposta() {
		return resposta;
	}
}
