/*
 * ConfigurationException subtype whose only constructor sets a fixed message, so callers cannot
 * add any detail.
 */
package i2.application.banco.configuration;

/***
 * Exception émise par XmlConfiguration.
 */
public class XmlConfigurationException extends ConfigurationException
{
    public XmlConfigurationException()
    {
        super("Erreur de configuration XML");
    }
}
