/*
 * Persists and reads Pergunta entities through the shared persistence unit: saving uses persist
 * and returns the same instance, lookup by id uses find, and listing runs one unfiltered JPQL
 * query.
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
 * Implementação dos métodos de persistência de perguntas no banco de dados.
 * 
 */
@Stateless
@LocalBinding(jndiBinding = PerguntaRepository.JNDI_LOCAL)
@MycontainerLocalBinding(PerguntaRepository.JNDI_LOCAL)
public class PerguntaRepositoryBean implements PerguntaRepository {

    @PersistenceContext(unitName = "privenex-estagio-pu")
    private EntityManager em;
	
    /**
     * {@inheritDoc}
     */
    @Override
    public Pergunta salvar(Pergunta pergunta) {
	// Pergunta maps opcoes with CascadeType.PERSIST, so persist also stores any new OpcaoResposta
	// objects in that list.
	em.persist(pergunta);
	
	return pergunta;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Pergunta buscarPerguntaById(Long idPergunta) {
	// Returns null when no question has this id; the options come with the question because that
	// list is fetched eagerly.
	return em.find(Pergunta.class, idPergunta);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Pergunta> buscarTodas() {
	final StringBuilder qlQuery = new StringBuilder();
	qlQuery.append("select pergunta ");
	qlQuery.append("from Pergunta pergunta");
	Query query = em.createQuery(qlQuery.toString());
	// The result is unordered, so callers must sort by category or ordemNaCategoria themselves.
	return query.getResultList();
    }

}
