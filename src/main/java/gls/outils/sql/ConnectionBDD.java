/*
 * Holds a JDBC URL and credentials and opens a new DriverManager connection on every getConnection
 * call. Each connection belongs to the caller, who must close it, for instance through
 * Utils.close.
 */
package gls.outils.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Parametres d'une base de donnees JDBC ; chaque appel de getConnection ouvre une connexion.
 */
public class ConnectionBDD {

	private String url;
	private String utilisateur;
	private String motDePasse;

	public ConnectionBDD(String url, String utilisateur, String motDePasse) {
		this.url = url;
		this.utilisateur = utilisateur;
		this.motDePasse = motDePasse;
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(url, utilisateur, motDePasse);
	}
}
