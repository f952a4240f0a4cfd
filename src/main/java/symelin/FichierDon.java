package symelin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * un FichierDon présente plusieurs objets de type Variable
 */
public abstract class FichierDon implements IFichierDon {

	protected static Logger logger = Logger.getLogger(FichierDon.class);
	
	/**
	 * ce comparateur permet de comparer deux chaines de caracteres
	 */
	private static Comparator COMPARATEUR = new Comparator() {
        public int compare(Object o1, Object o2) {
            if ((o1 instanceof String) && (o2 instanceof String))
                return ((String) o1).compareTo((String) o2);
            else
            	throw new ClassCastException();
        }
    };
	protected String nom;
	protected int nbvar; // nombre de variables dans le fichier
	protected int nbval; // nombre d'observations dans le fichier
	protected Variable[] tabvar; // tableau des variables
	protected Hashtable indextabvar;
	protected String nomfichier; // le nom du fichier sur le disque dur
	protected char type;
	protected int taille_enreg;
	protected int taille_entete;
	protected InputStream is;
	protected Comparator comparateur;

	
	/**
	 * New instance of FichierDon
	 */
	public FichierDon() {
		// The default file type is 's', which matches what creerStructure writes.
		this.type = 's';
		this.is = null;
		// By default every instance shares the string comparator, which throws ClassCastException
		// for anything other than two Strings.
		this.comparateur = COMPARATEUR;
	}

	/**
	 * construit le fichierdon
	 */
	protected void construit(InputStream is) throws ExceptAtlas{
		
		// One 100-char buffer is reused for every fixed-width field. The longest field is the
		// 50-char comment.
		char[] nomtmp = new char[100];
		int ideb = 0, ifin = 0;
		
		try {
			DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
			
			//-------------------------------------------------------
			// Lecture des 16 premiers octets	
			//-------------------------------------------------------
			for (int i=0; i<8; i++) nomtmp[i] = dis.readChar();
			// The file must start with the 8-char signature written by creerStructure, or it is
			// refused before any count is read.
			if (String.copyValueOf(nomtmp, ideb, 8).compareTo("atlasdon") != 0)
				throw new ExceptAtlas("FichierDon", "Format fichier", "le fichier " + "NomBidon" + " de votre projet n'est pas de type données");
			
			// The id is 15 chars padded with spaces. Keeping chars up to the last non-space drops
			// the trailing padding only.
			for (int i=0; i<15; i++) {
				nomtmp[i] = dis.readChar();
				if (nomtmp[i]!=' ') ifin = i;	
			}
			// On lit l'id du fichier
			this.nom = String.copyValueOf(nomtmp, ideb, ifin+1); 
			this.type = dis.readChar();// s         
			nbvar = dis.readInt();
			nbval  = dis.readInt();
			// Zero variables or zero observations are accepted; only negative counts are refused.
			if ((nbvar < 0) || (nbval < 0))
				throw new ExceptAtlas("FichierDon", "Format des données", "Fichier " + "NomBidon" + " : nombre de variables ou d'observations incorrect");
			
            	indextabvar = new Hashtable();
            	
			//------------------------------------------------------------
			// Entete : 56 octets
			// Pour chaque variable : 8 caracteres pour le nom, 50 caracteres
			// pour le commentaire, 1 caractere pour le type (2 octets par
			// caractere) et un entier pour la longueur. Soit 122*nbvar octets
			//------------------------------------------------------------
			this.taille_entete = 56;  //l'entete correspond à 56 octets
	        // The header is a fixed 56 bytes: 8 chars of signature (16 bytes), 15 chars of id
	        // (30), one type char (2) and the two ints nbvar and nbval (8). Each variable then
	        // adds 122 bytes: 8 + 50 + 1 chars at 2 bytes each, plus a 4-byte length. With nbvar =
	        // 3 the header is 56 + 366 = 422 bytes, and records start at that offset.
	        this.taille_entete +=  nbvar*((8+50+1)*2+4);

            	Vector vnoms = new Vector();
            	Vector vcomms = new Vector();
            	Vector vtypes = new Vector();
            	Vector vtailles = new Vector();
            	Vector vlongeurs = new Vector();
	        for (int i=0; i<nbvar; i++) {
	        
	            for (int j=0; j<8; j++) {
	            	nomtmp[j] = dis.readChar(); // on lit le nom de la variable
	                if (nomtmp[j]!= ' ') ifin = j;              
	            }
	            vnoms.addElement(String.copyValueOf(nomtmp,ideb,ifin+1)); // on construit le nom de la variable
            	
	            for (int j=0; j<50; j++) {
	            	nomtmp[j] = dis.readChar(); // on lit le commentaire de la variable
	                if (nomtmp[j]!= ' ') ifin = j;              
	            }
	            vcomms.addElement(String.copyValueOf(nomtmp,ideb,ifin+1)); // on construit le commentaire de la variable
	            char typevar = dis.readChar(); // on lit le type de la variable
	            int longeur = dis.readInt(); // on lit la longueur de la variable
	            // The upper bound keeps taille_enreg + 2*longeur + 4 within int range, so the
	            // running record size cannot overflow for any type. A negative length is rejected
	            // here before it can shrink the record size.
	            if ((longeur < 0) || (longeur > (Integer.MAX_VALUE - 4 - taille_enreg) / 2))
	            	throw new ExceptAtlas("FichierDon", "Format des données", "La longueur de la variable " + String.valueOf(i) + " du fichier " + "NomBidon" + " est incorecte");
	            // The offset stored is the record size before this variable is added, so it is the
	            // variable's byte offset inside one record. For example, a 'C' of length 10
	            // followed by an 'E' gives offsets 0 and 20.
	            vtailles.addElement(new Integer(taille_enreg));
	            // 'C' and 'I' take 2 bytes per character and 'E' and 'D' take a fixed 4 bytes,
	            // whatever length was read. A 'C' of length 10 plus an 'E' gives a record of 24
	            // bytes.
	            switch (typevar) {
	            		case('C'):taille_enreg += longeur*2;break;
	            		case('E'):taille_enreg += 4;break;
	            		case('I'):taille_enreg += longeur*2;break;
		            	case('D'):taille_enreg += 4;break;
	            		default:throw new ExceptAtlas("FichierDon", "Format des données", "Le type de la variable " + String.valueOf(i) + " du fichier " + "NomBidon" + " est incorect");         
	            }
	            vtypes.addElement(new Character(typevar));
	            vlongeurs.addElement(new Integer(longeur));
		}
		// Closing the DataInputStream also closes the stream passed in, so the caller cannot reuse
		// it after construction.
		dis.close();

            	// The header is read fully before any Variable is built, so a bad length or type
            	// stops construction before tabvar is filled.
            	tabvar  = new Variable[nbvar];
            	String[] noms = new String[nbvar];
            	String[] comms = new String[nbvar];
            	char[] types = new char[nbvar];
            	int[] tailles = new int[nbvar];
            	int[] longeurs = new int[nbvar];
	        for (int i=0; i<nbvar; i++) {
	            noms[i] = (String) vnoms.elementAt(i);
	            comms[i] = (String) vcomms.elementAt(i);
	            types[i] = ((Character) vtypes.elementAt(i)).charValue();
	            tailles[i] = ((Integer) vtailles.elementAt(i)).intValue();
	            longeurs[i] = ((Integer) vlongeurs.elementAt(i)).intValue();
	        }
		

	        for (int i=0; i<nbvar; i++) {
	        	switch (types[i]) {
	        	case('C'):
	                    tabvar[i] = new Variable(this, noms[i], comms[i], 'C', longeurs[i], nbval,tailles[i]);				
	                    break;
	        	case('I'):   	
	                    tabvar[i] = new Variable(this, noms[i], comms[i], 'I', longeurs[i], nbval,tailles[i]);				
	                    break;
	        	case('D'):   	
	                    tabvar[i] = new Variable(this, noms[i], comms[i], 'D', longeurs[i], nbval, tailles[i]);                                
	                    break;               
	        	case('E'):   	
	                    tabvar[i] = new Variable(this, noms[i], comms[i], 'E', longeurs[i], nbval,tailles[i]);              
	                    break;
                default: throw new ExceptAtlas("FichierDon", "Format des données", "Le type de la variable " + String.valueOf(i) + " du fichier " + "NomBidon" + " est incorect");              
                   }	
	        	// Names are looked up through this table. If two variables share a name, the later
	        	// index replaces the earlier one.
	        	indextabvar.put(tabvar[i].getNom(), new Integer(i));
	        	
	        }
        } catch (EOFException e1)
        	{throw new ExceptAtlas("FichierDon", "Format fichier", "Fichier " + "NomBidon" + " : fin de fichier anormale");}
        catch (IOException e2)
        	{throw new ExceptAtlas("FichierDon", "Erreur Ouverture/Lecture", "Fichier " + "NomBidon"  + " : " + e2.toString());}
        catch (NumberFormatException e3)
        	{throw new ExceptAtlas("FichierDon", "Format des données", "Fichier " + "NomBidon" + " : " + e3.toString());}
        catch (ExceptAtlas e) { throw e;}
        catch (Exception e)
        	{throw new ExceptAtlas("FichierDon", "Autre Exception", "Fichier " + "NomBidon" + " : " + e.toString());}
	        
	}

	//---------------------------------------------------------- 
	//		Fonctions d'acces par programme      
	//----------------------------------------------------------

	public final int getTailleEntete(){
		return this.taille_entete;
	}
	public final int getTailleEnreg(){
		return this.taille_enreg;
	}
	public final String getNomFichier(){
		return this.nomfichier;
	}
	
	public final String getNom(){
		return this.nom;
	}
	
	public final int getNbvar(){
		return this.nbvar;
	}
	
	public final int getNbval(){
		return this.nbval;
	}
	
	public final Variable getVar(int num){
		return tabvar[num];
	}

	/**
	 * An unknown name makes the table return null, and unboxing it throws a NullPointerException
	 * instead of returning an index.
	 */
	public final int getNumVar(String nomvar){
	    return ((Integer) indextabvar.get(nomvar)).intValue();
	}
	
	public final Variable getVar(String nomvar){
		return this.tabvar[getNumVar(nomvar)];
	}
	
	/**
	 * @param i le numero de la colonne [origine 0 entier]
	 * @return la colonne de valeur de la variable situee en position i
	 */
	protected Colonne getColonne(int i, InputStream is) {
		Colonne col;
		int dlong, plong;
		long posf=0;
		long posvar;
		String nfd = this.nomfichier;
		col = null;
		
		try { // les parametres de la fonction sont ils correctes ?
			// Column numbers are checked against 0 and nbvar-1. On any error the message is logged
			// and null is returned instead of a column.
			if (i > nbvar-1) {
				String detail = "Parametres incorrects: numero de colonne " + i + " > " + (nbvar - 1);
				throw new ExceptAtlas(
					"FichierDon",
					"Fonction getColonne",
					detail);
			} else if (i < 0) {
				String detail = "Parametres incorrects: numero de colonne " + i + " < 0";
				throw new ExceptAtlas(
					"FichierDon",
					"Fonction getColonne",
					detail);
			}
			Variable var = this.getVar(i);
			BufferedInputStream bis = new BufferedInputStream(is); 
		    DataInputStream dis = new DataInputStream(bis);
			// posf is 0 here, so this first skip does not move the stream.
			dis.skipBytes((int) posf);
			posvar  =  var.getPosVar(0);
			
			switch (var.getType()) {
		
			/******************************************************/
			case ('D') :
				float [] valD = new float[nbval];
				// After each 4-byte value, the rest of one record (taille_enreg - 4 bytes) is
				// skipped to land on the same variable in the next record. The first skip uses the
				// offset of the variable in record 0.
				plong = taille_enreg-4;     
				for (int j=0; j<getNbval(); j++) {
					dis.skipBytes((int) posvar);
					valD[j] = dis.readFloat();
					posvar = plong;
				}
				col = new ColonneD(this, i,valD);
				break;
			
			/******************************************************/
			case ('E') :
				int [] valE = new int[nbval];
				plong = taille_enreg-4;     
				for (int j=0; j<getNbval(); j++) {
					dis.skipBytes((int) posvar);
					valE[j] = dis.readInt();
					posvar = plong;
				}
				col = new ColonneE(this, i,valE);
				break;
				
			/******************************************************/
			/*  partie valeur CARACTERE des Enregistrements                  */
			/******************************************************/
			case ('C') :
                            int j;
                            String [] valC = new String[nbval];
                            // For 'C', the gap between two values is the record size minus the
                            // 2*longueur bytes just read.
                            dlong = taille_enreg - 2*var.getLongeur();
                            int ifin;
                            char [] nomtmp = new char[var.getLongeur()];
                            
                            for (int i2=0; i2<nbval; i2++) {
                               dis.skipBytes((int) (posf+posvar));            
                                // ifin starts at -1 so that a value made only of spaces becomes
                                // the empty string.
                                ifin=-1;     
                                for (j=0; j<var.getLongeur(); j++) {
                                    nomtmp[j] = dis.readChar(); // on lit la chaine
                                    if (nomtmp[j]!= ' ') ifin = j;
                                } 
                                ifin++;
                                valC[i2]= String.copyValueOf(nomtmp,0,ifin);
                                posvar = dlong;
                            }      
                            col = new ColonneC(this, i, valC);
                            break;
                        default: throw new ExceptAtlas("FichierDon", "Fonction Fonction getColonne - Format des données", "Le type de la variable de la colonne est incorect"); 
			}
			dis.close();            
        } catch (EOFException e1)
        	{logger.error("FichierDon Fonction getColonne - Format fichier -> Fichier " + nfd + " : fin de fichier anormale");
        	 logger.error("FichierDon Fonction getColonne - Colonne n° " + i);
        	 logger.error("", e1);
        	 }
        catch (IOException e2)
        	{logger.error("FichierDon Fonction getColonne - Erreur Ouverture/Lecture -> Fichier " + nfd  + " : ", e2);}
        catch (NumberFormatException e3)
        	{logger.error("FichierDon Fonction getColonne - Format des données -> Fichier " + nfd + " : ", e3);}
        catch (ExceptAtlas e4)
    		{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
        catch (Exception e5)
    		{logger.error("FichierDon" + " Autre Exception dans getColonne : ", e5);}
		
		return (Colonne) col;
	}

	/**
	 * @return un tableau contenant tous les enregistrements
	 */
	protected final Enregistrement[] getAllEnreg(InputStream is) {
		int j;
		char type;
		char[] tmp1;
		float ftmp1;
		int itmp1;
		int ifin, dlong, posf;
		String [] tabres = new String[nbvar];
		Enregistrement [] tabenreg;
		posf = 0; 
		tabenreg = new Enregistrement[nbval];
		String nfd = this.nomfichier;
		try { 
			DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
			dis.skipBytes(taille_entete); // on aille a la position où commencent les enregistrements
			for (int i=0; i<nbval; i++){
				// Every record is read in full, so after the first one posf equals taille_enreg*i
				// and the skip is 0.
				dlong = taille_enreg*i-posf;
	            dis.skipBytes(dlong);
				for (j=0; j<nbvar; j++){		
					type = tabvar[j].getType();
					switch(type){
                                            case('E'):itmp1 = dis.readInt();tabres[j] = String.valueOf(itmp1); break;
                                            case('D'):ftmp1 = dis.readFloat();tabres[j] = String.valueOf(ftmp1); break;
                                            case('C'):
				// on charge un tab de char avec le nmbre de char a lire puis on construit une string à partir de cette tb
				// ceci permet de recuperer les chaines avec des espaces
                            	ifin=-1;	
                            	tmp1 = new char[tabvar[j].getLongeur()];
                            	for (int k=0; k<tabvar[j].getLongeur(); k++){
                            		tmp1[k] = dis.readChar(); // on lit la chaine
                            		if (tmp1[k]!= ' ') ifin = k;
                            	}
                            	ifin++;
                            	tabres[j]= String.copyValueOf(tmp1,0,ifin);
                            	break;
				// 'I' values keep all longueur chars, trailing spaces included, unlike 'C' values,
				// which are trimmed.
				case('I'):
							tmp1 = new char[tabvar[j].getLongeur()]; 
							for (int k=0; k<tabvar[j].getLongeur(); k++){
								tmp1[k] = dis.readChar();
							}
							tabres[j]= String.copyValueOf(tmp1,0,tabvar[j].getLongeur());
							break;
					}
				} 
				// This is the offset of the end of record i from the start of the records.
				posf = taille_enreg + i*taille_enreg;
                tabenreg[i] = new Enregistrement(this, i, tabres);
			}
			dis.close();         
		} catch (EOFException e1)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Format fichier -> Fichier " + nfd + " : fin de fichier anormale");}
			catch (IOException e2)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Erreur Ouverture/Lecture -> Fichier " + nfd  + " : ", e2);}
			catch (NumberFormatException e3)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Format des données -> Fichier " + nfd + " : ", e3);}
			catch (Exception e5)
	    		{logger.error("FichierDon" + " Autre Exception dans getEnreg(tb[]) : ", e5);}
		return tabenreg;
	}

	/**
	 * @param i le numero d'enregistrement [origine 0 entier]
	 * @return l'enregistrement
	 */
		protected final Enregistrement getEnreg(int i, InputStream is) {
			String[] tabres = new String[nbvar]; 
			Enregistrement enreg = null;
			long posvar;
			char[] tmp1;
			char type;
			float ftmp1;
			int itmp1;
			int ifin;
			// The position of record i is taken from the first variable, because a record is read
			// from its first variable to its last in file order.
			posvar = tabvar[0].getPosVar(i);
			String nfd = this.nomfichier;
			try { 
				// Record numbers must lie in 0..nbval-1. On any failure the error is logged and
				// null is returned.
				if (i > nbval-1) { //test si les arguments de la fonctione sont correctes
					String detail = "Parametres incorrects: numero d'enreg " + i + "> " + (nbval - 1);
					throw new ExceptAtlas("FichierDon", "Fonction getEnreg(i)",detail);
				} else if (i < 0) {
					String detail = "Parametres incorrects: numero d'enreg " + i + "< 0";
					throw new ExceptAtlas("FichierDon", "Fonction getEnreg(i)",detail);
				}
				DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
				dis.skipBytes((int) posvar);        // on se déplace à la bonne position du fichier
				for (int j = 0; j<nbvar; j++){
					type = tabvar[j].getType();
					switch(type){
						case('E'):itmp1 = dis.readInt();tabres[j] = String.valueOf(itmp1); break;
						case('D'):ftmp1 = dis.readFloat();tabres[j] = String.valueOf(ftmp1); break;
						case('C'): 
			// on charge un tab de char avec le nmbre de char a lire puis on construit une string à partir de cette tb
			// ceci permet de recuperer les chaines avec des espaces
                                        ifin=-1;	
                                        tmp1 = new char[tabvar[j].getLongeur()];
                                        for (int k=0; k<tabvar[j].getLongeur(); k++){
                                                tmp1[k] = dis.readChar(); // on lit la chaine
                                                if (tmp1[k]!= ' ') ifin = k;
                                        }
                                        ifin++;
                                        tabres[j]= String.copyValueOf(tmp1,0,ifin);
                                        break;
						case('I'):	
							tmp1 = new char[tabvar[j].getLongeur()]; 
							for (int k=0; k<tabvar[j].getLongeur(); k++){
								tmp1[k] = dis.readChar();
							}
							tabres[j]= String.copyValueOf(tmp1,0,tabvar[j].getLongeur());
							break;
					}
				}        
				enreg = new Enregistrement(this, i, tabres);
				dis.close();
				
			 } catch (EOFException e1)
			 	{logger.error("FichierDon Fonction getEnreg(i) - Format fichier -> Fichier " + nfd + " : fin de fichier anormale");}
			 catch (IOException e2)
				{logger.error("FichierDon Fonction getEnreg(i) - Erreur Ouverture/Lecture -> Fichier " + nfd  + " : ", e2);}
			 catch (NumberFormatException e3)
				{logger.error("FichierDon Fonction getEnreg(i) - Format des données -> Fichier " + nfd + " : ", e3);}
			 catch (ExceptAtlas e4)
				{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
			 catch (Exception e5)
				{logger.error("FichierDon" + " Fonction getEnreg(i) - Autre Exception dans getEnreg(i) : ", e5);}
			return enreg;
		}

	/**
	 * @param tabi un tableau d'entiers contenant les numeros d'enregistrement
	 * @return un tableau d'enregistrements correspondant au tableau d'entiers
	 */
	// les enregistrements sont lus dans l'ordre croissant en un seul passage du fichier
	protected final Enregistrement[] getEnreg(int[] tabi, InputStream is) {
		int dlong, posf , ifin, itmp1;

        char type;
        char [] tmp1;
        float ftmp1;
        
		String[] tabres = new String[nbvar];
		Enregistrement[] tabenreg = new Enregistrement[tabi.length];
		String nfd = this.nomfichier;
		posf = 0; 

		// The caller's array is sorted in place. The records come back in ascending number order,
		// not in the order requested.
		Arrays.sort(tabi); // on trie le tableau des numeros d'enreg pour lire dans l'ordre croissant

		try {
			for(int i=0; i<tabi.length; i++) {//Verif.des parametres
				if ((tabi[i]>nbval-1)||(tabi[i]<0))
					throw new ExceptAtlas("FichierDon", "Fonction getEnreg(tb[])",
					"Parametres incorrects : numéro " + tabi[i] + " de variable incorrect");
			}
			// After sorting, equal numbers sit next to each other, so one pass finds every
			// duplicate. A duplicate would make the next skip negative (-taille_enreg), and the
			// stream only moves forward.
			for (int ii=1; ii<tabi.length; ii++) {
					if (tabi[ii]==tabi[ii-1])
						throw new ExceptAtlas("FichierDon", "Fonction getEnreg(tb[])",
						"Parametres incorrects : numéro " + tabi[ii] +" non unique");
			}
			DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
			dis.skipBytes(taille_entete); // on aille a la position où commencent les enregistrements
			for (int i=0; i<tabi.length; i++){
				// posf is the offset just past the last record read, relative to the start of the
				// records. With taille_enreg = 24, reading records 2 then 5 skips 48 bytes, reads
				// 24, then skips 5*24 - 72 = 48.
				dlong = tabi[i]*taille_enreg-posf;
	            dis.skipBytes(dlong);
				for (int j=0; j<nbvar; j++){		
					type = tabvar[j].getType();
					switch(type){
            		case('E'):itmp1 = dis.readInt();tabres[j] = String.valueOf(itmp1); break;
            		case('D'):ftmp1 = dis.readFloat();tabres[j] = String.valueOf(ftmp1); break;
            		case('C'):
			// on charge un tab de char avec le nmbre de char a lire puis on construit une string à partir de cette tb
			// ceci permet de recuperer les chaines avec des espaces
                	ifin=-1;	
                	tmp1 = new char[tabvar[j].getLongeur()];
                	for (int k=0; k<tabvar[j].getLongeur(); k++){
                		tmp1[k] = dis.readChar(); // on lit la chaine
                		if (tmp1[k]!= ' ') ifin = k;
                	}
                	ifin++;
                	tabres[j]= String.copyValueOf(tmp1,0,ifin);
                	break;
                	case('I'):	tmp1 = new char[tabvar[j].getLongeur()]; 
							for (int k=0; k<tabvar[j].getLongeur(); k++){
									tmp1[k] = dis.readChar();
							}
							tabres[j]= String.copyValueOf(tmp1,0,tabvar[j].getLongeur());
							break;
					}
				} 
				posf = taille_enreg + tabi[i]*taille_enreg;
                tabenreg[i] = new Enregistrement(this, tabi[i], tabres);
			}
			dis.close();         
		} catch (EOFException e1)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Format fichier -> Fichier " + nfd + " : fin de fichier anormale");}
			catch (IOException e2)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Erreur Ouverture/Lecture -> Fichier " + nfd  + " : ", e2);}
			catch (NumberFormatException e3)
			{logger.error("FichierDon Fonction getEnreg(tb[]) - Format des données -> Fichier " + nfd + " : ", e3);}
	        catch (ExceptAtlas e4)
	    		{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
			catch (Exception e5)
	    		{logger.error("FichierDon" + " Autre Exception dans getEnreg(tb[]) : ", e5);}
		return tabenreg;
	}

	/**
	 * @param va0 le numero de variable [origine 0 entier] auquel il faut appliquer le 1er critere
	 * @param crit0 le critere a appliquer au va 0
	 * @return le tableau d'enregistrement ayant la valeur crit0 dans la variable de numero va0
	 */
	public final Enregistrement[] getEnreg(int va0, String crit0){
		Enregistrement[] tabenreg = getEnreg(va0, crit0, false);
			return tabenreg;
	}

	/**
	 * @param va0 le numero de variable [origine 0 entier] auquel il faut 
	 * appliquer le critere 0
	 * @param crit0 le critere a appliquer au va 0
	 * @param oucom indique si la combinaison des conditions est de type
	 * ET ou de type OU
	 * @return le tableau d'enregistrement ayant la valeur crit0 dans la variable de numero va0
	 */
	public final Enregistrement[] getEnreg(int va0, String crit0, boolean oucom){
			 // A single criterion is wrapped in one-element arrays and goes through the same
			 // search as several criteria.
			 Enregistrement tabenreg[] = getEnreg(new int[]{va0},new String[]{crit0},oucom);
			return tabenreg;
	}

	/**
	 * @param vai un tableau de numero des variables [origine 0 entier]
	 * @param criti un tableau de criteres a appliquer aux variables.
	 * le nieme element de ce tableau doit concerner le nieme element
	 * du tableau vai
	 * @param oucom : true => condition OU
	 * false => condition ET
	 * @return le tableau d'enregistrements validant les criteres OU
	 * ou ET selon que oucom est vrai ou faux
	 */
	protected final Enregistrement[] getEnreg(int[] vai, String[] criti, boolean oucom, InputStream is){

		Enregistrement[] tabenreg = null;
		// The records are copied into an array in the order they were found, which is ascending
		// record order.
		Vector tmpvenr = getEnregVector(vai,criti,oucom, is);
			tabenreg  = new Enregistrement[tmpvenr.size()];
			for (int l=0;l<tmpvenr.size();l++) tabenreg[l] = (Enregistrement) tmpvenr.elementAt(l);
		 
		return tabenreg;
	}

	/**
	 * @param vai un tableau de numero des variables [origine 0 entier]
	 * @param criti un tableau de criteres a appliquer aux variables.
	 * le nieme element de ce tableau doit concerner le nieme element
	 * du tableau vai
	 * @return le tableau d'enregistrements validant tous les criteres ET
	 */
	public Enregistrement[] getEnreg(int[] vai, String[] criti){

		Enregistrement[] tabenreg = getEnreg(vai,criti,false);
		return tabenreg;
	}
	
	/**
	 * @param vai un tableau de numero des variables [origine 0 entier]
	 * @param criti un tableau de criteres a appliquer aux variables.
	 * le nieme element de ce tableau doit concerner le nieme element
	 * du tableau vai
	 * @return le vecteur d'enregistrements validant tous les criteres ET
	 */
	public Vector getEnregVector(int[] vai, String[] criti){

		Vector tmpvenr = getEnregVector(vai,criti,false);
		return tmpvenr;
	}

	/**
	 * @param vai un tableau de numero des variables [origine 0 entier]
	 * @param criti un tableau de criteres a appliquer aux variables.
	 * le nieme element de ce tableau doit concerner le nieme element
	 * du tableau vai
	 * @param oucom : true => condition OU
	 * false => condition ET
	 * @return le vecteur d'enregistrements validant tous les criteres OU
	 * ou ET selon que oucom est vrai ou faux
	 */
	protected final Vector getEnregVector(int[] vai, String[] criti, boolean oucom, InputStream is){

		Vector tmpvenr = new Vector(10);
		String [] tabres = new String[nbvar];
        char type;
        int ifin;
        char [] tmp1;
        float ftmp1;
        int itmp1;
        boolean resrech;
        String nfd = this.nomfichier;
		try {
			// vai and criti are paired by index, so they must be the same length. Each variable
			// number must lie in 0..nbvar-1.
			if (vai.length != criti.length) 
				throw new ExceptAtlas( "FichierDon", "Fonction getEnreg(num[],crit[])",
                                                    "Parametres incorrects, num et crit sont de longueurs differentes ");

			for(int l = 0; l < vai.length; l++) {
				if ((vai[l]>nbvar-1)||(vai[l]<0))
					throw new ExceptAtlas("FichierDon", "Fonction getEnreg(num[],crit[])",
						"Parametres incorrects : numéro " + vai[l] + " de variables incorrect");
			}
			DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
			dis.skipBytes(taille_entete); // on aille a la position où commencent les enregistrements
			// This is a full sequential scan: every field of every record is read, because a match
			// can depend on any variable.
			for (int i=0; i<nbval; i++) {
				for (int j=0; j<nbvar; j++){		
					type = tabvar[j].getType();
					switch(type){
						case('E'):itmp1 = dis.readInt();tabres[j] = String.valueOf(itmp1); break;
						case('D'):ftmp1 = dis.readFloat();tabres[j] = String.valueOf(ftmp1); break;
						case('C'):
							
				// on charge un tab de char avec le nmbre de char a lire puis on construit une string à partir de cette tb
				// ceci permet de recuperer les chaines avec des espaces
                            	ifin=-1;	
                            	tmp1 = new char[tabvar[j].getLongeur()];
                            	for (int k=0; k<tabvar[j].getLongeur(); k++){
                            		tmp1[k] = dis.readChar(); // on lit la chaine
                            		if (tmp1[k]!= ' ') ifin = k;
                            	}
                            	ifin++;
                            	tabres[j]= String.copyValueOf(tmp1,0,ifin);
                            	break;
						case('I'):	tmp1 = new char[tabvar[j].getLongeur()]; 
						for (int k=0; k<tabvar[j].getLongeur(); k++){
								tmp1[k] = dis.readChar();
						}
						tabres[j]= String.copyValueOf(tmp1,0,tabvar[j].getLongeur());
						break;
					}
				}
				// For AND the record starts accepted and any mismatch rejects it. For OR it starts
				// rejected and any match accepts it. With no criteria, AND returns every record
				// and OR returns none.
				resrech  = true;
				if (oucom) 
					resrech = false;
				for (int k=0; k<vai.length; k++) 
				{String crit = criti[k];
					while (crit.endsWith(" "))
						crit = crit.substring(0,crit.length()-1);
					// on compare la valeur lue au critere avec le comparateur courant
					if (this.comparateur.compare(tabres[vai[k]], crit) == 0)
					{if (oucom) resrech = true;}
					else
					if (!oucom)
						resrech = false;    
				}    

				if (resrech) tmpvenr.addElement(new Enregistrement(this, i, tabres));
			 }
			 dis.close();         
		} 
			 catch (EOFException e1)
			 	{logger.error("FichierDon Fonction getEnreg(num[],crit[]) - Format fichier -> Fichier " + nfd +" : fin de fichier anormale");}
			 catch (IOException e2)
				{logger.error("FichierDon Fonction getEnreg(num[],crit[]) - Erreur Ouverture/Lecture -> Fichier " + nfd  + " : ", e2);}
			 catch (NumberFormatException e3)
				{logger.error("FichierDon Fonction getEnreg(num[],crit[]) - Format des données -> Fichier " + nfd+ " : ", e3);}
			 catch (ExceptAtlas e4)
				{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
			 catch (Exception e5)
				{logger.error("FichierDon " + this.getNomFichier()+
				"  Fonction getEnreg(num[],crit[]) - Autre Exception : ", e5);}
		return tmpvenr;
	}
	
	protected static void creerStructure(OutputStream os, String nomFichier, String idFichier, String[] noms, 
							String[] comms, char[] types, int[] longeurs) {
		try {
			if ((noms.length!=comms.length)||(noms.length!=types.length)||(noms.length!=longeurs.length)){                
				throw new ExceptAtlas("FichierDon","Fonction creerStructure","Parametres incorrects");
			}
			// Only 'C', 'D' and 'E' are accepted here, although the reader also knows 'I'.
			for (int i=0;i<types.length;i++){
				if ((types[i]!='C')&(types[i]!='D')&(types[i]!='E')){                
					throw new ExceptAtlas("FichierDon","Fonction creerStructure","Parametre type incorrects");
				}			
			}
			DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(os));

			dos.writeChars("atlasdon"); // ecriture de l'entete du fichier
			// identifiant logique du fichier sur 15 caracteres
			for (int j=0;j<15;j++) 
				if (j<idFichier.length()) dos.writeChar(idFichier.charAt(j)); else dos.writeChar(' ');
			dos.writeChar('s');
			dos.writeInt(noms.length);
			// A new structure holds no observations, so nbval is written as 0.
			dos.writeInt(0);
		    for (int i2=0; i2<noms.length; i2++) {   
                for (int j=0;j<8;j++) 
                    if (j<noms[i2].length()) dos.writeChar(noms[i2].charAt(j)); else dos.writeChar(' ');
                for (int j=0;j<50;j++) 
                    if (j<comms[i2].length()) dos.writeChar(comms[i2].charAt(j)); else dos.writeChar(' ');	
                dos.writeChar(types[i2]);
                // Non-'C' variables always store a length of 4, whatever was passed in longeurs.
                if (types[i2]=='C') dos.writeInt(longeurs[i2]); else dos.writeInt(4);
		    }
			// Closing the DataOutputStream flushes the buffer and also closes the stream passed
			// in.
			dos.close(); 
	    }catch (EOFException e1)
	    	{logger.error("FichierDon Fonction creerStructure - Format fichier -> Fichier " + nomFichier + " : fin de fichier anormale");}
	    	catch (IOException e2)
	    	{logger.error("FichierDon Fonction creerStructure - Erreur Ouverture/Lecture -> Fichier " + nomFichier + " : ", e2);}
	    	catch (NumberFormatException e3)
	    	{logger.error("FichierDon Fonction creerStructure - Format des données -> Fichier " + nomFichier + " : ", e3);}
	        catch (ExceptAtlas e4)
	    		{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
			catch (Exception e5)
	    		{logger.error("FichierDon" + " Autre Exception dans creerStructure  : ", e5);}
	}

	/**
	* Ajoute un enregistrement à la fin du fichier logique
	* Ceci n'a d'intérêt que pour la création de fichiers
	* il faut utiliser la fonction modifieEnreg pour des
	* modifications des fichiers créés
	* @param valeurs contient les valeurs à ajouter
	*/
	public void ajouteEnreg(String[] valeurs){

        int i = 0;
		try {
			if (valeurs.length != nbvar) {
				String detail = "Parametres incorrects : longueur de tb [" + valeurs.length 
						+ "] différent de " + nbvar;
				throw new ExceptAtlas("FichierDon","Fonction ajouteEnreg",detail);
			}
			// Values are checked before anything is written. 'E' must parse as an Integer and 'D'
			// as a Float, while 'C' is accepted as-is. A parse error is logged with the 1-based
			// variable number.
			for (i=0; i<nbvar; i++) {
					// On teste le format de la valeur fournie
					switch (tabvar[i].getType()) {
							case('C'):							
									break;
							case('E'):
									Integer.valueOf(valeurs[i]);
									break;
							case('D'):         		
									Float.valueOf(valeurs[i]);
									break; 
							default:
									String detail = "Le type de la variable " + String.valueOf(i) + " est incorect";
									throw new ExceptAtlas("FichierDon", "Fonction ajouteEnreg - Format des données", detail);
					}
			}
			// The count is raised before ajouteSortie runs, so it is already raised if the write
			// then fails.
			nbval++;
			this.ajouteSortie(valeurs, "FichierDon");
	  	} catch (EOFException e1)
			{logger.error("FichierDon Fonction ajouteEnreg - Format fichier -> Fichier " + this.nomfichier + " : fin de fichier anormale");}
	  	catch (IOException e2)
			{logger.error("FichierDon Fonction ajouteEnreg - Erreur Ouverture/Lecture -> Fichier " + this.nomfichier  + " : ", e2);}
	  	catch (NumberFormatException e3)
			{logger.error("FichierDon Fonction ajouteEnreg - Format des données -> Fichier " + this.nomfichier + " : variable numéro " + (i+1) + " - ", e3);}
        catch (ExceptAtlas e4)
		    {logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
		catch (Exception e5) {
			e5.printStackTrace();
			logger.error("FichierDon" + " Autre Exception dans ajouteEnreg : ", e5);
		}
	}
	
	public void modifieEnreg(Enregistrement enreg) {
		this.modifieEnreg(enreg.getNum(), enreg.getValeurs());
	}
	
	public void modifieEnreg(int num_enreg, String[] valeurs) {
		try {
			// The value count must equal nbvar, and the record number must lie in 0..nbval-1,
			// before the subclass rewrites it.
			if (valeurs.length != nbvar)
				throw new ExceptAtlas("FichierDon", "Fonction modifieEnreg", "Parametres incorrects : longueur de tb différent de " + nbvar);
			else if (num_enreg>nbval-1) {
				String detail = "Parametres incorrects: numero d'enreg " + num_enreg + "> " + (nbval - 1);
				throw new ExceptAtlas("FichierDon", "Fonction modifieEnreg", detail);
			} else if (num_enreg < 0) {
				String detail = "Parametres incorrects: numero d'enreg " + num_enreg + "< 0";
				throw new ExceptAtlas("FichierDon", "Fonction modifieEnreg", detail);
			}
        	this.modifierSortie(num_enreg, valeurs, "FichierDon");
	  	} catch (EOFException e1)
    		{logger.error("FichierDon Fonction modifieEnreg - Format fichier -> Fichier " + this.nomfichier + " : fin de fichier anormale");}
	  	catch (IOException e2)
    		{logger.error("FichierDon Fonction modifieEnreg - Erreur Ouverture/Lecture -> Fichier " + this.nomfichier  + " : ", e2);}
	  	catch (NumberFormatException e3)
    		{logger.error("FichierDon Fonction modifieEnreg - Format des données -> Fichier " + this.nomfichier + " : ", e3);}
        catch (ExceptAtlas e4)
    		{logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
		catch (Exception e5)
    		{logger.error("FichierDon" + " Autre Exception dans modifieEnreg: ", e5);}
	}
	
	/**
	* suprime l'enregistrement num_enreg du fichier
	* @param num_enreg le numero de l'enregistrement [origine 0]
	*/
	public void supprimeEnreg(int num_enreg){

		try {
			// Only existing record numbers 0..nbval-1 can be deleted.
			if (num_enreg>nbval-1) {
				String detail = "Parametres incorrects: numero d'enreg " + num_enreg + "> " + (nbval - 1);
				throw new ExceptAtlas("FichierDon", "Fonction supprimeEnreg", detail);
			} else if (num_enreg < 0) {
				String detail = "Parametres incorrects: numero d'enreg " + num_enreg + "< 0";
				throw new ExceptAtlas("FichierDon", "Fonction supprimeEnreg", detail);
			}
			// The count is lowered before supprimerSortie runs, so it stays lowered even if the
			// removal fails.
			this.nbval--;
			this.supprimerSortie(num_enreg);
	  	} catch (EOFException e1)
			{logger.error("FichierDon Fonction supprimeEnreg - Format fichier -> Fichier " + this.nomfichier + " : fin de fichier anormale");}
	  	catch (IOException e2)
			{logger.error("FichierDon Fonction supprimeEnreg - Erreur Ouverture/Lecture -> Fichier " + this.nomfichier  + " : ", e2);}
	  	catch (NumberFormatException e3)
			{logger.error("FichierDon Fonction supprimeEnreg - Format des données -> Fichier " + this.nomfichier + " : ", e3);}
        catch (ExceptAtlas e4)
		    {logger.error(e4.getClasse() + " - " + e4.getType() + " -> " + e4.getDetail());}
		catch (Exception e5)
	  	    {logger.error("FichierDon" + " Autre Exception dans suprimeEnreg : ", e5);}
	}
	
	
	protected abstract void ajouteSortie(String[] valeurs, String classAppelante) throws FileNotFoundException, IOException, ExceptAtlas;
	protected abstract void modifierSortie(int num_enreg, String[] valeurs, String classAppelante) throws FileNotFoundException, IOException, ExceptAtlas;
	protected abstract void supprimerSortie(int num_enreg) throws FileNotFoundException, IOException;
	
	/**
	 * Modifie le comparateur utilise dans la recherche des enregistrements
	 * par criteres :
	 * Par defaut la recherche se fait sur des chaines et utilise le comparateur qui compare deux objets chaine de caractères
	 * on peut modiffier ce comparateur afin de realiser une recherche sur un autre type
	 * Afin de ne pas avoir de conflit il est important d'avoir autant de FichierDon que l'on a des types différents de recherche à faire
	 * @param comparateur le comparateur à utiliser
	 */
	public void setComparateur(Comparator comparateur) {
		this.comparateur = comparateur;
	}
	
	/**
	 * retourne le comparateur utilise
	 * @return le comparateur utilise
	 */
	public Comparator getComparateur() {
		return this.comparateur;
	}
	

    /**
     * Importe dans le fichier les données contenues dans le vecteur
     * @param fichier le vecteur des données à importer
     * @throws IOException
     * @throws ExceptAtlas
     */
	public abstract void importerDonnees(Vector fichier) throws IOException,ExceptAtlas;
	/**
	 * retourne un vecteur contenant l'entete de ce FichierDon i.e
	 * 4 tableaux (le premier pour les noms des variables, le second pour les commentaires,
	 * le troisieme pour les types et le quatrieme pour les longueurs)
	 * @return vetEntete le vecteur contenant les entetes
	 */
	public Vector getEntete() {
		String[] noms = new String[nbvar];
		String[] comms = new String[nbvar];
		char[] types = new char[nbvar];
		int[] longeurs = new int[nbvar];
		for (int i=0; i<nbvar; i++) {
			noms[i] = tabvar[i].getNom();
			comms[i] = tabvar[i].getComm();
			types[i] = tabvar[i].getType();
			longeurs[i] = tabvar[i].getLongeur();
		}
		Vector vetEntete = new Vector();
		vetEntete.add(noms);
		vetEntete.add(comms);
		vetEntete.add(types);
		vetEntete.add(longeurs);
		return vetEntete;
	}
	/**
	 * @return le tableau de tous les enregistrements du fichier [ensemble de valeurs pour une ligne du fichier]
	 */
	public abstract Enregistrement[] getAllEnreg();
	/**
	 * @param num est le numero d'enregistrement [origine 0]
	 * @return l'enregistrement de numero num [ensemble de valeurs pour une ligne du fichier]
	 */
	public abstract Enregistrement getEnreg(int num);
	/**
	 * @param num est la liste des numeros d'enregistrement recherchés [origine 0]
	 * @return le tableau d'enregistrements aux numeros demandes [ensemble de valeurs pour les lignes demandées du fichier]
	 */
	public abstract Enregistrement[] getEnreg(int[] num);
	/**
	 * @param var numeros des variables à rechercher
	 * @param criteres criteres associés à ces variables (chacun dans une case différente)
	 * @param ouet 2 possibilités pour la recherche Ou si true, ET si false
	 */
	public abstract Enregistrement[] getEnreg(int[] var, String[] criteres, boolean ouet);
	/**
	 * @param var le tableau contenant les numero de variables dont la valeur doit validee le critere [origine 0 entier]
	 * @param criteres les criteres [dans le meme ordre que les numeros de variable contenus dans var]
	 * @param ouet : true => si le fichier enregistrement valide au moins un critere
	 *               false => si le fichier enregistrement valide tous les criteres
	 * @return le vecteur d'enregistrements validant les criteres appliqués [OU ou ET selon ouet]
	 */
	public abstract Vector getEnregVector(int[] var, String[] criteres, boolean ouet);
	/**
	 * Crée un nouveau fichier avec en entete les noms comms types et longueurs correspondants aux variables des tableaux (ils doivent être de même taille)
	 * @param nomFichier nom du fichier à créer
	 * @param idFichier identifiant logique du fichier
	 * @param noms tableau contenant les noms des variables à créer
	 * @param comms tableau contenant les noms des commentaires des variables à créer
	 * @param types tableau contenant les types de variable 'C' pour caractère
	 * @param longueurs longueur des variables (dans le cas de variable de type différent de C cette variable ne sera pas prise en compte)
	 */
	public abstract void creerStructure(String nomFichier, String idFichier, String[] noms, String[] comms, char[] types, int[] longueurs);
	/**
	 * 	Sauvegarde le fichier dans un répertoire cible (ne fait rien par défaut)
	 *  @param repertoireDestination le répertoire de destination
	 */
	public void toFile(String repertoireDestination) throws IOException {
	}
	/**
	 * @param colonne indiquée par son numéro de séquence [origine 0]
	 * @return la colonne
	 */
	public abstract Colonne getColonne(int colonne);

}
