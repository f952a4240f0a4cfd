package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
    Une couche est constituée de 2 collections de structures de même taille Col1 et Col2,
    classifiant des entités d'une carte. La collection Col1 regroupe, pour une couche,
    les caractéristiques nécessaires au dessin ou au codage des entités d'un fichier cont ainsi :

    <dl>
      <dt>char type;</dt>
      		<dd>type de la variable support du codage</dd>
      <dt>Color coulfond[];</dt>
      		<dd>couleur de remplissage des entités support du codage par type de valeur</dd>
      <dt>Color coulcont[];</dt>
      		<dd>couleur du contour des entités</dd>
      <dt>int trait[];</dt>
      		<dd>épaisseur de trait</dd>
      <dt>Image icone[];</dt>
      		<dd>icône associée à chaque classe</dd>
    </dl>

     Col2 regroupe les valeurs des classes, le libelle et l'effectif.

 	<dl>
      <dt>String valeur[]</dt>
      		<dd>valeur des classes (variable de type Caractere)</dd>
      <dt>String libelle[]</dt>
      		<dd>libelle de chaque classe</dd>
      <dt>int effectif[]</dt>
      		<dd>effectif des classes</dd>
    </dl>

@see Couche
*/
public class CoucheUUniverselle extends Couche {

    /**
    ensemble des couleurs des contours par classe de valeur
	*/
    Color[] coulcont;
    /**
    ensemble des couleurs de remplissage par classe de valeur
	*/
    Color[] coulfond;
    /**
    effectif par classe
	*/
    int[] effectif;
    /**
    ensemble des icones par classe de valeur
	*/
    Image[] icone;
    /**
    index des entités
	*/
    int[] index;
    /**
    libelle des classes
	*/
    String[] libelle;
    /**
    nombre de classes
	*/
    int nbclasses;
    /**
    épaisseur du trait par classe de valeur
	*/
    int[] trait;
    /**
     * Full stroke width per class, as given by the caller; trait holds the same value minus one
     * for every class but the last.
     */
    int[] traitContour;
    /**
    type de la variable support
	*/
    char type;
    /**
    valeur pour chaque classe
	*/
    String[] valeur;
    /**
     * Objet pour verrouiller la mise a jour de l'index lors du dessin de la couche
     */
    String miseAJourIndex="";

    /**
     Constructeur
     @param projet le fichier projet contenant le thème choisi
     @param numTheme numero du thème
     @param numLien numero du lien
     @param numVar numero de la variable support
     @param nom nom de la couche
     @param seuilMin seuil minimal d'affichage des libelles
     @param seuilMax seuil maximal d'affichage des libelles
     @param valeurs valeurs caractère des classes
     @param couleursFond couleurs de remplissage des entites
     @param couleursContour couleurs des contours 
     @param traits épaisseurs du trait par classe
     @param libelles libelles par classe
     @param cheminsIcones chemins icones
     @param debut debut
     @param fin fin
     @param pas pas 
     @param rayon rayon
     @param ordre ordre
     @param police police pour etiquette
     @param couleurEtiquette couleur pour etiquette
     */
    public CoucheUUniverselle(
            FichierProjet projet,
            int numTheme,
            int numLien,
            int numVar,
            String nom,
            float seuilMin,
            float seuilMax,
            String[] valeurs,
            Color[] couleursFond,
            Color[] couleursContour,
            int[] traits,
            String[] libelles,
            String[] cheminsIcones,
            int debut,
            int fin,
            int pas,
            int rayon,
            int ordre,
            Font police,
            Color couleurEtiquette) {
        // Validation errors are only printed to the console and never rethrown, so a rejected call
        // still returns an object, without the class arrays or the index.
        try {
            // -1 is accepted for numTheme, numLien and numVar; only values below -1 or past the
            // last element are rejected.
            if (numTheme > projet.getNbthem() - 1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro du th\u00ef\u00bf\u00bdme \u00ef\u00bf\u00bdrron\u00ef\u00bf\u00bd");
            else if (numTheme < -1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro du th\u00ef\u00bf\u00bdme \u00ef\u00bf\u00bdrron\u00ef\u00bf\u00bd");
            else if (
                    numLien > projet.getTheme(numTheme).getNbLiens() - 1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro du lien \u00ef\u00bf\u00bdrron\u00ef\u00bf\u00bd");
            else if (numLien < -1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro du lien \u00ef\u00bf\u00bdrron\u00ef\u00bf\u00bd");
            else if (
                    couleursFond.length != traits.length
                            || couleursFond.length != libelles.length
                            || couleursFond.length != cheminsIcones.length
                            || couleursFond.length != couleursContour.length)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Parametres erron\u00ef\u00bf\u00bdes");

            else if (
                    numVar
                            > projet.getTheme(numTheme).getLien(numLien).getDon().getNbvar()
                                    - 1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro de variable erron\u00ef\u00bf\u00bd");
            else if (numVar < -1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro de variable erron\u00ef\u00bf\u00bd");
            else if (projet.getTheme(numTheme).getLien(numLien).getDon().getVar(numVar).getType()
                    != 'C')
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Variable de type caractere obligatoire");
            // Reached only when every check passed; the theme and link numbers are turned into the
            // LiensCD object that the second constructor takes directly.
            construitU(
                    projet.getTheme(numTheme).getLien(numLien),
                    numVar,
                    nom,
                    seuilMin,
                    seuilMax,
                    valeurs,
                    couleursFond,
                    couleursContour,
                    traits,
                    libelles,
                    cheminsIcones,
                    debut,
                    fin,
                    pas,
                    rayon,ordre,police,couleurEtiquette);
        } catch (ExceptAtlas a) {
            // The error is printed, then raised, so no instance without classes or index is
            // handed back.
            a.AfficheToConsole();
            throw new IllegalArgumentException(a);
        }
    }

    /**
    Constructeur
    @param cd lien entre les données et le cont
    @param numVar numéro de la variable support
    @param nom nom de la couche
    @param seuilMin seuil minimal d'affichage des libelles
    @param seuilMax seuil maximal d'affichage des libelles
    @param valeurs tableau de valeurs caractères des classes
    @param couleursFond tableau de couleurs pour l'intérieur des classes
    @param couleursCont tableau des couleurs pour les contours
    @param traits tableau des epaisseurs de trait
    @param libelles tableau des libelles de classes
    @param cheminsIcones tableau des chemins vers les icones
    @param debut debut
    @param fin fin
    @param pas pas
    @param rayon rayon
    @param ordre ordre
    @param police police des chaines
    @param couleurEtiquette couleur des chaines
    */
    public CoucheUUniverselle(
            LiensCD cd,
            int numVar,
            String nom,
            float seuilMin,
            float seuilMax,
            String[] valeurs,
            Color[] couleursFond,
            Color[] couleursCont,
            int[] traits,
            String[] libelles,
            String[] cheminsIcones,
            int debut,
            int fin,
            int pas,
            int rayon,
            int ordre,
            Font police,
            Color couleurEtiquette) {
        // Same checks as the project constructor, with the link already resolved by the caller.
        try {
            // Every per-class array needs one slot more than valeurs, for the catch-all class of
            // unlisted values: 3 values need 4 colours, widths, labels and icon paths.
            if ((couleursFond.length != valeurs.length + 1)
                    || (couleursFond.length != traits.length)
                    || (couleursFond.length != libelles.length)
                    || (couleursFond.length != cheminsIcones.length)
                    || (couleursFond.length != couleursCont.length))
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Parmetres erron\u00ef\u00bf\u00bdes");

            else if (numVar > cd.getDon().getNbvar() - 1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro de variable erron\u00ef\u00bf\u00bd");
            else if (numVar < -1)
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Num\u00ef\u00bf\u00bdro de variable erron\u00ef\u00bf\u00bd");
            else if (cd.getDon().getVar(numVar).getType() != 'C')
                throw new ExceptAtlas(
                        "ClasseU",
                        "Constructeur",
                        "Variable de type caractere obligatoire");
            // construitU fills the class arrays and then builds the index; this runs only if all
            // checks passed.
            construitU(
                    cd,
                    numVar,
                    nom,
                    seuilMin,
                    seuilMax,
                    valeurs,
                    couleursFond,
                    couleursCont,
                    traits,
                    libelles,
                    cheminsIcones,
                    debut,
                    fin,
                    pas,
                    rayon,ordre,police,couleurEtiquette);
        } catch (ExceptAtlas a) {
            // As in the other constructor, the error is printed, then raised.
            a.AfficheToConsole();
            throw new IllegalArgumentException(a);
        }
    }

    /**
     *  Initialisation de l'index des enregistrements
     * On associe pour chaque enregistrement de la base de données la classe de valeurs concernée
     * Le dernier indice du tableau effectif et la dernière classe représentent 
     * la classe pour les valeurs qui ne sont pas dans la liste des valeurs spécifiées
     *
     */
    @Override
    public void setIndex() {
        // Verrouillage de l'initialisation
        synchronized (miseAJourIndex) {
            // The link gives, for each record, the entity it is attached to; -1 means no entity.
            LiensCD liens = getLiens();
            IFichierDon don = getDon();

            // Counts restart at zero because every record is counted again below.
            for (int j = 0; j < nbclasses; j++)
                this.effectif[j] = 0; // 0 entités pour chaque classe
            String[] valeurs = don.getColonne(getNumVar()).getValeursToString();
            int nbVal = don.getNbval();

            // A new array replaces the old one, so records added or removed since the last call
            // are taken into account.
            index = new int[nbVal]; //tableau d'entier pour l'index de chaque enregistrements
            for (int i = 0; i < nbVal; i++) // pour chaque enregistrement
                {
                // The record number i is the key into index, while the value is read at the
                // position returned by the link.
                int numEnt = (liens.getNumDon(i));
                if (numEnt > -1) // si l'enregistrement est lié a une entité
                    {
                    // On cherche la classe correspondante avec la valeur de l'enregistrement
                    int n = 0;
                    boolean trouve = false;
                    // The last class is left out of the search: its valeur is the catch-all marker
                    // and takes whatever matched no listed value.
                    while (n < nbclasses - 1 && !trouve) // on parcourt les classes
                        {
                        // Exact, case-sensitive string match. With valeur
                        // {"A","B","TOUTE_AUTRE_CLASSE"}, "B" gives class 1 and "C" falls through
                        // to class 2.
                        if (valeurs[numEnt].compareTo(valeur[n])
                                == 0) // si la valeur de l'enregistrement correspond a celle de la classe n
                            {
                            index[i] = n; // l'index de l'enregistrement prend la valeur n (numéro de la classe)
                            // Counting inside the match keeps effectif equal to the number of
                            // linked records of each class.
                            effectif[n]++; // on augmente l'effectif pour cette classe
                            trouve = true;
                        }
                        n++;
                    }
                    // Unmatched linked records always land in the last class, so after this method
                    // a linked record is never -1.
                    if (!trouve) // l'enregistrement ne correspond a aucune classe
                        {
                        // The catch-all slot is nbclasses - 1, the extra slot added by
                        // miseAJourCoucheU.
                        index[i] = nbclasses - 1; // on affecte la dernière classe
                        effectif[nbclasses - 1]++;
                    }

                } else
                    index[i] = -1;
            }
        }
    }

    /**
    Construction de la couche
     @param cd lien entre les données et le cont
     @param numVar numéro de la variable support
     @param nom nom de la couche
     @param seuilMin seuil minimal d'affichage des libelles
     @param seuilMax seuil maximal d'affichage des libelles
     @param valeurs tableau de valeurs caractère des classes
     @param couleursFond tableau de couleurs pour l'intérieur des classes
     @param couleursCont tableau des couleurs pour les contours
     @param traits tableau des epaisseurs de trait
     @param libelles tableau des libelles de classes
     @param cheminsIcones tableau des chemins vers les icones
     @param debut debut
     @param fin fin
     @param pas pas
     @param rayon rayon
     @param ordre ordre
     @param police police des chaines
     @param couleurEtiquette couleur
    */
    private final void construitU(
            LiensCD cd,
            int numVar,
            String nom,
            float seuilMin,
            float seuilMax,
            String[] valeurs,
            Color[] couleursFond,
            Color[] couleursCont,
            int[] traits,
            String[] libelles,
            String[] cheminsIcones,
            int debut,
            int fin,
            int pas,
            int rayon,
            int ordre,Font police,Color couleurEtiquette) {
        // The base layer must be built first: miseAJourCoucheU and setIndex read the data, link
        // and variable number it stores.
        construit(cd, numVar, nom, seuilMin, seuilMax, debut, fin, pas, rayon,ordre,police,couleurEtiquette);
        // Class arrays must exist before setIndex, which compares against valeur and writes
        // effectif.
        miseAJourCoucheU(
                valeurs,
                couleursFond,
                couleursCont,
                traits,
                libelles,
                cheminsIcones);
        // Built last, once nbclasses and valeur are final, since it depends on both.
        setIndex();
    }

    /**
     *  Sauvegarde du style de la couche U universelle 
     * @return un vecteur contenant les paramètres du style choisi pour la couche
     * 
     */
    public Vector sauvegarderStyleCoucheU() {
        // Order matters: restaurerStyleCoucheU reads the entries back by position 0 to 5.
        Vector sauvegarde = new Vector();

        // The arrays are stored themselves, not copies; they stay valid because miseAJourCoucheU
        // allocates new arrays instead of writing into these.
        sauvegarde.add(this.valeur);
        sauvegarde.add(this.coulfond);
        sauvegarde.add(this.coulcont);
        sauvegarde.add(this.traitContour);
        sauvegarde.add(this.libelle);
        // Icons are saved as loaded images, so restoring uses the Image[] overload and no path is
        // read again.
        sauvegarde.add(this.icone);

        return sauvegarde;
    }

    /**
     *  Restauration du style de la couche U universelle 
     * @param sauvegarde un vecteur contenant les paramètres du style choisi pour la couche
     * 
     */
    public void restaurerStyleCoucheU(Vector sauvegarde) throws Exception {
        // Any wrong type or missing entry in the vector (ClassCastException, index out of range)
        // is turned into one plain Exception carrying the cause message.
        try {

            // Only the class arrays are rebuilt here; index is not recomputed and effectif comes
            // back as all zeros.
            miseAJourCoucheU(
                    (String[]) sauvegarde.get(0),
                    (Color[]) sauvegarde.get(1),
                    (Color[]) sauvegarde.get(2),
                    (int[]) sauvegarde.get(3),
                    (String[]) sauvegarde.get(4),
                    (Image[]) sauvegarde.get(5));

        } catch (Exception e) {
            throw new Exception(
                    "ERREUR IMPOSSIBLE DE RESTAURER LA COUCHE U " + e.getMessage());
        }
    }

    /**
     *  Mise à jour de la couche
     * @param valeurs
     * @param couleursFond
     * @param couleursCont
     * @param traits
     * @param libelles 
     * @param icones
    */
    public void miseAJourCoucheU(
            String[] valeurs,
            Color[] couleursFond,
            Color[] couleursCont,
            int[] traits,
            String[] libelles,
            Image[] icones) {

        // One class per listed value plus the catch-all class for every other value: 2 values give
        // 3 classes.
        nbclasses = valeurs.length + 1;

        // Fresh arrays each time, so arrays handed out earlier by the getters or by
        // sauvegarderStyleCoucheU are left unchanged.
        coulfond = new Color[nbclasses];
        coulcont = new Color[nbclasses];
        trait = new int[nbclasses];
        traitContour = new int[nbclasses];
        valeur = new String[nbclasses];
        libelle = new String[nbclasses];
        icone = new Image[nbclasses];
        effectif = new int[nbclasses];
        int n;
        // Listed classes are copied from positions 0 to nbclasses - 2; the caller's arrays must
        // have at least nbclasses entries or this throws.
        for (n = 0; n < nbclasses - 1; n++) {
            coulfond[n] = couleursFond[n];
            coulcont[n] = couleursCont[n];
            // Fill width is one less than the given width, but never changed when it is 0 or
            // negative: 3 gives 2, 1 gives 0, 0 stays 0.
            trait[n] = traits[n] > 0 ? traits[n] - 1 : traits[n];
            traitContour[n] = traits[n];

            libelle[n] = libelles[n];
            valeur[n] = valeurs[n];
            // Counts start at zero; only setIndex or modifieIndex fill them.
            effectif[n] = 0;
            icone[n] = icones[n];
        }

        // The catch-all class takes the extra last entry of each caller array.
        coulfond[nbclasses - 1] = couleursFond[nbclasses - 1];
        coulcont[nbclasses - 1] = couleursCont[nbclasses - 1];
        // Unlike the listed classes, the catch-all fill width keeps the given value, and its
        // traitContour entry takes the given value too.
        trait[nbclasses - 1] = traits[nbclasses - 1];
        traitContour[nbclasses - 1] = traits[nbclasses - 1];

        libelle[nbclasses - 1] = libelles[nbclasses - 1];
        // Marker value of the catch-all class; setIndex never compares against it, but
        // modifieIndex does.
        valeur[nbclasses - 1] = "TOUTE_AUTRE_CLASSE";
        effectif[nbclasses - 1] = 0;
        icone[nbclasses - 1] = icones[nbclasses - 1];
    }

    /**
     *  Mise à jour de la couche
     * @param valeurs
     * @param couleursFond
     * @param couleursCont
     * @param traits
     * @param libelles 
     * @param cheminsIcones
    */
    public void miseAJourCoucheU(
            String[] valeurs,
            Color[] couleursFond,
            Color[] couleursCont,
            int[] traits,
            String[] libelles,
            String[] cheminsIcones) {

        // One image slot per path, so the Image[] overload receives arrays of the same length as
        // the other parameters.
        Image[] tabImages = new Image[cheminsIcones.length]; 
        for (int i = 0; i < cheminsIcones.length; i++)
            {
            // An empty path or a path made only of two double quotes both mean no icon for that
            // class.
            if((cheminsIcones[i].compareTo("") != 0) && (cheminsIcones[i].compareTo("\"\"") != 0)){
	        // ImageIcon loads the file at once; a path that cannot be read gives an image that
	        // draws nothing rather than an exception.
	        tabImages[i] = (new ImageIcon(cheminsIcones[i])).getImage();
		}else{
		tabImages[i]=null;
		}
	    }
            // Delegates so that both overloads build the classes with the same rules.
            miseAJourCoucheU(
            valeurs, couleursFond,couleursCont,traits,libelles,tabImages);
    }

    /**
     * Retourne le numéro de la classe de valeur auquel l'entité corespond
     * @param entite entité
     * @return le numéro de la classe de valeur auquel l'entité corespond
     */
    @Override
    public final int getNumClasse(int entite) {
        // Returns -1 for a record with no class; throws if entite is outside the index built by
        // setIndex.
        return index[entite];
    }

    /**
     * Retourne le tableau des couleurs de fond
     * @return le tableau des couleurs de fond
     */
    @Override
    public final Color[] getCouleursFond() {
        // The live array is returned, so changes made by the caller show in the next drawing.
        return coulfond;
    }

    /**
     * Retourne le tableau des couleurs de contour
     * @return le tableau des couleurs de contour
     */
    @Override
    public final Color[] getCouleursCont() {
        return coulcont;
    }

    /**
     * Retourne le tableau des libelles
     * @return le tableau des libelles
     */
    @Override
    public final String[] getLibelles() {
        return libelle;
    }

    /**
     * Retourne le tableau des epaisseurs de trait
     * @return le tableau des epaisseurs de trait
     */
    @Override
    public final int[] getTrait() {
        return trait;
    }

    /**
     * Retourne le type de la couche
     * @return le type de la couche
     */
    @Override
    public final String getType() {
        return String.valueOf(type);
    }

    /**
     * Methode de dessin d'une couche
     * 
     * @param g2 Objet graphique
     * @param echelle  Echelle d'affichage
     * @param cadre Cadre a afficher
     */
    @Override
    public final void dessine(Graphics2D g2, double echelle, Rectangle2D.Float cadre) {
        // Wraps the single frame so that all single-frame drawing goes through the multi-frame
        // method and its lock.
        Vector vec = new Vector();
        vec.add(cadre);
        dessine(g2, (float) echelle, vec);
    }

    /**
     * methode pour dessiner une couche dans un cadre (utilisée pour l'impression multi cadre)
     * @param g2 Objet graphique
     * @param cadre le cadre à imprimer
     */
    @Override
    public final void dessineCouche(Graphics2D g2, Rectangle2D.Float cadre) {
        FichierCont cdc = getCont();
        // The returned link is not used here.
        getLiens();
        Vector vec = new Vector();
        Vector vec2 = new Vector();
        Integer inter;
        for (int i = 0; i < cdc.getNbent(); i++) {
            int numEnt = cdc.getEnt(i).getNum();
            // Here index is read with the entity number, not with the position i in the contour
            // file.
            if (index[numEnt] > -1) {
                EntGeo géo = cdc.getTabEnt()[i];
                // Only entities falling in the printed frame are kept; their positions are kept
                // alongside in vec2 to find them again below.
                if (géo.estDedans(cadre)) {
                    vec.add(géo);
                    inter = new Integer(i);
                    vec2.add(inter);
                }
            }
        }
        // Le tableau passe en parametre permet d'eviter le warning d'objet not in the visibility area
        EntGeo[] tabEntite = (EntGeo[]) vec.toArray(new EntGeo[vec.size()]);

        int Nbent = vec.size();
        // Second pass over the kept entities only, once the full set is known.
        for (int i = 0; i < Nbent; i++) {
            int ii = ((Integer) vec2.get(i)).intValue();
            int numEnt = cdc.getEnt(ii).getNum();
            // dessine l'entite
            cdc.dessineEnt(
                    g2,
                    ii,
                    cadre,
                    coulfond[index[numEnt]],
                    coulcont[index[numEnt]],
                    trait[index[numEnt]],
                    traitContour[index[numEnt]],
                    chevauchement,
                    icone[index[numEnt]],
                    getNbIcone(),
                    getPosIcone(),
                    (etiquetteVisible ? getEtiquette(numEnt) : ""),
                    getNbEtiquette(),
                    getPosEtiquette(),
                    getFontEtiquette(),
                    getColorEtiquette(),
                    getTabEtiquettes(),
                    tabEntite);
        }
    }

    /**
     * Methode pour dessiner une couche en fixant la position du cadre à afficher
     * @param g Objet graphique
     * @param echelle echelle de dessin
     * @param orig origine du cadre sur le monde reel
     * @param taille taille du cadre en pixel
     */
    @Override
    public final void dessine(
            Graphics g,
            double echelle,
            Point2D.Float orig,
            Rectangle2D.Float taille) {
        FichierCont cdc = getCont();

        for (int i = 0; i < cdc.getNbent(); i++) {
            // This older drawing path reads index with the position in the contour file and takes
            // no lock.
            if (index[i] > -1) {
                String etiquette = "";
                // A label is drawn only when labels are on and the scale lies within the min and
                // max thresholds, both ends included.
                if (etiquetteVisible)
                    if (seuilAffichageLibelleMin <= echelle
                            && echelle <= seuilAffichageLibelleMax)
                        etiquette = getEtiquette(i);

                // Here the contour colour is passed before the fill colour, the reverse of the
                // other drawing methods.
                cdc.dessineEnt(
                        g,
                        i,
                        echelle,
                        orig,
                        taille,
                        coulcont[index[i]],
                        coulfond[index[i]],
                        trait[index[i]],
                        chevauchement,
                        icone[index[i]],
                        getNbIcone(),
                        getPosIcone(),
                        etiquette,
                        getNbEtiquette(),
                        getPosEtiquette(),
                        getFontEtiquette(),
                        getColorEtiquette());
            }
        }
    }

    /* (non-Javadoc)
     * @see symelin.Couche#modifieIndex(int)
     */
    @Override
    protected void modifieIndex(int enregistrementModif) {
        // Holds the same lock as setIndex and dessine, so drawing never sees a half-replaced
        // index.
        synchronized (miseAJourIndex) {
            // On étend le tableau index et on recopie l'index courant dans le nouveau tableau
            int[] nouveauIndex = new int[index.length + 1];
            // The array grows by exactly one slot, so this expects enregistrementModif to be the
            // new last record.
            for (int i = 0; i < index.length; i++)
                nouveauIndex[i] = index[i];
            index = nouveauIndex;

            // On recherche la classe dont la valeur correspond à celle de l'enregistrement
            String valeurEnreg = getDon().getEnreg(enregistrementModif).getValeur(getNumVar());
            // All classes are searched, the catch-all marker included; an unlisted value is sent
            // to the catch-all class below, as setIndex does.
            for (int i = 0; i < nbclasses; i++) {
                if (valeurEnreg.compareTo(valeur[i]) == 0) {
                    // on trouve la classe, on affecte l'index et on augmente l'effectif
                    index[enregistrementModif] = i;
                    effectif[i]++;
                    // Stops at the first match, so a value listed twice always goes to the lower
                    // class.
                    return;
                }
            }

            // Aucune classe ne correspond : on affecte la dernière classe
            index[enregistrementModif] = nbclasses - 1;
            effectif[nbclasses - 1]++;
        }
    }

    /**
     * Nothing to rebuild, since modifieIndex and supprimeIndex already update index in place.
     */
    @Override
    protected void miseAJourIndex() {
    };
    // rien a faire, seule index[enregistrementModif] change

    /* (non-Javadoc)
     * @see symelin.Couche#supprimeIndex(int)
     */
    @Override
    protected void supprimeIndex(int enregistrementSupprime) {
        // Same lock as drawing and indexing, so the shorter array replaces the old one in one
        // step.
        synchronized (miseAJourIndex) {
            // On réduit le tableau index en y recopiant l'index courant sans l'enregistrement supprimé
            int[] nouveauIndex = new int[index.length - 1];
            // Records after the removed one move down by one slot, keeping index aligned with the
            // record numbers once the record is gone.
            int j = 0;
            for (int i = 0; i < index.length; i++) {
                if (i != enregistrementSupprime) {
                    nouveauIndex[j] = index[i];
                    j++;
                }
            }
            index = nouveauIndex;
        }
    }

    /**
     * Methode de mise a jour du tableau des couleur de Fond
     * @param couleurs nouveau tableau de couleurs
     */
    @Override
    public final void setCouleursFond(Color[] couleurs) {
        // The array is kept as given; it needs nbclasses entries or drawing fails on the catch-all
        // class.
        coulfond = couleurs;
    }

    /**
     * Methode de mise a jour du tableau des couleur de Contours
     * @param couleurs nouveau tableau de couleurs
     */
    @Override
    public final void setCouleursCont(Color[] couleurs) {
        coulcont = couleurs;
    }

    /**
     * Main drawing path; each entity is drawn in every frame of vCadres.
     */
    @Override
    public void dessine(Graphics2D g2, double echelle, Vector vCadres) {
        // The whole drawing holds the lock, so setIndex, modifieIndex and supprimeIndex wait until
        // it ends.
        synchronized (miseAJourIndex) {

            GregorianCalendar.getInstance().getTimeInMillis();
            logger.debug(
                    "[CoucheUUniverselle][dessine]" + "Dessin de la couche " +
                    getNom() + " nbfichier: " +
                    getCont().getNbent());
            FichierCont cdc = getCont();
            // Labels go to a separate graphics object so they can be drawn over the shapes
            // afterwards.
            Graphics2D g2Etiquette=this.imageLabel;
            int nbent = cdc.getNbent();
            int iindex = 0;

            for (int i = 0; i < nbent; i++)
                {
                // Kept outside the try so the catch block knows which entity failed.
                iindex = i;
                try
                    {
                    // Here index is read with the position in the contour file; -1 skips entities
                    // with no linked record.
                    if (index[i] > -1)
                        {

                        String etiquette = "";
                        if (etiquetteVisible)
                            if (seuilAffichageLibelleMin <= (float) echelle &&
                                    (float) echelle <= seuilAffichageLibelleMax)
                                etiquette = getEtiquette(i);

                        // Modification du sens de dessin
                        if (style.isLateralisation())
                            style.setLateraliteSens(getDon()
                                    .getEnreg(i)
                                    .getValeur(style.getChampsSens())
                                    .equals(style.getValeurSensPositif()) ?
                                    1 :
                                    -1);

                        cdc.dessineEnt(
                                g2,
                                g2Etiquette,
                                i,
                                vCadres,
                                coulfond[index[i]],
                                coulcont[index[i]],
                                trait[index[i]],
                                traitContour[index[i]],
                                chevauchement,
                                icone[index[i]],
                                getNbIcone(),
                                getPosIcone(),
                                etiquette,
                                getNbEtiquette(),
                                getPosEtiquette(),
                                getFontEtiquette(),
                                getColorEtiquette(),
                                getTabEtiquettes(),
                                style);
                    }

                } catch (Exception e) {
                    // Logged first with the position, then with the entity number, so both can be
                    // compared against index.length.
                    logger.error(
                            "[CoucheUUniverselle][dessine]" + "Couche: " +
                            this.nom + " -- index.length: " +
                            index.length + "iindex: " +
                            iindex,e);
                    // Retry using the entity number as the index key, the key used by
                    // dessineCouche.
                    int numEnt = cdc.getEnt(iindex).getNum();
                    logger.error(
                            "[CoucheUUniverselle][dessine]" + "Couche: " +
                            this.nom + " -- index.length: " +
                            index.length + "iindex: " +
                            numEnt,e);
                    // Only retried when the entity number lies inside the index; otherwise the
                    // entity is skipped.
                    if (numEnt < index.length)
                        {
                        if (index[numEnt] > -1)
                            {
                            String etiquette = "";
                            if (etiquetteVisible)
                                if (seuilAffichageLibelleMin <= (float) echelle &&
                                        (float) echelle <= seuilAffichageLibelleMax)
                                    etiquette = getEtiquette(numEnt);

                            // Modification du sens de dessin
                            if (style.isLateralisation())
                                style.setLateraliteSens(getDon()
                                        .getEnreg(iindex)
                                        .getValeur(style.getChampsSens())
                                        .equals(style.getValeurSensPositif()) ?
                                        1 :
                                        -1);

                            cdc.dessineEnt(
                                    g2,
                                    g2Etiquette,
                                    iindex,
                                    vCadres,
                                    coulfond[index[numEnt]],
                                    coulcont[index[numEnt]],
                                    trait[index[numEnt]],
                                    traitContour[index[numEnt]],
                                    chevauchement,
                                    icone[index[numEnt]],
                                    getNbIcone(),
                                    getPosIcone(),
                                    etiquette,
                                    getNbEtiquette(),
                                    getPosEtiquette(),
                                    getFontEtiquette(),
                                    getColorEtiquette(),
                                    getTabEtiquettes(),
                                    style);

                        }

                    }

                }

            }

            // The transform is reset so later drawing on g2 does not inherit the one left by
            // dessineEnt.
            g2.setTransform(new AffineTransform());
            GregorianCalendar.getInstance().getTimeInMillis();
        }
    }

    /* (non-Javadoc)
     * @see symelin.Couche#getIcone()
     */
    @Override
    public Image getIcone() {
        return null;
    }
}
