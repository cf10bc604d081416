package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * Interface responsável por disponibilizar os serviços de recuperação de EJBLocal
 * relativos ao objeto Questionario.
 * 
 */
@Local
public interface QuestionarioRepository {

	/**
	 * The bean is bound under this name through both of its binding annotations, so lookups must
	 * use this exact string.
	 */
	public static final String JNDI_LOCAL = "QuestionarioRepository/local";

	/**
	 * Método que recupera uma lista com todos os questionários.
	 * 
	 * @return {@link List}<{@link Questionario}> com todos os questionários
	 * cadastrados
	 */
	public List<Questionario> buscarTodosQuestionarios();

	/**
	 * Método que recupera um questionário através seu Id.
	 * 
	 * @param idQuestionario
	 * @return {@link Questionario} correspondente ao ID enviado.
	 */
	public Questionario buscarQuestionarioPorId(Long idQuestionario);

	/**
	 * Método que salva as respostas do {@link Questionario}, respostas das perguntas,
	 * a qual respostaFormulario essas respostas de {@link Pergunta} pertencem e etc..
	 * 
	 * @param respostaFormulario
	 * @param listaRespostaPergunta
	 */
	public void salvarRespostas(RespostaFormulario respostaFormulario, List<RespostaPergunta> listaRespostaPergunta);

	/**
	 * Stores a new Indicacao through persist.
	 */
	public void salvarIndicacao(Indicacao indicacao);

	/**
	 * Stores a new Questionario through persist. The perguntas are not persisted by this call.
	 */
	public void salvarQuestionario(Questionario novoQuestionario);
}
