package i2.application.banco.configuration;

/***
 * Accès en lecture aux paramètres d'un fichier de configuration.
 */
public interface Parametres
{
    /***
     * @param cle clé du paramètre
     * @return la première valeur du paramètre
     */
    public String litParametre(String cle) throws ParametresException;

    /***
     * @param cle clé du paramètre
     * @param parDefaut valeur rendue si le paramètre est absent
     * @return la première valeur du paramètre
     */
    public String litParametre(String cle, String parDefaut) throws ParametresException;

    /***
     * @param cle clé du paramètre
     * @return toutes les valeurs du paramètre
     */
    public String[] litParametres(String cle) throws ParametresException;

    /***
     * @param cle clé du paramètre
     * @param parDefaut valeur rendue si le paramètre est absent
     * @return toutes les valeurs du paramètre
     */
    public String[] litParametres(String cle, String parDefaut) throws ParametresException;
}
