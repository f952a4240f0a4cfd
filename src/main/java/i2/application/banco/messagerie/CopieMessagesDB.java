/*
 * Stores each parsed message in a relational database through JDBC and copies its attachments into
 * a directory. initialiseSupport must run first: it checks the driver, the URL and, when
 * attachments are enabled, the attachment directory, then opens one connection with auto-commit
 * off and one Statement that every later method shares. enregistreMessage batches the message row
 * and its TO and CC recipient rows, commits them together, then hands each attachment to
 * enregistrePJ, which writes the file and inserts its own row. getDerniereDate reads the latest
 * stored send date, and libereSupport closes the statement and the connection.
 */
package i2.application.banco.messagerie;

import i2.application.banco.messagerie.util.TexteUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CopieMessagesDB extends CopieMessages {
    /**
     * Text of the last statement built; every query and insert overwrites it, so it only holds the
     * most recent one.
     */
    private String sql;
    /**
     * Opened by initialiseSupport with auto-commit disabled, so no insert is kept until commit is
     * called explicitly.
     */
    private Connection connexion;
    /**
     * Single statement reused for the batches, the attachment inserts and the date query; it is
     * null after libereSupport until initialiseSupport runs again.
     */
    private Statement stmt;
    
    private String dbPilote;
    private String dbUrl;
    private String dbNom;
    private String dbPasse;
    /**
     * Directory where attachment files are written, each named "<attachment id>$<attachment
     * name>".
     */
    private String dirPJ;
    /**
     * Written into the ressource column of every message row, through TexteUtil.videSiNul.
     */
    private String idRessource;
    
    /**
     * Length limit passed to TexteUtil.coupeTexte before the body is stored in the contenu column.
     */
    private int MAX_CONTENU = 4000;
    
    public CopieMessagesDB(String nom, String nomFichierLog, String niveauLog)
    {
    	super(nom, nomFichierLog, niveauLog);
    }
    
    /**
     * One insert is built for the message and one for each recipient, all added to the same batch,
     * so a single executeBatch stores them as a unit. Attachments are saved only after that
     * commit, so the message row exists before any piece_jointe row names it. Every SQLException,
     * including the one rebuilt from a BatchUpdateException, leaves as a CopieMessagesException
     * carrying the message id.
     */
    @Override
	public void enregistreMessage(MessageData data) throws CopieMessagesException
    {
    	int i;
    	try {
    		String smtpId = data.getSmtpId() == null ? null : TexteUtil.escapeSQL(data.getSmtpId());
    		// The date goes through to_date with a mask matching the dd/MM/yyyy HH:mm:ss text from
    		// MessageData.getDateAsString. The sender address is lowercased and the body is cut to
    		// MAX_CONTENU before escaping.
    		sql = "INSERT INTO message(id, smtp_id, date_envoi, sujet, emetteur_smtp, emetteur_nom, contenu, ressource) VALUES('"
    			+ data.getId() + "','" + smtpId + "'," + "to_date('" + data.getDateAsString() + "', 'DD/MM/YYYY HH24:MI:SS'),'" +
				TexteUtil.escapeSQL(data.getSujet()) + "','" + TexteUtil.escapeSQL(data.getEmetteurSmtp().toLowerCase()) + "','" +
				TexteUtil.escapeSQL(data.getEmetteurNom()) + "','" + TexteUtil.escapeSQL(TexteUtil.coupeTexte(data.getContenu(), MAX_CONTENU)) + "','" +
				TexteUtil.videSiNul(idRessource)+ "')";
    		stmt.addBatch(sql);
    		// Each TO entry is a HashMap with the keys "smtp" and "nom"; the address is
    		// lowercased, the row id comes from the dest sequence and the type column holds "TO".
    		ArrayList aListe = data.getDestinatairesTO();
    		if (aListe.size() != 0) {
    			for (i=0; i<aListe.size(); i++) {
    				HashMap map = (HashMap) aListe.get(i);
    				String smtp = (String) map.get("smtp");
    				String nom = (String) map.get("nom");
    				sql = "INSERT INTO destinataire(id, smtp, nom, type, message_id) VALUES(dest.nextval,'" +
    					TexteUtil.escapeSQL(smtp.toLowerCase()) + "','" + TexteUtil.escapeSQL(nom) + "','"
						+ "TO" + "','" + data.getId() + "')";
    				
    				stmt.addBatch(sql);
    			}
    		}
    		 
    		// CC entries have the same shape and differ from TO rows only by the type value "CC".
    		aListe = data.getDestinatairesCC();
    		if (aListe.size() != 0) {
    			for (i=0; i<aListe.size(); i++) {
    				HashMap map = (HashMap) aListe.get(i);
    				String smtp = (String) map.get("smtp");
    				String nom = (String) map.get("nom");
    				sql = "INSERT INTO destinataire(id, smtp, nom, type, message_id) VALUES(dest.nextval,'" +
    					TexteUtil.escapeSQL(smtp.toLowerCase()) + "','" + TexteUtil.escapeSQL(nom) + "','"
						+ "CC" + "','" + data.getId() + "')";
    				
    				stmt.addBatch(sql);
    			}
    		}
             
    		try {
    			// The commit makes the message and all its recipients visible together; nothing
    			// from the batch is kept before this point.
    			stmt.executeBatch();
    			connexion.commit();
    			 
    			// Each attachment is handled on its own: a file error in enregistrePJ leaves this
    			// loop with an exception, but the message and any earlier attachments stay stored.
    			aListe = data.getPiecesJointes();
    			if (aListe.size() > 0) {
    				for (i=0; i<aListe.size(); i++) {
    					PJData piece = (PJData) aListe.get(i);
    					logs.debug("Enregistrement PJ : " + piece.getId() +" : DEBUT");
    					enregistrePJ(data.getId(), piece);
    					logs.debug("Enregistrement PJ : " + piece.getId() +" : FIN");
    				}
    			}
    		} catch (BatchUpdateException b) {
                 // Signaler un probleme sur un des enregistrements
    			connexion.rollback();
    			String mess = "Annulation du traitement par lot message :" + b.getMessage();
    			throw new SQLException(mess,b.getSQLState());
    		} 
    	} catch (SQLException e) {
    		String mess = "Enregistrement message incident: " + data.getId() + " : " + e.getMessage();
    		throw new CopieMessagesException(mess);
    	}
    }
    
    /**
     * Enregistre la piece-jointe
     * @param pj
     * @throws CopieMessagesException
     */
    protected void enregistrePJ(String id, PJData pj) throws CopieMessagesException {
    	// For attachment id 12 and name a.pdf, the paths are dirPJ/12$a.pdf.tmp and
    	// dirPJ/12$a.pdf. The data goes to the .tmp name first and is renamed only once complete,
    	// so no partial file ever appears under the final name.
    	String tmpFichier = new StringBuffer().append(dirPJ).append(File.separator).append(pj.getId())
    		.append("$").append(pj.getNom()).append(".tmp").toString();
    	String fichier = new StringBuffer().append(dirPJ).append(File.separator).append(pj.getId())
			.append("$").append(pj.getNom()).toString();
    	File outfile;
        try {
        	File repertoire = new File(dirPJ);
        	// The name comes from the message, so both paths are checked; a name such as "../x"
        	// resolves outside dirPJ and is refused before any file is opened.
        	if (!estDansRepertoire(repertoire, new File(tmpFichier))
        			|| !estDansRepertoire(repertoire, new File(fichier))) {
        		throw new IOException("Nom de piece-jointe invalide : " + pj.getNom());
        	}
        	// Copies the stream 200 bytes at a time until read returns -1.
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
    	
        try {
			// The insert runs only after the file is written. An SQL error here is only logged, so
			// the file can exist without its row while the message is still treated as saved.
			String mime = pj.getMime() == null ? null : TexteUtil.escapeSQL(pj.getMime());
			sql = "INSERT INTO piece_jointe(id, mime, taille, nom, message_id) values('" +
				pj.getId() + "','" + mime + "'," + pj.getTaille() + ",'" + TexteUtil.escapeSQL(pj.getNom()) + "','" + id + "')";
			stmt.executeUpdate(sql);
			// This commit is separate from the message commit, so each attachment row is kept on
			// its own.
			connexion.commit();
		} catch (SQLException e) {
			logs.erreur("enregistrement PJ incident : " + pj.getId() + " : " + e.getMessage());
		}
    }
    
    /**
     * Canonical paths resolve ".", ".." and symbolic links before the comparison. The trailing
     * separator added to the base means a sibling such as /data/pj2 is not taken as lying inside
     * /data/pj.
     */
    private static boolean estDansRepertoire(File base, File fichier) throws IOException {
    	String racine = base.getCanonicalPath();
    	if (!racine.endsWith(File.separator)) {
    		racine = racine + File.separator;
    	}
    	return fichier.getCanonicalPath().startsWith(racine);
    }
    
	public String getDbNom() {
		return dbNom;
	}
	
	public String getDbPasse() {
		return dbPasse;
	}
	
    public String getDbPilote() {
    	return dbPilote;
    }
    
    public String getDbUrl() {
    	return dbUrl;
    }
    
	@Override
	public Date getDerniereDate() throws IOException {
		long date = 0;
		sql = "select max(date_envoi) as last from message";
		
		try {
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next() && rs.getTimestamp("last") != null) date = rs.getTimestamp("last").getTime();
			rs.close();
		} catch (SQLException e) {
			logs.erreur("Lecture derniere date : incident, positionnement \u00e0 T=0 : " + e.getMessage());
		}
		
		return new Date(date);
	}

	public String getDirPJ() {
		return dirPJ;
	}
	
	public String getIdRessource() {
		return idRessource;
	}
	
	@Override
	protected void initialiseSupport() throws CopieMessagesException
	{
		// Settings are checked before any connection is attempted, so a missing value fails
		// without touching the database.
		if (dbPilote == null || dbPilote.length() == 0)
		{
			throw new CopieMessagesException("Pilote jdbc absent");
		}
		
		if (dbUrl == null || dbUrl.length() == 0)
		{
			throw new CopieMessagesException("URL de connexion jdbc absents");
		}
		
		// The attachment directory is required only when isPjValide is true.
		if (isPjValide())
		{
			// Verifier l'existence du repertoire des pieces jointes
			logs.debug("Repertoire des pieces-jointes = " + dirPJ);
			if (dirPJ == null || dirPJ.length() == 0)
			{
				throw new CopieMessagesException("Repertoire des pieces-jointes absent");
			}
			
			File d = new File(dirPJ);
			if (!d.exists() || ! d.isDirectory())
			{
				throw new CopieMessagesException("Repertoire des pieces-jointes invalide : "+dirPJ);
			}
		}
		
		try {
			// Class.forName loads the driver class so DriverManager can find it. The outer catch
			// also receives the CopieMessagesException thrown by the inner block, so a connection
			// failure reaches the caller with the driver message in front of the connection
			// message.
			Class.forName(dbPilote).newInstance();
			try {
				// Without dbNom the URL alone is used; otherwise the name and password are passed
				// separately.
				if (dbNom == null)
					connexion = DriverManager.getConnection(dbUrl);
				else
					connexion = DriverManager.getConnection(dbUrl, dbNom, dbPasse);
				// With auto-commit off, the commit and rollback calls in enregistreMessage decide
				// what is kept.
				connexion.setAutoCommit(false);
			} catch (SQLException e)
			{
				String mess = "Impossible de se connecter \u00e0 la base : " + e.getMessage();
				throw new CopieMessagesException(mess);
			}
		} catch (Exception e)
		{
			String mess = "Impossible d'instancier le pilote d'acc\u00e8s \u00e0 la base : " + e.getMessage();
			throw new CopieMessagesException(mess);
		}
		
		try {
			stmt = connexion.createStatement();
		} catch (SQLException e)
		{
			// The connection is already open at this point, so it is released before the error is
			// reported.
			this.libereSupport();
			String mess = "Impossible de se cr\u00e9er l'objet 'statement' : " + e.getMessage();
			throw new CopieMessagesException(mess);
		}
	}

	@Override
	protected void libereSupport() {
		// The statement is closed before the connection that created it. The finally block clears
		// both fields even when a close fails.
		try {
			stmt.close();
			connexion.close();
		} catch (SQLException e)
		{
			logs.erreur("liberation support : incident : " + e.getMessage());
		} finally {
			stmt = null;
			connexion = null;
		}
	}
	
	public void setDbNom(String dbNom) {
		this.dbNom = dbNom;
	}
	
	public void setDbPasse(String dbPasse) {
		this.dbPasse = dbPasse;
	}
	
    public void setDbPilote(String dbPilote) {
    	this.dbPilote = dbPilote;
    }
    
    public void setDbUrl(String dbUrl) {
    	this.dbUrl = dbUrl;
    }
    
    /**
     * Positionne la date sur le support
     */
    @Override
    public void setDerniereDate(Date date) throws IOException {
    	
    }
	
	public void setDirPJ(String dirPJ) {
		this.dirPJ = dirPJ;
	}
	
	public void setIdRessource(String id) {
		this.idRessource = id;
	}
}
