/*
 * Declares the export contract: each export method takes the selected objects or filters plus a
 * format or type string and hands back the produced content as an InputStream, and two getters
 * return lists of format labels. The nested FORMATS class holds the format labels, builds the
 * combined "label - suffix" strings once at class load, tests a label's ending to choose an output
 * kind, and maps an export family number to its list of labels.
 */
package com.normetec.prismcentral.data;

import com.normetec.prismandroid.IFiltreFauchage;
import com.normetec.prismandroid.IFiltreReleve;
import com.normetec.prismcentral.beans.MCIG;
import com.normetec.prismcentral.beans.PrismCentralUser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IExportService {

    public class FORMATS {

        static public final String FICHE_EVT = "Fiche détaillée";
        static public final String FICHE_TRAVAIL = "Fiche travail";
        static public final String FICHIER_PLAT = "Fichier à plat";
        static public final String FICHIER_PDF = "Fichier PDF";
        static public final String FICHIER_SHP = "Fichier Shape";
        static public final String SHP = "SHP";
        static public final String ODT = "ODT";
        static public final String PDF = "PDF";
        static public final String ZIP = "ZIP";
        static public final String PHOTOS = "PHOTOS - " + ZIP;
        static public final String DOC = "DOC";
        static public final String CSV = "CSV";
        static public final String XLS = "XLS";
        static public final String XLSX = "XLSX";        
        static public final String DOCUMENT_FICHE_EVT_DEFAUT = "fiche_evt.odt";
        static public final String DOCUMENT_FICHE_TRAVAIL_DEFAUT = "fiche_travail.rptdesign";
        static public final String CODE_FICHE_TRAVAIL = "ficheTravail";
        static public final String CODE_FICHE_DETAILLEE = "ficheDetaillee";
        static public final String LIBELLE_FICHE = "libelle";
        static public final String TOUTE_NATURE = "*";
        static public final String TYPE_BIRT_HISTORIQUE = "birt-historique";
        static public final String TYPE_BIRT_TABLEAU = "birt-tableau";
        static public final String TYPE_BIRT = "birt";
        static public final String TYPE_CSV = "csv";
        static public final String TYPE_ODT = "odt";
        static public final String TYPE_PHOTOS = "photos";
        static public final Object TYPE_APACHE_POI = "apache-poi";
        static public final Object TYPE_RAPPORT_CONSTAT = "rapport-constat";
        /**
         * Family numbers read by getListe; any other value, FORMATS_DEFAUT included, falls through
         * to the default list.
         */
        static public final int FORMATS_DEFAUT = -1;
        static public final int FORMATS_EVENEMENTS = 0;
        static public final int FORMATS_FAUCHAGE = 1;
        static public final int FORMATS_MAINCOURANTE = 2;
        static public final int FORMATS_DEBROUSSAILLAGE = 3;
        /**
         * These are not compile-time constants, because each comes from a getLibelle call; they
         * are set in textual order during class initialization, e.g. FICHE_TRAVAIL_DOC becomes
         * "Fiche travail - DOC" and FICHIER_SHAPE becomes "Fichier Shape - ZIP".
         */
        static public final String FICHIER_CSV = getLibelle(FICHIER_PLAT, CSV);
        static public final String FICHE_PDF = getLibelle(FICHIER_PDF, PDF);
        static public final String FICHE_EVT_ODT = getLibelle(FICHE_EVT, ODT);
        static public final String FICHE_EVT_PDF = getLibelle(FICHE_EVT, PDF);
        static public final String FICHE_TRAVAIL_ODT = getLibelle(FICHE_TRAVAIL, ODT);
        static public final String FICHE_TRAVAIL_PDF = getLibelle(FICHE_TRAVAIL, PDF);
        static public final String FICHE_TRAVAIL_DOC = getLibelle(FICHE_TRAVAIL, DOC);
        static public final String FICHIER_SHAPE = getLibelle(FICHIER_SHP, ZIP);

        static private String getLibelle(String libelle, String suffixe) {
            return libelle.concat(" - ").concat(suffixe);
        }

        /**
         * Returns the lower-cased last four characters when they spell xlsx, otherwise the last
         * three: "Bilan.XLSX" gives "xlsx" and "export.CSV" gives "csv". The name needs at least
         * three characters, or substring throws StringIndexOutOfBoundsException.
         */
        static public String getExtension(String nomFichier) {
            if ((nomFichier.length() > 3) && (nomFichier.substring((nomFichier.length() - 4)).toLowerCase().equals("xlsx"))) {
                return nomFichier.substring((nomFichier.length() - 4)).toLowerCase();
            }
            return nomFichier.substring((nomFichier.length() - 3)).toLowerCase();
        }

        /**
         * Each est test only looks at how the label ends, so a combined label matches by its
         * suffix: estPDF("Fiche travail - PDF") is true, FICHIER_SHAPE ends with ZIP so estZIP and
         * not estSHP accepts it, and estXLS is false for an XLSX label because "XLSX" does not end
         * with "XLS".
         */
        static public boolean estPDF(String format) {
            return format.endsWith(PDF);
        }

        static public boolean estODT(String format) {
            return format.endsWith(ODT);
        }

        static public boolean estSHP(String format) {
            return format.endsWith(SHP);
        }

        static public boolean estCSV(String format) {
            return format.endsWith(CSV);
        }

        static public boolean estZIP(String format) {
            return format.endsWith(ZIP);
        }

        static public boolean estXLS(String format) {
            return format.endsWith(XLS);
        }

        static public boolean estXLSX(String format) {
            return format.endsWith(XLSX);
        }

        /**
         * The lists must stay below the getLibelle constants: static fields initialize top to
         * bottom, so a list moved above them would be filled with nulls. Each list is an anonymous
         * ArrayList subclass filled by its instance initializer, and the add order is the order
         * callers get.
         */
        static private List<String> evenement = new ArrayList<String>() {

            {
                add(FICHE_EVT_PDF);
                add(FICHE_EVT_ODT);
                add(FICHE_TRAVAIL_ODT);
                add(FICHE_TRAVAIL_DOC);
                add(FICHE_TRAVAIL_PDF);
                add(FICHIER_CSV);
                add(PHOTOS);
            }
        };
        static private List<String> defaut = new ArrayList<String>() {

            {
                add(FICHE_PDF);
                add(FICHIER_CSV);
            }
        };
        static private List<String> fauchage = new ArrayList<String>() {
            {
                add(FICHIER_CSV);
                add(FICHE_PDF);
            }
        };
        static private List<String> debroussaillage = new ArrayList<String>() {
            {
                add(FICHIER_SHAPE);
                add(FICHIER_CSV);
            }
        };
        static private List<String> maincourante = new ArrayList<String>() {
            {
                add(FICHIER_CSV);
                add(FICHE_PDF);
            }
        };

        static public List<String> getListeFormatsEvenements() {
            return getListe(FORMATS_EVENEMENTS);
        }

        /**
         * Returns the shared list object itself, so a caller that adds or removes entries changes
         * it for every later caller; getListe(2) gives [FICHIER_CSV, FICHE_PDF] and getListe(7)
         * gives the default [FICHE_PDF, FICHIER_CSV].
         */
        static public List<String> getListe(int type) {
            switch (type) {
                case FORMATS_EVENEMENTS:
                    return evenement;
                case FORMATS_FAUCHAGE:
                    return fauchage;
                case FORMATS_MAINCOURANTE:
                    return maincourante;
                case FORMATS_DEBROUSSAILLAGE:
                    return debroussaillage;
                default:
                    return defaut;
            }
        }
    }
    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * single line feed.
     */
    final String SAUTDELIGNE_FICHIER_EXPORT = "\n";

    /**
     * The situation and service arguments are typed Object, so their kind is not checked at
     * compile time.
     */
    InputStream exportSituation(Object situation, String fileName, PrismCentralUser utilisateur, List<String[]> listeChamps, String extension, Map<String, Object> listeImagesSelectionnees, String typeFiche, Object service);

    InputStream exportFauchage(List<IFiltreFauchage> listeFiltreSelectionne, String typeExport);

    InputStream exportMCIG(List<MCIG> mciglist, String typeExport);

    InputStream exportReleve(List<IFiltreReleve> listeFiltreSelectionne, String typeExport);

    List<String> getFauchageExportFormat();

    List<String> getMCIGExportFormat();
}
