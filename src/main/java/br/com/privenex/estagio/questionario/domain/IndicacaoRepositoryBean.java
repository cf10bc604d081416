/*
 * Stateless repository for Indicacao entities over the shared persistence unit. New indications go
 * in with persist. The read flag changes by finding the row by id, setting lida and merging. The
 * list lookups run JPQL queries, either unfiltered or filtered on lida.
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
@LocalBinding(jndiBinding = IndicacaoRepository.JNDI_LOCAL)
@MycontainerLocalBinding(IndicacaoRepository.JNDI_LOCAL)
public class IndicacaoRepositoryBean implements IndicacaoRepository {

	@PersistenceContext(unitName = "privenex-estagio-pu")
	private EntityManager em;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void alterarEstado(Long idIndicacao, boolean estado) {
		// find returns null for an unknown id, and then the next line throws NullPointerException.
		Indicacao indicacao = buscarIndicacaoPorId(idIndicacao);
		indicacao.setLida(estado);
		// indicacao is already managed from find, so merge returns that same instance and the flag
		// change is written at commit.
		em.merge(indicacao);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Indicacao buscarIndicacaoPorId(Long idIndicacao) {
		return em.find(Indicacao.class, idIndicacao);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Indicacao> buscarIndicacoesPorEstado(boolean estado) {
		final StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append("select indicacao ");
		sqlQuery.append("from   Indicacao indicacao ");
		// The boolean becomes a literal: false gives "where indicacao.lida = false", which selects
		// the unread indications.
		sqlQuery.append("where indicacao.lida = " + estado);
		Query queryIndicacoes = em.createQuery(sqlQuery.toString());

		List<Indicacao> indicacoes = queryIndicacoes.getResultList();
	    // força o carregamento do nome de cada indicação
	    for(Indicacao indicacao : indicacoes){
	    	// Because length() is called, an indication with a null nome throws
	    	// NullPointerException here.
	    	indicacao.getNome().length();
	    }
		return indicacoes;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Indicacao> buscarTodasIndicacoes() {
		final StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append("select indicacao ");
		sqlQuery.append("from   Indicacao indicacao ");
		// Unfiltered and unordered, and names are not touched here as they are in the lookup by
		// state.
		Query queryIndicacoes = em.createQuery(sqlQuery.toString());

		List<Indicacao> resultList = queryIndicacoes.getResultList();
		return resultList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void salvar(Indicacao indicacao) {
		// persist takes the given instance into management, so it should be one that is not yet
		// stored.
		em.persist(indicacao);
	}

}
