/*
 * Layer wrapper around one LiensCD. getCont and getDon both read it, and liens starts null, so
 * seLiens must be called before either. The layer always reports itself visible, and setSelection
 * flips the flag.
 */
package symelin.donctr;

import symelin.ICouche;
import symelin.IFichierCont;
import symelin.IFichierDon;
import symelin.LiensCD;

/**
 * Couche nommee d'une base SpatiaLite : son lien donne la table (FichierDonContSql) comme fichier
 * de donnees et comme fichier contour. Elle ne se dessine pas (les calques mapsforge s'en
 * chargent).
 */
public class CoucheSql implements ICouche {

	private final String nom;
	private LiensCD liens;
	private boolean selection = false;

	public CoucheSql(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	public IFichierCont getCont() {
		return liens.getCont();
	}

	public IFichierDon getDon() {
		return liens.getDon();
	}

	public boolean isVisible() {
		return true;
	}

	public boolean isSelection() {
		return selection;
	}

	public void setSelection() {
		selection = !selection;
	}

	public void seLiens(LiensCD liens) {
		this.liens = liens;
	}
}
