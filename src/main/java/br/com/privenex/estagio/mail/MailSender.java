/*
 * Declares the local EJB contract for sending mail, either as plain text or as content of a
 * caller-given MIME type, with or without file attachments. Each operation also has an overload
 * that takes no sender address. Each one returns a boolean success flag.
 */
package br.com.privenex.estagio.mail;

import javax.ejb.Local;

@Local
public interface MailSender {

	/**
	 * The JNDI name under which the implementing bean is bound and looked up.
	 */
	public final static String JNDI_LOCAL = "MailSenderBean/local";

	boolean sendTextMail(String[] recipientList, String from, String subject,
			String text);

	boolean sendTextMail(String[] recipientList, String subject, String text);

	boolean sendTextMailWithAttachments(String[] recipientList, String from,
			String subject, String text, String[] attachments);

	boolean sendTextMailWithAttachments(String[] recipientList,
			String subject, String text, String[] attachments);

	boolean sendContentMailWithAttachments(String[] recipientList,
			String from, String subject, String contentType, String content,
			String[] attachments);

	boolean sendContentMailWithAttachments(String[] recipientList,
			String subject, String contentType, String content,
			String[] attachments);

}
