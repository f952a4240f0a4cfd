/*
 * Checked exception for the SQL querier that can also keep the failing SQL text, which getSql
 * returns. The text stays null when the one-argument constructor is used.
 */
package i2.application.banco.db;

/***
 * Exception émise par le RequeteurSQL ; conserve la requête en cause quand elle est connue.
 */
public class RequeteurSQLException extends Exception
{
    /***
     * Requête SQL en cause (ou null)
     */
    private String sql = null;

    public RequeteurSQLException(String message)
    {
        super(message);
    }

    public RequeteurSQLException(String message, String sql)
    {
        super(message);
        this.sql = sql;
    }

    /***
     * @return la requête SQL en cause, ou null
     */
    public String getSql()
    {
        return sql;
    }
}
