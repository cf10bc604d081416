/*
 * Reads and writes Email entities through a container-managed EntityManager: listing runs one JPQL
 * query with no filter, and adding goes through merge.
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
 * Implementação dos métodos de manipulação dos e-mails.
 * 
 */
@Stateless
@LocalBinding(jndiBinding = EmailRepository.JNDI_LOCAL)
@MycontainerLocalBinding(EmailRepository.JNDI_LOCAL)
public class EmailRepositoryBean implements EmailRepository {

	@PersistenceContext(unitName = "privenex-estagio-pu")
	private EntityManager em;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Email> buscarTodosEmails() {
		final StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append("select email ");
		sqlQuery.append("from   Email email ");
		// The query has no ORDER BY, so the list comes back in whatever order the database
		// returns.
		Query query = em.createQuery(sqlQuery.toString());

		List<Email> resultList = query.getResultList();
		return resultList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void adicionarEmail(Email email) {
		// merge inserts a row for an unsaved e-mail or updates an existing one, and the argument
		// itself does not become managed.
		em.merge(email);
	}

}
