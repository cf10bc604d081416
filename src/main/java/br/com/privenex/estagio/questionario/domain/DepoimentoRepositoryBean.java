/*
 * Stores and looks up testimonies through one container-managed EntityManager, exposed as a
 * stateless local bean under DepoimentoRepository.JNDI_LOCAL. New testimonies go in with persist
 * and edits with merge. The read and unread lists share one private query that filters on the lido
 * flag. The existence check queries the form-answer association and reduces the result to a
 * boolean.
 */
package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

/**
 * 
 * Implementação dos métodos de manipulação dos depoimentos no banco de dados.
 * 
 */
@Stateless
@LocalBinding(jndiBinding = DepoimentoRepository.JNDI_LOCAL)
@MycontainerLocalBinding(DepoimentoRepository.JNDI_LOCAL)
public class DepoimentoRepositoryBean implements DepoimentoRepository {

	/**
	 * Container-injected manager for the "privenex-estagio-pu" unit; the other repositories here use
	 * the same unit.
	 */
	@PersistenceContext(unitName = "privenex-estagio-pu")
	private EntityManager em;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void salvarDepoimento(Depoimento depoimento) {
		// persist makes the passed instance itself managed, so it should be a testimony that is
		// not yet stored.
		em.persist(depoimento);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void atualizarDepoimento(Depoimento depoimento) {
		// merge copies the given state onto a managed copy and returns that copy; the return value
		// is dropped here, so the argument stays detached.
		em.merge(depoimento);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Depoimento buscarDepoimentoComId(Long depoimentoId) {
		// Returns null when no testimony has this id.
		return em.find(Depoimento.class, depoimentoId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Depoimento> buscarDepoimentosLidos() {
		return buscarDepoimentosComStatusDeLeitura(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Depoimento> buscarDepoimentosNaoLidos() {
		return buscarDepoimentosComStatusDeLeitura(false);
	}

	/**
	 * Both read-status lookups end here, binding the flag as a named parameter: true yields the
	 * read testimonies, false the unread ones.
	 */
	private List<Depoimento> buscarDepoimentosComStatusDeLeitura(boolean lidos) {
		Query query = em
				.createQuery("FROM Depoimento WHERE lido = :lido");
		query.setParameter("lido", lidos);
		return query.getResultList();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean existeDepoimentoComEstaRespostaFormulario(RespostaFormulario respostaFormulario) {
		Query query = em
				.createQuery(
						"FROM Depoimento WHERE respostaFormulario = :respostaFormulario");
		query.setParameter("respostaFormulario", respostaFormulario);
		// The whole matching list is loaded only to test it, and one match or several all give
		// true.
		return !query.getResultList().isEmpty();
	}

}
