/*
 * Keeps each incoming message in its raw form as a file in dirMessages, and records the last
 * processed date in a ".date" file in the same directory. initialiseSupport only checks that the
 * directory exists. enregistreMessage and enregistrePJ do nothing, so enregistreMessageBrut is the
 * only method that stores message content. getDerniereDate and setDerniereDate read and write the
 * date as milliseconds.
 */
package i2.application.banco.messagerie;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;

import javax.mail.Message;

public class CopieMessagesSRC extends CopieMessages {
	private String dirMessages;

	public CopieMessagesSRC(String nom, String nomFichierLog, String niveauLog) {
		super(nom, nomFichierLog, niveauLog);
	}

	@Override
	public void enregistreMessage(MessageData data)
			throws CopieMessagesException {
	}
	
	@Override
	public void enregistreMessageBrut(Message message) {
		// The file is named dirMessages/<uid>.msg from getUidMessage. writeTo outputs the whole
		// MIME message, with headers and attachments. Errors are logged and not thrown, so
		// processing goes on with the next message.
		String uid = getUidMessage();
		// Ecrire le message brut dans dirMessages/uid.msg
		String fichier = new StringBuffer().append(dirMessages).append(File.separator)
			.append(uid).append(".msg").toString();
		OutputStream out;
		try {
			out = new FileOutputStream(fichier);
			message.writeTo(out);
			out.close();
		} catch (Exception e) {
			String msg = new StringBuffer().append("Erreur d'\u00e9criture du fichier").append(e.getMessage()).toString();
			logs.erreur(msg);
		}
	}

	protected void enregistrePJ(PJData pj) throws CopieMessagesException {
	}

	@Override
	public Date getDerniereDate() throws IOException {
		long lastDate;
		
		try {
			// The first line of .date is read as milliseconds since the epoch; a missing file
			// gives Date(0).
			File file = new File(dirMessages + File.separator + ".date");
			BufferedReader in =	new BufferedReader(new FileReader(file));
			lastDate = (Long.parseLong(in.readLine()));
		} catch (FileNotFoundException e) {
			logs.erreur("Lecture derniere date : incident, positionnement \u00e0 T=0 : " + e.getMessage());
			lastDate = 0;
		}
		
		return new Date(lastDate);
	}
	
	public String getDirMessages() {
		return dirMessages;
	}
	
	@Override
	public void initialiseSupport() throws CopieMessagesException
	{
		logs.debug("Repertoire des messages = " + dirMessages);
		// Only the message directory is checked; no connection or other resource is opened, so
		// libereSupport has nothing to release.
		if (dirMessages == null || dirMessages.length() == 0)
		{
			throw new CopieMessagesException("Repertoire des messages absent");
		}
		
		File d = new File(dirMessages);
		if (!d.exists() || ! d.isDirectory())
		{
			throw new CopieMessagesException("Repertoire des messages invalide");
		}
	}

	@Override
	public void libereSupport()
	{	
	}
	
	/**
	 * Positionne la date sur le support
	 */
	@Override
	public void setDerniereDate(Date date) throws IOException {
		// Rewrites .date with date.getTime() on a single line, the format getDerniereDate parses
		// back.
		File file = new File(dirMessages + File.separator + ".date");
	    PrintWriter out = new PrintWriter(new BufferedWriter(
	    		new FileWriter(file)));
	    out.println(date.getTime());
	    out.close();
	}
	
	public void setDirMessages(String dirMessages) {
		this.dirMessages = dirMessages;
	}
}
