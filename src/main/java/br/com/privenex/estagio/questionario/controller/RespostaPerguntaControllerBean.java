/*
 * Turns the stored answers to a form into report rows. montarRelatorio walks the questionnaire's
 * questions and sorts each one by kind. It then calls private helpers that query the
 * RespostaPergunta repository, either for the whole form or per RespostaFormulario through
 * FormularioController, to get averages, option sums, per-student values and numbered comments.
 * Comment numbers follow the order in which the queries return answers, and
 * buscarAlunosNoRelatorioDoFormulario numbers students from 1 in that same order.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.AlunoNoRelatorio;
import br.com.privenex.estagio.questionario.domain.Categoria;
import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.LinhaRelatorioMultipla;
import br.com.privenex.estagio.questionario.domain.LinhaUnica;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;
import br.com.privenex.estagio.questionario.domain.RespostaPergunta;
import br.com.privenex.estagio.questionario.domain.RespostaPerguntaRepository;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = RespostaPerguntaController.JNDI_LOCAL)
@MycontainerLocalBinding(RespostaPerguntaController.JNDI_LOCAL)
public class RespostaPerguntaControllerBean implements RespostaPerguntaController {
	
	@EJB(name = "RespostaPerguntaRepository/local")
	private RespostaPerguntaRepository respostaPerguntaRepository;
	
	@EJB(name = "FormularioController/local")
	private FormularioController formularioController;
	
	@Override
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPergunta(
			Formulario f, Pergunta p) {			
		return respostaPerguntaRepository.buscarRespostaPerguntaPorFormularioAndPergunta(f, p);
	}

	@Override
	public List<RespostaPergunta> buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(RespostaFormulario rf, Pergunta pergunta, OpcaoResposta opcao) {

	return respostaPerguntaRepository.buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(rf,pergunta, opcao);
	}	
	@Override	
	public List<RespostaPergunta> buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(
			Formulario f, Pergunta p, OpcaoResposta or) {			
		return respostaPerguntaRepository.buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(f, p, or);
	}

	@Override
	public List<RespostaPergunta> buscarTodos() {		
		return respostaPerguntaRepository.buscarTodosRespostasPergunta();
	}
	
	/**
	 * Averages the chosen option values over every answer to p; an empty list returns 0 rather
	 * than dividing by zero. Example: values 4, 2 and 3 give 9 / 3 = 3.0.
	 */
	private Float calcularMediaUnicaPorFormularioAndPergunta(Formulario f, Pergunta p){
		List<RespostaPergunta> lista = buscarRespostaPerguntaPorFormularioAndPergunta(f, p);
		float soma = 0.0f;
		for (RespostaPergunta respostaPergunta : lista) {
			// The condition depends only on p, so it is true or false for every element alike;
			// when false the sum stays 0, yet the division still uses the full list size.
			if (p.isRespostaUnica() && p.isObjetiva()){
				soma += respostaPergunta.getRespostaDada().getValor();
			}			
		}
		if (lista.size() < 1){
			return 0.0f;
		}else{
			return soma/lista.size();
		}
	}
	
	/**
	 * Adds the option values of every answer to p that chose option or; with three such answers of
	 * value 1 the result is 3.
	 */
	private Integer calcularSomaMultiplaPorFormularioAndPerguntaAndOpcaoResposta(Formulario f, Pergunta p, OpcaoResposta or){
		List<RespostaPergunta> lista = buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(f, p, or);
		int soma = 0;
		for (RespostaPergunta respostaPergunta : lista) {
		
			if((p.isRespostaMultipla() || p.isSimOuNao()) && p.isObjetiva()){
				soma +=  respostaPergunta.getRespostaDada().getValor();
			}
		}
		if (lista.size() < 1){ 
			return 0;
		}else{
			return soma;
		}
	}
	
	/**
	 * Joins non-blank comments as "n. text | ", where n is the answer's position in the query
	 * result.
	 */
	private String comentariosUnicosPorFormularioAndPergunta(Formulario f, Pergunta p){
		String comentarios = "";		
		List<RespostaPergunta> lista = buscarRespostaPerguntaPorFormularioAndPergunta(f, p);
		int qtos = 1;
		for (RespostaPergunta respostaPergunta : lista) {
			if(!"".equalsIgnoreCase(respostaPergunta.getComentario().trim()) && p.isRespostaUnica() && p.isObjetiva()){
				comentarios += (qtos + ". " + respostaPergunta.getComentario() + " | ");
			}
			// Advances even for answers without a comment, so "1. a | 3. c" shows that answer 2
			// left none.
			qtos++;
		}
		// Cutting the last two characters drops the final "| " but keeps its leading space, e.g.
		// "1. a | 3. c ".
		return ((comentarios.length() > 0) ? (comentarios.substring(0, comentarios.length() - 2)) : comentarios);
	}
	
	/**
	 * Works per RespostaFormulario because a multiple-choice answer is stored as one
	 * RespostaPergunta per chosen option, each carrying the same comment.
	 */
	private String comentariosMultiplosPorFormularioAndPergunta(Formulario f, Pergunta p){
		List<RespostaFormulario> listaRespostasFormulario = formularioController.buscarRespostasFormularioPorFormulario(f);
		String comentarios = "";
		int qtos = 1;
		for (RespostaFormulario rf : listaRespostasFormulario){
			List<RespostaPergunta> lista = rf.getRespostaPergunta();			
			for (RespostaPergunta respostaPergunta : lista) {
				if(p.equals(respostaPergunta.getPerguntaRespondida()) && !"".equals(respostaPergunta.getComentario().trim())){
					comentarios += (qtos +". " + respostaPergunta.getComentario() + " | ");
					// Taking only the first matching row keeps one form's comment from being
					// repeated once per option it chose.
					break;
				}
			}
			// The number advances once per form, with or without a comment for p, so it matches
			// the students' numbers and a gap shows who left no comment.
			qtos++;
		}
		return ((comentarios.length() > 0) ? (comentarios.substring(0, comentarios.length() - 2)) : comentarios);
	}	
	
	private List<Integer> buscarValoresRespostasUnicasPorFormularioAndPergunta(Formulario f, Pergunta p){
		List<RespostaPergunta> lista = buscarRespostaPerguntaPorFormularioAndPergunta(f, p);		
		List<Integer> valores = new ArrayList<Integer>();
		
		for (RespostaPergunta respostaPergunta : lista) {
			if(p.isRespostaUnica() && p.isObjetiva()){
				valores.add(respostaPergunta.getRespostaDada().getValor());				
			}
		}
		return valores;			
	}

	/**
	 * Numbers each answer to the question, including blank ones, so a listed text keeps its
	 * student's position; blank answers yield no entry.
	 */
	private List<String> buscarRespostasPorFormularioAndPerguntaDissertativa (Formulario f, Pergunta p){
		List<RespostaPergunta> lista = buscarRespostaPerguntaPorFormularioAndPergunta(f, p);		
		List<String> respostas = new ArrayList<String>();
		int idx = 0;
		
		for (RespostaPergunta respostaPergunta : lista) {
			if(p.isDissertativa()){
				idx++;
				if (!respostaPergunta.getComentario().equals("")){
					respostas.add(idx + ". " + respostaPergunta.getComentario());
				}
			}
		}
		return respostas;			
	}

	/**
	 * Builds one value list per form, in form order, for a single option; a form that did not
	 * choose the option contributes 0. Example: three forms where only the first and third chose
	 * an option of value 1 give [1, 0, 1].
	 */
	private List<Integer> buscarValoresRespostasMultiplasPorFormularioAndPerguntaAndRespostaAndOpcaoResposta(Formulario f, Pergunta p, OpcaoResposta or){
		List<RespostaFormulario> listaRespostasFormulario = formularioController.buscarRespostasFormularioPorFormulario(f);
		List<Integer> valores = new ArrayList<Integer>();
		
		for(RespostaFormulario rf : listaRespostasFormulario){
			List<RespostaPergunta> lista = buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(rf, p, or);
			
			for (RespostaPergunta respostaPergunta : lista) {
			
				if ((p.isRespostaMultipla() || p.isSimOuNao()) && p.isObjetiva()){				
					valores.add(respostaPergunta.getRespostaDada().getValor());					
				}			
			}
			if(lista.isEmpty()){
				valores.add(0);
			}
		}
		return valores;
	}
	
	@Override
	public InfoRelatorio montarRelatorio(Formulario formulario, int tipoExportacao, int tipoRelatorio){
		// Each question lands in exactly one of the three row lists, chosen by the branches below.
		List<Pergunta> lista = formulario.getQuestionario().getPerguntas();		
		List<LinhaDissertativa> linhasDissertativas = new ArrayList<LinhaDissertativa>();
		List<LinhaUnica> linhasRespostasUnicas = new ArrayList<LinhaUnica>();
		List<LinhaRelatorioMultipla> linhasRespostasMultiplas = new ArrayList<LinhaRelatorioMultipla>();
		List<OpcaoResposta> opcoes;
		List<Integer> respostas;
		List<String> respostasDissertativas;
		Float media;
		String comentarios;
		LinhaRelatorioMultipla linha;
		boolean ehPrimeiro;
		
		// Single-answer objective questions give one LinhaUnica row; multiple-choice or yes/no
		// objective questions give one row per option; every other question is handed to the
		// open-answer helper, which adds rows only for dissertative questions with non-blank text.
		for (Pergunta pergunta : lista) {
			if(pergunta.isRespostaUnica() && pergunta.isObjetiva()){	
				media = calcularMediaUnicaPorFormularioAndPergunta(formulario, pergunta);
				respostas = buscarValoresRespostasUnicasPorFormularioAndPergunta(formulario, pergunta);
				comentarios = comentariosUnicosPorFormularioAndPergunta(formulario, pergunta);
				
				LinhaUnica lr = new LinhaUnica(pergunta.getTexto(), media, respostas, comentarios);
				Categoria categoria = pergunta.getCategoria();
				if(categoria != null){
					lr.setCategoria(categoria.getDescricao());
				}else{
					// A question without a category gets a null category on its row.
					lr.setCategoria(null);
				}				
				linhasRespostasUnicas.add(lr);								
			}else{				
				if((pergunta.isRespostaMultipla() || pergunta.isSimOuNao()) && pergunta.isObjetiva()){					
					opcoes = pergunta.getOpcoes();
					// Reset for each question so that only that question's first option row
					// receives the comment text.
					ehPrimeiro = true;
					for (OpcaoResposta opcao : opcoes) {
						respostas = buscarValoresRespostasMultiplasPorFormularioAndPerguntaAndRespostaAndOpcaoResposta(formulario, pergunta, opcao);
						Integer soma = calcularSomaMultiplaPorFormularioAndPerguntaAndOpcaoResposta(formulario, pergunta, opcao);
						comentarios = "";
						// os comentários da pergunta só vão na linha da primeira opção
						if (ehPrimeiro ){
							comentarios = comentariosMultiplosPorFormularioAndPergunta(formulario, pergunta);
							ehPrimeiro = false;
						}
						linha = new LinhaRelatorioMultipla(pergunta.getTexto(), opcao.getDescricao(), comentarios, respostas, soma);
						linhasRespostasMultiplas.add(linha);				
					}
				} else {
					respostasDissertativas = buscarRespostasPorFormularioAndPerguntaDissertativa(formulario, pergunta);
					for (String resp : respostasDissertativas ) {  
						LinhaDissertativa linhaD = new LinhaDissertativa(pergunta.getTexto(), resp);						
						linhasDissertativas.add(linhaD);
					}	
				}
			}	
		}		
		return new InfoRelatorio(formulario, linhasRespostasUnicas, linhasRespostasMultiplas, linhasDissertativas,tipoRelatorio, tipoExportacao);
	}

	@Override
	public List<AlunoNoRelatorio> buscarAlunosNoRelatorioDoFormulario( Formulario f) {
		
		// Uses the first question's answers as the list of participants, one entry per answer, in
		// the same order the comment helpers number them.
		Pergunta p = f.getQuestionario().getPerguntas().get(0);
		
		if (p != null){
			List<RespostaPergunta> respostasPergunta = buscarRespostaPerguntaPorFormularioAndPergunta(f, p);
			List<AlunoNoRelatorio> alunosNoRelatorio = new ArrayList<AlunoNoRelatorio>(respostasPergunta.size());
			int index = 1;
			for(RespostaPergunta rp : respostasPergunta){
				AlunoNoRelatorio novo = new AlunoNoRelatorio();
				String nomeDoAluno = rp.getRespostaFormulario().getNomeDoAluno();
				if(nomeDoAluno == null || nomeDoAluno.isEmpty()){
					// Blank or missing names are shown as " - " so the numbered position still
					// appears.
					nomeDoAluno = " - ";
				}
				novo.setNome(nomeDoAluno);
				novo.setOrdemNoRelatorio(index);
				alunosNoRelatorio.add(novo);
				index++;
			}
			return alunosNoRelatorio;
		}else{
			// Reached when the questionnaire's first list entry is null; callers then receive null
			// instead of a list.
			return null;
		}
		
	}

}
