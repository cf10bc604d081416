/*
 * Stateless bean that delegates Formulario operations to the injected FormularioRepository.
 * Creation returns the repository's saved result. The lookup by id also touches related
 * collections before returning.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.FormularioRepository;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = FormularioController.JNDI_LOCAL)
@MycontainerLocalBinding(FormularioController.JNDI_LOCAL)
public class FormularioControllerBean implements FormularioController {
	@EJB(name = "FormularioRepository/local")
	private FormularioRepository formularioRepository;

	@Override
	public Formulario criarNovoFormulario(Formulario formulario) {
		return formularioRepository.salvar(formulario);
	}

	@Override
	public List<Formulario> buscarTodosFormularios() {
		return formularioRepository.buscarTodosFormularios();
	}

	@Override
	public Formulario buscarFormularioPorID(Long idFormulario) {
		Formulario formulario = formularioRepository
				.buscarFormularioPorId(idFormulario);
		
		// Calling size() touches the questionnaire's perguntas and the form's respostas. If those
		// collections load lazily, this fills them before the form leaves the bean. It also
		// requires getQuestionario() to be non-null for any form that is found.
		if (formulario != null) {
			formulario.getQuestionario().getPerguntas().size();
			formulario.getRespostas().size();
		}

		return formulario;
	}

	@Override
	public List<RespostaFormulario> buscarRespostasFormularioPorFormulario(
			Formulario formulario) {
		return formularioRepository.buscarRespostaFormularioPorFormulario(formulario);
	}
}
