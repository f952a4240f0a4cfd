package i2.application.banco.console.arguments;

/***
 * A chaque incohérence d'options détectée lors d'une analyse d'arguments, la méthode analyse() de la classe
 * OptionsAnalyseur se charge de générer et d'émettre une exception correspondant à... l'anomalie détectée.
 *
 */
public class OptionsAnalyseurException extends Exception
{
	/***
	 * L'option utilisée n'existe pas dans la liste des options licites.
	 */
    public static final int OPTION_INCONNUE = 1;
    
    /***
     * L'option utilisée comme commutateur a ici été considérée comme une option disposant d'un argument suivant.
     * Cette anomalie se produit si une option en fin de ligne de commande ne reçoit pas d'argument.
     */
    public static final int OPTION_INVALIDE = 2;
    
    /***
     * Une ou plusieurs options nécéssaires ont été ignorées lors d'une analyse.
     */
    public static final int OPTION_MANQUANTE = 3;

    /**
     * Holds one of the OPTION_* codes. Any other value falls back to the generic text in
     * getMessageDetaille().
     */
    private int statut;

    /***
     * Génération d'une exception relative aux options.
     *
     * @param statut
     * @param message
     */
    public OptionsAnalyseurException(int statut, String message)
    {
        super(message);
        this.statut = statut;
    }

    /***
     * Cette méthode retourne une chaine reprenant le type d'erreur correspondant
     * au statut de l'exception.
     *
     * @return Raison de la génération de l'exception
     */
    public String getMessageDetaille()
    {
        String m = new String("erreur non répertoriée - " + getMessage());

        // Each check overrides the default only when its code matches, so an unknown code keeps
        // the "non répertoriée" prefix.
        m = (getStatut() == OPTION_INCONNUE) ? "option inconnue : " + getMessage() : m;
        m = (getStatut() == OPTION_INVALIDE) ? "option invalide : " + getMessage() : m;
        m = (getStatut() == OPTION_MANQUANTE) ? getMessage() : m;

        return m;
    }

    /***
     * @return Le statut de l'exception
     */
    public int getStatut()
    {
        return statut;
    }
}
