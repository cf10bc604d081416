package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.persistence.EntidadeRepository;
import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.Indicacao;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.PerguntaRepository;
import br.com.privenex.estagio.questionario.domain.Questionario;
import br.com.privenex.estagio.questionario.domain.QuestionarioRepository;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;
import br.com.privenex.estagio.questionario.domain.RespostaPergunta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

/**
 * Stateless bean published under the same local JNDI name for JBoss and for mycontainer. Both
 * bindings must stay equal so lookups work in either container.
 */
@Stateless
@LocalBinding(jndiBinding = QuestionarioController.JNDI_LOCAL)
@MycontainerLocalBinding(QuestionarioController.JNDI_LOCAL)
public class QuestionarioControllerBean implements QuestionarioController {

	@EJB(name = "PerguntaRepository/local")
	private PerguntaRepository perguntaRepository;
	
	@EJB(name = "QuestionarioRepository/local")
	private QuestionarioRepository questionarioRepository;
	
	@EJB(name = "EntidadeRepository/local")
	private EntidadeRepository entidadeRepository;

	/**
	 * Recebe as respostas de um formulário e cria um conjunto de RespostaPergunta
	 * e salva no banco de dados.
	 * 
	 * @param respostaFormulario
	 * @param mapaRespostas mapa de pergunta com as respostas da mesma.
	 * @param mapaComentarios mapa de pergunta com os comentarios da mesma.	 
	 * @param mapaRespostasMultiplas mapa de pergunta com as várias respostas da mesma.
	 * @return true caso o número de perguntas respondidas alcance o número de perguntas objetivas, caso contrário false.
	 */
	@Override
	public boolean responderFormulario(RespostaFormulario respostaFormulario,
			Map<String, OpcaoResposta> mapaRespostas,
			Map<String, String> mapaComentarios,
			Map<String, String> mapaRespostasMultiplas) {
				
			// Answers are only collected here. Nothing is saved unless the count check at the end
			// passes.
			List<RespostaPergunta> respostaPerguntas = new ArrayList<RespostaPergunta>();		
			Set<String> chavesOpcaoResposta;
			Set<String> chavesComentario;
			Set<String> chavesRespostasMultiplas;
			chavesOpcaoResposta = mapaRespostas.keySet();
			// This is a live view of mapaComentarios. The removals in the first two loops
			// therefore leave only questions answered by comment alone, and the caller's map is
			// changed too.
			chavesComentario = mapaComentarios.keySet();
			chavesRespostasMultiplas = mapaRespostasMultiplas.keySet();
			int count=0;
			// Keys must be numeric question ids, or Long.parseLong throws NumberFormatException.
			// Each single answer counts as one answered question.
			for (String idPergunta : chavesOpcaoResposta) {				
				OpcaoResposta opcaoResposta = mapaRespostas.get(idPergunta);				
				Pergunta pergunta = perguntaRepository.buscarPerguntaById(Long.parseLong(idPergunta));				
				// Null when the question has no comment.
				String comentario = mapaComentarios.get(idPergunta);
				RespostaPergunta respPergunta = new RespostaPergunta(pergunta, opcaoResposta,  respostaFormulario.getFormulario());
				respPergunta.setRespostaFormulario(respostaFormulario);
				respPergunta.setComentario(comentario);				
				respostaPerguntas.add(respPergunta);
				count++;
				// Removing the comment keeps the third loop from creating a second, comment-only
				// answer for this question.
				mapaComentarios.remove(idPergunta);
			}
			
			// respostas múltiplas chegam como ids de opções separados por ";"
			for(String idPergunta : chavesRespostasMultiplas){
				Pergunta pergunta = perguntaRepository.buscarPerguntaById(Long.parseLong(idPergunta));
				
				String comentario = mapaComentarios.get(idPergunta);
				
				// A blank value counts as unanswered. Otherwise the question counts once however
				// many options were chosen, and each option gets its own RespostaPergunta with the
				// same comment. Example: "3;7" adds 1 to count and two answers. A blank value's
				// comment is left for the third loop.
				if (!mapaRespostasMultiplas.get(idPergunta).equals("")){
					String [] respostas = mapaRespostasMultiplas.get(idPergunta).split(";");
					count++;
					for(String idOpcaoResposta : respostas){					
						// Empty pieces, as from ";7", are skipped.
						if (!idOpcaoResposta.equals("")){						
							OpcaoResposta opResp = entidadeRepository.buscarPorId(OpcaoResposta.class, Long.parseLong(idOpcaoResposta));					
							
							RespostaPergunta respPergunta = new RespostaPergunta(pergunta, opResp,
									respostaFormulario.getFormulario());
							
							respPergunta.setRespostaFormulario(respostaFormulario);
							respPergunta.setComentario(comentario);
							
							respostaPerguntas.add(respPergunta);
						}
					}
					mapaComentarios.remove(idPergunta);
				}
			}
			
			// Comment-only answers do not add to count.
			for (String idPergunta : chavesComentario) {
				Pergunta pergunta = perguntaRepository.buscarPerguntaById(Long.parseLong(idPergunta));
				// perguntas só com comentário não têm opção de resposta
				RespostaPergunta respPergunta = new RespostaPergunta(pergunta, null, respostaFormulario.getFormulario());
	
				respPergunta.setRespostaFormulario(respostaFormulario);
				respPergunta.setComentario(mapaComentarios.get(idPergunta));
	
				respostaPerguntas.add(respPergunta);
			}

		
		int numPerguntas = respostaFormulario.getFormulario().getQuestionario()
				.getNumPerguntasObjetivas();
		
		// Example: with 5 objective questions, 4 single answers plus one non-blank multiple answer
		// give count 5 and the form is saved. A count of 4 returns false and nothing is saved.
		if (count < numPerguntas) {
			return false;
		}

		questionarioRepository.salvarRespostas(respostaFormulario,
				respostaPerguntas);

		return true;
	}

	/**
	 * busca um formulario pesquisado por id
	 */
	@Override
	public Formulario pegarPorID(Long id) {

		Formulario formulario = entidadeRepository.buscarPorId(Formulario.class, id);
		if (formulario != null) {
			// size() is called only to load the questions and answers while the bean still holds
			// the persistence context, so callers can read them after return.
			formulario.getQuestionario().getPerguntas().size();
			formulario.getRespostas().size();
		}
		return formulario;

	}

	/**
	 * Recebe uma indicacao preenchida via tela e salva no BD. Verifica se o nome e 
	 * alguma outra informação (e-mail ou telefone) do aluno indicado foram preenchidos.
	 * 
	 * @param indicacao a ser salva.
	 * @return true caso a indicacao tenha sido salva, caso contrário false.
	 */
	@Override
	public boolean indicarPessoa(Indicacao indicacao) {

		// Requires a name plus an e-mail or a phone. Null fields throw rather than return false.
		if (indicacao.getNome().equals("")
				|| (indicacao.getEmail().equals("") && indicacao.getTelefone()
						.equals(""))) {
			return false;
		} else {
			// Every saved recommendation starts as unread.
			indicacao.setLida(false);
			questionarioRepository.salvarIndicacao(indicacao);
			return true;
		}
	}

	/**
	 * Persiste um questionario no bando de dados. Só persiste o questionário
	 * caso o questionário possua pelo menos uma pergunta
	 * @param questionario q será persistido.
	 * @return valor q indica o sucesso da operação.
	 */
	@Override
	public boolean salvarQuestionario(Questionario questionario) {
		// A null or empty question list returns false and nothing is saved.
		if (questionario.getPerguntas() != null
				&& questionario.getPerguntas().size() > 0) {
			questionarioRepository.salvarQuestionario(questionario);
			return true;
		}
		return false;
	}

}
