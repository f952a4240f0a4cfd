/*
 * Fetches a URL once, during construction, through HttpURLConnection. It keeps the status code
 * and, for a 2xx or 3xx reply, the body text for the getters.
 */
package i2.application.banco.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpURLCapture {
    private String adresse;
    /**
     * Holds getResponseCode's value, which is -1 when the reply is not valid HTTP.
     */
    int codeHttp;

    /**
     * Contenu de la réponse.
     */
    private String contenu;

    /**
     * Connexion sous-jacente
     */
    private HttpURLConnection connexion;

    /**
     * Exception générée par le traitement.
     */
    private Exception erreur;

    /**
     * Constructeur
     * @param adresse java.lang.String
     */
    public HttpURLCapture(String adresse)  throws IOException, MalformedURLException {
        this.adresse = adresse;
        // The request runs here, so I/O failures surface from the constructor.
        processUrl();
    }

    /**
     * @throws IOException
     */
    private void processUrl() throws IOException,    MalformedURLException {
        StringBuffer stb = new StringBuffer();
        connexion = (HttpURLConnection) new URL(adresse).openConnection();
        int i = connexion.getResponseCode();
        codeHttp = i;
        // Codes 200 to 399 count as success; any other, including -1, leaves contenu null and
        // stores an exception in erreur.
        if (i >= 200 && i < 400) {
            BufferedReader br = new BufferedReader(new InputStreamReader(connexion.getInputStream()));
            String ligne;
            while ((ligne = br.readLine()) != null) stb.append(ligne).append('\n');
            br.close();
            contenu = stb.toString();
        } else {
            contenu = null;
            erreur = new Exception("Mauvais code retour : " + codeHttp);
        }
        // An IOException while reading skips this disconnect and propagates to the caller.
        connexion.disconnect();
    }

    /**
     * Get the codeHttp
     */
    public int getCodeHttp() {
        return codeHttp;
    }

    /**
     * Contenu de l'URL.
     * @return le contenu
     */
    public String getContenu() {
        return contenu;
    }

    /**
     * Get the connexion
     */
    public HttpURLConnection getHttpURLConnection() {
        return connexion;
    }
}
