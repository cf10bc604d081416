/*
 * Sends mail through all three MailSender variants to the GreenMail server that Ambiente starts,
 * then checks the subject, recipients, sender, body and attachment parts of what arrives.
 * Mailboxes are emptied before each test and again between the two sends inside a test. Each
 * message goes to two recipients, and GreenMail keeps one copy per recipient. A malformed
 * recipient must make every variant return false and deliver nothing.
 */
package br.com.privenex.estagio.mail;

import static br.com.privenex.estagio.Ambiente.SMTP;
import static br.com.privenex.estagio.Ambiente.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMailUtil;

/**
 * Sending through the java:/Mail session, pointed by Inicio at the GreenMail server of Ambiente.
 */
public class MailSenderTest {

	/**
	 * There are two recipients, so each successful send leaves two received copies, and recebida
	 * asserts exactly that count.
	 */
	private static final String[] PARA = { "a@example.com", "b@example.com" };

	private MailSender mail;

	private String anexo;

	@Before
	public void limpar() throws Exception {
		mail = bean(MailSender.JNDI_LOCAL);
		// The mailboxes are shared by every test in the JVM, so they are emptied here to keep
		// received counts exact.
		SMTP.purgeEmailFromAllMailboxes();
		// A fresh temporary file for each test gives the attachment a known body and a file name
		// that can be compared later.
		File arquivo = File.createTempFile("anexo", ".txt");
		arquivo.deleteOnExit();
		Files.write(arquivo.toPath(), "conteudo do anexo".getBytes("UTF-8"));
		anexo = arquivo.getPath();
	}

	/** The one message sent, once per recipient. */
	private static MimeMessage recebida(String assunto) throws Exception {
		MimeMessage[] recebidas = SMTP.getReceivedMessages();
		// This expects two copies from a single send. A failed send, or a message left over from
		// an earlier send, changes this count.
		assertEquals(PARA.length, recebidas.length);
		MimeMessage mensagem = recebidas[0];
		assertEquals(assunto, mensagem.getSubject());
		// getHeader joins every To value with the given separator, so both addresses must show up
		// in that one string.
		assertEquals("a@example.com, b@example.com", mensagem.getHeader("To", ", "));
		return mensagem;
	}

	@Test
	public void textoComESemRemetente() throws Exception {
		assertTrue(mail.sendTextMail(PARA, "eu@example.com", "assunto", "corpo"));
		MimeMessage mensagem = recebida("assunto");
		assertEquals("corpo", GreenMailUtil.getBody(mensagem));
		assertEquals(new InternetAddress("eu@example.com"), mensagem.getFrom()[0]);

		SMTP.purgeEmailFromAllMailboxes();
		// The overload without a sender must leave the message with no From header at all.
		assertTrue(mail.sendTextMail(PARA, "sem remetente", "corpo"));
		assertNull(recebida("sem remetente").getHeader("From"));
	}

	@Test
	public void textoComAnexos() throws Exception {
		assertTrue(mail.sendTextMailWithAttachments(PARA, "eu@example.com", "anexos", "corpo",
				new String[] { anexo }));
		Multipart partes = (Multipart) recebida("anexos").getContent();
		// The text body plus one attachment makes two parts: the body first, then the file.
		assertEquals(2, partes.getCount());
		assertEquals("corpo", partes.getBodyPart(0).getContent());
		assertEquals("conteudo do anexo", GreenMailUtil.getBody(partes.getBodyPart(1)));
		// Base names are compared on both sides, so the check passes whether or not the part's
		// file name keeps the temporary directory.
		assertEquals(new File(anexo).getName(), new File(partes.getBodyPart(1).getFileName()).getName());

		SMTP.purgeEmailFromAllMailboxes();
		assertTrue(mail.sendTextMailWithAttachments(PARA, "sem anexos", "corpo", new String[0]));
		// With an empty attachment array the message is still multipart, holding only the body
		// part.
		assertEquals(1, ((Multipart) recebida("sem anexos").getContent()).getCount());
	}

	@Test
	public void conteudoComAnexos() throws Exception {
		assertTrue(mail.sendContentMailWithAttachments(PARA, "eu@example.com", "html",
				"text/html", "<b>corpo</b>", new String[] { anexo }));
		Multipart partes = (Multipart) recebida("html").getContent();
		assertEquals(2, partes.getCount());
		assertTrue(partes.getBodyPart(0).isMimeType("text/html"));
		assertEquals("<b>corpo</b>", partes.getBodyPart(0).getContent());

		SMTP.purgeEmailFromAllMailboxes();
		assertTrue(mail.sendContentMailWithAttachments(PARA, "html sem remetente", "text/html",
				"<i>x</i>", new String[] { anexo }));
		assertNull(recebida("html sem remetente").getHeader("From"));
	}

	@Test
	public void enderecoMalformadoNaoEnvia() throws Exception {
		// The unbalanced parenthesis makes the second address unparsable while the first is valid.
		// One bad address is enough to stop the whole send.
		String[] ruim = { "a@example.com", "nao e (um endereco" };
		assertFalse(mail.sendTextMail(ruim, "eu@example.com", "x", "corpo"));
		assertFalse(mail.sendTextMailWithAttachments(ruim, "x", "corpo", new String[] { anexo }));
		assertFalse(mail.sendContentMailWithAttachments(ruim, "x", "text/html", "<b/>",
				new String[0]));
		// No message arrived, so the valid first address received nothing either.
		assertEquals(0, SMTP.getReceivedMessages().length);
	}
}
