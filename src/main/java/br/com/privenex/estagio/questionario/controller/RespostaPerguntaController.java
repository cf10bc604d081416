/*
 * Declares the local business interface for querying stored question answers and for building
 * report data from a form's answers. The bean that implements it is bound under JNDI_LOCAL, and
 * callers look it up by that name.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.AlunoNoRelatorio;
import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;
import br.com.privenex.estagio.questionario.domain.RespostaPergunta;

import java.util.List;

public interface RespostaPerguntaController {
	/**
	 * The name the implementing bean is bound under, through both binding annotations on the bean.
	 */
	public static final String JNDI_LOCAL = "RespostaPerguntaController/local";	
		
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPergunta(Formulario f, Pergunta p);	

	public List<RespostaPergunta> buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta (RespostaFormulario rf, Pergunta p, OpcaoResposta opResp);
	
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(Formulario f, Pergunta p, OpcaoResposta or);
	
	public List<RespostaPergunta> buscarTodos();
	
	/**
	 * The two int codes are not read while building the rows; they are passed unchanged into the
	 * returned InfoRelatorio.
	 */
	public InfoRelatorio montarRelatorio(Formulario formulario, int tipoExportacao, int tipoRelatorio);

	public List<AlunoNoRelatorio> buscarAlunosNoRelatorioDoFormulario(Formulario f);

}
