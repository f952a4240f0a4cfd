/*
 * Detects browser capabilities over two HTTP requests. When the bs4j_ok parameter is absent,
 * analyser sets two test cookies, fills a classpath HTML template with URLs back to the same path
 * carrying bs4j_* flags, writes it to the response and returns false. When bs4j_ok is present,
 * analyser derives vendor, name, version and OS from the lowercased User-Agent, then parseURL
 * reads JavaScript, JVM, CSS and cookie flags from parameters and returned cookies. valider
 * compares the stored fields with caller requirements and returns VALIDE, INCONNU or INVALIDE.
 */
package i2.application.banco.http.bs4j;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BrowserSniffer implements Serializable {
	private String code;
	private String nom;
	private String version;
	private String versionMajeure;
	private String versionMineure;
	private String societe;
	private String OS;
	private String signature;

	/**
	 * The integer flags hold whatever parseURL stored; valider reads 0 as unknown, -1 as disabled
	 * and any other value as enabled.
	 */
	private int JVMActif;
	private String JVMVersion;
	private String JVMSociete;
	private String JVMSystemeVersion;
	private int cssActif;
	private int jsActif;
	private String jsVersion;

	private int cookieSessionActif;
	private int cookiePermanentActif;

	/**
	 * Transient, so a deserialized instance has a null request and response; only the detected
	 * values survive serialization, and analyser needs a freshly constructed instance.
	 */
	private transient HttpServletRequest request;
	private transient HttpServletResponse response;

	public static final int VALIDE = 1;
	public static final int INCONNU = 0;
	public static final int INVALIDE = -1;

	public BrowserSniffer(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		super();
		this.request = request;
		this.response = response;
	}

	/*
	 * Fonction qui copie une stream provenant d'un inputstream vers un writer
	 */
	private void copyStream(InputStream in, Writer out) throws IOException {
		// Each byte is cast to a char one for one, with no charset decoding; byte 0x41 becomes
		// 'A'.
		int nbRead;
		byte bstring[] = new byte[4096];
		char cstring[] = new char[4096];
		while ((nbRead = in.read(bstring)) != -1) {
			for (int i = 0; i < nbRead; i++) {
				cstring[i] = (char) (bstring[i]);
			}
			out.write(cstring, 0, nbRead);
		}

	}

	/*
	 * Aller chercher les parametres dans l'url
	 * 
	 */
	private void parseURL() {

		Cookie cookie;
		// Si bs4j_ok ne vaut pas 1 ==> tout est inconnu
		if (request.getParameter("bs4j_ok").equals("1")) {
			// est-ce que javascript est activé?
			try {
				// A missing parameter and a non-numeric one both give 0 (unknown); the fallback
				// URL built in analyser sends -1 for disabled, the script URL sends 1.
				if (request.getParameter("bs4j_jse") != null)
					setJSActif(Integer.parseInt(request
							.getParameter("bs4j_jse")));
				else
					setJSActif(0);
			} catch (NumberFormatException e) {
				setJSActif(0);
			}
			// recuperer le nombre
			setJSVersion(request.getParameter("bs4j_jsv"));
			// est-ce que le javavirtual machine est activé
			try {
				if (request.getParameter("bs4j_jve") != null)
					setJVMActif(Integer.parseInt(request
							.getParameter("bs4j_jve")));
				else
					setJVMActif(0);
			} catch (NumberFormatException e) {
				setJVMActif(0);
			}

			if (request.getParameter("bs4j_jvv") != "") {
				setJVMVersion(request.getParameter("bs4j_jvv"));
			} else {
				setJVMVersion(null);
			}
			if (request.getParameter("bs4j_jvsv") != "") {
				setJVMSystemeVersion(request.getParameter("bs4j_jvsv"));
			} else {
				setJVMSystemeVersion(null);
			}
			if (request.getParameter("bs4j_jvd") != "") {
				setJVMSociete(request.getParameter("bs4j_jvd"));
			} else {
				setJVMSociete(null);
			}

			// est-ce que css est activé
			try {
				if (request.getParameter("bs4j_css") != null)
					setCSSActif(Integer
							.parseInt(request.getParameter("bs4j_css")));
				else
					setCSSActif(0);
			} catch (NumberFormatException e) {
				setCSSActif(0);
			}

			// Both cookie flags start at -1 (disabled) and become 1 only when the matching test
			// cookie set by the first request comes back.
			Cookie[] cookies = request.getCookies();

			setCookieSessionActif(-1);
			setCookiePermanentActif(-1);

			if (cookies != null) {
				for (int i = 0; i < cookies.length; i++) {
					if (cookies[i].getName().equals("bs4j_cp")) {
						setCookiePermanentActif(1);
						cookie = new Cookie("bs4j_cp", "0");
						// Max age 0 expires the test cookie, so the next detection does not see a
						// stale one.
						cookie.setMaxAge(0);
						response.addCookie(cookie);
					}
					if (cookies[i].getName().equals("bs4j_cs")) {
						setCookieSessionActif(1);
						cookie = new Cookie("bs4j_cs", "0");
						cookie.setMaxAge(0);
						response.addCookie(cookie);
					}
				}
			}

			// An explicit bs4j_cs or bs4j_cp parameter overrides the result from the cookies; a
			// non-numeric value gives 0.
			if (request.getParameter("bs4j_cs") != null)
				try {
					setCookieSessionActif(Integer.parseInt(request
							.getParameter("bs4j_cs")));
				} catch (NumberFormatException e) {
					setCookieSessionActif(0);
				}

			if (request.getParameter("bs4j_cp") != null)
				try {
					setCookiePermanentActif(Integer.parseInt(request
							.getParameter("bs4j_cp")));
				} catch (NumberFormatException e) {
					setCookiePermanentActif(0);
				}

		} else {
			// Only the capability flags are reset here; signature, vendor, name, version and OS
			// keep what analyser already stored.
			setJSActif(INCONNU);
			setJSVersion(null);
			setJVMActif(INCONNU);
			setJVMVersion(null);
			setJVMSociete(null);
			setCSSActif(INCONNU);
			setCookieSessionActif(INCONNU);
			setCookiePermanentActif(INCONNU);
		}
	}

	/*
	 * indique si css est actif
	 */
	private void setCSSActif(int CSSActif) {
		this.cssActif = CSSActif;
	}

	private void setCookiePermanentActif(int cookiePermanentActif) {
		this.cookiePermanentActif = cookiePermanentActif;
	}

	private void setCookieSessionActif(int cookieSessionActif) {
		this.cookieSessionActif = cookieSessionActif;
	}

	/*
	 * Indique si javascript est actif dans le browser
	 */
	private void setJSActif(int jsActif) {
		this.jsActif = jsActif;
	}

	private void setJSVersion(String jsVersion) {
		this.jsVersion = jsVersion;
	}

	private void setJVMActif(int jvmv) {
		JVMActif = jvmv;
	}

	private void setJVMSociete(String jvmSociete) {
		JVMSociete = jvmSociete;

	}

	private void setJVMSystemeVersion(String javaVersionSysteme) {
		JVMSystemeVersion = javaVersionSysteme;

	}

	private void setJVMVersion(String jvmVersion) {
		JVMVersion = jvmVersion;
	}

	private void setNom() {
		// Reads societe, so setSociete must run first; any other value, including null, leaves
		// both nom and code null.
		if ("Microsoft".equals(societe)) {
			nom = "Microsoft Internet Explorer";
			code = "msie";
		} else if ("Netscape Communications".equals(societe)) {
			nom = "Netscape Communicator";
			code = "netscape";
		} else if ("Opera Software".equals(societe)) {
			nom = "Opera";
			code = "opera";
		} else if ("GNU/Lynx".equals(societe)) {
			nom = "Lynx browser";
			code = "lynx";
		} else {
			nom = null;
			code = null;
		}
	}

	private void setOS() {
		OS = null;

		// OS stays null unless the signature contains "win"; the tests run in order and a later
		// match overwrites an earlier one, so a signature matching two patterns ends with the last
		// label.
		if (signature.indexOf("win") > -1) {
			if (signature.indexOf("windows 95") > -1
					|| signature.indexOf("win95") > -1)
				OS = "Windows 95";
			if (signature.indexOf("windows 98") > -1
					|| signature.indexOf("win98") > -1)
				OS = "Windows 98";
			if (signature.indexOf("windows nt") > -1
					|| signature.indexOf("winnt") > -1)
				OS = "Windows NT/2000";
			if (signature.indexOf("win16") > -1
					|| signature.indexOf("windows 3.") > -1)
				OS = "Windows 3.x";
		}
	}

	/*
	 * Crée la chaîne "signature", en minuscules, à partir du User-Agent. Les
	 * autres données sont recherchées grâce à ce champ.
	 */
	private void setSignature(String txt) {
		// Lowercasing here is why every later indexOf search uses lowercase keys.
		signature = txt.toLowerCase();
	}

	private void setSociete() {
		// Tests run in order: a signature containing both "msie" and "mozilla" gets the first
		// vendor, and "mozilla" counts only when neither "msie" nor "opera" is present.
		societe = signature.indexOf("msie") > -1 ? "Microsoft" : signature
				.indexOf("opera") > -1 ? "Opera Software" : signature
				.indexOf("mozilla") > -1 ? "Netscape Communications" : signature
				.indexOf("lynx") > -1 ? "GNU/Lynx" : null;
	}

	private void setVersion() {
		int idx;
		// msie 5.5
		try {
			String resultat;
			if (societe == "Microsoft") {
				// Skips "msie" plus one character and keeps text up to the next ';': "mozilla/4.0
				// (compatible; msie 5.5; windows 98)" gives "5.5".
				String apresMsie = signature.substring(signature
						.indexOf("msie") + 5);
				resultat = apresMsie.substring(0, apresMsie.indexOf(";"));
			} else {
				// Takes text after the first '/', length equal to the first space's index, then
				// cuts at its first space: "mozilla/4.7 [en] (x11; u)" gives idx 8, substring(8,
				// 19) "4.7 [en] (x", then "4.7". Any index failure leaves version null.
				idx = signature.indexOf("/") + 1;
				String apresSlash = signature.substring(idx,
						signature.indexOf(" ") + idx).trim();
				resultat = apresSlash.substring(0, apresSlash.indexOf(" "));
			}
			version = resultat;
		} catch (RuntimeException e) {
			version = null;
		}

	}

	private void setVersionMajeure() {
		try {
			// Text before the first '.', so "5.5" gives "5"; a null version or one without '.'
			// throws and yields null.
			versionMajeure = version.substring(0, version.indexOf("."));
		} catch (RuntimeException e) {
			versionMajeure = null;
		}

	}

	private void setVersionMineure() {
		try {
			// Text after the first '.', so "4.7" gives "7"; with no '.' indexOf is -1, start
			// becomes 0 and "6" gives "6".
			versionMineure = version.substring(version.indexOf(".") + 1).trim();
		} catch (RuntimeException e) {
			versionMineure = null;
		}
	}

	/**
	 * Replaces every occurrence left to right without overlap, resuming after each match:
	 * "a#X#b#X#" with "#X#" to "1" gives "a1b1". A null or empty source is returned as is.
	 */
	private String txtRemplace(String txtSource, String txtChercher,
			String txtRemplacer) {
		StringBuffer txt = new StringBuffer();
		int i = 0;
		int n = 0;
		boolean fin = false;
		if (txtSource == null || txtSource.length() == 0) {
			return txtSource;
		} else {

			if (txtSource.indexOf(txtChercher) == -1) {
				return txtSource;

			} else {
				while (!fin) {
					n = txtSource.indexOf(txtChercher, i);

					if (n == -1) {
						fin = true;
					} else {
						txt
								.append(txtSource.substring(i, n))
								.append(txtRemplacer);
						i = n + txtChercher.length();

					}
				}
				txt.append(txtSource.substring(i, txtSource.length()));
			}
		}
		return txt.toString();

	}

	/*
	 * Analyser le navigateur sans tester la JVM
	 */
	public boolean analyser() throws IOException {
		// Passing false makes the template's JVM test placeholder "0".
		return analyser(false);
	}

	/*
	 * analyser le navigateur, le javascript. Au premier appel, la page de
	 * détection est envoyée et false est retourné.
	 */
	public boolean analyser(boolean jvm) throws IOException {
		StringBuffer txt = new StringBuffer();
		// Blocks are emitted for JavaScript1.0 through 1.9, each assigning jsVersion = 1.i, so the
		// last block the browser runs sets the value.
		int noversion = 10;

		String url;
		String fichier;
		String url_meta = "";
		String url_js = "";
		String url_js_version = "";
		String valeurjvm_test = "0";
		Cookie cookie;
		StringWriter out;
		InputStream in;
		PrintWriter w;

		if (request.getParameter("bs4j_ok") == null) {
			// Only the path is kept, so the built URLs drop the original query string.
			URL url_valide = new URL(request.getRequestURL().toString());
			url = url_valide.getPath();

			// The session cookie has max age -1, the permanent one 3600 seconds; parseURL checks
			// whether each comes back on the next request.
			cookie = new Cookie("bs4j_cs", "1");
			cookie.setMaxAge(-1); // Cookie de session
			response.addCookie(cookie);
			cookie = new Cookie("bs4j_cp", "1");
			cookie.setMaxAge(3600);
			response.addCookie(cookie);

			for (int i = 0; i < noversion; i++) {
				txt.append("<script language=\"JavaScript1." + i + "\">");
				txt.append("var jsVersion = 1." + i + ";");
				txt.append("</script>\n");

			}

			url_js_version = txt.toString();

			// The first URL reports JavaScript disabled (-1) with JVM and CSS at 0; the second
			// reports JavaScript enabled. Both replace placeholders in the template below.
			url_meta = url + "?bs4j_ok=1&bs4j_jse=-1&bs4j_jve=0&bs4j_css=0";
			url_js = url + "?bs4j_ok=1&bs4j_jse=1";
			if (jvm)
				valeurjvm_test = "1";

			fichier = "META-INF/banco/bs4j_detect.htm";
			in = getClass().getClassLoader().getResourceAsStream(fichier);

			// The cookies have already been added when the template is missing, but no page body
			// has been written.
			if (in == null)
				throw new IOException("Impossible d'accéder au modèle de travail");
			out = new StringWriter();
			copyStream(in, out);
			out.close();
			in.close();
			String page = txtRemplace(out.toString(), "#URL_META#", url_meta);
			page = txtRemplace(page, "#URL_JS#", url_js);
			page = txtRemplace(page, "#JS_VERSION#", url_js_version);
			page = txtRemplace(page, "#JVM_TEST#", valeurjvm_test);
			response.setContentType("text/html");
			w = response.getWriter();
			w.print(page);
			w.flush();
			// False tells the caller that the response now holds the detection page and no
			// capability data is available yet.
			return false;

		} else {
			// Order matters: each step reads fields set by the previous ones, signature first and
			// version before its major and minor parts.
			setSignature(request.getHeader("User-Agent"));
			setSociete();
			setNom();
			setVersion();
			setVersionMajeure();
			setVersionMineure();
			setOS();
			parseURL();
			return true;
		}
	}

	/*
	 * Recuperer si css est actif
	 */
	public int getCSSActif() {
		return cssActif;
	}

	/*
	 * Récupérer code du navigateur
	 */
	public String getCode() {
		return code;
	}

	/*
	 * Recuperer les cookies Permanent
	 */
	public int getCookiePermanentActif() {
		return cookiePermanentActif;
	}

	/*
	 * Verifier si les cookies Session sont actif
	 */

	public int getCookieSessionActif() {
		return cookieSessionActif;
	}

	/*
	 * Recuperer si javascript est actif
	 */
	public int getJSActif() {
		return jsActif;
	}

	public String getJSVersion() {
		return jsVersion;
	}

	public int getJVMActif() {
		return JVMActif;
	}

	public String getJVMSociete() {
		return JVMSociete;
	}

	public String getJVMSystemeVersion() {
		return JVMSystemeVersion;
	}

	public String getJVMVersion() {
		return JVMVersion;
	}

	/*
	 * Récupérer le nom du browser
	 */
	public String getNom() {
		return nom;
	}

	public String getOS() {
		return OS;
	}

	/*
	 * Récupérer la chaîne de signature (User Agent sous forme minuscule)
	 */
	public String getSignature() {
		return signature;
	}

	public String getSociete() {
		return societe;
	}

	/*
	 * Récupérer la version du browser
	 */
	public String getVersion() {
		return version;
	}

	/*
	 * Récupérer une partie de la version du browser
	 */
	public String getVersionMajeure() {
		return versionMajeure;
	}

	/*
	 * Récupérer une partie de la version du browser
	 */
	public String getVersionMineure() {
		return versionMineure;
	}

	/*
	 * Déterminer si le navigateur et ses caractéristiques sont valides. On
	 * appelera cette fonction de préférence après l'exécution de la méthode
	 * analyser() de la classe BrowserSniffer.
	 */

	public int valider(String JSVersion, String JVMVersion, boolean CSSActif,
			boolean cookieSessionActif, boolean cookiePermanentActif) {
		// Any invalid check outweighs unknown ones in the result.
		int invalide = 0;
		int inconnu = 0;

		// A null requirement skips the check; "*" only requires JavaScript to be active, whatever
		// its version.
		if (JSVersion != null) {
			if (getJSActif() != 0) {
				if (getJSActif() != -1) {
					if (!JSVersion.equals("*")) {
						try {
							// The requirement fails when the required version is higher than the
							// detected one. For example, "1.3" against "1.2" is invalid. A
							// detected version that is null makes parseFloat throw a
							// NullPointerException, which this catch counts as unknown.
							if (Float.parseFloat(JSVersion) > Float
									.parseFloat(getJSVersion()))
								invalide++;
						} catch (RuntimeException e) {
							inconnu++;
						}
					}
				} else {
					invalide++;
				}
			} else {
				inconnu++;
			}
		}

		// Same rules as JavaScript; a detected version like "1.3.1" cannot be parsed as a float,
		// so it counts as unknown rather than invalid.
		if (JVMVersion != null) {
			if (getJVMActif() != 0) {
				if (getJVMActif() != -1) {
					if (!JVMVersion.equals("*")) {
						try {
							if (Float.parseFloat(JVMVersion) > Float
									.parseFloat(getJVMVersion()))
								invalide++;
						} catch (RuntimeException e) {
							inconnu++;
						}
					}
				} else {
					invalide++;
				}
			} else {
				inconnu++;
			}
		}

		// Boolean requirements: a stored 0 counts as unknown, -1 as invalid, any other value
		// passes.
		if (CSSActif) {
			if (getCSSActif() == 0)
				inconnu++;
			if (getCSSActif() == -1)
				invalide++;
		}

		if (cookieSessionActif) {
			if (getCookieSessionActif() == 0)
				inconnu++;
			if (getCookieSessionActif() == -1)
				invalide++;
		}

		if (cookiePermanentActif) {
			if (getCookiePermanentActif() == 0)
				inconnu++;
			if (getCookiePermanentActif() == -1)
				invalide++;
		}

		// One invalid check and two unknown ones return INVALIDE; with no invalid checks and one
		// unknown, INCONNU.
		if (invalide > 0)
			return INVALIDE;
		if (inconnu > 0)
			return INCONNU;
		return VALIDE;
	}
}
