package br.com.privenex.estagio.questionario.domain;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

/**
 * Implementação da interface {@link QuestionarioRepository}
 * 
 */
@Stateless
@LocalBinding(jndiBinding = QuestionarioRepository.JNDI_LOCAL)
@MycontainerLocalBinding(QuestionarioRepository.JNDI_LOCAL)
public class QuestionarioRepositoryBean implements QuestionarioRepository {

	/**
	 * The unit name must match a persistence unit configured for the deployment.
	 */
	@PersistenceContext(unitName = "privenex-estagio-pu")
	private EntityManager em;

	/**
	 * Método que recupera uma lista de todos os questionários presentes no banco.
	 * 
	 * @return {@link List}<{@link Questionario}> com todos os questionários
	 * cadastrados
	 */
	@Override
	public List<Questionario> buscarTodosQuestionarios() {

		// This is JPQL over entity names. With no order by, the database decides the result order.
		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("select questionario ");
		sqlQuery.append("from   Questionario questionario ");

		Query query = em.createQuery(sqlQuery.toString());

		return query.getResultList();
	}

	/**
	 * Método que recupera um questionário através seu Id.
	 * 
	 * @param idQuestionario
	 * @return {@link Questionario} correspondente ao {@link Long} id enviado.
	 */
	@Override
	public Questionario buscarQuestionarioPorId(Long idQuestionario) {

		// Returns null when no Questionario has this id.
		return em.find(Questionario.class, idQuestionario);
	}

	/**
	 * Método que salva as respostas do {@link Questionario}, respostas das perguntas,
	 * a qual respostaFormulario essas respostas de {@link Pergunta} pertencem.
	 * 
	 * @param respostaFormulario
	 * @param listaRespostaPergunta
	 */
	@Override
	public void salvarRespostas(RespostaFormulario respostaFormulario, List<RespostaPergunta> listaRespostaPergunta) {

		// Any date already set is replaced with the current time, so the non-null column is always
		// filled.
		respostaFormulario.setDataPreenchimento(new Date(System.currentTimeMillis()));

		// This list is the mappedBy side. The link stored in the database comes from each
		// RespostaPergunta's own respostaFormulario field.
		respostaFormulario.setRespostaPergunta(listaRespostaPergunta);

		// The relationship declares no cascade. The form is persisted first, and each answer is
		// then persisted one by one.
		em.persist(respostaFormulario);

		for (RespostaPergunta respostaPergunta : listaRespostaPergunta) {

			em.persist(respostaPergunta);
		}
	}

	/**
	 * Método que salva a indicação.
	 * 
	 * @param indicacao
	 */
	@Override
	public void salvarIndicacao(Indicacao indicacao) {
		em.persist(indicacao);
	}

	/**
	 * Método que salva um objeto {@link Questionario} no banco.
	 * 
	 * @param novoQuestionario
	 */
	@Override
	public void salvarQuestionario(Questionario novoQuestionario) {

		em.persist(novoQuestionario);
	}
}
