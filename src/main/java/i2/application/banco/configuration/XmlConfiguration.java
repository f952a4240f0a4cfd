/*
 * Parses an XML configuration with external entity resolution turned off, then reads or edits
 * values found by XPath. A constructor or ouvrirConfiguration fills document, which selectNode and
 * selectNodes query. litParametre and modifieParametre act on the first match's last child or on
 * its attribute. The static xmlToProperties instead flattens a whole file into dotted keys. Parse
 * failures become XmlConfigurationException, while failed lookups give null or "".
 */
package i2.application.banco.configuration;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
* <b> Classe de gestion d'un fichier de configuration sous forme de fichier XML</b>
*/
public class XmlConfiguration extends Configuration {

	private Document document;
	private DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

	public XmlConfiguration() {}

	public XmlConfiguration(InputStream is) throws ConfigurationException {
		ouvrirConfiguration(is);
	}

	public XmlConfiguration(String nomF) throws ConfigurationException {
		ouvrirConfiguration(nomF);
	}

	/**
	 * Static map filled during one xmlToProperties call; each call starts with a new object.
	 */
	private static Properties properties = new Properties();

	/** Désactive la résolution des entités externes */
	private static void desactiverEntitesExternes(DocumentBuilderFactory fabrique) throws ParserConfigurationException {
		fabrique.setFeature("http://xml.org/sax/features/external-general-entities", false);
		fabrique.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	}

	/**
	 * Recursive walk: a node whose only child is text stores that text under the key built so far;
	 * any other node recurses into each child, extending the key with "." and the child's name.
	 * The root element adds nothing, since it is visited with an empty key, so
	 * <a><b><c>2</c></b></a> yields "b.c"=2.
	 */
	private static void parseNoeudToProperties(Node n, String accumulateur) {
		NodeList childNodes = n.getChildNodes();
		Node child = childNodes.item(0);
		String textNode = null;
		String separateur = "";
		if (!"".equals(accumulateur)) {
			separateur = ".";
		}
		if (childNodes.getLength() == 1 && child.getNodeType() == Node.TEXT_NODE) {
			textNode = child.getNodeValue();
			properties.setProperty(accumulateur, textNode);
		} else {
			for (int i = 0; i < childNodes.getLength(); i++) {
				parseNoeudToProperties(childNodes.item(i), accumulateur + separateur + childNodes.item(i).getNodeName());
			}
		}
	}

	/**
	 * Synchronized because parseNoeudToProperties fills the shared static map; the map is replaced
	 * first, so a map returned by an earlier call is not refilled.
	 */
	public static synchronized Properties xmlToProperties(String $xmlFichier) throws ConfigurationException {
		properties = new Properties();
        try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			desactiverEntitesExternes(docBuilderFactory);
			DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();
			Document document = builder.parse($xmlFichier);
			NodeList childNodes = document.getChildNodes();
			for (int j = 0; j < childNodes.getLength(); j++) {
				parseNoeudToProperties(childNodes.item(j), "");
			}
		} catch (Exception e) {
			throw new XmlConfigurationException();
		}
		return properties;
	}


	/**
	 * The node must be an Element; a null from selectNode ends in a runtime exception.
	 */
	public String getAttribute(Node n, String attribut) {
		return ((Element)n).getAttribute(attribut);
	}

	@Override
	public String litParametre(String chemin) {
		return nodeGetValue(selectNode(chemin));
	}

	public String litParametre(String chemin, String attribut) {
		return getAttribute(selectNode(chemin),attribut);
	}

	@Override
	public void modifieParametre(String chemin, String nvVal) throws ConfigurationException {
		// Needs the node's last child to be text; no match or another child type becomes
		// XmlConfigurationException.
		try {
			((Text)selectNode(chemin).getLastChild()).setNodeValue(nvVal);
		} catch (Exception e) {
			throw new XmlConfigurationException();
		}
	}

	public String nodeGetValue(Node n) {
		try {
			// Gives "" when the node is null, has no children, or its last child is not text.
			return ((Text)n.getLastChild()).getNodeValue();
		} catch (Exception e) {
			return "";
		}
	}

	public void ouvrirConfiguration(InputStream is) throws ConfigurationException {
		try {
			//creation du document
			desactiverEntitesExternes(dbf);
			DocumentBuilder db = dbf.newDocumentBuilder();
			document = db.parse(is);
		} catch (Exception e) {
			throw new XmlConfigurationException();
		}
	}

	@Override
	public void ouvrirConfiguration(String nomF) throws ConfigurationException {
		try {
			//creation du document
			desactiverEntitesExternes(dbf);
			DocumentBuilder db = dbf.newDocumentBuilder();
			document = db.parse(nomF);
		} catch (Exception e) {
			throw new XmlConfigurationException();
		}
	}

	public Node selectNode(String chemin) {
		try {
			// First match in document order; a bad expression gives null.
			return XPathAPI.selectSingleNode(document,chemin);
		} catch (Exception e) { return null; }
	}

	public NodeList selectNodes(String chemin) {
		try {
			return XPathAPI.selectNodeList(document,chemin);
		} catch (Exception e) { return null; }
	}
}
