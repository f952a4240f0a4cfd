/*
 * Points the whole JVM at an HTTP proxy by setting the http.proxyHost and http.proxyPort system
 * properties. Once a user is set, it also installs a process-wide Authenticator for proxy
 * challenges. applique() saves the previous property values before overwriting them. annule()
 * removes the properties and restores those saved values, so the restore happens only after
 * applique() has run.
 */
package i2.application.banco.http;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Cette classe fournit un tunnel th&#233;orique physique vers un serveur.
 * Son impl&#233;mentation nous aide &#224; nous positionner en configurant la JVM. 
 *
 */
public class ProxyTunnel {

    private static final String HTTP_PROXY_HOST = "http.proxyHost", HTTP_PROXY_PORT = "http.proxyPort";

    private String host, oldHost, password, oldPort, user;
    /**
     * Used when no port is given: a tunnel built with only a host sets http.proxyPort to "8080".
     */
    private int port = 8080;
    private boolean isIdentified = false;

    public ProxyTunnel() {
    }
    
    public ProxyTunnel(String host) {
        this.host = host;
    }

    public ProxyTunnel(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void annule() {
    	// A null or empty host makes both annule() and applique() do nothing. The authenticator is
    	// reset to null here, not to any one installed before applique().
    	if ((host == null) || (host.length() == 0)) return;
    	System.getProperties().remove(HTTP_PROXY_HOST);
        System.getProperties().remove(HTTP_PROXY_PORT);
        if (isIdentified) Authenticator.setDefault(null);
        if (oldHost != null) System.getProperties().setProperty(HTTP_PROXY_HOST, oldHost);
        if (oldPort != null) System.getProperties().setProperty(HTTP_PROXY_PORT, oldPort);
    }
    
    public void applique() {
        if ((host == null) || (host.length() == 0)) return;
        oldHost = System.getProperties().getProperty(HTTP_PROXY_HOST);
        oldPort = System.getProperties().getProperty(HTTP_PROXY_PORT);
        System.getProperties().setProperty(HTTP_PROXY_HOST, host);
        System.getProperties().setProperty(HTTP_PROXY_PORT, Integer.toString(port));
        // Once a user is set, a password must be set as well: BasicAuth calls toCharArray on it,
        // so a null password throws here.
        if (isIdentified) Authenticator.setDefault(new BasicAuth(this, user, password));
    }

    /**
     * Set the host
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Set the password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Set the port
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Set the user
     */
    public void setUser(String user) {
        this.user = user;
        // Any call, even with null, marks the tunnel as authenticated, and nothing clears the
        // flag.
        isIdentified = true;
    }

    /**
     * Cette classe permet l'authentification basique.
     */
    private static final class BasicAuth extends Authenticator {

        private final ProxyTunnel proxyTunnel;

        private PasswordAuthentication passwordAuth = null;

        private BasicAuth(ProxyTunnel proxyTunnel, String user, String pass) {
            this.proxyTunnel = proxyTunnel;
            passwordAuth = new PasswordAuthentication(user,pass.toCharArray());
        }

        /**
         * Returns the credentials to the proxy only; any other server that asks gets none.
         */
        protected PasswordAuthentication getPasswordAuthentication() {
            if (getRequestorType() != RequestorType.PROXY) return null;
            return passwordAuth;
        }
    }

}
