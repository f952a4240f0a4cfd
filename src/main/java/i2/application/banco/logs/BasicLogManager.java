package i2.application.banco.logs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cette classe gère les traces via un flux de sortie simple.
 */
public class BasicLogManager {
	
	/** Valeur attendue pour le log de debug */
	public static final int DEBUG = 10; 
	/** Valeur attendue pour le log d'information */
	public static final int INFO = 20; 
	/** Valeur attendue pour le log d'erreur */
	public static final int ERREUR = 30;  
	/** Valeur pour désactiver */
	public static final int OFF = Integer.MAX_VALUE; 
	/**	Activation du journal. */
	protected boolean actif;
	/** Flux de sortie du journal. */
	protected PrintStream sortie;
	/** Niveau de trace. */
	protected int niveau;
	/** Formatteur des dates pour les traces. */
	protected SimpleDateFormat dateFormatteur =
		new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	/** Constructeur du gestionnaire avec sortie sur la sortie standard. */
	public BasicLogManager() {
		super();
		setActif(true);
		// OFF is Integer.MAX_VALUE, above every level, so a new manager writes nothing until
		// setNiveau lowers the level.
		setNiveau(OFF);
		setSortie(System.out);
	}
	/**
	 * Construit un gestionnaire sur la sortie specifiee.
	 * @param sortie flux de sortie utilise
	 */
	public BasicLogManager(PrintStream sortie) {
		this();
		// Calling this() first sets actif and OFF; only the stream replaces System.out.
		setSortie(sortie);
	}
	/** Flux de sortie sur un fichier. 
	 * @param nomFichier nom du fichier utilise
	 * @throws IOException probleme d'ouverture du fichier
	 */
	public BasicLogManager(String nomFichier) throws IOException {
		this();
		// The file is opened in append mode, so earlier traces are kept across runs.
		setSortie(new PrintStream(new FileOutputStream(nomFichier, true)));
	}
	/** Get date formatee
	 * @return date systeme formatee selon format global
	 */
	private String getDateFormatee() {
		return dateFormatteur.format(new Date());
	}
	/** Fermeture du journal. */
	public void close() {
		try {
			// Closing may be the shared System.out when the default constructor was used; any
			// failure is swallowed.
			sortie.close();
		} catch (Exception e) {
		}
	}
	/**
	 * Trace de debug.
	 * @param texte texte du message de trace
	 */
	public void debug(String texte) {
		// A level writes when niveau is at or below it: niveau INFO (20) lets INFO and ERREUR
		// through but not DEBUG (10).
		if (niveau <= DEBUG) {
			sortie
				.println(new StringBuffer().append(getDateFormatee()).append(
					" DEBUG  ").append(texte).toString());
		}
	}
	/**
	 * Trace d'erreur.
	 * @param texte texte du message de trace
	 */
	public void erreur(String texte) {
		if (niveau <= ERREUR) {
			sortie
				.println(new StringBuffer().append(getDateFormatee()).append(
					" ERREUR ").append(texte).toString());
		}
	}
	/**
	 * @return etat actuel du journal
	 */
	public boolean getActif() {
		return actif;
	}
	/**
	 * Niveau de trace du journal.
	 * @return Niveau de trace du journal.
	 */
	public int getNiveau() {
		return niveau;
	}
	/**
	 *Flux de sortie utilise pour les traces.
	 * @return flux de sortie utilise pour les traces.
	 */
	public PrintStream getSortie() {
		return sortie;
	}
	/**
	 * Trace d'information.
	 * @param texte texte du message de trace
	 */
	public void info(String texte) {
		if (niveau <= INFO) {
			sortie
				.println(new StringBuffer().append(getDateFormatee()).append(
					" INFO   ").append(texte).toString());
		}
	}
	/**
	 * Activation du journal.
	 * @param b valeur a affecter a actif
	 */
	public void setActif(boolean b) {
		actif = b;
		if (!actif) {
			// Disabling forces OFF, but enabling does not restore the earlier level; setNiveau
			// must be called again.
			niveau = OFF;
		}
	}
	/**
	 * Niveau utilise pour les traces.
	 * @param i niveau de trace utilise
	 */
	public void setNiveau(int i) {
		// The level is stored as given, even while actif is false, so it re-enables output.
		niveau = i;
	}
	/**
	 * Flux de sortie utilise pour les traces.
	 * @param stream nouveau flux de sortie
	 */
	public void setSortie(PrintStream stream) {
		sortie = stream;
	}
	/**
	 * Fichier de sortie utilise pour les traces.
	 * @param nom nom du fichier de trace
	 * @throws java.io.IOException probleme d'acces au fichier
	 */
	public void setSortie(String nom) throws IOException {
		setSortie(new PrintStream(new FileOutputStream(nom, true)));
	}
}
