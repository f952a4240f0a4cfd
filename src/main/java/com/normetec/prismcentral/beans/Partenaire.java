/*
 * Holds the settings of one exchange partner: identity, file paths and patterns, emission channel,
 * exchange format, server and proxy connection data, and FTP specifics. Most members just hold a
 * value. A few derive flags: isFTP and isMail read typeEmission, and isTypeEchangeFichier and
 * isTypeEchangeBDD read formatEchange. The FTP temporary extension is normalised as it is set.
 */
package com.normetec.prismcentral.beans;

import java.util.Date;

public class Partenaire {

	/**
	 * The emission channels typeEmission can hold; a new object starts with MAIL.
	 */
	public static enum EnumTypeEmission{
		FTP, MAIL, WEBSERVICE, NON
	}

	public static final String TYPE_WS_AXIONE = "WS_AXIONE";
	public static final String TYPE_WS_CD19 = "WS_CD19";

	/**
	 * Null until setId is called.
	 */
	private String id = null;
	private String libelle;
	private String cheminServeur;
	private String patternFichier;
	private String repSituationPrecedente;
	private String repArchivage;

	private Date dernierTransfert;

	// ftp, mail, webservice ou non
	private EnumTypeEmission typeEmission = EnumTypeEmission.MAIL;

	private String modeTransfert;

	private String parametres;

	// CSV, XML, BDD
	private String formatEchange;

	// email du destinataire
	private String eMail;

	/**
	 * Kept as an int; no method here reads it as a boolean.
	 */
	private int partenaireActif;

	// param connexion serveur
	private int portServeur;
	private String password;
	private String login;

	private int nbConnexions;
	private int nbTentative;
	/**
	 * Stored as an int, while the proxy port beside it is a String.
	 */
	private int useProxy;
	private String portProxy;
	private String adresseProxy;
	private String modeProxy;
	private String utilisateurProxy;
	private String passwordProxy;
	private String modeConnexion;
	private int delaiTraitement;

	// Specifique FTP
	private String nomServeur;
	private String ftpExtensionTemporaire;

	private String repertoireReception;
	/**
	 * The misspelt name is reused by both accessors, so bean-style lookups must use it as written.
	 */
	private String pattenFichierReception;

	private String description;

	private String repDepotFtp;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getCheminServeur() {
		return cheminServeur;
	}

	public void setCheminServeur(String cheminServeur) {
		this.cheminServeur = cheminServeur;
	}

	public String getPatternFichier() {
		return patternFichier;
	}

	public void setPatternFichier(String patternFichier) {
		this.patternFichier = patternFichier;
	}

	public String getRepSituationPrecedente() {
		return repSituationPrecedente;
	}

	public void setRepSituationPrecedente(String repSituationPrecedente) {
		this.repSituationPrecedente = repSituationPrecedente;
	}

	public String getRepArchivage() {
		return repArchivage;
	}

	public void setRepArchivage(String repArchivage) {
		this.repArchivage = repArchivage;
	}

	public String getModeTransfert() {
		return modeTransfert;
	}

	public void setModeTransfert(String modeTransfert) {
		this.modeTransfert = modeTransfert;
	}

	public String getFormatEchange() {
		return formatEchange;
	}

	public void setFormatEchange(String formatEchange) {
		this.formatEchange = formatEchange;
	}

	public int getPartenaireActif() {
		return partenaireActif;
	}

	public void setPartenaireActif(int partenaireActif) {
		this.partenaireActif = partenaireActif;
	}

	public int getPortServeur() {
		return portServeur;
	}

	public void setPortServeur(int portServeur) {
		this.portServeur = portServeur;
	}

	public int getNbConnexions() {
		return nbConnexions;
	}

	public void setNbConnexions(int nbConnexions) {
		this.nbConnexions = nbConnexions;
	}

	public int getNbTentative() {
		return nbTentative;
	}

	public void setNbTentative(int nbTentative) {
		this.nbTentative = nbTentative;
	}

	public int getUseProxy() {
		return useProxy;
	}

	public void setUseProxy(int useProxy) {
		this.useProxy = useProxy;
	}

	public String getModeConnexion() {
		return modeConnexion;
	}

	public void setModeConnexion(String modeConnexion) {
		this.modeConnexion = modeConnexion;
	}

	public int getDelaiTraitement() {
		return delaiTraitement;
	}

	public void setDelaiTraitement(int delaiTraitement) {
		this.delaiTraitement = delaiTraitement;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNomServeur() {
		return nomServeur;
	}

	public void setNomServeur(String nomServeur) {
		this.nomServeur = nomServeur;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getModeProxy() {
		return modeProxy;
	}

	public void setModeProxy(String modeProxy) {
		this.modeProxy = modeProxy;
	}

	public String getAdresseProxy() {
		return adresseProxy;
	}

	public void setAdresseProxy(String adresseProxy) {
		this.adresseProxy = adresseProxy;
	}

	public String getPortProxy() {
		return portProxy;
	}

	public void setPortProxy(String portProxy) {
		this.portProxy = portProxy;
	}

	public String getRepDepotFtp() {
		return repDepotFtp;
	}

	public void setRepDepotFtp(String repDepotFtp) {
		this.repDepotFtp = repDepotFtp;
	}

	public String getUtilisateurProxy() {
		return utilisateurProxy;
	}

	public void setUtilisateurProxy(String utilisateurProxy) {
		this.utilisateurProxy = utilisateurProxy;
	}

	public String getPasswordProxy() {
		return passwordProxy;
	}

	public void setPasswordProxy(String passwordProxy) {
		this.passwordProxy = passwordProxy;
	}

	public void setDernierTransfert(Date dernierTransfert) {
		this.dernierTransfert = dernierTransfert;
	}

	public Date getDernierTransfert() {
		return dernierTransfert;
	}

	public String getFtpExtensionTemporaire() {
		return ftpExtensionTemporaire;
	}

	/**
	 * Adds a leading dot when it is missing: "tmp" becomes ".tmp", and ".tmp" is kept. Null or
	 * empty input stores "", so after any call the field is never null, though it is null before
	 * the first call.
	 */
	public void setFtpExtensionTemporaire(String extension) {
		if (extension != null && !extension.equals("")) {
			this.ftpExtensionTemporaire = (!extension.startsWith(".") ? "." : "") + extension;
		} else {
			this.ftpExtensionTemporaire = "";
		}
	}

	/**
	 * @return true si l'ext temporaire est definie
	 */
	public boolean aExtenstionTemp() {
		// False for null, for "", and for a value made of exactly two single quotes; any other
		// value counts as defined.
		return this.ftpExtensionTemporaire != null && !this.ftpExtensionTemporaire.equals("") && !this.ftpExtensionTemporaire.equals("''");
	}

	public String getRepertoireReception() {
		return repertoireReception;
	}

	public void setRepertoireReception(String repertoireReception) {
		this.repertoireReception = repertoireReception;
	}

	public String getPattenFichierReception() {
		return pattenFichierReception;
	}

	public void setPattenFichierReception(String pattenFichierReception) {
		this.pattenFichierReception = pattenFichierReception;
	}

	public String getRepArchivageImport() {
		// Appends "/import/" directly, so "/data/arch" gives "/data/arch/import/", a trailing
		// slash gives a double slash, and a null repArchivage gives "null/import/".
		return repArchivage + "/import/";
	}

	/**
	 * MAIL unless changed by setTypeEmission.
	 */
	public EnumTypeEmission getTypeEmission() {
		return typeEmission;
	}

	public void setTypeEmission(EnumTypeEmission typeEmission) {
		this.typeEmission = typeEmission;
	}

	public boolean isFTP() {
		// Calls equals on typeEmission, so NullPointerException follows if setTypeEmission(null)
		// was used.
		if (typeEmission.equals(EnumTypeEmission.FTP)) {
			return true;
		}
		return false;
	}

	public boolean isMail() {
		// True on a new object, because typeEmission starts as MAIL.
		if (typeEmission.equals(EnumTypeEmission.MAIL)) {
			return true;
		}
		return false;
	}

	public boolean isTypeEchangeFichier() {
		// The match is exact and case-sensitive: "CSV" or "XML" give true, "csv" or null give
		// false.
		return formatEchange != null && (formatEchange.equals("CSV") || formatEchange.equals("XML"));
	}

	public boolean isTypeEchangeBDD() {
		// True only for the exact text "BDD"; CSV and XML partners get false here, so at most one
		// of the two format checks is true.
		return formatEchange != null && formatEchange.equals("BDD");
	}
	/**
	 * The field is eMail but the accessors use EMail, so the bean property name follows the
	 * accessors.
	 */
	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getParametres() {
		return parametres;
	}

	public void setParametres(String parametres) {
		this.parametres = parametres;
	}
}
