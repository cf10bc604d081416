/*
 * Local EJB contract with a single operation that stores a new Pergunta and returns it.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Pergunta;

import javax.ejb.Local;

@Local
public interface ManterPerguntaController {
	public static final String JNDI_LOCAL = "ManterPerguntaController/local";

	public Pergunta criarNovaPergunta(Pergunta pergunta);
}
