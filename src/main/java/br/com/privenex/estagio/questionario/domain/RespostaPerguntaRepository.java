package br.com.privenex.estagio.questionario.domain;

import java.util.List;

public interface RespostaPerguntaRepository {

	/**
	 * Must match the binding annotations on RespostaPerguntaRepositoryBean, or lookups by this
	 * name fail.
	 */
	public static final String JNDI_LOCAL = "RespostaPerguntaRepository/local";

	/**
	 * Retorna todas as respostas de todos os usuários do sistema
	 * 
	 * @return {@link List}<{@link RespostaPergunta}> com todas as respostas
	 * cadastradas
	 */
	public List<RespostaPergunta> buscarTodosRespostasPergunta();

	/**
	 * Método para buscar respostas por pergunta e formulario.
	 * 
	 * @param formulario
	 * @param pergunta
	 */
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPergunta(Formulario formulario,
			Pergunta pergunta);

	/**
	 * Método para buscar respostas por formulario, pergunta e opcaoResposta.
	 * 
	 * @param formulario
	 * @param pergunta
	 * @param opcao
	 */
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(Formulario formulario,
			Pergunta pergunta, OpcaoResposta opcao);

	/**
	 * Método para buscar respostas por respostaFormulario, pergunta e resposta.
	 * 
	 * @param respostaFormulario
	 * @param pergunta
	 * @param opcao
	 */
	public List<RespostaPergunta> buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(
			RespostaFormulario respostaFormulario, Pergunta pergunta, OpcaoResposta opcao);

}
