package i2.application.banco.db;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/***
 * Cette classe represente une structure d'accès aux données similaire au ResultSet JDBC.
 * Elle permet, notament, d'extraire des sous-ensembles de son contenu, il est également possible
 * d'exporter le contenu du jeu de résultats (ou d'un sous-ensemble) sous un format CSV ou XML.
 * <br>
 * Cette classe est sérialisable.
 * <br>
 * L'emploi de l'objet DataSet est similaire au ResultSet. Il suffit de l'instancier en
 * lui passant le nombre de colonnes de la requète, de définir les métadonnées, puis d'insérer
 * les différentes valeurs des colonnes. Il est possible de manipuler le jeu de donnée par les méthodes
 * next(), previous(), absolute(), relative(), getValue()...
 *
 */
public class DataSet implements Serializable
{
    /**
     * Cursor value meaning before the first row. Rows are stored 0-based, so idxCourant ranges
     * from -1 to getNumberOfRows(), the upper end meaning after the last row.
     */
    private static final int BEFORE_FIRST = -1;

    private int nombreColonnes;
    private ArrayList lignes;
    private HashMap[] metaData;
    private int idxCourant;

    /***
     * Instantie un objet DataSet selon une structure définie par le nombre de colonnes. Il est possible
     * d'ajouter des lignes ultérieurement (addRow()).
     *
     * @param nc
     */
    public DataSet(int nc)
    {
        nombreColonnes = nc;
        lignes = new ArrayList();
        // Every slot starts null and must be filled by setMetaData before any name lookup or
        // export, or those calls fail on the null entry.
        metaData = new HashMap[nc];
        idxCourant = BEFORE_FIRST; // Avant la première ligne !
    }

    /***
     * Cette méthode de chaines sépare en elements de tableau un chaine de caractères selon les délimiteurs
     * passés en paramètre.
     *
     * @param str La chaine à couper en sous-chaines
     * @param strDelim Les caracteres de délimitation
     * @return
     */
    private String[] split(String str, String strDelim)
    {
        ArrayList splitArray;
        StringTokenizer stringTokenizer;
        String[] returnStringArray;
        int j;

        if (str == null || strDelim == null) return null;

        splitArray = new ArrayList(); // tableau vide pour stocker les tokens
        // StringTokenizer drops empty tokens, so "a,,b" gives two names and a leading or trailing
        // comma adds none.
        stringTokenizer = new StringTokenizer(str, strDelim);
        while(stringTokenizer.hasMoreTokens())
        {
            splitArray.add(stringTokenizer.nextToken());
        }
        returnStringArray = new String[splitArray.size()];
        for (j=0; j<returnStringArray.length; j++)
        {
            returnStringArray[j] = (String)splitArray.get(j);
        }

        return returnStringArray;
    }

    /***
     * Cette méthode se charge de gérer l'export des données au format XML.
     *
     * @return
     * @throws DataSetException
     */
    private String xmlData() throws DataSetException
    {
        StringBuffer buffer;
        int i, j;

        buffer = new StringBuffer();
        buffer.append("<rows>\n");
        for (i = 1; i <= getNumberOfRows(); i++)
        {
            buffer.append("<row>\n");
            for (j=1; j <= getNumberOfColumns(); j++)
            {
                // Column names are written as element names without escaping, so a name must
                // already be a valid XML name.
                buffer.append("<" + getColumnName(j) + ">");
                if (getValue(i, j) != null) buffer.append(getValue(i, j).toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                buffer.append("</" + getColumnName(j) + ">\n");
            }
            buffer.append("</row>\n");
        }
        buffer.append("</rows>\n");

        return buffer.toString();
    }

    /***
     * Cette méthode se charge de gérer l'export des métadonnées du jeu de résultats au format XML.
     *
     * @return
     */
    private String xmlMeta()
    {
        StringBuffer buffer;
        String name, type, classe;
        int i;

        buffer = new StringBuffer();
        buffer.append("<meta>\n");
        for (i=0; i<metaData.length; i++)
        {
            name = (String)metaData[i].get("nom");
            type = (String)metaData[i].get("type");
            classe = (String)metaData[i].get("classe");

            buffer.append("<colonne nom=\"" + name + "\" type=\"" + type + "\" classe=\"" + classe + "\"/>\n");
        }
        buffer.append("</meta>\n");

        return buffer.toString();
    }

    /***
     * Déplace le curseur du jeu de résultats sur un index. L'index commence à 1 (le premier), si l'index
     * est supérieur à la taille du jeu + 1, le curseur est déplacé en fin de résultats (la méthode isAfterLast()
     * donne vrai). Si l'index est négatif, le la fin moins l'index est calculé par rapport à la fin du jeu
     * (Par exemple, pour le dernier, on spécifiera -1).
     *
     * @param idx L'index du résultat à déplacer
     * @return vrai si l'opération a pu avoir lieu, faux sinon.
     */
    public boolean absolute(int idx)
    {
        // Positive indices are 1-based: absolute(1) puts the cursor at 0. absolute(0) gives -1,
        // which is before the first row.
        if (idx >= 0) idxCourant = idx-1; // première ligne de l'objet à 0
        else if (idx < 0) idxCourant = getNumberOfRows()+idx; // -1= dernier élement...

        // on vérifie que l'index n'est pas hors bornes
        adjustCurrentRow();

        return isValidRow();
    }

    /***
     * Ajoute une ligne au jeu de résultats (réprésenté par un des éléments du tableau interne).
     * Le passage sur la ligne est demandé automatiquement. Les valeurs de chaque colonne auront
     * la valeur "null".
     *
     * @return L'index de la ligne insérée (de 1 à xxx)
     */
    public int addRow()
    {
        lignes.add(new Object[getNumberOfColumns()]);
        // The new row becomes current, so setValue(colIdx, o) right after fills it.
        idxCourant = lignes.size()-1;

        // Returns the 1-based number: the first row added returns 1.
        return idxCourant+1;
    }

    /***
     * Cette méthode se charge de vérifier que le curseur n'est pas déplacé hors des limites du jeu.
     *
     */
    protected void adjustCurrentRow()
    {
        // si l'index est négatif, on se trouve au début ! (isBeforeFirst() == true !)
        if (idxCourant < BEFORE_FIRST) idxCourant = BEFORE_FIRST;

        // si l'index dépasse la taille du jeu, on se trouve à la fin (isAfterLast() == true !)
        if (idxCourant > this.getNumberOfRows()) idxCourant = this.getNumberOfRows();
    }

    /***
     * Déplace le curseur après le dernier enregistrement du jeu de résultats.
     *
     */
    public void afterLast()
    {
        // On an empty set the cursor is left unchanged.
        if (hasData()) idxCourant = getNumberOfRows();
    }

    /***
     * Déplace le curseur avant le premier enregistrement du jeu de résultats.
     *
     */
    public void beforeFirst()
    {
        if (hasData()) idxCourant = BEFORE_FIRST;
    }

    /***
     * Cette méthode exporte le jeu de résultats au format CSV. L'option withCols permet d'ajouter
     * une ligne d'en-tête à l'export et le paramètre separator indique le séparateur à utiliser.
     * Si separator vaut null, la virgule est utilisée.
     *
     * @param withCols Vrai si les colonnes doivent être exportées
     * @param separator Le sépatateur des champs
     * @return
     */
    public String exportCSV(boolean withCols, String separator) throws DataSetException
    {
        StringBuffer buffer;
        int i, j;

        buffer = new StringBuffer();
        if (separator == null) separator = ",";

        // si export des colonnes demandé...
        if (withCols)
        {
            // The header comes from metadata, so every column must have metadata when withCols is
            // true.
            for (i = 0; i < metaData.length; i++)
            {
                buffer.append((String)metaData[i].get("nom"));
                if (i != metaData.length - 1) buffer.append(separator);
                else buffer.append("\n");
            }
        }

        // puis, export des données !
        for (i = 1; i <= getNumberOfRows(); i++)
        {
            for (j=1; j <= getNumberOfColumns(); j++)
            {
                // Null cells become empty fields. Values are not quoted or escaped, so a value
                // containing the separator splits into extra fields.
                buffer.append((getValue(i,j) != null) ? getValue(i,j).toString() : "");
                if (j != getNumberOfColumns()) buffer.append(separator);
                else buffer.append("\n");
            }
        }

        return buffer.toString();
    }

    /***
     * Cette méthode exporte les métadonnées au format CSV
     *
     * @return
     */
    public String exportCSVMeta()
    {
        StringBuffer buffer;
        String name, type, classe;
        int i;

        buffer = new StringBuffer();
        buffer.append("#nom_colonne, type_colonne, classe_colonne\n");
        for (i=0; i<metaData.length; i++)
        {
            name = (String)metaData[i].get("nom");
            type = (String)metaData[i].get("type");
            classe = (String)metaData[i].get("classe");

            // The separator here is always a comma, whatever exportCSV is given.
            buffer.append(name + "," + type + "," + classe + "\n");
        }

        return buffer.toString();
    }

    /***
     * Cette méthode exporte le jeu de résultats au format XML, cad une première balise ouvrante
     * <DataSet>, les métadonnées, les données, puis une balise de fermeture </DataSet>
     *
     * @return Le jeu de résultats au format XML
     * @throws DataSetException
     */
    public String exportXML() throws DataSetException
    {
        return new StringBuffer()
                    .append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n")
                    .append("<DataSet>\n")
                    .append(this.xmlMeta())
                    .append(this.xmlData())
                    .append("</DataSet>\n")
                    .toString();
    }

    /***
     * Cette méthode exporte les métadonnées du jeu de résultats au format XML.
     *
     * @return Les métadonnées du jeu de résultats au format XML
     */
    public String exportXMLMeta()
    {
        return new StringBuffer()
                    .append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n")
                    .append("<DataSet>\n")
                    .append(this.xmlMeta())
                    .append("</DataSet>\n")
                    .toString();
    }

    /***
     * Cette méthode crée un autre objet DataSet contenant les résultats compris dans l'intervalle spécifié
     * en paramètres. Le résultat est utilisable immédiatement.
     *
     * @param start Le numéro de ligne à partir duquel on débute l'extrait.
     * @param end Le numéro de ligne correspond à la fin de l'extrait.
     * @return Un objet DataSet contenant l'extrait demandé
     * @throws DataSetException Si l'intervalle est hors bornes ou si les métadonnées sont innacessibles.
     */
    public DataSet extrait(int start, int end) throws DataSetException
    {
        DataSet extrait;
        Object value;
        int i, j;

        // Only the outer bounds are checked. If start > end, the loop below adds no rows and the
        // result is an empty set.
        if (start < 1 || end > getNumberOfRows())
        {
            throw new DataSetException("Index d'extraction non valides");
        }

        extrait = new DataSet(getNumberOfColumns());
        // Each column gets a copy of the metadata, because getMetaData returns a new map.
        for (i=1; i<=getNumberOfColumns(); i++) extrait.setMetaData(i, this.getMetaData(i));

        for (j=start; j<=end; j++)
        {
            extrait.addRow(); // ajoute une ligne au SD

            for (i=1; i<=getNumberOfColumns(); i++) // copie de la valeur
            {
                value = getValue(j, i);
                // Target rows are renumbered from 1: with start=3, source row 3 goes to row 1.
                extrait.setValue(j-start+1, i, value);
            }
        }

        // The extract is left before the first row, so a caller's first next() lands on row 1.
        extrait.beforeFirst();

        return extrait;
    }

    /***
     * Cette méthode crée un autre objet DataSet contenant les résultats compris dans l'intervalle spécifié
     * en paramètres. Le résultat ne contiendra que la liste de colonnes spécifiée en paramètre.
     * Le résultat est utilisable immédiatement.
     *
     * @param start Le numéro de ligne à partir duquel on débute l'extrait.
     * @param end Le numéro de ligne correspond à la fin de l'extrait.
     * @param s Les colonnes à extraire, séparées par une virgule.
     * @return Un objet DataSet contenant l'extrait demandé
     * @throws DataSetException Si l'intervalle est hors bornes, si la liste de colonnes est nulle ou vide,
     * ou si les métadonnées sont innacessibles.
     */
    public DataSet extrait(int start, int end, String s) throws DataSetException
    {
        DataSet extrait;
        Object value;
        String[] colonnes;
        int[] idxCol;
        int i, j;

        if (start < 1 || end > getNumberOfRows())
        {
            throw new DataSetException("Index d'extraction non valides");
        }
        if (s == null || s.length() == 0)
        {
            throw new DataSetException("Définition, de colonnes invalide [" + s + "]");
        }

        // split des colonnes
        colonnes = split(s,",");
        // The loop below reuses i, and after it i equals colonnes.length again, which sizes the
        // new DataSet.
        i = colonnes.length;

        // récupere l'index dans le SD d'origine réel...
        idxCol = new int[i];
        // Name lookup ignores case, and names are not trimmed, so "a, b" looks for " b". An
        // unknown name throws before anything is built.
        for (i=0; i<colonnes.length; i++) idxCol[i] = findColumn(colonnes[i]);

        // crée la sous-structure, les colonnes extraites seront rangées de 1 à n
        extrait = new DataSet(i);
        // The order of extracted columns follows the order in s, and the same column may appear
        // twice.
        for (i=1; i<=colonnes.length; i++) extrait.setMetaData(i, this.getMetaData(idxCol[i-1]));

        for (j=start; j<=end; j++)
        {
            extrait.addRow(); // ajoute une ligne au SD

            for (i=1; i<=colonnes.length; i++) // copie de la valeur
            {
                value = getValue(j, idxCol[i-1]);
                extrait.setValue(j-start+1, i, value);
            }
        }

        extrait.beforeFirst();

        return extrait;
    }

    /***
     * Cette méthode retourne la valeur intrinsèque de l'index correspondant au nom de la colonne.
     *
     * @param columnName
     * @return L'index correspondant.
     * @throws DataSetException Si le nom est inconnu, ou si les métadonnées sont innacessibles ou incomplètes
     */
    public int findColumn(String columnName) throws DataSetException
    {
        int idx;
        int i;

        idx = -1;
        for (i=0; i<metaData.length; i++)
        {
            // The first match wins, ignoring case. A column without metadata causes a failure here
            // instead of being skipped.
            if (((String)metaData[i].get("nom")).equalsIgnoreCase(columnName) == true)
            {
                // Column indices in the public API are 1-based.
                idx = i+1; // car de 1 à getNumberOfColumns() !
                break;
            }
        }

        if (idx == -1)
        {
            throw new DataSetException("Erreur de recherche : impossible de trouver la colonne demandée [" + columnName + "]");
        }

        return idx;
    }

    /***
     * Déplace le curseur sur le premier enregistrement du jeu de résultats.
     *
     * @return Vrai si l'opération a été réalisée avec succès.
     */
    public boolean first()
    {
        // On an empty set this sets the cursor to 0, which equals getNumberOfRows(), so the cursor
        // reads as after last; the return value is then false.
        idxCourant = 0;

        return hasData();
    }

    /***
     * Retourne la valeur d'un champ sous forme d'un <code>BigDecimal</code>.
     *
     * @param columnIdx L'index de la colonne
     * @return Le nombre
     */
    public BigDecimal getBigDecimal(int columnIdx) throws DataSetException
    {
        return (BigDecimal)getValue(columnIdx);
    }

    /***
     * Retourne la valeur d'un champ sous forme d'un <code>BigDecimal</code>.
     *
     * @param columnName Le nom de la colonne
     * @return Le nombre
     */
    public BigDecimal getBigDecimal(String columnName) throws DataSetException
    {
        return (BigDecimal)getValue(columnName);
    }

    /***
     * Cette méthode retourne le nom ou le label de la colonne à l'index demandé
     *
     * @param colIdx
     * @return Le nom de la colonne (ou son label si elle est renommée avec AS dans le SQL)
     * @throws DataSetException Si les métadonnées sont innacessibles ou incomplètes, ou si
     * la colonne n'existe pas.
     */
    public String getColumnName(int colIdx) throws DataSetException
    {
        if (isValidColumn(colIdx) == false)
        {
            throw new DataSetException("Erreur de lecture : index de colonne hors bornes [" + colIdx + "]");
        }

        // Validating first turns a bad index into a DataSetException rather than an array error. A
        // column with no metadata still fails.
        return (String)metaData[colIdx-1].get("nom");
    }

    /***
     * Cette méthode retourne une valeur de date de la "colIdx"ième colonne sous la forme d'une
     * classe <code>Date</code>.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return La date.
     */
    public Date getDate(int colIdx) throws DataSetException
    {
        // A null cell makes getTimestamp return null, so getTime() throws NullPointerException
        // rather than DataSetException.
        return new Date(getTimestamp(colIdx).getTime());
    }

    /***
     * Cette méthode retourne une valeur de la colonne spécifié en paramètre sous la forme d'une
     * classe <code>Date</code>.
     *
     * @param columnName le nom de la colonne désirée.
     * @return La date
     */
    public Date getDate(String columnName) throws DataSetException
    {
        return new Date(getTimestamp(columnName).getTime());
    }

    /***
     * Cette méthode retourne la valeur en virgule flottante de la "colIdx"ème colonne
     * au format <code>float</code> du jeu de résultats.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return La valeur flottante
     */
    public float getFloat(int colIdx) throws DataSetException
    {
        // A null cell throws NullPointerException here, and a non-numeric value throws
        // ClassCastException.
        return getNumber(colIdx).floatValue();
    }

    /***
     * Cette méthode retourne la valeur en virgule flottante de la colonne spécifiée
     * au format <code>float</code> du jeu de résultats.
     *
     * @param columnName Le nom de la colonne désirée
     * @return La valeur flottante
     */
    public float getFloat(String columnName) throws DataSetException
    {
        return getNumber(columnName).floatValue();
    }

    /***
     * Cette méthode retourne la valeur entière de la "colIdx"ième colonne
     * au format <code>int</code> du jeu de résultats.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return L'entier
     */
    public int getInt(int colIdx) throws DataSetException
    {
        return getNumber(colIdx).intValue();
    }


    /***
     * Cette méthode retourne la valeur entière de la colonne spécifié
     * au format <code>int</code> du jeu de résultats.
     *
     * @param columnName Le nom de la colonne désirée
     * @return L'entier
     */
    public int getInt(String columnName) throws DataSetException
    {
        return getNumber(columnName).intValue();
    }

    /***
     * Cette méthode retourne la valeur entière de la "colIdx"ième colonne
     * au format <code>long</code> du jeu de résultats.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return L'entier long
     */
    public long getLong(int colIdx) throws DataSetException
    {
        return getNumber(colIdx).longValue();
    }


    /***
     * Cette méthode retourne la valeur entière de la colonne spécifié
     * au format <code>long</code> du jeu de résultats.
     *
     * @param columnName Le nom de la colonne désirée
     * @return L'entier long
     */
    public long getLong(String columnName) throws DataSetException
    {
        return getNumber(columnName).longValue();
    }

    /***
     * Cette méthode retourne les métadonnées d'une colonne sous forme d'une <code>HashMap</code>.
     *
     * @param idx L'index de la colonne.
     * @return Les métadonnées de la colonne.
     */
    public HashMap getMetaData(int idx) throws DataSetException
    {
        if (isValidColumn(idx) == false)
        {
            throw new DataSetException("Erreur d'ecriture : index de colonne hors bornes [" + idx + "]");
        }

        // A shallow copy, so callers can add or remove keys without changing the stored metadata.
        return new HashMap(metaData[idx-1]);
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'une <code>Number</code>. Cette donnée est une solution de repli
     * pour les nombres disposant d'autres formats de codage.
     *
     * @param col L'indice de la colonne
     * @return La valeur sous forme de <code>Number</code>
     * @throws DataSetException
     */
    public Number getNumber(int col) throws DataSetException
    {
        Object value;

        value = getValue(col);

        return (Number) value;
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'une <code>Number</code>. Cette donnée est une solution de repli
     * pour les nombres disposant d'autres formats de codage.
     *
     * @param colName Le nom de la colonne
     * @return La valeur sous forme de <code>Number</code>
     * @throws DataSetException
     */
    public Number getNumber(String colName) throws DataSetException
    {
        Object value;

        value = getValue(colName);

        return (Number) value;
    }

    /***
     * Cette méthode retourne le nombre de colonne composant le jeu de résultats.
     *
     * @return Le nombre de colonnes
     */
    public int getNumberOfColumns()
    {
        return nombreColonnes;
    }

    /***
     * Cette méthode retourne le nombre de lignes du jeu de résultats.
     *
     * @return Le nombre de lignes
     */
    public int getNumberOfRows()
    {
        return lignes.size();
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'un <code>Object</code>. La conversion devra être manuelle.
     *
     * @param col L'indice de la colonne
     * @return La valeur sous forme d'un <code>Object</code>
     * @throws DataSetException
     */
    public Object getObject(int col) throws DataSetException
    {
        return getValue(col);
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'un <code>Object</code>. La conversion devra être manuelle.
     *
     * @param colName Le nom de la colonne
     * @return La valeur sous forme d'un <code>Object</code>
     * @throws DataSetException
     */
    public Object getObject(String colName) throws DataSetException
    {
        return getValue(colName);
    }

    /***
     * Cette méthode retourne le numéro de la ligne courante ou zéro s'il n'y a pas de ligne courante.
     *
     * @return Le numéro de la ligne courante
     */
    public int getRow()
    {
        // Converts to 1-based. Returns 0 when before first or after last, and getValue(0, col)
        // then fails with "out of bounds".
        return (isValidRow()) ? idxCourant+1 : 0;
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'une <code>String</code>.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return La valeur sous forme de <code>String</code>.
     */
    public String getString(int colIdx) throws DataSetException
    {
        if (isNull(colIdx) == true) return null;

        return getValue(colIdx).toString();
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'une <code>String</code>. En cas de résultat nul, la valeur spécifiée
     * en paramètre sera retournée. La valeur récupérée intrinsèquement possède un type, c'est
     * ce "cast" qui est utilisé. Ainsi, les bigInt, int, byte, boolean, char... seront typés.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @param defaut La valeur par défaut en cas de résultat nul
     * @return La valeur sous forme de <code>String</code>.
     */
    public String getString(int colIdx, String defaut) throws DataSetException
    {
        // getString is evaluated twice; each call reads the current row again.
        return (getString(colIdx) == null) ? defaut : getString(colIdx);
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant
     * à la colonne spécifiée sous la forme d'une <code>String</code>.
     *
     * @param columnName Le nom de la colonne désirée.
     * @return La valeur sous forme de <code>String</code>.
     */
    public String getString(String columnName) throws DataSetException
    {
        if (isNull(columnName) == true) return null;

        return getValue(columnName).toString();
    }

    /***
     * Cette méthode retourne la valeur d'un champ du jeu de résultats correspondant à la colonne
     * spécifiée sous la forme d'une <code>String</code>. En cas de résultat nul, la valeur spécifiée
     * en paramètre sera retournée. La valeur récupérée intrinsèquement possède un type, c'est
     * ce "cast" qui est utilisé. Ainsi, les bigInt, int, byte, boolean, char... seront typés.
     *
     * @param columnName Le nom de la colonne souhaitée.
     * @param defaut La valeur par défaut en cas de résultat nul
     * @return La valeur sous forme de <code>String</code>.
     */
    public String getString(String columnName, String defaut) throws DataSetException
    {
        return (getString(columnName) == null) ? defaut : getString(columnName);
    }

    /***
     * Cette méthode retourne une valeur de temps de la "colIdx"ième colonne sous la forme
     * d'une classe <code>Time</code>.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return L'heure
     */
    public Time getTime(int colIdx) throws DataSetException
    {
        return new Time(getTimestamp(colIdx).getTime());
    }

    /***
     * Cette méthode retourne une valeur de temps de la colonne spécifié sous la forme
     * d'une classe <code>Time</code>.
     *
     * @param columnName le nom de la colonne désirée.
     * @return L'heure
     */
    public Time getTime(String columnName) throws DataSetException
    {
        return new Time(getTimestamp(columnName).getTime());
    }

    /***
     * Cette méthode retourne une valeur de timestamp de la "colIdx"ième colonne sous la forme
     * d'une classe <code>Timestamp</code>.
     *
     * @param colIdx L'indice de la colonne souhaitée.
     * @return Le time-stamp
     */
    public Timestamp getTimestamp(int colIdx) throws DataSetException
    {
        return (Timestamp)getValue(colIdx);
    }

    /***
     * Cette méthode retourne une valeur de timestamp de la colonne spécifiée sous la forme
     * d'une classe <code>Timestamp</code>.
     *
     * @param colName le nom de la colonne désirée.
     * @return Le time-stamp
     */
    public Timestamp getTimestamp(String colName) throws DataSetException
    {
        return (Timestamp)getValue(colName);
    }

    /***
     * Retourne un objet générique choisi par une colonne.
     *
     * @param colIdx L'indice de la colonne
     * @return Un <code>Object</code> possédant la valeur de la colonne
     * @throws DataSetException si l'index est incorrecte...
     */
    public Object getValue(int colIdx) throws DataSetException
    {
        try
        {
            // With no current row, getRow() returns 0, so the underlying lookup fails and is
            // reported with both indices.
            return getValue(getRow(),colIdx);
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            throw new DataSetException("Index hors bornes [" + colIdx + "]");
        }
    }

    /***
     * Retourne un objet générique choisi par une ligne et une colonne.
     *
     * @param rowIdx L'indice de la ligne
     * @param colIdx L'indice de la colonne
     * @throws DataSetException si un des deux index est incorrect
     */
    public Object getValue(int rowIdx, int colIdx) throws DataSetException
    {
        try
        {
            // Both errors are caught: a bad row index from ArrayList.get, and a bad column index
            // from the array, which is also an IndexOutOfBoundsException.
            return ((Object [])lignes.get(rowIdx-1))[colIdx-1];
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            throw new DataSetException("Index hors bornes [" + rowIdx+","+colIdx + "]");
        }
    }

    /***
     * Retourne un objet générique choisi par une ligne et une colonne.
     *
     * @param rowIdx L'indice de la ligne
     * @param columnName Le nom de la colonne
     * @throws DataSetException si la ligne est incorrecte, si la colonne est inexistante
     */
    public Object getValue(int rowIdx, String columnName) throws DataSetException
    {
        return getValue(rowIdx,findColumn(columnName));
    }

    /***
     * Retourne un objet générique choisi par une colonne.
     *
     * @param colName Le nom de la colonne
     * @return Un <code>Object</code> possédant la valeur de la colonne
     * @throws DataSetException si l'index est incorrecte...
     */
    public Object getValue(String colName) throws DataSetException
    {
        int colIdx;

        colIdx = findColumn(colName);
        return getValue(getRow(),colIdx);
    }

    /***
     * Cette méthode teste l'information de possession de données.
     *
     * @return Vrai si le jeu de résultats possède des données, faux sinon.
     */
    public boolean hasData()
    {
        return ! isEmpty();
    }

    /***
     * Cette méthode détermine si le curseur se trouve après le dernier enregistrement
     * du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné après le dernier enregistrement, faux sinon.
     */
    public boolean isAfterLast()
    {
        // On an empty set this is true when the cursor is at 0, for example after first().
        return (idxCourant == getNumberOfRows());
    }

    /***
     * Cette méthode détermine si le curseur se trouve avant le premier enregistrement
     * du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné avant le premier enregistrement, faux sinon.
     */
    public boolean isBeforeFirst()
    {
        // An empty set never reports before first, even though the cursor is -1 after
        // construction.
        if (isEmpty() == true) return false;

        return (idxCourant == BEFORE_FIRST);
    }

    /***
     * Cette méthode détermine si le jeu de données n'a aucune ligne référencée.
     *
     * @return Vrai si la structure ne contient pas de données
     */
    public boolean isEmpty()
    {
        return (getNumberOfRows() == 0);
    }

    /***
     * Cette méthode détermine si le curseur se trouve sur le premier enregistrement
     * du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné sur le premier enregistrement, faux sinon.
     */
    public boolean isFirst()
    {
        // True on an empty set after first(), since no bound on rows is checked.
        return (idxCourant == 0);
    }

    /***
     * Cette méthode détermine si le curseur se trouve sur le dernier enregistrement
     * du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné sur le dernier enregistrement, faux sinon.
     */
    public boolean isLast()
    {
        // On an empty set this is true when the cursor is -1, for example right after
        // construction.
        return (idxCourant == getNumberOfRows()-1);
    }

    /***
     * Cette méthode détermine si la "colIdx"ième valeur de la ligne courante est nulle.
     *
     * @param colIdx L'indice de la colonne.
     * @return Vrai si la valeur est nulle
     */
    public boolean isNull(int colIdx) throws DataSetException
    {
        return (getValue(getRow(),colIdx) == null);
    }

    /***
     * Cette méthode détermine si la valeur spécifiée de la structure est nulle.
     *
     * @param rowIdx L'indice de la ligne
     * @param colIdx L'indice de la colonne
     * @return Vrai si la valeur est nulle
     */
    public boolean isNull(int rowIdx, int colIdx) throws DataSetException
    {
        return (getValue(rowIdx,colIdx) == null);
    }

    /***
     * Cette méthode détermine si la valeur spécifiée de la structure est nulle.
     *
     * @param rowIdx L'indice de la ligne
     * @param colName Le nom de la colonne
     * @return Vrai si la valeur est nulle
     */
    public boolean isNull(int rowIdx, String colName) throws DataSetException
    {
        return (getValue(rowIdx,colName) == null);
    }

    /***
     * Cette méthode détermine si la valeur de la colonne "colName" de la ligne courante est nulle.
     *
     * @param colName Le nom de la colonne.
     * @return Vrai si la valeur est nulle
     */
    public boolean isNull(String colName) throws DataSetException
    {
        return (getValue(getRow(),colName) == null);
    }

    /***
     * Cette méthode détermine le statut d'une colonne, cad valide ou non.
     *
     * @param columnIdx L'indice de la colonne
     * @return Vrai si l'index spécifié est valide pour le jeu actuel
     */
    public boolean isValidColumn(int columnIdx)
    {
        // Valid column indices run from 1 to getNumberOfColumns(). With zero columns, no index is
        // valid.
        return (columnIdx <= getNumberOfColumns() && columnIdx >= 1);
    }

    /***
     * Cette méthode détermine le statut d'une ligne, cad valide ou non.
     *
     * @return Vrai si le curseur désigne un enregistrement valide, faux sinon.
     */
    public boolean isValidRow()
    {
        return (idxCourant > BEFORE_FIRST && idxCourant < getNumberOfRows());
    }

    /***
     * Cette méthode déplace le curseur du jeu de résultats sur une ligne et une seule : le
     * dernier du jeu !
     *
     * @return Vrai si le jeu de résultats contient des données, faux sinon.
     */
    public boolean last()
    {
        // On an empty set this sets the cursor to -1 (before first) and returns false.
        idxCourant = getNumberOfRows()-1;

        return hasData();
    }

    /***
     * Cette méthode déplace le curseur sur le prochain enregistrement du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné sur un enregistrement valide, faux sinon.
     */
    public boolean next()
    {
        // Not clamped: calling next() past the end raises the cursor above getNumberOfRows(), so
        // isAfterLast() turns false and previous() needs several steps to return.
        idxCourant++;
        return (idxCourant < getNumberOfRows());
    }

    /***
     * Cette méthode déplace le curseur du jeu de résultats sur l'enregistrement précédent du jeu de résultats.
     *
     * @return Vrai si le curseur est positioné sur un enregistrement valide, faux sinon.
     */
    public boolean previous()
    {
        idxCourant--;

        // Stepping back from the first row stops at before first rather than going further
        // negative.
        if (idxCourant < BEFORE_FIRST) idxCourant = BEFORE_FIRST;

        return isValidRow();
    }

    /***
     * Cette méthode déplace le curseur de résultats par rapport à sa position actuelle.
     *
     * @return Vrai si le curseur est positioné sur un enregistrement valide, faux sinon.
     */
    public boolean relative(int inc)
    {
        idxCourant = idxCourant+inc;
        adjustCurrentRow();

        return isValidRow();
    }

    /***
     * Stocke les métadonnées passées en paramètres dans la classe. L'indice de colonne doit être
     * compris entre 1 et le nombre de colonnes enregistré.
     *
     * @param colIdx L'indice de la colonne à renseigner.
     * @param meta Les métadonnées relatives.
     */
    public void setMetaData(int colIdx, HashMap meta) throws DataSetException
    {
        if (isValidColumn(colIdx) == false)
        {
            throw new DataSetException("Erreur d'ecriture : index de colonne hors bornes [" + colIdx + "]");
        }

        // The map is stored as is, not copied, so later changes by the caller show through.
        metaData[colIdx-1] = meta;
    }

    /***
     * Stocke un objet valeur enregistré dans la case [rowIdx][colIdx] du jeu de résultats
     *
     * @param rowIdx L'indice de la ligne souhaitée
     * @param colIdx L'indice de la colonne souhaitée
     * @param o L'objet à stocker
     * @throws DataSetException si l'index est incorrect
     */
    public void setValue(int rowIdx, int colIdx, Object o) throws DataSetException
    {
        try
        {
            ((Object [])lignes.get(rowIdx-1))[colIdx-1] = o;
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            // A cell added by addRow is an array of getNumberOfColumns() slots, so colIdx must be
            // between 1 and that count.
            throw new DataSetException("Index hors bornes [" + rowIdx + "," + colIdx + "]");
        }
    }

    /***
     * Stocke un objet valeur enregistré dans la case [curLine][colIdx] du jeu de résultats
     *
     * @param colIdx L'indice de la colonne souhaitée
     * @param o L'objet à stocker
     * @throws DataSetException si l'index est incorrect
     */
    public void setValue(int colIdx, Object o) throws DataSetException
    {
        int rowIdx;

        try
        {
            // With no current row, getRow() gives 0, so the write fails and inner setValue reports
            // the row/column message before this catch is reached.
            rowIdx = getRow();
            setValue(rowIdx, colIdx, o);
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            throw new DataSetException("Index hors bornes [" + colIdx + "]");
        }
    }

    /***
     * Stocke un objet valeur enregistré dans la case [rowIdx][colName] du jeu de résultats
     *
     * @param rowIdx L'indice de la ligne souhaitée
     * @param colName Le nom de la colonne
     * @param o L'objet à stocker
     * @throws DataSetException si la colonne est inexistante
     */
    public void setValue(int rowIdx, String colName, Object o) throws DataSetException
    {
        int colIdx;

        // Unlike setValue(int,int,Object), a bad row index here throws IndexOutOfBoundsException,
        // not DataSetException.
        colIdx = findColumn(colName);
        ((Object [])lignes.get(rowIdx-1))[colIdx-1] = o;
    }

    /***
     * Stocke un objet valeur enregistré dans la case [curLine][colName] du jeu de résultats
     *
     * @param colName Le nom de la colonne
     * @param o L'objet à stocker
     * @throws DataSetException si la colonne est inexistante
     */
    public void setValue(String colName, Object o) throws DataSetException
    {
        int rowIdx;

        rowIdx = getRow();
        setValue(rowIdx, colName, o);
    }
}
