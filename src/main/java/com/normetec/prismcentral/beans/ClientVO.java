/*
 * Carries the settings of one DATEX2 client: endpoint, service name, file path, credentials, road
 * zone and timing values. The timing fields feed getTempo, whose result depends on the running
 * state held in etatClient. Each field keeps its default until a setter or the seven-argument
 * constructor sets it.
 */
package com.normetec.prismcentral.beans;

/** 
 * bean Client
 * 
 * Configuration d'un client DATEX2
 * */

public class ClientVO {
	
	/**
	 * Named values for etatClient: true means running and false means stopped.
	 */
	public static final boolean ETAT_MARCHE = true;
	public static final boolean ETAT_ARRET = false;


	private String identifiant = null;
	private String url = null;
	private String WSDDServiceName = null;
	private int tempoKeepAlive = 0;
	private long tempoScrutation = 0;
	private int timeOutUrl = 0;
	private boolean etatClient  = false;
	private String cheminFichiers = null;
	private long period = 0;
	/**
	 * Starts true, and only setInit changes it.
	 */
	private boolean init = true;
	private String classeConvertisseur = null;
	private String user = null;
	private String password = null;
	private String zoneRoutiere = null;
	/**
	 * Stays -1 until setDateSynchro stores a value.
	 */
	private long dateSynchro = -1;

	public ClientVO(){
		
	}
	public ClientVO(String identifiant, String url, String WSDDServiceName, String cheminFichiers, int tempoKeepAlive, long tempoScrutation, int timeOutUrl){
		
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
		return this.etatClient;
	}
	/**
	 * Sets the keep-alive multiplier, not the value that getTempo returns directly.
	 */
	public void setTempo(int tempo) {
		this.tempoKeepAlive = tempo;
	}
	
	/**
	 * Sets tempoScrutation, the base period that getTempo returns while the client is running.
	 */
	public void setTempoRealTime(long tempo) {
		this.tempoScrutation = tempo;
	}
	/**
	 * A running client gets the scan period alone, and a stopped one gets keep-alive times the
	 * scan period. The product is computed in long because tempoScrutation is long. Example:
	 * keep-alive 5 and scan 2000 give 2000 when running and 10000 when stopped. A keep-alive of 0
	 * gives 0 when stopped.
	 */
	public long getTempo() {
		if ( etatClient ) {
			return tempoScrutation;
		}
		else {
			return tempoKeepAlive * tempoScrutation;
		}

	}
	/**
	 * Shows only the identifier, prefixed with "ClientDatex2 ".
	 */
	public String toString(){
		return new StringBuffer().append("ClientDatex2 ").append(identifiant).toString();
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
		return classeConvertisseur;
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
	public long getDateSynchro() {
		return dateSynchro;
	}
	public void setDateSynchro(long dateSynchro) {
		this.dateSynchro = dateSynchro;
	}
	

}
