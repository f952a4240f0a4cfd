package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * D'écrit un thème de type unique : les entités sont tracées selon les classes qualitatives d'une variable.
 */
public class CoucheU extends Couche {

	/**
	 * Nombre de classes.
	 */
	int nbclasses;

	/**
	 * Effectif des classes dans la couche.
	 */
	int effectif[];

	/**
	 * Libellés des classes.
	 */
	String libelle[];

	/**
	 * Valeurs des classes.
	 */
	String valeur[];

	/**
	 * Index de l'entité à sa classe.
	 */
	int index[];

	/**
	 * Couleurs de fond des classes.
	 */
	Color coulfond[];

	/**
	 * Couleurs du contour de classes.
	 */
	Color coulcont[];

	/**
	 * Epaisseur des traits de classes (épaisseur de contour diminuée de un).
	 */
	int trait[];
	
	/**
	 * Epaisseur des traits de contour des classes.
	 */
	int traitContour[];

	/**
	 * Icônes des objets.
	 */
	Image icone[];

	/** 
	 * Type de la couche.
	 */
	char type;

	/**
	 * Constructeur prenant en paramètre les entités géographiques, les données et la classification. 
	 * Il initialise tous les attributs contenant une information sur la classification.
	 * 
	 * @param cd couple d'objets entités géographiques et données attributaires que le thème doit représenter.
	 * @param numvar numéro de la variable du tableau de données à classer.
	 * @param leg légende.
	 * @param coulfond couleurs de fond.
	 * @param coulcont couleurs de contour.
	 * @param trait taille des traits de contour.
	 * @param libelles libellés de la classification.
	 * @param valeurs valeurs correspondant à chaque classe de la classification.
	 * @param icones icones.
	 * @param nbIcone distance minimum entre les icônes.
	 * @param posIcone position des icônes par rapport à l'entité.
	 * @param nbEtiquette taille minimum de l'entité pour pouvoir afficher l'étiquette.
	 * @param posEtiquette position de l'étiquette par rapport à l'entité.
	 * @param nbLignes nombre de lignes des étiquettes.
	 * @param fontEtiquette police des étiquettes.
	 * @param colorEtiquette couleur des étiquettes.
	 */
	public CoucheU(LiensCD cd, int numvar, String leg, float seuilMin, float  seuilMax, String valeurs[], Color coulfond[], Color coulcont[], int trait[], String libelles[], String icones[], int nbIcone, int posIcone, int nbEtiquette, int posEtiquette, int nbLignes, Font fontEtiquette,  Color colorEtiquette) {

		try {
			// All six per-class arrays must have the same length, since that length becomes
			// nbclasses and each array is read by class number.
			if ((coulfond.length != valeurs.length) || (coulfond.length != trait.length) || (coulfond.length != libelles.length) || (coulfond.length != icones.length)|| (coulfond.length != coulcont.length)) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Parmetres erronï¿½es");
			} else if (numvar > cd.getDon().getNbvar() - 1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro de variable erronï¿½");
			} else if (numvar < -1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro de variable erronï¿½");
			} else if (cd.getDon().getVar(numvar).getType() != 'C') {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Variable de type caractere obligatoire");
			} else {
				construitU(cd, numvar, leg, seuilMin, seuilMax, valeurs, coulfond, coulcont, trait, libelles, icones,nbIcone, posIcone, nbEtiquette, posEtiquette,  nbLignes, fontEtiquette,  colorEtiquette); 
			}	
		} catch (ExceptAtlas ato) {
			ato.AfficheToConsole();
			throw new IllegalArgumentException(ato);
		}
	}

	/**
	 * Constructeur prenant en paramètre les entités géographiques, les données et la classification. Il initialise tous les attributs contenant une information sur la classification.
	 * 
	 * @param projet projet contenant les thèmes.
	 * @param numTheme numero du theme
	 * @param numlien numero du lien du theme
	 * @param numvar numï¿½ro de la variable du tableau de donnï¿½es ï¿½ classer.
	 * @param leg lï¿½gende.
	 * @param coulfond Couleurs de fond.
	 * @param coulcont Couleurs de contour.
	 * @param trait Taille des traits de contour.
	 * @param libelles Libellï¿½s de la classification.
	 * @param valeurs Valeurs correspondant ï¿½ chaque classe de la classification.
	 * @param icones Icones.
	 * @param nbIcone Intervalle minimum entre les ï¿½tiquettes.
	 * @param posIcone Position de l'ï¿½tiquette par rapport ï¿½ l'entitï¿½.
	 * @param nbEtiquette   taille minimum de l'entité pour pouvoir afficher l'étiquette.
	 * @param posEtiquette  position de l'étiquette par rapport à l'entité.
	 * @param nbLignes nombre de lignes des étiquettes.
	 * @param fontEtiquette police des étiquettes.
	 * @param colorEtiquette  couleur des étiquettes.
	 */
	public CoucheU(FichierProjet projet, int numTheme, int numlien, int numvar, String leg ,float seuilMin, float seuilMax, String valeurs[], Color coulfond[], Color coulcont[], int trait[], String libelles[], String icones[]
			, int nbIcone, int posIcone, int nbEtiquette, int posEtiquette, int nbLignes, Font fontEtiquette, Color colorEtiquette
	) {
		try {
			// The theme and link numbers are checked before they are used, because the checks that
			// follow reach the data through them.
			if (numTheme > projet.getNbthem() -1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro du thï¿½me ï¿½rronï¿½");
			} else if (numTheme < -1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro du thï¿½me ï¿½rronï¿½");
			} else if (numlien > projet.getTheme(numTheme).getNbLiens()-1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro du lien ï¿½rronï¿½");
			} else if (numlien < -1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro du lien ï¿½rronï¿½");
			} else if ((coulfond.length != valeurs.length) || (coulfond.length != trait.length) || (coulfond.length != libelles.length) || (coulfond.length != icones.length)|| (coulfond.length != coulcont.length)) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Parmetres erronï¿½es");
			} else if (numvar > projet.getTheme(numTheme).getLien(numlien).getDon().getNbvar() - 1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro de variable erronï¿½");
			} else if (numvar < -1) {
				throw new ExceptAtlas("ClasseU", "Constructeur", "Numï¿½ro de variable erronï¿½");
			} else if (projet.getTheme(numTheme).getLien(numlien).getDon().getVar(numvar).getType() != 'C') {
				throw new ExceptAtlas("ClasseU", "Constructeur","Variable de type caractere obligatoire");
			} else {
				construitU( projet.getTheme(numTheme).getLien(numlien), numvar, leg, seuilMin, seuilMax, valeurs, coulfond, coulcont,trait, libelles, icones,nbIcone, posIcone, nbEtiquette, posEtiquette, nbLignes, fontEtiquette, colorEtiquette); 
			}	
		} catch (ExceptAtlas ato) {
			ato.AfficheToConsole();
			throw new IllegalArgumentException(ato);
		}
	}


	/**
	 * Rï¿½cupï¿½re une classe d'une entitï¿½.
	 *
	 * @param ent Numï¿½ro de l'entitï¿½ gï¿½ographique.
	 * @return Numï¿½ro de classe de l'entitï¿½ gï¿½ographique ï¿½ partir du descriptif des entitï¿½s et des donnï¿½es.
	 */
	public final int getNumClasse(int ent) {
		// Returns -1 when the entity has no data record or its value matches no class; callers
		// must test for -1 before using the result as an array index.
		return index[ent];
	}

        /**
         * @see Couche#setIndex()
         */
	public final void setIndex() {
		String m[];
		int ent;
		int num;
		boolean trouve;
		int i;

		LiensCD lk = getLiens();
		IFichierCont c = getCont();
		IFichierDon d = getDon();

		// Initialise les tailles des classes
		for (num = 0; num < nbclasses; num++) {
			effectif[num] = 0;
		}

		// Recuperer pour chaque entite sa donnï¿½e i et sa classe num associï¿½es donc /index[ent] ;
		m = d.getColonne(getNumVar()).getValeursToString();
		// The index is rebuilt at full size on every call, so it always holds one slot per entity
		// in the geometry file.
		index = new int[c.getNbent()];

		// Rechecher pour chaque entite ent sa classe num
		for (ent = 0; ent < c.getNbent(); ent++) {
			// A negative link number means the entity has no data row; such an entity gets class
			// -1 and is not counted in any effectif.
			i = lk.getNumDon(ent);
			if (i > -1) {
				trouve = false;
				// The loop stops at the first matching class, so if two classes share a value
				// every entity goes to the lower-numbered one.
				for (num = 0; (num < nbclasses) && !trouve; num++)
					// Comparer les valeurs de la donnï¿½e i et de la classe num
					if (m[i].compareTo(valeur[num]) == 0) {
						index[ent] = num;
						// Incrï¿½menter les tailles faute de point
						effectif[num]++;
						// On considere qu'il n'y a pas d'entites a doublons
						trouve = true;
					}
				// Aucune classe ne correspond
				if (!trouve) {
					index[ent] = -1;
				}
			} else {
				index[ent] = -1;
			}
		}
	}

	/**
	 * Constructeur des attributs propres ï¿½ un thï¿½me unique.
	 *
	 * @param cd Descriptif des entitï¿½s gï¿½ographiques et des donnï¿½es.
	 * @param leg Lï¿½gende.
	 * @param numvar Numï¿½ro de la variable du tableau de donnï¿½es ï¿½ classer.
	 * @param valeurs Valeurs correspondant ï¿½ chaque classe de la classification.
	 * @param coulfond Couleurs de fond.
	 * @param coulcont Couleurs de contour.
	 * @param trait EPaisseur des traits de contour.
	 * @param libelles Libellï¿½s de la classification. Taille des ï¿½tiquettes
	 * @param icones Icones.
	 * @param nbIcone Intervalle minimum entre les ï¿½tiquettes.
	 * @param posIcone Position de l'ï¿½tiquette par rapport ï¿½ l'entitï¿½.
	 * @param nbEtiquette   taille minimum de l'entité pour pouvoir afficher l'étiquette.
	 * @param posEtiquette  position de l'étiquette par rapport à l'entité.
	 * @param nbLignes nombre de lignes des étiquettes.
	 * @param fontEtiquette police des étiquettes.
	 * @param colorEtiquette  couleur des étiquettes.
	 */
	private final void construitU(LiensCD cd, int numvar, String leg ,float seuilMin, float seuilMax,String valeurs[], Color coulfond[], Color coulcont[], int trait[], String libelles[], String icones[]
			,int nbIcone, int posIcone, int nbEtiquette, int posEtiquette, int nbLignes, Font fontEtiquette, Color colorEtiquette  ) {
		int num;
		// The base construction must run first, because setIndex below reads the links, the data
		// and the variable number that it stores.
		construit(cd, numvar, leg,seuilMin, seuilMax, nbIcone, posIcone, nbEtiquette, posEtiquette, nbLignes, fontEtiquette, colorEtiquette );
		nbclasses = coulfond.length;
		this.coulfond = new Color[nbclasses];
		this.coulcont = new Color[nbclasses];
		this.trait = new int[nbclasses];
		this.traitContour = new int[nbclasses];
		this.valeur = new String[nbclasses];
		this.libelle = new String[nbclasses];
		this.icone = new Image[nbclasses];
		this.effectif = new int[nbclasses];
		for (num = 0; num < nbclasses; num++) {
			this.coulfond[num] = coulfond[num];
			this.coulcont[num] = coulcont[num];
			// The drawn stroke is one less than the outline thickness, so a thickness of 3 gives
			// trait 2 and traitContour 3; zero or negative thicknesses are kept unchanged.
			this.trait[num] = (trait[num] > 0)? trait[num] - 1 : trait[num];
			this.traitContour[num] =  trait[num] ;
			this.libelle[num] = libelles[num];
			this.valeur[num] = valeurs[num];
			this.effectif[num] = 0;
			// An empty path means the class has no icon; any other path is loaded as an image file
			// through ImageIcon.
			if (icones[num].compareTo("") == 0) {
				this.icone[num] = null;
			} else {
				ImageIcon temp = new ImageIcon(icones[num]);
				this.icone[num] = temp.getImage();
			}
		}
		// Runs last, once valeur and effectif are sized to nbclasses, since it fills index by
		// matching each entity against valeur.
		setIndex();
	}

	/**
	 * Rï¿½cupï¿½re le tableau des couleurs de fond de classes.
	 *
	 * @return Le tableau des couleurs de fond.
	 */
	public final Color[] getCouleursFond() {
		return coulfond;
	}

	/**
	 * Rï¿½cupï¿½re le tableau des couleurs de contour de classes.
	 *
	 * @return Le tableau des couleurs de contour de classes.
	 */
	public final Color[] getCouleursCont() {
		return coulcont;
	}

	/**
	 * @param tcont
	 * modifier le tableau des couleurs de fond de classes.
	 */
	public final void  setCouleursFond(Color[] tcont) {
		// The caller's array is stored as is, without copying; it must have nbclasses entries,
		// since colours are read by class number.
		coulfond = tcont;
		return ;
	}

	/**
	 * @param tcont
	 * modifier le tableau des couleurs de de contour de classes.
	 */
	public final void  setCouleursCont(Color[] tcont) {
		coulcont = tcont;
		return ;
	}



	/**
	 * Rï¿½cupï¿½re le tableau des libellï¿½s de classes.
	 *
	 * @return Le tableau des libellï¿½s.
	 */
	public final String[] getLibelles() {
		return libelle;
	}

	/**
	 * Rï¿½cupï¿½re le tableau des tailles de traits de classes.
	 *
	 * @return Le tableau des tailles de traits.
	 */
	public final int[] getTrait() {
		return trait;
	}

	/**
	 * Rï¿½cupï¿½re le type des thï¿½mes de la carte.
	 *
	 * @return Le type ï¿½ ï¿½clats, unique, - mï¿½lange, - ...
	 */
	public final String getType() {
		// Returns the type as a one-character string.
		return "" + type;
	}


	/* (non-Javadoc)
	 * @see Couche#dessine(java.awt.Graphics2D, double, java.awt.geom.Rectangle2D.Float)
	 */
	@Override
	public final void  dessine(Graphics2D g2,double d, Rectangle2D.Float pt) {
		// The single visible rectangle is wrapped in a list so the list-based drawing method can
		// be reused, and the scale is narrowed to float.
		Vector  zonesVivesV = new Vector ();
		zonesVivesV.add(pt);
		dessine(g2, (float)d, zonesVivesV) ;

	}

	/* (non-Javadoc)
	 * @see Couche#dessineCouche(java.awt.Graphics2D, java.awt.geom.Rectangle2D.Float)
	 */
	@Override
	public final void dessineCouche(Graphics2D g2, Rectangle2D.Float pt) {
		int ent; 
		FichierCont fCont = (FichierCont) getCont();
		IFichierDon fDon = getDon();
		EntGeo e;
		LiensCD lk = getLiens(); 
		int i;
		EntGeo[] tabEnt;
		Vector entV = new Vector ();
		Vector i_entV = new Vector ();

		for (ent = 0; ent < fCont.getNbent(); ent++) {
			// Entities with class -1 are skipped, so values outside the classification are never
			// drawn.
			if (index[ent] > (-1)) {
				e = fCont.getTabEnt()[ent]; 
				if (e.estDedans(pt)) {
					entV.add(e);
					i_entV.add(new Integer(ent));
				}
			}
		}

		// recuperer les entites
		int r = entV.size();
		// The array of all visible entities is passed with each draw call so labels and icons can
		// be placed with respect to the other visible shapes.
		tabEnt = (EntGeo[])entV.toArray(new EntGeo[0]);
		for (i=0; i<r; i++) {  
			ent = ((Integer)i_entV.get(i)).intValue();
			// With lateralisation on, the side (1 or -1) is set on the shared style just before
			// each entity is drawn, so it must stay inside this loop.
			if (getStyle().isLateralisation()) {
				Enregistrement enregTemp = fDon.getEnreg(ent);
				boolean sensTemp = enregTemp.getValeur(getStyle().getChampsSens()).equals(getStyle().getValeurSensPositif());
				getStyle().setLateraliteSens(sensTemp?1:-1);
			}
			fCont.dessineEnt(g2, ent, pt, coulfond[index[ent]], coulcont[index[ent]], trait[index[ent]], traitContour[index[ent]],
					chevauchement,icone[index[ent]],getNbIcone(), getPosIcone(), etiquetteVisible?getEtiquette(ent):"", getNbEtiquette(), getPosEtiquette(), getFontEtiquette(), getColorEtiquette(), getTabEtiquettes(), tabEnt );
		}
		return  ;	
	}
	
	public final void dessine(Graphics g, 
			double echelle, Point2D.Float coinHautGauche, Rectangle2D.Float fenetre) {
		FichierCont fCont = (FichierCont) getCont();
		int ent;
		for (ent=0; ent<fCont.getNbent(); ent++) {
			if (index[ent] > (-1)) {
				// The label is shown only when labels are on and the scale lies between the two
				// display thresholds, bounds included; otherwise an empty string is passed.
				String etiquette = (etiquetteVisible && (seuilAffichageLibelleMin <= echelle) && (echelle <= seuilAffichageLibelleMax))?getEtiquette(ent):"";
				if (getStyle().isLateralisation()) {
					Enregistrement enregTemp = getDon().getEnreg(ent);
					boolean sensTemp = enregTemp.getValeur(getStyle().getChampsSens()).equals(getStyle().getValeurSensPositif());
					getStyle().setLateraliteSens(sensTemp?1:-1);
				}
				// This overload passes the outline colour before the fill colour, the reverse of
				// the other two drawing methods, and never passes traitContour.
				fCont.dessineEnt(g, ent, echelle, coinHautGauche, fenetre, coulcont[index[ent]], coulfond[index[ent]], trait[index[ent]],
						chevauchement, icone[index[ent]],getNbIcone(), getPosIcone(), etiquette, getNbEtiquette(),
						getPosEtiquette(), getFontEtiquette(), getColorEtiquette());
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see Couche#modifieIndex(int)
	 */
	@Override
	protected void modifieIndex(int idxModif) { 
		int nv[]; // nouveau vecteur d'index
		int i; 
		String v; // valeur de la variable claasifiante
		int nouvClasse ;
		boolean trouve; 
		
		// Construction de la version "vivante" de l'index
		nv = new int [index.length + 1];  // une entité de plus
		for (i = 0; i < index.length; i ++) {
			nv[i] = index[i];
		}
		index = nv; 
       
		// la nouvelle valeur
		v = getDon().getEnreg(idxModif).getValeur(getNumVar());
		trouve = false;
		nouvClasse = 0;
		while ((nouvClasse < nbclasses) && ! trouve) {
			if (v.compareTo(valeur[nouvClasse])== 0 ) {
				index[idxModif]= nouvClasse;
				effectif[nouvClasse]++;
				trouve = true;
			}
			nouvClasse ++;
		}
		if (! trouve) {
			index[idxModif]= -1;
		}
	}

	/* (non-Javadoc)
	 * @see Couche#supprimeIndex(int)
	 */
	@Override
	protected void supprimeIndex(int idxModif) { 
		int nv[]; // nouveau vecteur d'index
		int i, j;

		// Drops the slot at idxModif and shifts later entities down by one; effectif is not
		// decremented, so class counts can exceed the live entities.
		nv = new int [index.length - 1]; 
		j = 0;
		for (i = 0; i < index.length; i ++) {
			if (i != idxModif){
				nv[j] = index[i];
				j++;
			}
		}
		index = nv; 
	}

	

	/**
	 * @param g2debase graphics du panel
	 * @param taux échelle d'affichage
	 * @param vectorDonneesVivantes liste des objets graphiques visibles classés dans une même couche 
	 */
	public void dessine(Graphics2D g2debase, double taux, Vector vectorDonneesVivantes ) {

		Graphics2D g2 = imageLabel;
		FichierCont fCont = (FichierCont) getCont();
		int ent;
		for (ent=0; ent<fCont.getNbent(); ent++) {
			if (index[ent] > (-1)) {
				// The scale is compared as a float, matching the float thresholds.
				String etiquette = (etiquetteVisible && (seuilAffichageLibelleMin <= (float) taux) && ((float) taux <= seuilAffichageLibelleMax))?getEtiquette(ent):"";
				if (getStyle().isLateralisation()) {
					Enregistrement enregTemp = getDon().getEnreg(ent);
					boolean sensTemp = enregTemp.getValeur(getStyle().getChampsSens()).equals(getStyle().getValeurSensPositif());
					getStyle().setLateraliteSens(sensTemp?1:-1);
				}
				fCont.dessineEnt(g2debase, g2, ent, vectorDonneesVivantes, coulfond[index[ent]], coulcont[index[ent]], trait[index[ent]],
						traitContour[index[ent]],chevauchement, icone[index[ent]],getNbIcone(), getPosIcone(), etiquette, getNbEtiquette(),
						getPosEtiquette(), getFontEtiquette(), getColorEtiquette(), getTabEtiquettes(), getStyle());
			}
		}
		 // Réinitialiser la transformation du graphics du panel
        g2debase.setTransform(new AffineTransform());
	}

	public void setTraitContour(int[] contour) {
		this.traitContour = contour;
	}


	@Override
	protected void miseAJourIndex() {
	
	}

	@Override
	public Image getIcone() {
		return null;
	}

	

}
