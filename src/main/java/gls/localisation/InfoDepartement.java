/*
 * Holds a department number as a string, so values such as "2A" fit.
 */
package gls.localisation;

/**
 * Un departement, par son numero ("40", "2A").
 */
public class InfoDepartement {

	private String numero;

	public InfoDepartement(String numero) {
		this.numero = numero;
	}

	public String getNumero() {
		return numero;
	}
}
