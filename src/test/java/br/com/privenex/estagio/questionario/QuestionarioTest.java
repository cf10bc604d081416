/*
 * Covers the questionnaire flow through the container beans: saving questions with options and
 * categories, building questionnaires and forms, answering forms, querying answers and assembling
 * the report. Before each test three new questions are saved, so every test works with its own
 * question ids while sharing one database with all other tests. Helpers turn option values into
 * stored options and rebuild the maps the answer form sends, keyed by question id strings.
 * respondido fills one form for three students, and the report and numbering tests depend on that
 * order.
 */
package br.com.privenex.estagio.questionario;

import static br.com.privenex.estagio.Ambiente.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.privenex.estagio.Ambiente;
import br.com.privenex.estagio.persistence.Entidade;
import br.com.privenex.estagio.questionario.controller.FormularioController;
import br.com.privenex.estagio.questionario.controller.InfoRelatorio;
import br.com.privenex.estagio.questionario.controller.LinhaDissertativa;
import br.com.privenex.estagio.questionario.controller.ManterPerguntaController;
import br.com.privenex.estagio.questionario.controller.QuestionarioController;
import br.com.privenex.estagio.questionario.controller.RespostaPerguntaController;
import br.com.privenex.estagio.questionario.domain.AlunoNoRelatorio;
import br.com.privenex.estagio.questionario.domain.Categoria;
import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.FormularioRepository;
import br.com.privenex.estagio.questionario.domain.LinhaRelatorioMultipla;
import br.com.privenex.estagio.questionario.domain.LinhaUnica;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.PerguntaController;
import br.com.privenex.estagio.questionario.domain.Questionario;
import br.com.privenex.estagio.questionario.domain.QuestionarioRepository;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;
import br.com.privenex.estagio.questionario.domain.RespostaPergunta;
import br.com.privenex.estagio.questionario.domain.TipoPergunta;
import br.com.privenex.estagio.questionario.domain.TipoResposta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Questions, questionnaires, forms, answering and the report, through the beans as Inicio boots
 * them.
 */
public class QuestionarioTest {

	private PerguntaController perguntas;
	private QuestionarioController questionarios;
	private FormularioController formularios;
	private RespostaPerguntaController respostas;

	/** Single answer in category C, options worth 1, 3 and 5. */
	private Pergunta unica;
	/** Multiple answer without category, options worth 2 and 1. */
	private Pergunta multipla;
	/** Free text. */
	private Pergunta dissertativa;

	@Before
	public void criarPerguntas() throws Exception {
		perguntas = bean(PerguntaController.JNDI_LOCAL);
		questionarios = bean(QuestionarioController.JNDI_LOCAL);
		formularios = bean(FormularioController.JNDI_LOCAL);
		respostas = bean(RespostaPerguntaController.JNDI_LOCAL);
		// The int after the category is the order within the category; each remaining int becomes
		// one option with that value.
		unica = perguntas.salvarPergunta(pergunta("unica", TipoPergunta.OBJETIVA,
				TipoResposta.UNICA, categoria("C", 1), 0, 1, 3, 5));
		multipla = perguntas.salvarPergunta(pergunta("multipla", TipoPergunta.OBJETIVA,
				TipoResposta.MULTIPLA, null, 0, 2, 1));
		dissertativa = perguntas.salvarPergunta(pergunta("dissertativa",
				TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, null, 1));
	}

	private static Categoria categoria(String descricao, int ordem) throws Exception {
		Categoria categoria = new Categoria();
		categoria.setDescricao(descricao);
		categoria.setOrdemNoQuestionario(ordem);
		// The category is persisted in its own transaction before any question refers to it, so it
		// already has an id.
		return Ambiente.salvar(categoria);
	}

	private static Pergunta pergunta(String texto, TipoPergunta tipo, TipoResposta resposta,
			Categoria categoria, int ordem, int... valores) {
		Pergunta pergunta = new Pergunta();
		pergunta.setDescricao(texto);
		pergunta.setTipoPergunta(tipo);
		pergunta.setTipoResposta(resposta);
		pergunta.setCategoria(categoria);
		pergunta.setOrdemNaCategoria(ordem);
		// An option's description is "v" plus its value, which the report test reads back as "v2"
		// and "v1".
		List<OpcaoResposta> opcoes = new ArrayList<OpcaoResposta>();
		for (int valor : valores) {
			OpcaoResposta opcao = new OpcaoResposta();
			opcao.setDescricao("v" + valor);
			opcao.setValor(valor);
			opcoes.add(opcao);
		}
		pergunta.setOpcoes(opcoes);
		return pergunta;
	}

	private Questionario questionario(Pergunta... lista) {
		Questionario questionario = new Questionario();
		questionario.setDescricao("q");
		questionario.setPerguntas(new ArrayList<Pergunta>(Arrays.asList(lista)));
		assertTrue(questionarios.salvarQuestionario(questionario));
		return questionario;
	}

	/** A stored form over the three questions, as pegarPorID gives it. */
	private Formulario formulario() {
		return formulario(unica, multipla, dissertativa);
	}

	private Formulario formulario(Pergunta... lista) {
		Formulario formulario = new Formulario();
		formulario.setQuestionario(questionario(lista));
		// Reloading by the id that criarNovoFormulario returns gives callers the stored form.
		return questionarios.pegarPorID(formularios.criarNovoFormulario(formulario).getId());
	}

	private static OpcaoResposta opcao(Pergunta pergunta, int valor) {
		for (OpcaoResposta opcao : pergunta.getOpcoes()) {
			// Options are matched by value, so values must be unique within a question. A missing
			// value fails the test with that value as the message.
			if (opcao.getValor() == valor) {
				return opcao;
			}
		}
		throw new AssertionError(valor);
	}

	/**
	 * Answers as the answer form sends them: a comment ("" where none) for every question.
	 */
	private boolean responder(Formulario formulario, String aluno, Integer valorUnica,
			String comentarioUnica, String opcoesMultipla, String comentarioMultipla,
			String texto) {
		RespostaFormulario respostaFormulario = new RespostaFormulario();
		respostaFormulario.setFormulario(formulario);
		respostaFormulario.setNomeDoAluno(aluno);
		Map<String, OpcaoResposta> unicas = new HashMap<String, OpcaoResposta>();
		// A null value leaves the single-answer question out of the map, which stands for a choice
		// the student did not make.
		if (valorUnica != null) {
			unicas.put(id(unica), opcao(unica, valorUnica));
		}
		Map<String, String> comentarios = new HashMap<String, String>();
		comentarios.put(id(unica), comentarioUnica);
		comentarios.put(id(multipla), comentarioMultipla);
		comentarios.put(id(dissertativa), texto);
		Map<String, String> multiplas = new HashMap<String, String>();
		// The chosen options of a multiple question travel as one string of option ids, each
		// followed by a semicolon. For example, opcoes(2, 1) gives the id of option 2, a
		// semicolon, then the id of option 1 and a semicolon.
		multiplas.put(id(multipla), opcoesMultipla);
		return questionarios.responderFormulario(respostaFormulario, unicas, comentarios,
				multiplas);
	}

	private String opcoes(int... valores) {
		String ids = "";
		for (int valor : valores) {
			ids += opcao(multipla, valor).getId() + ";";
		}
		return ids;
	}

	private static String id(Entidade entidade) {
		return entidade.getId().toString();
	}

	/** Three students: the second leaves no comment anywhere and a blank name. */
	private Formulario respondido() {
		Formulario formulario = formulario();
		// The order of these calls sets the report numbering 1, 2 and 3, so reordering them
		// changes every numbered comment and student asserted below.
		assertTrue(responder(formulario, "Ana", 5, "bom", opcoes(2, 1), "x", "texto1"));
		assertTrue(responder(formulario, "", 3, "", opcoes(2), "", ""));
		assertTrue(responder(formulario, "Caio", 1, "ruim", opcoes(1), "y", "texto3"));
		// The form is reloaded so that it reflects the three stored answers.
		return questionarios.pegarPorID(formulario.getId());
	}

	@Test
	public void criarPerguntaComOpcoes() throws Exception {
		ManterPerguntaController manter = bean(ManterPerguntaController.JNDI_LOCAL);
		Pergunta nova = manter.criarNovaPergunta(pergunta("nova", TipoPergunta.OBJETIVA,
				TipoResposta.SIM_OU_NAO, null, 0, 0, 1));

		Pergunta salva = perguntas.buscarPerguntaPorId(nova.getId());
		// getTexto returns the text that was set through setDescricao.
		assertEquals("nova", salva.getTexto());
		assertEquals(TipoResposta.SIM_OU_NAO, salva.getTipoResposta());
		// The values 0 and 1 produce two options, and each one gets its own generated id once the
		// question is created.
		assertEquals(2, salva.getOpcoes().size());
		assertTrue(salva.getOpcoes().get(0).getId() != null);
	}

	@Test
	public void listarEBuscarPerguntas() {
		assertTrue(perguntas.buscarTodasPerguntas().containsAll(
				Arrays.asList(unica, multipla, dissertativa)));
		Pergunta salva = perguntas.buscarPerguntaPorId(unica.getId());
		assertEquals("C", salva.getCategoria().getDescricao());
		// options come back sorted by valor, highest first
		assertEquals(5, salva.getOpcoes().get(0).getValor());
		assertEquals(3, salva.getOpcoes().get(1).getValor());
		assertEquals(1, salva.getOpcoes().get(2).getValor());
		// An id with no stored question gives null.
		assertNull(perguntas.buscarPerguntaPorId(-1L));
	}

	@Test
	public void salvarQuestionario() throws Exception {
		QuestionarioRepository repositorio = bean(QuestionarioRepository.JNDI_LOCAL);
		Questionario questionario = questionario(unica, multipla, dissertativa);

		assertTrue(repositorio.buscarTodosQuestionarios().contains(questionario));
		Questionario salvo = repositorio.buscarQuestionarioPorId(questionario.getId());
		assertEquals(3, salvo.getPerguntas().size());
		// Two of the three questions are OBJETIVA. Only unica has a category, so the category map
		// holds it under C, and the other two fall into the list without category.
		assertEquals(2, salvo.getNumPerguntasObjetivas());
		assertEquals(Arrays.asList(unica), salvo.getPerguntasPorCategoria().get(unica.getCategoria()));
		assertEquals(2, salvo.getPerguntasSemCategoria().size());
	}

	@Test
	public void questionarioSemPerguntasNaoEhSalvo() throws Exception {
		QuestionarioRepository repositorio = bean(QuestionarioRepository.JNDI_LOCAL);
		int antes = repositorio.buscarTodosQuestionarios().size();
		Questionario vazio = new Questionario();
		vazio.setDescricao("vazio");
		// Both a null question list and an empty one are refused, and the number of stored
		// questionnaires stays the same.
		assertFalse(questionarios.salvarQuestionario(vazio));
		vazio.setPerguntas(new ArrayList<Pergunta>());
		assertFalse(questionarios.salvarQuestionario(vazio));
		assertEquals(antes, repositorio.buscarTodosQuestionarios().size());
	}

	@Test
	public void perguntasOrdenadasPorCategoriaEOrdem() throws Exception {
		Categoria primeira = categoria("primeira", 1);
		Categoria segunda = categoria("segunda", 2);
		Pergunta s2 = perguntas.salvarPergunta(
				pergunta("s2", TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, segunda, 2));
		Pergunta p1 = perguntas.salvarPergunta(
				pergunta("p1", TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, primeira, 1));
		Pergunta s1 = perguntas.salvarPergunta(
				pergunta("s1", TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, segunda, 1));
		Pergunta sem2 = perguntas.salvarPergunta(
				pergunta("sem2", TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, null, 2));
		Pergunta sem1 = perguntas.salvarPergunta(
				pergunta("sem1", TipoPergunta.DISSERTATIVA, TipoResposta.UNICA, null, 1));
		QuestionarioRepository repositorio = bean(QuestionarioRepository.JNDI_LOCAL);
		// The questions are passed as s2, sem2, p1, s1, sem1. The stored questionnaire groups them
		// by the category's ordemNoQuestionario and sorts each group, and the questions without
		// category, by ordemNaCategoria.
		Questionario salvo = repositorio.buscarQuestionarioPorId(
				questionario(s2, sem2, p1, s1, sem1).getId());

		Map<Categoria, List<Pergunta>> porCategoria = salvo.getPerguntasPorCategoria();
		// The map's key order must follow the category order (1, then 2), so its iteration order
		// matters.
		assertEquals(Arrays.asList(primeira, segunda), new ArrayList<Categoria>(porCategoria.keySet()));
		assertEquals(Arrays.asList(p1), porCategoria.get(primeira));
		assertEquals(Arrays.asList(s1, s2), porCategoria.get(segunda));
		assertEquals(Arrays.asList(sem1, sem2), salvo.getPerguntasSemCategoria());
		// All five questions are free text, so the objective count is 0.
		assertEquals(0, salvo.getNumPerguntasObjetivas());
	}

	@Test
	public void formularios() throws Exception {
		FormularioRepository repositorio = bean(FormularioRepository.JNDI_LOCAL);
		Formulario formulario = formulario();
		assertTrue(formularios.buscarTodosFormularios().contains(formulario));
		assertEquals(3, formularios.buscarFormularioPorID(formulario.getId())
				.getQuestionario().getPerguntas().size());
		assertNull(formularios.buscarFormularioPorID(-1L));
		// A new form starts closed, and alterarEstado switches it by id in both directions.
		assertFalse(formulario.isAberto());

		repositorio.alterarEstado(formulario.getId(), true);
		assertTrue(repositorio.buscarFormulariosPorEstado(true).contains(formulario));
		assertFalse(repositorio.buscarFormulariosPorEstado(false).contains(formulario));
		repositorio.alterarEstado(formulario.getId(), false);
		assertTrue(repositorio.buscarFormulariosPorEstado(false).contains(formulario));

		// A form whose state was last set to false still accepts this answer.
		assertTrue(responder(formulario, "Ana", 5, "", opcoes(2), "", ""));
		List<RespostaFormulario> preenchidos = formularios
				.buscarRespostasFormularioPorFormulario(formulario);
		assertEquals(1, preenchidos.size());
		assertEquals("Ana", preenchidos.get(0).getNomeDoAluno());
		// getQuantidadeRespostasDadas counts filled forms, so one submission gives 1 even though
		// it answers three questions.
		assertEquals(1, questionarios.pegarPorID(formulario.getId()).getQuantidadeRespostasDadas());
	}

	@Test
	public void responderFormulario() {
		Formulario formulario = formulario();
		assertTrue(responder(formulario, "Ana", 5, "bom", opcoes(2, 1), "x", "texto"));

		// The single-answer question yields exactly one row, carrying the chosen option, the
		// comment and the filled form it belongs to.
		List<RespostaPergunta> unicas = respostas.buscarRespostaPerguntaPorFormularioAndPergunta(
				formulario, unica);
		assertEquals(1, unicas.size());
		assertEquals(5, unicas.get(0).getRespostaDada().getValor());
		assertEquals("bom", unicas.get(0).getComentario());
		assertEquals("Ana", unicas.get(0).getRespostaFormulario().getNomeDoAluno());
		List<RespostaPergunta> multiplas = respostas
				.buscarRespostaPerguntaPorFormularioAndPergunta(formulario, multipla);
		// Each chosen option gets its own row, so values 2 and 1 give two rows, and the comment is
		// read from the second of them.
		assertEquals(2, multiplas.size());
		assertEquals("x", multiplas.get(1).getComentario());
		List<RespostaPergunta> textos = respostas.buscarRespostaPerguntaPorFormularioAndPergunta(
				formulario, dissertativa);
		assertEquals(1, textos.size());
		// A free-text answer has no chosen option; its text is stored as the comment.
		assertNull(textos.get(0).getRespostaDada());
		assertEquals("texto", textos.get(0).getComentario());
	}

	@Test
	public void respostasIncompletasOuEmBrancoNaoSaoSalvas() {
		Formulario formulario = formulario();
		// the multiple answer left blank counts as unanswered
		assertFalse(responder(formulario, "Ana", 5, "", "", "", ""));
		// the single answer missing
		assertFalse(responder(formulario, "Ana", null, "", opcoes(2), "", ""));
		// Neither refused submission leaves any answer row or filled form behind.
		assertTrue(respostas.buscarRespostaPerguntaPorFormularioAndPergunta(formulario, unica)
				.isEmpty());
		assertTrue(formularios.buscarRespostasFormularioPorFormulario(formulario).isEmpty());
	}

	@Test
	public void comentarioDeMultiplaSemOpcaoEhSalvo() throws Exception {
		Pergunta aberta = perguntas.salvarPergunta(pergunta("aberta", TipoPergunta.DISSERTATIVA,
				TipoResposta.MULTIPLA, null, 0, 1));
		Formulario formulario = formulario(aberta);
		RespostaFormulario respostaFormulario = new RespostaFormulario();
		respostaFormulario.setFormulario(formulario);
		Map<String, String> comentarios = new HashMap<String, String>();
		comentarios.put(id(aberta), "z");
		Map<String, String> multiplas = new HashMap<String, String>();
		// An empty option string on a multiple question that has a comment is still accepted, and
		// it is saved as one row with no option.
		multiplas.put(id(aberta), "");
		assertTrue(questionarios.responderFormulario(respostaFormulario,
				new HashMap<String, OpcaoResposta>(), comentarios, multiplas));

		List<RespostaPergunta> salvas = respostas.buscarRespostaPerguntaPorFormularioAndPergunta(
				formulario, aberta);
		assertEquals(1, salvas.size());
		assertNull(salvas.get(0).getRespostaDada());
		assertEquals("z", salvas.get(0).getComentario());
	}

	@Test
	public void consultarRespostas() {
		Formulario formulario = respondido();
		OpcaoResposta a = opcao(multipla, 2);
		// The three single answers were 5, 3 and 1. Option 2 of the multiple question was chosen
		// by students 1 and 2, which gives two rows.
		assertEquals(3, respostas.buscarRespostaPerguntaPorFormularioAndPergunta(formulario, unica)
				.size());
		assertEquals(2, respostas.buscarRespostaPerguntaPorFormularioAndPerguntaAndOpcaoResposta(
				formulario, multipla, a).size());
		// The first filled form belongs to the first student, who chose option 2 once.
		RespostaFormulario primeiro = formularios.buscarRespostasFormularioPorFormulario(
				formulario).get(0);
		List<RespostaPergunta> dele = respostas
				.buscarRespostaPerguntaPorRespostaFormularioAndPerguntaAndOpcaoResposta(primeiro,
						multipla, a);
		assertEquals(1, dele.size());
		assertEquals("Ana", dele.get(0).getRespostaFormulario().getNomeDoAluno());
		// only answers to questions with a category
		int daUnica = 0;
		// buscarTodos returns rows from every test, so the check runs row by row. Each row's
		// question must have a category, and exactly three rows belong to this test's unica.
		for (RespostaPergunta resposta : respostas.buscarTodos()) {
			assertTrue(resposta.getPerguntaRespondida().getCategoria() != null);
			daUnica += resposta.getPerguntaRespondida().equals(unica) ? 1 : 0;
		}
		assertEquals(3, daUnica);
	}

	@Test
	public void relatorio() {
		// The two trailing ints come back unchanged as the export type and the report type.
		InfoRelatorio relatorio = respostas.montarRelatorio(respondido(), 2, 1);
		assertEquals(2, relatorio.getTipoExportacao());
		assertEquals(1, relatorio.getTipoRelatorio());

		assertEquals(1, relatorio.getLinhasRespostasUnicas().size());
		LinhaUnica linhaUnica = relatorio.getLinhasRespostasUnicas().get(0);
		assertEquals("unica", linhaUnica.getPergunta());
		assertEquals("C", linhaUnica.getCategoria());
		// The mean of 5, 3 and 1 is 9 / 3 = 3.0.
		assertEquals(3.0f, linhaUnica.getMedia(), 0.001f);
		// The values keep the students' answer order. Each non-empty comment shows the student's
		// number, a dot and the text, separated by " | " and ending in a space.
		assertEquals(Arrays.asList(5, 3, 1), linhaUnica.getRespostas());
		// the second student left no comment: the number shows the gap
		assertEquals("1. bom | 3. ruim ", linhaUnica.getComentarios());

		List<LinhaRelatorioMultipla> multiplas = relatorio.getLinhasRespostasMultiplas();
		assertEquals(2, multiplas.size());
		assertEquals("v2", multiplas.get(0).getOpcaoResposta());
		// Each option row has one entry per student, holding the option's value where it was
		// chosen and 0 elsewhere. Option 2 was chosen by students 1 and 2, so the row is 2, 2, 0
		// and the sum is 2 + 2 = 4.
		assertEquals(Arrays.asList(2, 2, 0), multiplas.get(0).getRespostas());
		assertEquals(Integer.valueOf(4), multiplas.get(0).getSoma());
		// The multiple question's comments go only on the first option row, even the one from
		// student 3, who did not choose option 2.
		assertEquals("1. x | 3. y ", multiplas.get(0).getComentario());
		assertEquals("v1", multiplas.get(1).getOpcaoResposta());
		// Option 1 was chosen by students 1 and 3, so the row is 1, 0, 1 and the sum is 2. Its
		// comment is empty.
		assertEquals(Arrays.asList(1, 0, 1), multiplas.get(1).getRespostas());
		assertEquals(Integer.valueOf(2), multiplas.get(1).getSoma());
		assertEquals("", multiplas.get(1).getComentario());

		List<LinhaDissertativa> textos = relatorio.getLinhasDissertativas();
		// Free-text rows skip the second student's empty text, but the remaining answers keep
		// their numbers 1 and 3.
		assertEquals(2, textos.size());
		assertEquals("dissertativa", textos.get(0).getPergunta());
		assertEquals("1. texto1", textos.get(0).getResposta());
		assertEquals("3. texto3", textos.get(1).getResposta());
	}

	@Test
	public void alunosNumeradosComoOsComentarios() {
		List<AlunoNoRelatorio> alunos = respostas.buscarAlunosNoRelatorioDoFormulario(respondido());
		assertEquals(3, alunos.size());
		assertEquals("Ana", alunos.get(0).getNome());
		assertEquals(1, alunos.get(0).getOrdemNoRelatorio());
		// A blank name is shown as " - ". Numbers follow the comment numbering, so the third
		// student stays number 3.
		assertEquals(" - ", alunos.get(1).getNome());
		assertEquals("Caio", alunos.get(2).getNome());
		assertEquals(3, alunos.get(2).getOrdemNoRelatorio());
	}
}
