/*
 * Stateless bean that creates a Pergunta by delegating to the injected PerguntaRepository.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.PerguntaRepository;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding=ManterPerguntaController.JNDI_LOCAL)
@MycontainerLocalBinding(ManterPerguntaController.JNDI_LOCAL)
public class ManterPerguntaControllerBean implements ManterPerguntaController {
	@EJB(name = "PerguntaRepository/local")
	private PerguntaRepository perguntaRepository;

	@Override
	public Pergunta criarNovaPergunta(Pergunta pergunta) {
		// The method hands back whatever salvar returns, not the argument it was given, so callers
		// should use the returned object.
		return perguntaRepository.salvar(pergunta);
	}
}
