package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * Local contract whose bean passes every call straight to PerguntaRepository.
 */
@Local
public interface PerguntaController {

	static final String JNDI_LOCAL = "PerguntaController/local";
	
	/**
	 * Busca todas perguntas.
	 * 
	 * @return todas as perguntas do banco de dados
	 */
	List<Pergunta> buscarTodasPerguntas();
	
	/**
	 * Busca uma pergunta pelo seu ID.
	 * 
	 * @param idPergunta O valor do ID para procurar a pergunta
	 * @return retorna esta pergunta
	 */
	Pergunta buscarPerguntaPorId(Long idPergunta);
	
	/**
	 * Salva uma pergunta no banco de dados.
	 * 
	 * @param pergunta A pergunta que será persistida
	 * @return pergunta Esta pergunta, porém com o seu ID preenchido
	 */
	Pergunta salvarPergunta(Pergunta pergunta);
	
}
