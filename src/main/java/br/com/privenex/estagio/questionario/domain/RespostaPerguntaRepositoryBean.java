/*
 * Stateless EJB bound under RespostaPerguntaRepository.JNDI_LOCAL that reads RespostaPergunta rows
 * through JPQL on the privenex-estagio-pu persistence unit. Each finder builds a query string,
 * binds named parameters and returns the result list, and the filtered finders order by id so
 * results come back in ascending id order.
 */
package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = RespostaPerguntaRepository.JNDI_LOCAL)
@MycontainerLocalBinding(RespostaPerguntaRepository.JNDI_LOCAL)
public class RespostaPerguntaRepositoryBean implements RespostaPerguntaRepository {

	@PersistenceContext(unitName = "privenex-estagio-pu")
	private EntityManager em;

	@Override
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPergunta(Formulario formulario,
			Pergunta pergunta) {

		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("select respostaPergunta ");
		sqlQuery.append("from   RespostaPergunta respostaPergunta ");
		// Entity parameters are matched by primary key; a null argument becomes a comparison with
		// NULL, which under SQL rules matches no rows, so null does not mean "any".
		sqlQuery.append("where   respostaPergunta.formulario = :formulario and ");
		sqlQuery.append("respostaPergunta.perguntaRespondida = :pergunta ");
		sqlQuery.append("order by respostaPergunta.id");

		Query query = em.createQuery(sqlQuery.toString());
		query.setParameter("formulario", formulario);
		query.setParameter("pergunta", pergunta);

		// getResultList returns a raw List, so the generic return type is an unchecked conversion.
		return query.getResultList();
	}

	@Override
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(Formulario formulario,
			Pergunta pergunta, OpcaoResposta opcao) {

		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("select respostaPergunta ");
		sqlQuery.append("from   RespostaPergunta respostaPergunta ");
		sqlQuery.append("where   respostaPergunta.formulario = :formulario and ");
		sqlQuery.append("respostaPergunta.perguntaRespondida = :pergunta and ");
		// Adding the chosen option means the list holds only answers that picked opcao, so its
		// size counts that option for this question on this form.
		sqlQuery.append("respostaPergunta.respostaDada = :opcao ");
		sqlQuery.append("order by respostaPergunta.id");

		Query query = em.createQuery(sqlQuery.toString());
		query.setParameter("formulario", formulario);
		query.setParameter("pergunta", pergunta);
		query.setParameter("opcao", opcao);

		return query.getResultList();
	}

	@Override
	public List<RespostaPergunta> buscarTodosRespostasPergunta() {
		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("select respostaPergunta ");
		sqlQuery.append("from   RespostaPergunta respostaPergunta ");
		// Navigating perguntaRespondida.categoria in the order by creates implicit inner joins, so
		// answers whose question or category is null are left out; rows sort by category
		// description, then by id.
		sqlQuery.append("order by respostaPergunta.perguntaRespondida.categoria.descricao, respostaPergunta.id");

		Query query = em.createQuery(sqlQuery.toString());

		return query.getResultList();
	}

	@Override
	public List<RespostaPergunta> buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(
			RespostaFormulario respostaFormulario, Pergunta pergunta, OpcaoResposta opcao) {

		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("select respostaPergunta ");
		sqlQuery.append("from   RespostaPergunta respostaPergunta ");
		// Filters by the submitted RespostaFormulario rather than the Formulario, narrowing the
		// result to a single filled-in form.
		sqlQuery.append("where   respostaPergunta.respostaFormulario = :respostaFormulario and ");
		sqlQuery.append("respostaPergunta.perguntaRespondida = :pergunta and ");
		sqlQuery.append("respostaPergunta.respostaDada = :opcao ");
		sqlQuery.append("order by respostaPergunta.id");

		Query query = em.createQuery(sqlQuery.toString());
		query.setParameter("respostaFormulario", respostaFormulario);
		query.setParameter("pergunta", pergunta);
		query.setParameter("opcao", opcao);

		return query.getResultList();
	}

}
