/*
 * Serializable description of a road section. It holds an id, axe and circuit, start and end PR
 * with their abscissae and departements, a length in metres, start and end points, tour and
 * salting attributes, and coordinate arrays and lists. Only equals and toString contain logic:
 * equality is by id and the text form is "axe - description". Several numbers start at sentinel
 * values so that an unset value differs from a real zero: grammage and largeur at -1000,
 * sensNumerique and indice at -1.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;
import java.util.Vector;

public class Troncon implements Serializable
{
	/** Identifiant entité. */
	private String id;
	private String description;
	private String axe;
	private String circuit;
	/** Libellé de la classification. */
	private String classification;
	/**
	 * The PR and abscisse values are plain ints; nothing here checks that the start precedes the
	 * end.
	 */
	private int abscissePrFin;
	private int abscissePrDebut ;
	private int prDebut;
	private int prFin;
	private String departementPrDebut;
	private String departementPrFin;
	/** Longueur en mètres. */
	private int longueur;
	private Point pointDebut;
	private Point pointFin;
	/** Contrainte de tournée. */
	private boolean obligatoire = false;
	/** Salage autorisé. */
	private boolean salage = false;
	/** Grammage moyen. */
	private float grammage = -1000;
	/** Largeur de saumurage. */
	private float largeur = -1000;
	/** Niveau de service. */
	private Long niveauService;
	/** Sens numérique du tronçon. */
	private int sensNumerique = -1;
	/** Position du tronçon dans le parcours. */
	private int indice = -1;
	/** Identifiant du tronçon dans le VH. */
	private String tronconId;
	protected float[] x;
	protected float[] y;

	
	/** Liste de coordonnées géographiques en X. */
	protected Vector<double[]> xs = null;
	/** Liste de coordonnées géographiques en Y. */
	protected Vector<double[]> ys = null;
	
	/**
	 * A fixed serialVersionUID keeps serialized sections readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = -4528763332330143406L;

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public String getAxe()
	{
		return axe;
	}
	public void setAxe(String axe)
	{
		this.axe = axe;
	}
	public String getCircuit()
	{
		return circuit;
	}
	public void setCircuit(String circuit)
	{
		this.circuit = circuit;
	}
	public void setAbscissePrFin(int abscissePrFin)
	{
		this.abscissePrFin = abscissePrFin;
	}
	public int getAbscissePrFin()
	{
		return abscissePrFin;
	}
	public void setAbscissePrDebut(int abscissePrDebut)
	{
		this.abscissePrDebut = abscissePrDebut;
	}
	public int getAbscissePrDebut()
	{
		return abscissePrDebut;
	}
	public void setPrDebut(int prDebut)
	{
		this.prDebut = prDebut;
	}
	public int getPrDebut()
	{
		return prDebut;
	}
	public void setPrFin(int prFin)
	{
		this.prFin = prFin;
	}
	public int getPrFin()
	{
		return prFin;
	}
	public void setDepartementPrDebut(String departementPrDebut)
	{
		this.departementPrDebut = departementPrDebut;
	}
	public String getDepartementPrDebut()
	{
		return departementPrDebut;
	}
	public void setDepartementPrFin(String departementPrFin)
	{
		this.departementPrFin = departementPrFin;
	}
	public String getDepartementPrFin()
	{
		return departementPrFin;
	}
	public void setLongueur(int longueur)
	{
		this.longueur = longueur;
	}
	public int getLongueur()
	{
		return longueur;
	}
	
	/**
	 * Définit la classification.
	 * 
	 * @param classification
	 */
	public void setClassification(String classification)
	{
		this.classification = classification;
	}

	/**
	 * Retourne la classification.
	 */
	public String getClassification()
	{
		return classification;
	}
	
	@Override
	public String toString(){
		// A null field prints as "null"; for example, axe "A7" with no description gives "A7 -
		// null".
		return axe + " - "+description;
	}
	
	@Override
	public boolean equals(Object o){
		// Another Troncon matches on id. A String or any other object matches when its string form
		// equals id. Example: a section with id "12" equals both "12" and the Integer 12, whose
		// toString is "12".
		if(o != null){
			if(o instanceof Troncon){
				return this.id.equals(((Troncon)o).getId());
			}
			if(o instanceof String){
				return ((String)o).equals(this.id);
			}
			return o.toString().equals(this.id);
		}
		return false;
	}
	public Point getPointDebut()
	{
		return pointDebut;
	}
	public void setPointDebut(Point pointDebut)
	{
		this.pointDebut = pointDebut;
	}
	public Point getPointFin()
	{
		return pointFin;
	}
	public void setPointFin(Point pointFin)
	{
		this.pointFin = pointFin;
	}
	public float[] getX()
	{
		return x;
	}
	public void setX(float[] x)
	{
		this.x = x;
	}
	public float[] getY()
	{
		return y;
	}
	public void setY(float[] y)
	{
		this.y = y;
	}
	/**
	 * @return obligatoire
	 */
	public boolean isObligatoire() {
		return obligatoire;
	}
	/**
	 * @param obligatoire le obligatoire à setter
	 */
	public void setObligatoire(boolean obligatoire) {
		this.obligatoire = obligatoire;
	}
	/**
	 * @return salage
	 */
	public boolean isSalage() {
		return salage;
	}
	/**
	 * @param salage le salage à setter
	 */
	public void setSalage(boolean salage) {
		this.salage = salage;
	}
	/**
	 * @return grammage
	 */
	public float getGrammage() {
		// Returns -1000 until a grammage has been set.
		return grammage;
	}
	/**
	 * @param grammage le grammage à setter
	 */
	public void setGrammage(float grammage) {
		this.grammage = grammage;
	}
	/**
	 * @return largeur
	 */
	public float getLargeur() {
		// Returns -1000 until a largeur has been set.
		return largeur;
	}
	/**
	 * @param largeur le largeur à setter
	 */
	public void setLargeur(float largeur) {
		this.largeur = largeur;
	}
	/**
	 * @return niveauService
	 */
	public Long getNiveauService() {
		// A Long rather than an int, so an unset level stays null instead of taking a sentinel
		// value.
		return niveauService;
	}
	/**
	 * @param niveauService le niveauService à setter
	 */
	public void setNiveauService(Long niveauService) {
		this.niveauService = niveauService;
	}
	/**
	 * @return sensNumerique
	 */
	public int getSensNumerique() {
		// Returns -1 until a direction has been set.
		return sensNumerique;
	}
	/**
	 * @param sensNumerique le sensNumerique à setter
	 */
	public void setSensNumerique(int sensNumerique) {
		this.sensNumerique = sensNumerique;
	}
	/**
	 * @return indice
	 */
	public int getIndice() {
		// Returns -1 until the section has been placed in a route.
		return indice;
	}
	/**
	 * @param indice le indice à setter
	 */
	public void setIndice(int indice) {
		this.indice = indice;
	}
	/**
	 * @return tronconId
	 */
	public String getTronconId() {
		return tronconId;
	}
	/**
	 * @param tronconId le tronconId à setter
	 */
	public void setTronconId(String tronconId) {
		this.tronconId = tronconId;
	}
	/**
	 * @return xs
	 */
	public Vector<double[]> getXs() {
		// Returns the stored Vector itself, which is null until setXs is called.
		return xs;
	}
	/**
	 * @param xs le xs à setter
	 */
	public void setXs(Vector<double[]> xs) {
		this.xs = xs;
	}
	/**
	 * @return ys
	 */
	public Vector<double[]> getYs() {
		return ys;
	}
	/**
	 * @param ys le ys à setter
	 */
	public void setYs(Vector<double[]> ys) {
		this.ys = ys;
	}
	
	

}
