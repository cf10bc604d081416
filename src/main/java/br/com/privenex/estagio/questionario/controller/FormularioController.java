/*
 * Local EJB contract for Formulario records. It covers creating one, listing all of them, loading
 * one by id, and listing the RespostaFormulario entries recorded for a given form.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;

import java.util.List;

import javax.ejb.Local;

/**
 * Gerencia Formulários
 */
@Local
public interface FormularioController {
	public static final String JNDI_LOCAL = "FormularioController/local";

	Formulario criarNovoFormulario(Formulario instancia);
	List<Formulario> buscarTodosFormularios();
	Formulario buscarFormularioPorID(Long idFormulario);
	List<RespostaFormulario> buscarRespostasFormularioPorFormulario(
			Formulario formulario);
}
