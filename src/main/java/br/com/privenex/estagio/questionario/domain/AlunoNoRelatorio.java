package br.com.privenex.estagio.questionario.domain;

/**
 * Aluno que respondeu um formulário, com o número que o identifica nos
 * comentários do relatório.
 * 
 */
public class AlunoNoRelatorio {

	private String nome;

	private int ordemNoRelatorio;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getOrdemNoRelatorio() {
		return ordemNoRelatorio;
	}

	public void setOrdemNoRelatorio(int ordemNoRelatorio) {
		this.ordemNoRelatorio = ordemNoRelatorio;
	}
}
