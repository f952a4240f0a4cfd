/*
 * Checked exception for reading parameters, holding a message only; it does not extend
 * ConfigurationException.
 */
package i2.application.banco.configuration;

/***
 * Exception émise lors de la lecture des paramètres.
 */
public class ParametresException extends Exception
{
    public ParametresException(String message)
    {
        super(message);
    }
}
