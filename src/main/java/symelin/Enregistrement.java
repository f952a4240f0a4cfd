package symelin;

import java.io.Serializable;
import java.text.Collator;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
    Les enregistrement sont stockés dans un fichier de données qui est un ensemble de variables.
    L'enregistrement doit être relié à une entité pour avoir un sens,
    ce qui explique la présence de num qui est le numéro de l'entité
    avec laquelle il est relié.
    Un enregistrement est une grappe de valeurs observées sur une même entité.

    <dl>
      <dt>private String tabval[]</dt>
      		<dd>valeurs de l'enregistrement</dd>
      <dt>private int num;</dt>
      		<dd>numero de l'enregistrement</dd>
      <dt>private IFichierDon don;</dt>
      		<dd>fichier de données auquel appartient l'enregistrement</dd>
    </dl>
*/
public class Enregistrement implements Serializable {
    /**
     * Shared logger for the format errors that the constructors log instead of throwing.
     */
    private static Logger logger = Logger.getLogger(Enregistrement.class);

    /**
    Donnees auquel l'enregistrement appartient
	*/
    private IFichierDon don;
    /**
    numero de l'enregistrement
	*/
    private int num;
    /**
    tableau de valeurs de l'enregistrement
	*/
    private String tabval[];

    /**
     * Constructeur par défaut
     * @param x IFichierDon
     * @param ent int
     * @param tab String[]
     */
    public Enregistrement(IFichierDon x, int ent, String tab[]) {
        // Fields are set before the checks, so a rejected record still exists, with its number and
        // data file.
        this.num = ent;
        this.don = x;
        // Allocated before validation: if a check fails, tabval keeps null entries from the
        // failing variable onwards.
        this.tabval = new String[this.don.getNbvar()];

        try {
            // The record number must lie between 0 and getNbval() - 1.
            if (this.num > this.don.getNbval() - 1) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: numero de l'entité " +
                                      this.num + " > " +
                                      (this.don.getNbval() - 1));
            } else if (this.num < 0) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: numero de l'entité " +
                                      this.num + " < 0");
            } else if (tab.length != this.don.getNbvar()) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: le tableau tab doit contenir " +
                                      this.don.getNbvar() + " valeurs");
            } else {
                for (int i = 0; i < this.don.getNbvar(); i++) {
                    // verification du format de la valeur selon le type de la variable
                    switch (this.don.getVar(i).getType()) {
                    // Type C, character, takes any text.
                    case 'C':
                        break;
                    case 'D':
                        // Parsed only to check the format; the text itself is stored. A value such
                        // as "1,5" throws NumberFormatException.
                        Float.valueOf(tab[i]);
                        break;
                    case 'E':
                        // Type E must be a whole number within int range; "2.0" or a value over
                        // 2147483647 fails.
                        Integer.valueOf(tab[i]);
                        break;
                    default:
                        // Only the types C, D and E are accepted.
                        throw new ExceptAtlas("Enregistrement",
                                              "Constructeur Enregistrement - Format des données",
                                              "Le type de la variable " +
                                              String.valueOf(i) +
                                              " est incorect");
                    }
                    this.tabval[i] = tab[i];
                }

            }

        } catch (NumberFormatException e) {
            logger.error("Enregistrement" +
                         " Constructeur Enregistrement - Format des données -> une des valeurs de tab est incompatible avec sa variable",
                         e);
            throw new IllegalArgumentException("une des valeurs de tab est incompatible avec sa variable", e);
        } catch (ExceptAtlas a) {
            a.AfficheToConsole();
            throw new IllegalArgumentException(a);
        } catch (Exception e) {
            logger.error("Enregistrement Autre Exception dans Constructeur Enregistrement : "+e);
        }

    }

    /**
     * Constructeur avec choix de vérification du numero de l'entité
     *
     * @param x IFichierDon
     * @param ent int
     * @param tab String[]
     * @param verif boolean
     */
    public Enregistrement(IFichierDon x, int ent, String tab[], boolean verif) {

        this.num = ent;
        this.don = x;
        this.tabval = new String[this.don.getNbvar()];

        try {
            if (verif == true && this.num > this.don.getNbval() - 1) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: numero de l'entité " +
                                      this.num + " > " +
                                      (this.don.getNbval() - 1));
            }
            // The length and type checks always run, whatever verif is.
            if (verif == true && this.num < 0) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: numero de l'entité " +
                                      this.num + " < 0");
            } else if (tab.length != this.don.getNbvar()) {
                throw new ExceptAtlas("Enregistrement",
                                      "Constructeur Enregistrement",
                                      "Parametres incorrects: le tableau tab doit contenir " +
                                      this.don.getNbvar() + " valeurs");
            } else {
                for (int i = 0; i < this.don.getNbvar(); i++) {

                    switch (this.don.getVar(i).getType()) {
                    case 'C':
                        break;
                    case 'D':
                        Float.valueOf(tab[i]);
                        break;
                    case 'E':
                        Integer.valueOf(tab[i]);
                        break;
                    default:
                        throw new ExceptAtlas("Enregistrement",
                                              "Constructeur Enregistrement - Format des données",
                                              "Le type de la variable " +
                                              String.valueOf(i) +
                                              " est incorect");
                    }
                    this.tabval[i] = tab[i];
                }

            }
        } catch (NumberFormatException e) {
            logger.error("Enregistrement" +
                               " Constructeur Enregistrement - Format des données -> une des valeurs de tab est incompatible avec sa variable",e);
            throw new IllegalArgumentException("une des valeurs de tab est incompatible avec sa variable", e);
        } catch (ExceptAtlas a) {
            a.AfficheToConsole();
        } catch (Exception e) {
            logger.error("Enregistrement Autre Exception dans Constructeur Enregistrement : "+e);
        }
    }

    /**
     * Retourne le numero de l'enregistrement
     * @return int
     */
    public final int getNum() {
        return this.num;
    }

    /**
     * Retourne le tableau des valeurs
     * @return String[]
     */
    public final String[] getValeurs() {
        return this.tabval;
    }

    /**
     * valeur à l'indice x du tableau des valeurs
     *
     * @param indice int
     * @return String
     */
    public final String getValeur(int indice) {
        String valret = "";
        // An out-of-range indice gives an empty string instead of an exception.
        if (indice > -1 && indice < this.don.getNbvar()) {
            valret = this.tabval[indice];
        }
        return valret;
    }

    /**
     * Retourne le fichier de donnees contenant l'enregistrement
     * @return IFichierDon
     */
   public final IFichierDon getFichierDon() {
        return this.don;
    }

    /**
     * compare deux enregistrements en comparant toutes leurs valeurs
     *
     * @param obj Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Only values are compared; the record number and the data file are ignored.
        if (!(obj instanceof Enregistrement)) {
            return false;
        } else {
            Enregistrement e = (Enregistrement) obj;
            if (e.tabval.length != this.tabval.length)
                return false;
            else {
                // Loops over the variables of this record's data file, so equal-length arrays are
                // assumed to follow the same layout; a null value throws NullPointerException.
                for (int i = 0; i < this.don.getNbvar(); i++) {
                    if (!this.tabval[i].equals(e.tabval[i]))
                        return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.tabval);
    }

    /**
     * Same comparison as equals, but values are compared with the given Collator, so values it
     * ranks equal count as equal.
     */
    public boolean equals(Object obj,Collator collator) {
        if (!(obj instanceof Enregistrement)) {
            return false;
        } else {
            Enregistrement e = (Enregistrement) obj;
            if (e.tabval.length != this.tabval.length)
                return false;
            else {
                for (int i = 0; i < this.don.getNbvar(); i++) {
                    if (collator.compare(this.tabval[i], e.tabval[i]) != 0)
                        return false;
                }
                return true;
            }
        }
    }
    /**
     * Methode toString
     *
     * @return String
     */
    @Override
    public String toString() {
        String s = "Enregistrement: " + this.num + ", [";
        // The loop stops one short, so that the last value is printed without a separator.
        for (int i = 0; i < this.tabval.length - 1; i++) {
            s = s + this.tabval[i] + "\t ";
        }
        if (this.tabval.length > 0) s = s + this.tabval[this.tabval.length - 1];
        s = s + "]";
        return s;
    }

    /**
     * Methode pour obtenir une chaine contenant les valeurs de l'enregistrement separees par une tabulation
     * @return String
     */
    public String toCVS() {
        String s = "";
        // Values are separated by a tab and a space, the last one has none after it, and a record
        // with no values gives an empty string.
        for (int i = 0; i < this.tabval.length - 1; i++) {
            s = s + this.tabval[i] + "\t ";
        }
        if (this.tabval.length > 0) s = s + this.tabval[this.tabval.length - 1];
        return s;
    }
}
