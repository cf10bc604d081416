/*
 * Exercises recommendations, testimonies, the mailing list and generic lookup by id through the
 * container beans, which are reached by JNDI via Ambiente. The container starts once per JVM, so
 * rows saved by other tests remain in the in-memory database. For that reason the assertions check
 * containment or count differences rather than exact lists. Object identity across reloads rests
 * on Entidade's class-and-id equality. The respostaFormulario helper builds a question,
 * questionnaire, form and filled answer so that testimonies and lookups have a stored answer to
 * refer to.
 */
package br.com.privenex.estagio.questionario;

import static br.com.privenex.estagio.Ambiente.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.privenex.estagio.persistence.EntidadeRepository;
import br.com.privenex.estagio.questionario.controller.DepoimentoController;
import br.com.privenex.estagio.questionario.controller.FormularioController;
import br.com.privenex.estagio.questionario.controller.IndicacaoController;
import br.com.privenex.estagio.questionario.controller.QuestionarioController;
import br.com.privenex.estagio.questionario.domain.Depoimento;
import br.com.privenex.estagio.questionario.domain.Email;
import br.com.privenex.estagio.questionario.domain.EmailController;
import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.Indicacao;
import br.com.privenex.estagio.questionario.domain.IndicacaoRepository;
import br.com.privenex.estagio.questionario.domain.OpcaoResposta;
import br.com.privenex.estagio.questionario.domain.Pergunta;
import br.com.privenex.estagio.questionario.domain.PerguntaController;
import br.com.privenex.estagio.questionario.domain.Questionario;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;
import br.com.privenex.estagio.questionario.domain.TipoPergunta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

/**
 * Recommendations, testimonies, the e-mail list and lookup by id, through the beans as Inicio
 * boots them.
 */
public class IndicacaoDepoimentoEmailTest {

	private QuestionarioController questionarios;
	private IndicacaoController indicacoes;

	@Before
	public void buscarBeans() throws Exception {
		questionarios = bean(QuestionarioController.JNDI_LOCAL);
		indicacoes = bean(IndicacaoController.JNDI_LOCAL);
	}

	/**
	 * Builds an unsaved recommendation that is already marked as read, so a test can see whether a
	 * save path resets that flag.
	 */
	private static Indicacao indicacao(String nome, String email, String telefone) {
		Indicacao indicacao = new Indicacao();
		indicacao.setNome(nome);
		indicacao.setEmail(email);
		indicacao.setTelefone(telefone);
		indicacao.setLida(true);
		return indicacao;
	}

	@Test
	public void indicarPessoa() throws Exception {
		// The e-mail is empty but a phone is present; one contact is enough for the recommendation
		// to be accepted.
		Indicacao indicacao = indicacao("Ana", "", "5555-0000");

		assertTrue(questionarios.indicarPessoa(indicacao));
		// indicarPessoa leaves the generated id on the very object passed in, so it can be looked
		// up right away.
		Indicacao salva = indicacoes.buscarIndicacaoPorId(indicacao.getId());
		assertEquals("Ana", salva.getNome());
		assertEquals("5555-0000", salva.getTelefone());
		// The recommendation was built as read yet comes back unread. indicarPessoa clears the
		// flag, while the direct repository save further down keeps it.
		assertFalse(salva.isLida());
		assertTrue(indicacoes.buscarTodasIndicacoes().contains(indicacao));
		// A null id gives null rather than an exception.
		assertNull(indicacoes.buscarIndicacaoPorId(null));

		Indicacao outra = indicacao("Bia", "bia@example.com", "");
		IndicacaoRepository repositorio = bean(IndicacaoRepository.JNDI_LOCAL);
		repositorio.salvar(outra);
		assertTrue(indicacoes.buscarIndicacaoPorId(outra.getId()).isLida());
	}

	@Test
	public void indicacaoSemNomeOuSemContatoNaoEhSalva() throws Exception {
		// Comparing the count before and after works even with rows left behind by other tests.
		int antes = indicacoes.buscarTodasIndicacoes().size();
		// A blank name is refused even when contacts are given, and a name with neither e-mail nor
		// phone is refused too.
		assertFalse(questionarios.indicarPessoa(indicacao("", "ana@example.com", "5555-0000")));
		assertFalse(questionarios.indicarPessoa(indicacao("Ana", "", "")));
		assertEquals(antes, indicacoes.buscarTodasIndicacoes().size());
	}

	@Test
	public void lidasENaoLidasAposMudarEstado() throws Exception {
		Indicacao indicacao = indicacao("Caio", "caio@example.com", "");
		questionarios.indicarPessoa(indicacao);
		assertTrue(indicacoes.buscarIndicacoesPorEstado(false).contains(indicacao));
		assertFalse(indicacoes.buscarIndicacoesPorEstado(true).contains(indicacao));

		// alterarEstado takes the id and the new state. The lists by state are queried again
		// afterwards, and contains matches the local object through id equality.
		indicacoes.alterarEstado(indicacao.getId(), true);
		assertTrue(indicacoes.buscarIndicacoesPorEstado(true).contains(indicacao));
		assertFalse(indicacoes.buscarIndicacoesPorEstado(false).contains(indicacao));
	}

	/** A stored filled form, of a questionnaire with one free-text question. */
	private RespostaFormulario respostaFormulario() throws Exception {
		PerguntaController perguntas = bean(PerguntaController.JNDI_LOCAL);
		FormularioController formularios = bean(FormularioController.JNDI_LOCAL);
		Pergunta pergunta = new Pergunta();
		pergunta.setDescricao("texto");
		pergunta.setTipoPergunta(TipoPergunta.DISSERTATIVA);
		pergunta.setOpcoes(new ArrayList<OpcaoResposta>());
		Questionario questionario = new Questionario();
		questionario.setDescricao("q");
		questionario.setPerguntas(Arrays.asList(perguntas.salvarPergunta(pergunta)));
		questionarios.salvarQuestionario(questionario);
		Formulario formulario = new Formulario();
		formulario.setQuestionario(questionario);
		// The id returned by criarNovoFormulario is used to reload the form, so the answer below
		// refers to the stored form.
		formulario = questionarios.pegarPorID(formularios.criarNovoFormulario(formulario).getId());

		RespostaFormulario respostaFormulario = new RespostaFormulario();
		respostaFormulario.setFormulario(formulario);
		HashMap<String, String> comentarios = new HashMap<String, String>();
		// Comments are keyed by the question id as a string. The free-text question needs no
		// chosen option, so the single-answer map passed below is empty.
		comentarios.put(pergunta.getId().toString(), "gostei");
		assertTrue(questionarios.responderFormulario(respostaFormulario,
				new HashMap<String, OpcaoResposta>(), comentarios, new HashMap<String, String>()));
		// The form was just created, so its only filled answer is the one stored above.
		return formularios.buscarRespostasFormularioPorFormulario(formulario).get(0);
	}

	@Test
	public void depoimentos() throws Exception {
		DepoimentoController depoimentos = bean(DepoimentoController.JNDI_LOCAL);
		RespostaFormulario respostaFormulario = respostaFormulario();
		// A freshly stored answer has no testimony yet, and saving one flips this check.
		assertFalse(depoimentos.existeDepoimentoComEstaRespostaFormulario(respostaFormulario));
		Depoimento depoimento = new Depoimento();
		depoimento.setRespostaFormulario(respostaFormulario);

		depoimentos.salvarDepoimento(depoimento);
		assertTrue(depoimentos.existeDepoimentoComEstaRespostaFormulario(respostaFormulario));
		assertTrue(depoimentos.buscarDepoimentosNaoLidos().contains(depoimento));
		assertFalse(depoimentos.buscarDepoimentosLidos().contains(depoimento));

		// Marking needs only the id. The testimony then moves from the unread list to the read
		// list, and reloading it shows the flag set and the same linked answer by id equality.
		depoimentos.marcarComoLidoDepoimentoComId(depoimento.getId());
		assertTrue(depoimentos.buscarDepoimentosLidos().contains(depoimento));
		assertFalse(depoimentos.buscarDepoimentosNaoLidos().contains(depoimento));
		Depoimento lido = depoimentos.buscarDepoimentoComId(depoimento.getId());
		assertTrue(lido.isLido());
		assertEquals(respostaFormulario, lido.getRespostaFormulario());
	}

	@Test
	public void listaDeEmails() throws Exception {
		EmailController emails = bean(EmailController.JNDI_LOCAL);
		Email email = new Email();
		email.setEmail("lista@example.com");
		emails.adicionarNovoEmail(email);
		boolean achou = false;
		for (Email salvo : emails.buscarTodasIndicacoes()) {
			// buscarTodasIndicacoes on EmailController yields Email rows here. A match must also
			// have a non-null id, which shows the address was stored.
			achou |= salvo.getEmail().equals("lista@example.com") && salvo.getId() != null;
		}
		assertTrue(achou);
	}

	@Test
	public void buscarPorId() throws Exception {
		EntidadeRepository entidades = bean(EntidadeRepository.JNDI_LOCAL);
		Indicacao indicacao = indicacao("Davi", "davi@example.com", "");
		questionarios.indicarPessoa(indicacao);
		// buscarPorId takes the entity class plus the id and works for different Entidade
		// subclasses. An id with no row, here -1, gives null.
		assertEquals("Davi", entidades.buscarPorId(Indicacao.class, indicacao.getId()).getNome());
		RespostaFormulario respostaFormulario = respostaFormulario();
		assertEquals(respostaFormulario,
				entidades.buscarPorId(RespostaFormulario.class, respostaFormulario.getId()));
		assertNull(entidades.buscarPorId(Indicacao.class, -1L));
	}
}
