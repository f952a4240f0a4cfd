package i2.application.banco.configuration;

/**
* <b> Classe abstraite de gestion d'un fichier de configuration</b>
*/
public abstract class Configuration {

	/**
	 * Default implementations do nothing and return null, so subclasses override only what they
	 * support.
	 */
	public String litParametre(String key) { return null; }
	public void modifieParametre(String key, String nvVal) throws ConfigurationException {};

	public void ouvrirConfiguration(String nomF) throws ConfigurationException {};
}
