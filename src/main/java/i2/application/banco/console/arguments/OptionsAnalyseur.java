package i2.application.banco.console.arguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/***
 * Cette classe se charge d'analyser une ligne de commande et de la traiter, cad la transformer en une arborescence
 * plus simple d'utilisation. Elle peut également vérifier la cohérence d'une ligne de commande ou d'un ensemble
 * d'arguments en vérifiant les obligations déclarées lors de la construction.
 * <br>
 * L'instanciation de l'analyseur se fait par l'ajout d'options licites (ajouteOption et ajouteCommutateur) et
 * l'appel à la méthode analyse() avec la ligne de commande initiale.
 * <br>
 * Par la suite, le statut d'intégrité de l'ensemble peut être vérifié par la méthode isOptionsValides(),
 * la valeur d'une option peut être répérée par la méthode getOption(), l'information de renseignement peut être
 * demandée par la méthode estRenseignee().
 * <br>
 * Les arguments restants sont également répertoriés dans la liste correspondante - dans l'ordre - par la méthode
 * getOptionsRestantes().
 *
 */
public class OptionsAnalyseur
{
    private static final int ARG_COMMUTATEUR = 2;
    private static final int ARG_OPTION = 1;

    private HashMap optionsLicites;
    private HashMap optionsArguments;
    private HashMap optionsTrouvees;
    private ArrayList optionsRestantes;
    private ArrayList optionsObligatoires;

    /***
     * Instanciation standard de l'analyseur.
     */
    public OptionsAnalyseur()
    {
        optionsLicites = new HashMap();
        optionsArguments = new HashMap();
        optionsTrouvees = new HashMap();
        optionsRestantes = new ArrayList();
        optionsObligatoires = new ArrayList();
    }

    /***
     * Cette méthode enregistre un commutateur autorisé, cad une option ne nécéssitant pas d'argument
     *
     * @param nom
     * @param nomCourt
     * @param nomLong
     */
    public void ajouteCommutateur(String nom, char nomCourt, String nomLong)
    {
        // Short and long forms map to the same logical name, so "-v" and "--verbose" both record
        // one entry in optionsTrouvees. Registering a name twice overwrites its kind in
        // optionsArguments.
        optionsLicites.put("-" + nomCourt, nom);
        optionsLicites.put("--" + nomLong, nom);
        // The kind is stored per logical name, not per spelling, so analyse() reads it after
        // resolving the spelling through optionsLicites.
        optionsArguments.put(nom, new Integer(ARG_COMMUTATEUR));
    }

    /***
     * Cette méthode enregistre une option autorisée
     *
     * @param nom
     * @param nomCourt
     * @param nomLong
     */
    public void ajouteOption(String nom, char nomCourt, String nomLong)
    {
        ajouteOption(nom, nomCourt, nomLong, false);
    }

    /***
     * Cette méthode enregistre une option autorisée
     *
     * @param nom
     * @param nomCourt
     * @param nomLong
     * @param obligatoire Indique si l'option doit etre présente ou non.
     */
    public void ajouteOption(String nom, char nomCourt, String nomLong, boolean obligatoire)
    {
        optionsLicites.put("-" + nomCourt, nom);
        optionsLicites.put("--" + nomLong, nom);
        optionsArguments.put(nom, new Integer(ARG_OPTION));
        // Only options taking a value can be mandatory; switches are never added to this list.
        if (obligatoire) optionsObligatoires.add(nom);
    }

    /***
     * Cette méthode analyse la liste d'arguments passée, et remplit en consquence les différentes listes
     * gérées par la classe. Elle vérifie également les options nécéssitant une valeur et leur statut d'obligation.
     */
    public void analyse(String[] args) throws OptionsAnalyseurException
    {
        Vector v;
        String opt, optNom, optVal;
        int i;

        v = new Vector();
        // The loop index is declared outside the loop because the first non-option position is
        // reused below to collect the remaining arguments.
        for (i=0; i<args.length; i++)
        {
            opt = args[i];

            // si l'option ne commence pas par un '-', il y a fin des options
            if (opt.startsWith("-") == false) break;

            // on vérifie que la clef existe
            optNom = (String)optionsLicites.get(opt);
            // A lone "-" or an unregistered spelling is rejected at once with the raw spelling as
            // the message.
            if (optNom == null) throw new OptionsAnalyseurException(OptionsAnalyseurException.OPTION_INCONNUE, opt);

            // on vérifie si le traitement est un commutateur ou une option
            if (((Integer)optionsArguments.get(optNom)).intValue() == ARG_COMMUTATEUR) optVal = "";
            else
            {
                // dans le cas d'une option, si elle ne dispose pas d'argument suivant, erreur !
                i++;
                // Example: for ["-f"] with -f registered as an option, i becomes 1, which equals
                // args.length, so this throws OPTION_INVALIDE.
                if (i >= args.length) throw new OptionsAnalyseurException(OptionsAnalyseurException.OPTION_INVALIDE, optNom);
                optVal = args[i];
            }

            // on stocke la nouvelle clef trouvée avec sa valeur associée
            optionsTrouvees.put(optNom, optVal);
        }

        // on ajoute les arguments restants
        while (i<args.length)
        {
            // When the loop ended with i == args.length, nothing is added and the list stays
            // empty.
            optionsRestantes.add(args[i++]);
        }

        // on vérifie l'intégrité des options
        if (isOptionsValides() == false)
        {
            // The mandatory check runs only after parsing, so an unknown option or a missing value
            // is reported before a missing mandatory option.
            throw new OptionsAnalyseurException(OptionsAnalyseurException.OPTION_MANQUANTE, "Une ou plusieurs options obligatoires sont absentes");
        }
    }

    /***
     * Cette méthode détermine si la clef passée en argument a été renseignée, cad si l'argument
     * correspondant a été trouvé dans la liste de traitement.
     *
     * @param optionClef
     * @return
     */
    public boolean estRenseignee(String optionClef)
    {
        // Keys are logical names, not "-x" spellings. A switch counts as present because its
        // stored value is "", not null.
        return optionsTrouvees.get(optionClef) != null;
    }

    /***
     * Cette méthode passe en revue la liste d'arguments et retourne la valeur correspondnte si la clef a été
     * trouvée lors de l'analyse
     *
     * @param opt
     * @return
     */
    public String getOption(String opt)
    {
        // si l'option n'a pas été renseignée, on retourne null
        if (optionsTrouvees.get(opt) == null) return null;

        return (String)optionsTrouvees.get(opt);
    }

    /***
     * @return La liste des arguments restants
     */
    public ArrayList getOptionsRestantes()
    {
        // The live list is returned, so caller changes are seen here. A second analyse() call
        // appends to it rather than replacing it.
        return optionsRestantes;
    }

    /***
     * @return Les options trouvées
     */
    public HashMap getOptionsTrouvees()
    {
        // The live map is returned; values are "" for switches.
        return optionsTrouvees;
    }

    /***
     * Cette méthode s'assure que toutes les options obligatoires ont été trouvées lors de l'analyse.
     *
     * @return Vrai si les options sont valides, faux sinon.
     */
    public boolean isOptionsValides()
    {
        boolean statut = true;

        // on teste les options déclarées obligatoires qui doivent toutes apparaître
        for (String arg : (ArrayList<String>)optionsObligatoires)
        {
            // The loop does not stop at the first failure; the result is false as soon as any
            // mandatory option is missing.
            if (estRenseignee(arg) == false) statut = false;
        }

        // les options sont valides ?
        return statut;
    }
}
