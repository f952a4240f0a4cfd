/*
 * A checked exception that keeps the class, the error type and the detail separately. Its message
 * joins them as "classe - type -> detail", so ("FichierCont", "Fonction ajouteEntite", "x") gives
 * "FichierCont - Fonction ajouteEntite -> x".
 */
package symelin;

/**
 * Exception levee par les classes de la cartographie : elle porte la classe
 * qui l'a levee, le type de l'erreur et son detail.
 */
public class ExceptAtlas extends Exception {

	/** classe ayant leve l'exception */
	private String classe;

	/** type de l'erreur */
	private String type;

	/** detail de l'erreur */
	private String detail;

	/**
	 * Constructeur
	 * @param classe classe ayant leve l'exception
	 * @param type type de l'erreur
	 * @param detail detail de l'erreur
	 */
	public ExceptAtlas(String classe, String type, String detail) {
		super(classe + " - " + type + " -> " + detail);
		this.classe = classe;
		this.type = type;
		this.detail = detail;
	}

	/**
	 * Affiche l'erreur sur la console
	 */
	public void AfficheToConsole() {
		// Prints to standard output rather than the error stream, adding an "Erreur " prefix.
		System.out.println("Erreur " + classe + " - " + type + " -> " + detail);
	}

	public String getClasse() {
		return classe;
	}

	public String getType() {
		return type;
	}

	public String getDetail() {
		return detail;
	}
}
