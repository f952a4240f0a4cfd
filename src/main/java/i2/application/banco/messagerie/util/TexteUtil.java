/*
 * Static string helpers that accept null: replacement, doubling quotes for SQL, truncation and
 * building one XML element as a string. The private constructor prevents instances.
 */
package i2.application.banco.messagerie.util;

/***
 * Fonctions utilitaires de traitement de texte.
 */
public final class TexteUtil
{
    private TexteUtil()
    {
    }

    /***
     * @return une chaîne vide pour null, sinon le texte
     */
    public static String videSiNul(String texte)
    {
        return texte == null ? "" : texte;
    }

    /***
     * Remplace toutes les occurrences de cherche par par.
     */
    public static String remplace(String texte, String cherche, String par)
    {
        // A null or empty search string returns the text unchanged, because replacing an empty
        // string would insert par between every character. A null replacement deletes the matches.
        if (texte == null || cherche == null || cherche.length() == 0)
            return texte;
        return texte.replace(cherche, videSiNul(par));
    }

    /***
     * Double les apostrophes pour une chaîne SQL.
     */
    public static String escapeSQL(String texte)
    {
        // Example: O'Brien becomes O''Brien; null stays null.
        return texte == null ? null : texte.replace("'", "''");
    }

    /***
     * @return les max premiers caractères du texte
     */
    public static String coupeTexte(String texte, int max)
    {
        // A null text returns null. With max 3, "abcdef" gives "abc", and a text of 3 characters
        // or fewer is returned as it is.
        if (texte == null || texte.length() <= max)
            return texte;
        return texte.substring(0, max);
    }

    /***
     * @return l'élément XML &lt;nom&gt;valeur&lt;/nom&gt;, la valeur échappée
     */
    public static String creeElementXML(String nom, String valeur)
    {
        // A null value gives a self-closing empty element; an empty string gives an opening tag
        // directly followed by a closing tag.
        if (valeur == null)
            return "<" + nom + "/>";
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < valeur.length(); i++)
        {
            char c = valeur.charAt(i);
            // Only these four characters are replaced; apostrophes are left as they are, and the
            // element name is inserted as given.
            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                default: buf.append(c);
            }
        }
        return "<" + nom + ">" + buf + "</" + nom + ">";
    }
}
