/*
 * Checked exception for failures when reading or changing a configuration. It carries only an
 * optional message, with no cause, and is the base of XmlConfigurationException.
 */
package i2.application.banco.configuration;

/***
 * Exception émise lors de la lecture ou de la modification d'une configuration.
 */
public class ConfigurationException extends Exception
{
    public ConfigurationException()
    {
        super();
    }

    public ConfigurationException(String message)
    {
        super(message);
    }
}
