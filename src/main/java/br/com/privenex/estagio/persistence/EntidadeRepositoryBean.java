/*
 * Stateless bean that answers generic lookups by id by delegating directly to an injected JPA
 * EntityManager.
 */
package br.com.privenex.estagio.persistence;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@LocalBinding(jndiBinding=EntidadeRepository.JNDI_LOCAL)
@MycontainerLocalBinding(EntidadeRepository.JNDI_LOCAL)
@Stateless
public class EntidadeRepositoryBean implements EntidadeRepository {

	/**
	 * All lookups run against persistence unit "privenex-estagio-pu".
	 */
	@PersistenceContext(unitName="privenex-estagio-pu")
	private EntityManager em;

	@Override
	public <T extends Entidade> T buscarPorId(Class<T> classe, Long id) {
		// EntityManager.find returns null when no row has this id. Under JPA, a null id makes find
		// throw IllegalArgumentException.
		return em.find(classe, id);
	}

}
