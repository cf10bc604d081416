/*
 * Implements the mail contract as a stateless bean on a mail session that the container supplies.
 * Every operation builds a MimeMessage and adds each recipient as TO. It sets the sender only when
 * a non-empty from is given. It then either sets plain text or builds a multipart whose first part
 * is the body and whose later parts are files read from the given paths. Finally it passes the
 * message to Transport.send. The overloads without a sender pass an empty string, so setFrom is
 * skipped. Any MessagingException is caught and turned into a false result.
 */
package br.com.privenex.estagio.mail;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = MailSender.JNDI_LOCAL)
@MycontainerLocalBinding(MailSender.JNDI_LOCAL)
public class MailSenderBean implements MailSender {

	/**
	 * The mail session injected from the container resource mapped at java:/Mail. Every message is
	 * built on this session and sent through it.
	 */
	@Resource(mappedName = "java:/Mail")
	private Session session;

	@Override
	public boolean sendTextMail(String[] recipientList, String from,
			String subject, String text) {
		try {
			MimeMessage message = new MimeMessage(session);
			message.setSubject(subject);
			// An invalid address string raises AddressException, which is a subclass of
			// MessagingException, so the method returns false before anything is sent.
			for (String recipient : recipientList) {
				Address address = new InternetAddress(recipient);
				message.addRecipient(Message.RecipientType.TO, address);
			}
			// from must not be null, because isEmpty on null throws a NullPointerException that is
			// not caught here. An empty string leaves the sender to the session's configuration.
			if (!from.isEmpty()) {
				message.setFrom(new InternetAddress(from));
			}
			message.setText(text);
			Transport.send(message);
			return true;
		} catch (MessagingException e) {
			return false;
		}
	}

	@Override
	public boolean sendTextMail(String[] recipientList, String subject,
			String text) {
		// Passing an empty string makes the four-argument version skip setFrom.
		return sendTextMail(recipientList, "", subject, text);
	}

	@Override
	public boolean sendTextMailWithAttachments(String[] recipientList,
			String from, String subject, String text, String[] attachments) {
		try {
			// Define message
			MimeMessage message = new MimeMessage(session);
			message.setSubject(subject);
			for (String recipient : recipientList) {
				Address address = new InternetAddress(recipient);
				message.addRecipient(Message.RecipientType.TO, address);
			}
			if (!from.isEmpty()) {
				message.setFrom(new InternetAddress(from));
			}
			// create the message part
			BodyPart msgBodyPart = new MimeBodyPart();
			msgBodyPart.setText(text);
			// create a Multipart
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(msgBodyPart);
			// Each path in attachments becomes its own body part. An empty array yields a
			// multipart that holds only the body text.
			for (String attachment : attachments) {
				msgBodyPart = new MimeBodyPart();
				DataSource source = new FileDataSource(attachment);
				msgBodyPart.setDataHandler(new DataHandler(source));
				// The file name is set to the full path string exactly as given, not just its last
				// segment.
				msgBodyPart.setFileName(attachment);
				multipart.addBodyPart(msgBodyPart);
			}
			message.setContent(multipart);
			Transport.send(message);
			return true;
		} catch (MessagingException e) {
			return false;
		}
	}

	@Override
	public boolean sendTextMailWithAttachments(String[] recipientList,
			String subject, String text, String[] attachments) {
		return sendTextMailWithAttachments(recipientList, "", subject, text,
				attachments);
	}

	@Override
	public boolean sendContentMailWithAttachments(String[] recipientList,
			String from, String subject, String contentType, String content,
			String[] attachments) {
		try {
			// Define message
			MimeMessage message = new MimeMessage(session);
			message.setSubject(subject);
			for (String recipient : recipientList) {
				Address address = new InternetAddress(recipient);
				message.addRecipient(Message.RecipientType.TO, address);
			}
			if (!from.isEmpty()) {
				message.setFrom(new InternetAddress(from));
			}
			// create the message part
			BodyPart msgBodyPart = new MimeBodyPart();
			// The body is set with the caller's content type, for example "text/html", instead of
			// as plain text. The rest of the method matches the text-with-attachments variant.
			msgBodyPart.setContent(content, contentType);
			// create a Multipart
			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(msgBodyPart);
			for (String attachment : attachments) {
				msgBodyPart = new MimeBodyPart();
				DataSource source = new FileDataSource(attachment);
				msgBodyPart.setDataHandler(new DataHandler(source));
				msgBodyPart.setFileName(attachment);
				multipart.addBodyPart(msgBodyPart);
			}
			message.setContent(multipart);
			Transport.send(message);
			return true;
		} catch (MessagingException e) {
			return false;
		}
	}

	@Override
	public boolean sendContentMailWithAttachments(String[] recipientList,
			String subject, String contentType, String content,
			String[] attachments) {
		// The empty sender makes the full version skip setFrom.
		return sendContentMailWithAttachments(recipientList, "", subject,
				contentType, content, attachments);
	}

}
