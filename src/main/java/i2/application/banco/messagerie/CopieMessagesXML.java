/*
 * Writes each message as an ISO-8859-1 XML file named after its id in dirXml, and copies its
 * attachments into dirPJ. The last processed date is kept in dirXml/.date. enregistreMessage
 * builds the whole document in memory, writes it to a .tmp file, renames it to .xml, and only then
 * saves each attachment through enregistrePJ. Names, subject and body go into CDATA sections after
 * echappeCDATA, while addresses, ids and attachment details go through TexteUtil.creeElementXML.
 * initialiseSupport must succeed first; it requires dirXml and, when attachments are enabled,
 * dirPJ.
 */
package i2.application.banco.messagerie;

import i2.application.banco.messagerie.util.TexteUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CopieMessagesXML extends CopieMessages {
	/**
	 * Attachment directory; checked by initialiseSupport only when isPjValide is true.
	 */
	private String dirPJ;
	
	/**
	 * Directory holding the <id>.xml files and the .date file.
	 */
	private String dirXml;

	public CopieMessagesXML(String nom, String nomFichierLog, String niveauLog)
	{
		super(nom, nomFichierLog, niveauLog);
	}
	
    @Override
	public void enregistreMessage(MessageData data) throws CopieMessagesException
    {
    	// The document is built in this buffer and written in a single write, so a failure while
    	// building it creates no file.
    	StringBuffer buf = new StringBuffer();
    	Writer fWriter;
    	File outfile;
    	
    	// The XML is written under <id>.tmp and renamed to <id>.xml only when complete, so no
    	// partial .xml ever appears.
    	String tmpFichier = new StringBuffer().append(dirXml).append(File.separator).append(data.getId())
			.append(".tmp").toString();
    	String xmlFichier = new StringBuffer().append(dirXml).append(File.separator).append(data.getId())
			.append(".xml").toString();
    	
    	ArrayList piecesJointes = data.getPiecesJointes();
    	
    	try {
    		// The writer's charset matches the encoding in the declaration; characters that
    		// ISO-8859-1 cannot hold are replaced by the encoder.
    		fWriter = new OutputStreamWriter(new FileOutputStream(tmpFichier), StandardCharsets.ISO_8859_1);
			buf.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
			buf.append("\r\n");
			buf.append("<message id=\"").append(data.getId()).append("\">").append("\r\n");
			// Enregistrer la date en millisecondes
			if (data.getDate().getTime() != 0) {
				buf.append(TexteUtil.creeElementXML("date",Long.toString(data.getDate().getTime()))).append("\r\n");
			}
			buf.append(TexteUtil.creeElementXML("smtp-id",data.getSmtpId())).append("\r\n");
			buf.append("<emetteur>").append("\r\n");

			buf.append("<adresse>");
			buf.append(TexteUtil.creeElementXML("smtp", data.getEmetteurSmtp()));
			// balises <![CDATA[ ... ]]> pour contenir n'importe quels caractères
			buf.append("<nom><![CDATA[").append(echappeCDATA(data.getEmetteurNom())).append("]]></nom>");
			buf.append("</adresse>");
			buf.append("</emetteur>").append("\r\n");

			buf.append("<destinataires_TO>").append("\r\n");
			ArrayList destinataires = data.getDestinatairesTO();
			if (destinataires.size() != 0) {
				for(int i = 0; i < destinataires.size(); i++) {
					HashMap map = (HashMap) destinataires.get(i);
					// Recipients are numbered from 1 in the id attribute, in list order; TO and CC
					// each restart at 1.
					buf.append("<adresse id=\"").append(i+1).append("\">");
					buf.append(TexteUtil.creeElementXML("smtp", (String) map.get("smtp")));
					// utiliser balises CDATA pour empêcher l'analyseur d'interpréter du xml
					buf.append("<nom><![CDATA[").append(echappeCDATA((String) map.get("nom"))).append("]]></nom>");
					buf.append("</adresse>");
				}
			}
			buf.append("</destinataires_TO>").append("\r\n");

			destinataires = data.getDestinatairesCC();
			buf.append("<destinataires_CC>").append("\r\n");
			if (destinataires.size() != 0) {
				for (int i=0; i< destinataires.size(); i++) {
					HashMap map = (HashMap) destinataires.get(i);
					buf.append("<adresse id=\"").append(i+1).append("\">");
					buf.append(TexteUtil.creeElementXML("smtp", (String) map.get("smtp")));
					// utiliser balises CDATA pour empêcher l'analyseur d'interpréter du xml
					buf.append("<nom><![CDATA[").append(echappeCDATA((String) map.get("nom"))).append("]]></nom>");
					buf.append("</adresse>");
				}
			}
			buf.append("</destinataires_CC>").append("\r\n");

			// utiliser balises CDATA pour empêcher l'analyseur d'interpréter du xml
			buf.append("<sujet><![CDATA[").append(echappeCDATA(data.getSujet())).append("]]></sujet>");
			buf.append("\r\n");
			buf.append("<contenu><![CDATA[").append(echappeCDATA(data.getContenu())).append("]]></contenu>").append("\r\n");

			//balise <pieces-jointes> ... </pieces-jointes>
			buf.append("<pieces-jointes>").append("\r\n");
			// Only the attachment details go into the XML; the content itself is copied to dirPJ
			// afterwards.
			if (piecesJointes.size() != 0) {
				for(int i = 0; i < piecesJointes.size(); i++) {
					PJData piece = (PJData) piecesJointes.get(i);
					
					buf.append("<pj id=\"").append(i+1).append("\">");
					buf.append(TexteUtil.creeElementXML("nom", piece.getNom()));
					buf.append(TexteUtil.creeElementXML("id", piece.getId()));
					buf.append(TexteUtil.creeElementXML("taille", new Integer(piece.getTaille()).toString()));
					buf.append(TexteUtil.creeElementXML("mime", piece.getMime()));
					buf.append("</pj>");
				}
			}
			buf.append("</pieces-jointes>").append("\r\n");

			buf.append("</message>");
			
			fWriter.write(buf.toString());
			fWriter.close();
        	outfile = new File(tmpFichier);
        	outfile.renameTo(new File(xmlFichier));
			
    		// Attachments are saved after the XML is renamed, so a failing attachment throws but
    		// leaves the .xml in place.
    		if (piecesJointes.size() != 0) {
    			for(int i = 0; i < piecesJointes.size(); i++) {
    				PJData piece = (PJData) piecesJointes.get(i);
    				enregistrePJ(data.getId(), piece);
    			}
    		}
    	} catch (IOException e) {
    		throw new CopieMessagesException("Impossible de cr\u00e9er le fichier " + xmlFichier);
		}
    }
    
	/**
	 * Enregistre la piece-jointe
	 * @param pj
	 * @throws CopieMessagesException
	 */
	protected void enregistrePJ(String id, PJData pj) throws CopieMessagesException
	{
		// Same copy as in the database version: dirPJ/<id>$<name>.tmp is written, checked first to
		// lie inside dirPJ, then renamed. The message id is not used, and no database row is
		// written.
		File outfile;
    	String tmpFichier = new StringBuffer().append(dirPJ).append(File.separator).append(pj.getId())
    		.append("$").append(pj.getNom()).append(".tmp").toString();
    	String fichier = new StringBuffer().append(dirPJ).append(File.separator).append(pj.getId())
			.append("$").append(pj.getNom()).toString();
    	
        try {
        	File repertoire = new File(dirPJ);
        	if (!estDansRepertoire(repertoire, new File(tmpFichier))
        			|| !estDansRepertoire(repertoire, new File(fichier))) {
        		throw new IOException("Nom de piece-jointe invalide : " + pj.getNom());
        	}
        	byte[] buf = new byte[200];
            BufferedInputStream in = new BufferedInputStream(pj.getDonnees());
            FileOutputStream out = new FileOutputStream(tmpFichier);
            int nb;
            while ( (nb = in.read(buf)) != -1) {
        		out.write(buf, 0, nb);
        	}
            out.close();
        	outfile = new File(tmpFichier);
        	outfile.renameTo(new File(fichier));
		} catch (IOException e) {
			throw new CopieMessagesException("Impossible de cr\u00e9er la piece-jointe " + fichier);
		}
	}
	
	/**
	 * Compares canonical paths, with a trailing separator added to the base, so "../" names and
	 * sibling directories with the same prefix are refused.
	 */
	private static boolean estDansRepertoire(File base, File fichier) throws IOException {
		String racine = base.getCanonicalPath();
		if (!racine.endsWith(File.separator)) {
			racine = racine + File.separator;
		}
		return fichier.getCanonicalPath().startsWith(racine);
	}
	
	/**
	 * A literal "]]>" would end the CDATA section early, so it is split across two sections:
	 * "a]]>b" becomes "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b".
	 */
	private static String echappeCDATA(String s) {
		return s == null ? null : s.replace("]]>", "]]]]><![CDATA[>");
	}
	
	@Override
	public Date getDerniereDate() throws IOException {
		long lastDate;
		
		try {
			// The first line of dirXml/.date holds milliseconds; a missing file gives Date(0).
			File file = new File(dirXml + File.separator + ".date");
			BufferedReader in =	new BufferedReader(new FileReader(file));
			lastDate = (Long.parseLong(in.readLine()));
		} catch (FileNotFoundException e) {
			logs.erreur("fichier '.date' absent -> initialisation a 0");
			lastDate = 0;
		}
		
		return new Date(lastDate);
	}
	
	public String getDirPJ() {
		return dirPJ;
	}
	
	public String getDirXml() {
		return dirXml;
	}
	
	@Override
	public void initialiseSupport() throws CopieMessagesException
	{
		logs.debug("Repertoire des messages = " + dirXml);
		// Checks the message directory first, then the attachment directory only when isPjValide
		// is true.
		if (dirXml == null || dirXml.length() == 0)
		{
			throw new CopieMessagesException("Repertoire des messages absent");
		}
		
		File d = new File(dirXml);
		if (!d.exists() || ! d.isDirectory())
		{
			throw new CopieMessagesException("Repertoire des messages invalide");
		}
		
		if (isPjValide())
		{
			// Verifier l'existence du repertoire des pieces jointes
			logs.debug("Repertoire des pieces-jointes = " + dirPJ);
			if (dirPJ == null || dirPJ.length() == 0)
			{
				throw new CopieMessagesException("Repertoire des pieces-jointes absent");
			}
			
			File ppj = new File(dirPJ);
			if (!ppj.exists() || ! ppj.isDirectory())
			{
				throw new CopieMessagesException("Repertoire des pieces-jointes invalide");
			}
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
		// Overwrites .date with the milliseconds on one line, the format getDerniereDate reads
		// back.
		File file = new File(dirXml + File.separator + ".date");
	    PrintWriter out = new PrintWriter(new BufferedWriter(
	    		new FileWriter(file)));
	    out.println(date.getTime());
	    out.close();
	}
	
	public void setDirPJ(String dirPJ) {
		this.dirPJ = dirPJ;
	}
	
	public void setDirXml(String dirXml) {
		this.dirXml = dirXml;
	}
}
