/*
 * Local EJB contract for questionnaire workflows. It records a response from three String-keyed
 * maps of chosen options, comments and multiple answers, loads a Formulario by id, registers an
 * Indicacao, and saves a Questionario. Writing operations report their outcome as a boolean.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.Indicacao;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Questionario;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;

import java.util.Map;

import javax.ejb.Local;

/**
 * Gerencia questionários
 */
@Local
public interface QuestionarioController {

	public final static String JNDI_LOCAL = "QuestionarioController/local";

	/**
	 * All three maps are keyed by String. Single answers map to OpcaoResposta objects, while
	 * comments and multiple answers map to plain strings.
	 */
	public boolean responderFormulario(RespostaFormulario respostaFormulario,
			Map<String, OpcaoResposta> mapaRespostas,
			Map<String, String> mapaComentarios,
			Map<String, String> mapaRespostasMultiplas);

	public Formulario pegarPorID(Long id);

	public boolean indicarPessoa(Indicacao indicacao);

	public boolean salvarQuestionario(Questionario questionario);

}
