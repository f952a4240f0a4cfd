package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Choropleth-style layer: each entity is drawn with the colours, stroke and icon of the class its
 * variable value falls into. Entities outside every class are not drawn.
 */
public class CoucheC extends Couche {
	// bornes des classes
	float[] bornei;
	/**
	 * bornei[j] is inclusive and bornes[j] is exclusive. A value belongs to class j when bornei[j]
	 * <= value < bornes[j].
	 */
	float[] bornes;
	// couleurs de contour des classes
	Color[] coulcont;
	// couleurs de fond des classes
	Color[] coulfond;
	// effectif par classe
	int[] effectif;
	// icones des classes
	Image[] icone;
	// index de classes par enregistrement
	int[] index;
	String[] libelle;
	// nombre de classes
	int nbclasses;
	int[] trait;
	int[] traitContour;
	/**
	 * Layer type code returned by getType().
	 */
	char type = 'c';

	/**
	 *  Constructeur à partir d'un lien entre données et contenu
	 *
	 *@param  liens          liens entre donnees et contenu
	 *@param  numero         Numéro de la variable quantitative
	 *@param  nom            intitulé de la couche
	 *@param  uniteTerrain   unité terrain
	 *@param  uniteAffichage unité d'affichage
	 *@param  bornesInf      bornes inférieures des classes
	 *@param  bornesSup      bornes supérieures des classes
	 *@param  couleursFond   couleurs de fond des classes
	 *@param  couleursCont   couleurs de contour des classes
	 *@param  traits         traits des classes
	 *@param  libelles       libellés des classes
	 *@param  icones         icones des classes
	 *@param  nbIcone        nombre d'icones
	 *@param  placeIcone     placement de l'icone
	 *@param  nbEtiquette    nombre d'etiquettes
	 *@param  placeEtiquette placement de l'etiquette
	 *@param  taille         taille de la police
	 *@param  police         police de l'étiquette
	 *@param  couleur        couleur de l'étiquette
	 */
	public CoucheC(LiensCD liens, int numero, String nom, float uniteTerrain,
			float uniteAffichage, float[] bornesInf, float[] bornesSup,
			Color[] couleursFond, Color[] couleursCont, int[] traits,
			String[] libelles, String[] icones, int nbIcone, int placeIcone,
			int nbEtiquette, int placeEtiquette, int taille, Font police,
			Color couleur) {
		// Any validation failure is printed to the console and then raised as an
		// IllegalArgumentException, so no half-built layer is handed back.
		try {
			// All per-class arrays must have the same length as couleursFond, because construitC
			// indexes them all with the same i.
			if ((couleursFond.length != bornesInf.length)
					|| (couleursFond.length != traits.length)
					|| (couleursFond.length != libelles.length)
					|| (couleursFond.length != icones.length)
					|| (couleursFond.length != couleursCont.length)
					|| (couleursFond.length != bornesSup.length)) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Parmetres erronées");
			}
			if (numero > liens.getDon().getNbvar() - 1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro de variable erroné");
			}
			if (numero < -1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro de variable erroné");
			}
			// Text variables are rejected because setIndex reads the column as either integer
			// ('E') or decimal values.
			if (liens.getDon().getVar(numero).getType() == 'C') {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Variable de type entier ou decimal obligatoire");
			}
			construitC(liens, numero, nom, uniteTerrain, uniteAffichage, bornesInf,
					bornesSup, couleursFond, couleursCont, traits, libelles, icones,
					nbIcone, placeIcone, nbEtiquette, placeEtiquette, taille,
					police, couleur);
		} catch (ExceptAtlas except) {
			except.AfficheToConsole();
			throw new IllegalArgumentException(except);
		}
	}

	/**
	 *  Constructeur de CoucheC accessible pour tout lien (selon son index donné)
	 *
	 *@param  projet         projet contenant les themes
	 *@param  numTheme       Numéro du theme
	 *@param  numLien        Numéro du lien dans ce theme
	 *@param  numero         Numéro de la variable
	 *@param  nom            intitulé de la couche
	 *@param  uniteTerrain   unité terrain
	 *@param  uniteAffichage unité d'affichage
	 *@param  bornesInf      bornes inférieures des classes
	 *@param  bornesSup      bornes supérieures des classes
	 *@param  couleursFond   couleurs de fond des classes
	 *@param  couleursCont   couleurs de contour des classes
	 *@param  traits         traits des classes
	 *@param  libelles       libellés des classes
	 *@param  icones         icones des classes
	 *@param  nbIcone        nombre d'icones
	 *@param  placeIcone     placement de l'icone
	 *@param  nbEtiquette    nombre d'etiquettes
	 *@param  placeEtiquette placement de l'etiquette
	 *@param  taille         taille de la police
	 *@param  police         police de l'étiquette
	 *@param  couleur        couleur de l'étiquette
	 */
	public CoucheC(FichierProjet projet, int numTheme, int numLien, int numero,
			String nom, float uniteTerrain, float uniteAffichage,
			float[] bornesInf, float[] bornesSup, Color[] couleursFond,
			Color[] couleursCont, int[] traits, String[] libelles,
			String[] icones, int nbIcone, int placeIcone, int nbEtiquette,
			int placeEtiquette, int taille, Font police, Color couleur) {
		// Same checks as the other constructor, first resolving the theme and the link inside the
		// project.
		try {
			if (numTheme > projet.getNbthem() - 1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro du thème érroné");
			}
			if (numTheme < -1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro du thème érroné");
			}
			// This must run after the theme bounds checks, since it calls getTheme(numTheme).
			if (numLien > projet.getTheme(numTheme).getNbLiens() - 1) {
				throw new ExceptAtlas("ClasseC", "Constructeur", "Numéro du lien érroné");
			}
			if (numLien < -1) {
				throw new ExceptAtlas("ClasseC", "Constructeur", "Numéro du lien érroné");
			}
			if ((couleursFond.length != bornesInf.length)
					|| (couleursFond.length != traits.length)
					|| (couleursFond.length != libelles.length)
					|| (couleursFond.length != icones.length)
					|| (couleursFond.length != couleursCont.length)
					|| (couleursFond.length != bornesSup.length)) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Parmetres erronées");
			}
			if (numero > projet.getTheme(numTheme).getLien(numLien).getDon().getNbvar() - 1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro de variable erroné");
			}
			if (numero < -1) {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Numéro de variable erroné");
			}
			if (projet.getTheme(numTheme).getLien(numLien).getDon().getVar(numero).getType() == 'C') {
				throw new ExceptAtlas("ClasseC", "Constructeur",
						"Variable de type entier ou decimal obligatoire");
			}
			construitC(projet.getTheme(numTheme).getLien(numLien), numero, nom,
					uniteTerrain, uniteAffichage, bornesInf, bornesSup, couleursFond,
					couleursCont, traits, libelles, icones, nbIcone, placeIcone,
					nbEtiquette, placeEtiquette, taille, police, couleur);
		} catch (ExceptAtlas except) {
			except.AfficheToConsole();
			throw new IllegalArgumentException(except);
		}
	}

	/**
	 *  Creation de la couche stylisee-C avec tous les parametres donnes
	 *
	 *@param  liens          liens entre donnees et contenu
	 *@param  numero         Numéro de la variable
	 *@param  nom            intitulé de la couche
	 *@param  uniteTerrain   unité terrain
	 *@param  uniteAffichage unité d'affichage
	 *@param  bornesInf      bornes inférieures des classes
	 *@param  bornesSup      bornes supérieures des classes
	 *@param  couleursFond   couleurs de fond des classes
	 *@param  couleursCont   couleurs de contour des classes
	 *@param  traits         traits des classes
	 *@param  libelles       libellés des classes
	 *@param  icones         icones des classes
	 *@param  nbIcone        nombre d'icones
	 *@param  placeIcone     placement de l'icone
	 *@param  nbEtiquette    nombre d'etiquettes
	 *@param  placeEtiquette placement de l'etiquette
	 *@param  taille         taille de la police
	 *@param  police         police de l'étiquette
	 *@param  couleur        couleur de l'étiquette
	 */
	private final void construitC(LiensCD liens, int numero, String nom,
			float uniteTerrain, float uniteAffichage, float[] bornesInf,
			float[] bornesSup, Color[] couleursFond, Color[] couleursCont,
			int[] traits, String[] libelles, String[] icones, int nbIcone,
			int placeIcone, int nbEtiquette, int placeEtiquette, int taille,
			Font police, Color couleur) {
		// The base construction must come first: setIndex below reads the links, content and
		// variable that it sets up.
		construit(liens, numero, nom, uniteTerrain, uniteAffichage, nbIcone,
				placeIcone, nbEtiquette, placeEtiquette, taille, police, couleur);
		// The class count comes from the number of fill colours. The constructors have already
		// checked the other arrays against it.
		nbclasses = couleursFond.length;
		coulfond = new Color[nbclasses];
		coulcont = new Color[nbclasses];
		trait = new int[nbclasses];
		traitContour = new int[nbclasses];
		bornei = new float[nbclasses];
		bornes = new float[nbclasses];
		effectif = new int[nbclasses];
		libelle = new String[nbclasses];
		icone = new Image[nbclasses];
		// Values are copied into fresh arrays, so the layer does not share the caller's arrays.
		for (int i = 0; i < nbclasses; i++) {
			coulfond[i] = couleursFond[i];
			coulcont[i] = couleursCont[i];
			trait[i] = traits[i];
			traitContour[i] = traits[i];
			libelle[i] = libelles[i];
			bornei[i] = bornesInf[i];
			bornes[i] = bornesSup[i];
			effectif[i] = 0;
			// An empty icon path means the class has no icon. Any other string is loaded as an
			// image file.
			if (icones[i].compareTo("") == 0) {
				icone[i] = null;
			} else {
				icone[i] = new ImageIcon(icones[i]).getImage();
			}
		}
		// Classifies every entity right away so the drawing methods can rely on index.
		setIndex();
	}

	/**
	 *  Remplissage du tableau index (classe de chaque entite) et des effectifs des classes
	 */
	public final void setIndex() {
		// Recomputes index and effectif from scratch. Call it again after the bounds or the data
		// values change.
		LiensCD liens = getLiens();
		IFichierCont cont = getCont();
		IFichierDon don = getDon();
		getVar();
		float[] valeurs = null;
		// Counts are reset so that repeated calls do not accumulate.
		for (int i = 0; i < nbclasses; i++) {
			effectif[i] = 0;
		}
		// Integer columns are widened to float so both column types are compared against the float
		// bounds in the same way.
		if (getVar().getType() == 'E') {
			int[] valE = ((ColonneE) don.getColonne(getNumVar())).getValeurs();
			valeurs = new float[valE.length];
			for (int i = 0; i < valE.length; i++) {
				valeurs[i] = (float) valE[i];
			}
		} else {
			valeurs = ((ColonneD) don.getColonne(getNumVar())).getValeurs();
		}
		// index has one slot per content entity, not per data record.
		index = new int[cont.getNbent()];
		int numdon;
		for (int i = 0; i < cont.getNbent(); i++) {
			// numero de l'enregistrement de donnees lie a l'entite
			numdon = liens.getNumDon(i);
			// A negative numdon means the entity has no linked data record. Such an entity is left
			// unclassified (-1).
			if (numdon > -1) {
				boolean ok = false;
				// When classes overlap, the first matching class wins, and only that class's count
				// is incremented. For example, with classes [0,10) and [10,20), a value of 10 goes
				// to class 1, while a value of 20 matches no class and gets -1.
				for (int j = 0; j < nbclasses && !ok; j++) {
					if (valeurs[numdon] >= bornei[j] && valeurs[numdon] < bornes[j]) {
						index[i] = j;
						effectif[j]++;
						ok = true;
					}
				}
				// A value below every lower bound or at/above every upper bound is marked -1 and
				// skipped when drawing.
				if (!ok) {
					index[i] = -1;
				}
			} else {
				index[i] = -1;
			}
		}
	}

	/**
	 *  Retourne le numero de la classe de l'entite numEnt
	 *
	 *@param  numEnt Numero de l'entite
	 *@return        numero de la classe
	 */
	public final int getNumClasse(int numEnt) {
		// Returns -1 for an entity that has no data or no matching class.
		return index[numEnt];
	}

	/**
	 *  Renvoie les couleurs de fond des classes
	 *
	 *@return    couleurs de fond des classes
	 */
	public final Color[] getCouleursFond() {
		// Returns the internal array, so changes made by the caller affect drawing.
		return coulfond;
	}

	/**
	 *  Renvoie les couleurs de contour des classes
	 *
	 *@return    couleurs de contour des classes
	 */
	public final Color[] getCouleursCont() {
		return coulcont;
	}

	/**
	 *  Retourne les libelles des classes
	 *
	 *@return    libelles
	 */
	public final String[] getLibelles() {
		return libelle;
	}

	/**
	 *  Renvoie les tailles des traits des symboles
	 *
	 *@return taille de la bordure des classes
	 */
	public final int[] getTrait() {
		return trait;
	}

	/**
	 *  description la classe pour identifier le type de la couche
	 *
	 *@return    le type de la couche
	 */
	public final String getType() {
		return String.valueOf(type);
	}

	/**
	 *  trace dans le context graphique et dans les limites réelles les entites du fichier
	 *  de contour(polygones)
	 *
	 *@param  g          contexte graphique
	 *@param  echelle    echelle d'affichage
	 *@param  dimension  le rectangle reel à considerer
	 */
	public final void dessine(Graphics2D g, double echelle, Rectangle2D.Float dimension) {
		// Only classified entities are drawn. The label is computed only when labels are enabled
		// and the scale lies within the inclusive min/max thresholds.
		FichierCont cont = (FichierCont) getCont();
		for (int i = 0; i < cont.getNbent(); i++) {
			if (index[i] > -1) {
				String etiquette = "";
				if (etiquetteVisible
						&& (seuilAffichageLibelleMin <= echelle && echelle <= seuilAffichageLibelleMax)) {
					etiquette = getEtiquette(i);
				}
				cont.dessineEnt(g, i, dimension, coulfond[index[i]], coulcont[index[i]],
						trait[index[i]], traitContour[index[i]], chevauchement,
						icone[index[i]], getNbIcone(), getPosIcone(), etiquette,
						getNbEtiquette(), getPosEtiquette(), getFontEtiquette(),
						getColorEtiquette());
			}
		}
	}

	/**
	 *  trace dans le context graphique et dans les limites réelles les entites du fichier
	 *  de contour(polygones)
	 *
	 *@param  g          contexte graphique
	 *@param  dimension  le rectangle reel a considerer
	 */
	public final void dessineCouche(Graphics2D g, Rectangle2D.Float dimension) {
		// Two passes: first collect the classified entities inside the viewing rectangle, then
		// draw them. Every drawn entity receives the whole collected set, so label placement can
		// take the neighbouring entities into account.
		FichierCont cont = (FichierCont) getCont();
		LiensCD liens = getLiens();
		Vector etiquettes = new Vector();
		Vector numeros = new Vector();
		EntGeo ent;
		for (int i = 0; i < cont.getNbent(); i++) {
			if (index[i] > -1) {
				ent = cont.getTabEnt()[i];
				if (ent.estDedans(dimension)) {
					etiquettes.add(ent);
					// numeros keeps the entity number at the same position as its geometry in
					// etiquettes.
					numeros.add(new Integer(i));
				}
			}
		}
		int n = etiquettes.size();
		EntGeo[] autres = (EntGeo[]) etiquettes.toArray(new EntGeo[n]);
		for (int i = 0; i < n; i++) {
			int numero = ((Integer) numeros.get(i)).intValue();
			cont.dessineEnt(g, numero, dimension, coulfond[index[numero]],
					coulcont[index[numero]], trait[index[numero]], traitContour[index[numero]], chevauchement,
					icone[index[numero]], getNbIcone(), getPosIcone(), etiquetteVisible ? getEtiquette(numero) : "",
					getNbEtiquette(), getPosEtiquette(), getFontEtiquette(), getColorEtiquette(),
					getTabEtiquettes(), autres);
		}
	}

	/**
	 *  trace dans le context graphique et dans les limites réelles les entites du fichier
	 *  de contour(polygones)
	 *
	 *@param  g          contexte graphique
	 *@param  echelle    echelle d'affichage
	 *@param  origine    l'origine des coordonnees reelles a transformer
	 *@param  dimension  le rectangle reel a considerer
	 */
	public final void dessine(Graphics g, double echelle, Point2D.Float origine, Rectangle2D.Float dimension) {
		// Unlike the Graphics2D variant, this one applies no scale threshold to labels; it only
		// checks etiquetteVisible. It also passes no contour stroke.
		FichierCont cont = (FichierCont) getCont();
		for (int i = 0; i < cont.getNbent(); i++) {
			if (index[i] > -1) {
				cont.dessineEnt(g, i, echelle, origine, dimension,
						coulfond[index[i]], coulcont[index[i]], trait[index[i]],
						chevauchement, icone[index[i]], getNbIcone(), getPosIcone(),
						etiquetteVisible ? getEtiquette(i) : "", getNbEtiquette(), getPosEtiquette(),
						getFontEtiquette(), getColorEtiquette());
			}
		}
	}

	/**
	 *  trace dans le context graphique et dans les limites réelles les entites du fichier
	 *  de contour(polygones) en tenant compte de la selection courante
	 *
	 *@param  g          contexte graphique
	 *@param  echelle    echelle d'affichage
	 *@param  selection  la selection courante
	 */
	public void dessine(Graphics2D g, double echelle, Vector selection) {
		// Same as the rectangle variant, but the content file draws each entity according to the
		// current selection.
		FichierCont cont = (FichierCont) getCont();
		for (int i = 0; i < cont.getNbent(); i++) {
			if (index[i] > -1) {
				String etiquette = "";
				if (etiquetteVisible
						&& (seuilAffichageLibelleMin <= echelle && echelle <= seuilAffichageLibelleMax)) {
					etiquette = getEtiquette(i);
				}
				cont.dessineEnt(g, i, selection, coulfond[index[i]], coulcont[index[i]],
						trait[index[i]], traitContour[index[i]], chevauchement, icone[index[i]], getNbIcone(), getPosIcone(),
						etiquette, getNbEtiquette(), getPosEtiquette(), getFontEtiquette(),
						getColorEtiquette());
			}
		}
	}

	/**
	 * Aucune icone propre a la couche
	 * 
	 * @return null
	 */
	@Override
	public Image getIcone() {
		return null;
	}

	/**
	 * Index maintenance hooks are no-ops here. The index changes only through setIndex.
	 */
	@Override
	protected void miseAJourIndex() {
		return;		
	}

	@Override
	protected void modifieIndex(int numEnt) {
		return;		
	}

	/**
	 * Colour setters are ignored. The class colours can only be changed through the arrays
	 * returned by the getters.
	 */
	@Override
	public void setCouleursFond(Color[] couleurs) {
		return;		
	}

	@Override
	public void setCouleursCont(Color[] couleurs) {
		return;		
	}

	@Override
	protected void supprimeIndex(int numEnt) {
		return;		
	}
}
