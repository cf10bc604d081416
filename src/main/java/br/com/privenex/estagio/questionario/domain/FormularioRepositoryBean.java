/*
 * Stateless repository for Formulario entities over the shared persistence unit. Lookups either
 * run JPQL queries or find by id. The lookups by state and by form touch the answer lists before
 * returning, so callers can read answers after the bean's transaction ends. Changing state loads
 * the form by id, sets the flag and merges it.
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
@LocalBinding(jndiBinding = FormularioRepository.JNDI_LOCAL)
@MycontainerLocalBinding(FormularioRepository.JNDI_LOCAL)
public class FormularioRepositoryBean implements FormularioRepository {

    /**
     * Container-injected manager for the shared "privenex-estagio-pu" unit.
     */
    @PersistenceContext(unitName = "privenex-estagio-pu")
    private EntityManager em;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Formulario> buscarTodosFormularios() {
	final StringBuilder sqlQuery = new StringBuilder();
	sqlQuery.append("select formulario ");
	sqlQuery.append("from   Formulario formulario ");
	// No filter or ordering, and unlike buscarFormulariosPorEstado the answer lists are not
	// touched here.
	Query query = em.createQuery(sqlQuery.toString());

	List<Formulario> resultList = query.getResultList();

	return resultList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Formulario salvar(Formulario formulario) {
	// persist makes the given instance managed, and that same instance is returned.
	em.persist(formulario);
	return formulario;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Formulario buscarFormularioPorId(Long idFormulario) {
	// Returns null if no form has this id.
	return em.find(Formulario.class, idFormulario);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Formulario> buscarFormulariosPorEstado(boolean estado) {
	final StringBuilder sqlQuery = new StringBuilder();
	sqlQuery.append("select formulario ");
	sqlQuery.append("from   Formulario formulario ");
	// The boolean is appended as a JPQL literal, so true produces "where formulario.aberto =
	// true".
	sqlQuery.append("where formulario.aberto = " + estado);
	
	Query queryFormularios = em.createQuery(sqlQuery.toString());
	
	List<Formulario> formularios = queryFormularios.getResultList();
	// força o carregamento das respostas de cada formulário
	for(Formulario formulario : formularios){
	    formulario.getRespostas().size();
	}
	return formularios;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Formulario alterarEstado(Long idFormulario, boolean estado) {
	// If no form has this id, find gives null and setAberto throws NullPointerException.
	Formulario formulario = buscarFormularioPorId(idFormulario);
	formulario.setAberto(estado);
	// The form came from find in this same persistence context, so it is already managed and merge
	// returns that same instance.
	em.merge(formulario);
	return formulario;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RespostaFormulario> buscarRespostaFormularioPorFormulario(Formulario formulario) {
	
	StringBuilder sqlQuery = new StringBuilder();
	sqlQuery.append("select respostaFormulario ");
	sqlQuery.append("from   RespostaFormulario respostaFormulario ");
	// Filters on the answer's formulario association, which is bound as a named parameter below.
	sqlQuery.append("where respostaFormulario.formulario = :formulario");

	Query queryRespostas = em.createQuery(sqlQuery.toString());

	queryRespostas.setParameter("formulario", formulario);
	
	List<RespostaFormulario> respostasFormulario = queryRespostas.getResultList();
	for (RespostaFormulario respostaFormulario : respostasFormulario) {
	    // Goes through each answer to its parent form and loads that form's answer list, so the
	    // forms reachable from the result have their lists initialized.
	    respostaFormulario.getFormulario().getRespostas().size();
	}
	return respostasFormulario;
    }

}
