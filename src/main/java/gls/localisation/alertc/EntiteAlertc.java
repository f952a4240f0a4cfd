/*
 * Value object for one ALERT-C location code; equality and hash use the code alone, so two
 * instances with the same code match in collections.
 */
package gls.localisation.alertc;

/**
 * Une entite (un point) de la table de localisation ALERT-C, par son code.
 */
public class EntiteAlertc {

	/** Code de l'entite, -1 si aucun */
	private long localisant;

	public EntiteAlertc(long localisant) {
		this.localisant = localisant;
	}

	public long getLocalisant() {
		return localisant;
	}

	/**
	 * @param sens lettre du sens, ex : "B"
	 * @return ex : "B113653"
	 */
	public String toString(String sens) {
		// A null sense prints the bare code.
		return (sens == null ? "" : sens) + localisant;
	}

	public boolean equals(Object o) {
		return o instanceof EntiteAlertc && ((EntiteAlertc) o).localisant == localisant;
	}

	public int hashCode() {
		return Long.hashCode(localisant);
	}
}
