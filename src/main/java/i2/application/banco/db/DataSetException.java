/*
 * Checked exception for DataSet access, holding a message and no cause.
 */
package i2.application.banco.db;

/***
 * Exception émise lors de l'accès aux données d'un DataSet.
 */
public class DataSetException extends Exception
{
    public DataSetException(String message)
    {
        super(message);
    }
}
