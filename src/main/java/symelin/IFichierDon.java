/*
 * Data file contract: records are numbered from 0 below getNbval, and each holds one string value
 * per variable, numbered from 0 below getNbvar.
 */
package symelin;

import java.util.Vector;

/**
 * Fichier de donnees : des enregistrements de valeurs, une valeur par variable.
 */
public interface IFichierDon {

	int getNbvar();

	int getNbval();

	Variable getVar(int num);

	Enregistrement getEnreg(int num);

	/**
	 * @return les enregistrements dont la variable numVar vaut critere
	 */
	Enregistrement[] getEnreg(int numVar, String critere);

	Enregistrement[] getAllEnreg();

	/**
	 * @return les noms, commentaires, types et longueurs des variables
	 */
	Vector getEntete();

	void ajouteEnreg(String[] valeurs);

	Colonne getColonne(int num);
}
