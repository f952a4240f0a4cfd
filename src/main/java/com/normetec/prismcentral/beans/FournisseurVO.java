/*
 * Holds the settings and runtime state of one supplier connection: identifier, URL, service name,
 * file path, timers, credentials, converter class name, road zone and last sync time. Most members
 * only read or write a field. getTempo is the one derived value: it picks between two timers
 * according to etatClient, so setEtatClient, setTempo and setTempoRealTime together decide what it
 * returns.
 */
package com.normetec.prismcentral.beans;

public class FournisseurVO {

	/**
	 * The two values stored in etatClient; getTempo compares the state with ETAT_MARCHE to choose
	 * its formula.
	 */
	public static final boolean ETAT_ARRET = false;
	public static final boolean ETAT_MARCHE = true;
	private String identifiant = null;
	private String url = null;
	private String WSDDServiceName = null;
	private int tempoKeepAlive = 0;
	private long tempoScrutation = 0;
	private int timeOutUrl = 0;
	/**
	 * Starts stopped, so getTempo returns the multiplied polling delay until
	 * setEtatClient(ETAT_MARCHE) is called.
	 */
	private boolean etatClient = ETAT_ARRET;
	/** chemin pour les fichiers */
	private String cheminFichiers = null;
	/** periode */
	private long period = 0;
	private boolean init = true;

	private String classeConvertisseur = null;

	private String user = null;
	private String password = null;

	// zone routiere
	private String zoneRoutiere = null;

	// date de la derniere synchro
	private long dateSynchro = -1;

	public FournisseurVO() {

	}

	/**
	 * Leaves etatClient, period, init, credentials, converter class, zone and dateSynchro at their
	 * field defaults.
	 */
	public FournisseurVO(
			String identifiant,
			String url,
			String WSDDServiceName,
			String cheminFichiers,
			int tempoKeepAlive,
			long tempoScrutation,
			int timeOutUrl) {
		this.identifiant = identifiant;
		this.url = url;
		this.WSDDServiceName = WSDDServiceName;
		this.cheminFichiers = cheminFichiers;
		this.tempoKeepAlive = tempoKeepAlive;
		this.tempoScrutation = tempoScrutation;
		this.timeOutUrl = timeOutUrl;
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCheminFichiers() {
		return cheminFichiers;
	}

	public void setCheminFichiers(String cheminFichiers) {
		this.cheminFichiers = cheminFichiers;
	}

	public void setEtatClient(boolean etatClient) {
		this.etatClient = etatClient;
	}

	public boolean getEtatClient() {
		return etatClient;
	}

	/**
	 * Only tempoKeepAlive is written; getTempoKeepAlive reads it back.
	 */
	public void setTempo(int tempo) {
		tempoKeepAlive = tempo;
	}

	public void setTempoRealTime(long tempo) {
		this.tempoScrutation = tempo;
	}

	/**
	 * When running, tempoScrutation is returned as is. When stopped, tempoKeepAlive times
	 * tempoScrutation is returned, with the int widened to long before the multiply. Example:
	 * keep-alive 3 and scrutation 10000 give 10000 running and 30000 stopped; a keep-alive of 0
	 * gives 0 when stopped.
	 */
	public long getTempo() {
		if (etatClient == ETAT_MARCHE) {
			// en temps reel
			return tempoScrutation;
		} else {
			// en mode polling
			return tempoKeepAlive * tempoScrutation;
		}
	}

	@Override
	public String toString() {
		// A null identifiant is appended as the text "null".
		return (new StringBuffer("FournisseurDatex2 ").append(identifiant)).toString();
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public int getTimeOutUrl() {
		return timeOutUrl;
	}

	public void setTimeOutUrl(int timeOutUrl) {
		this.timeOutUrl = timeOutUrl;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean getInit() {
		return this.init;
	}

	public int getTempoKeepAlive() {
		return tempoKeepAlive;
	}

	public String getClasseConvertisseur() {
		return this.classeConvertisseur;
	}

	public void setClasseConvertisseur(String classeConvertisseur) {
		this.classeConvertisseur = classeConvertisseur;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getWSDDServiceName() {
		return WSDDServiceName;
	}

	public void setWSDDServiceName(String wSDDServiceName) {
		WSDDServiceName = wSDDServiceName;
	}

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}

	/**
	 * Returns the initial -1 until setDateSynchro is called.
	 */
	public long getDateSynchro() {
		return dateSynchro;
	}

	public void setDateSynchro(long dateSynchro) {
		this.dateSynchro = dateSynchro;
	}

}
