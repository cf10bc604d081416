/*
 * Checks that booting the container through Ambiente binds each listed session bean under its
 * local JNDI name, and that the object found there implements the expected type. Each table row
 * pairs a name with a type. The first lookup starts the shared container and later lookups reuse
 * it, so this test also shows that the whole deployment in Inicio succeeds.
 */
package br.com.privenex.estagio;

import static org.junit.Assert.assertTrue;

import br.com.privenex.estagio.mail.MailSender;
import br.com.privenex.estagio.persistence.EntidadeRepository;
import br.com.privenex.estagio.questionario.controller.DepoimentoController;
import br.com.privenex.estagio.questionario.controller.FormularioController;
import br.com.privenex.estagio.questionario.controller.IndicacaoController;
import br.com.privenex.estagio.questionario.controller.ManterPerguntaController;
import br.com.privenex.estagio.questionario.controller.QuestionarioController;
import br.com.privenex.estagio.questionario.controller.RespostaPerguntaController;
import br.com.privenex.estagio.questionario.domain.DepoimentoRepository;
import br.com.privenex.estagio.questionario.domain.EmailController;
import br.com.privenex.estagio.questionario.domain.EmailRepository;
import br.com.privenex.estagio.questionario.domain.FormularioRepository;
import br.com.privenex.estagio.questionario.domain.IndicacaoRepository;
import br.com.privenex.estagio.questionario.domain.PerguntaController;
import br.com.privenex.estagio.questionario.domain.PerguntaRepository;
import br.com.privenex.estagio.questionario.domain.QuestionarioRepository;
import br.com.privenex.estagio.questionario.domain.RespostaPerguntaRepository;

import org.junit.Test;

public class InicioTest {

	@Test
	public void cadaBeanEstaNoSeuNomeJndi() throws Exception {
		// Each row holds a JNDI name followed by the class the lookup must be an instance of. The
		// e-mail list repository is the only row that uses a literal name instead of its
		// JNDI_LOCAL constant, so renaming that bean's binding means editing this string too.
		Object[][] beans = { { MailSender.JNDI_LOCAL, MailSender.class },
				{ EntidadeRepository.JNDI_LOCAL, EntidadeRepository.class },
				{ DepoimentoController.JNDI_LOCAL, DepoimentoController.class },
				{ FormularioController.JNDI_LOCAL, FormularioController.class },
				{ IndicacaoController.JNDI_LOCAL, IndicacaoController.class },
				{ ManterPerguntaController.JNDI_LOCAL, ManterPerguntaController.class },
				{ QuestionarioController.JNDI_LOCAL, QuestionarioController.class },
				{ RespostaPerguntaController.JNDI_LOCAL, RespostaPerguntaController.class },
				{ EmailController.JNDI_LOCAL, EmailController.class },
				{ PerguntaController.JNDI_LOCAL, PerguntaController.class },
				{ DepoimentoRepository.JNDI_LOCAL, DepoimentoRepository.class },
				{ "ListaEmailRepository/local", EmailRepository.class },
				{ FormularioRepository.JNDI_LOCAL, FormularioRepository.class },
				{ IndicacaoRepository.JNDI_LOCAL, IndicacaoRepository.class },
				{ PerguntaRepository.JNDI_LOCAL, PerguntaRepository.class },
				{ QuestionarioRepository.JNDI_LOCAL, QuestionarioRepository.class },
				{ RespostaPerguntaRepository.JNDI_LOCAL, RespostaPerguntaRepository.class } };
		// The loop stops at the first failing row, so a later row with a bad binding only shows up
		// once the earlier rows pass.
		for (Object[] bean : beans) {
			Object encontrado = Ambiente.bean((String) bean[0]);
			// isInstance is false for null as well as for a wrong type, so both cases fail here.
			// The assertion message is the JNDI name, which points straight at the row that broke.
			assertTrue((String) bean[0], ((Class<?>) bean[1]).isInstance(encontrado));
		}
	}
}
