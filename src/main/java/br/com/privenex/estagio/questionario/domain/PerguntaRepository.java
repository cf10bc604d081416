package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * 
 * Interface que define o comportamento de um repositório de perguntas.  
 * 
 */
@Local
public interface PerguntaRepository {
	
	/**
	 * PerguntaRepositoryBean uses this constant in both binding annotations; an id lookup returns
	 * null when nothing matches.
	 */
	static final String JNDI_LOCAL = "PerguntaRepository/local";
	
	/**
	 * Salva uma pergunta no banco de dados.
	 * 
	 * @param pergunta
	 *            A pergunta que será persistida no banco de dados
	 * @return pergunta Esta pergunta persistida, agora com o seu ID
	 */
	Pergunta salvar(Pergunta pergunta);

	/**
	 * Busca pergunta pelo seu id.
	 * @param idPergunta id da pergunta.
	 * @return {@link Pergunta}
	 */
	Pergunta buscarPerguntaById(Long idPergunta);
	
	/**
	 * Retorna todas as perguntas do banco de dados
	 * 
	 * @return Todas as perguntas do banco de dados
	 */
	List<Pergunta> buscarTodas();
}
