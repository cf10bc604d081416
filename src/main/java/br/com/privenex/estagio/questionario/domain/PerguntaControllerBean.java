/*
 * Stateless facade that passes each call straight to the injected PerguntaRepository and returns
 * its result unchanged; listing, lookup by id and saving add no checks or transformations of their
 * own.
 */
package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = PerguntaController.JNDI_LOCAL)
@MycontainerLocalBinding(PerguntaController.JNDI_LOCAL)
public class PerguntaControllerBean implements PerguntaController {

    /**
     * Injected by the container under the repository's local JNDI name.
     */
    @EJB(name = PerguntaRepository.JNDI_LOCAL)
    private PerguntaRepository perguntaRepository;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Pergunta> buscarTodasPerguntas() {
	return perguntaRepository.buscarTodas();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Pergunta buscarPerguntaPorId(Long idPergunta) {
	// An unknown id yields null, as the repository's find does.
	return perguntaRepository.buscarPerguntaById(idPergunta);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Pergunta salvarPergunta(Pergunta pergunta) {
	return perguntaRepository.salvar(pergunta);
    }
	
}
