/*
 * Runs SQL against a database reached either through a JNDI DataSource or a JDBC driver class and
 * URL, chosen by the constructor or the set methods. connexion() opens a connection and one shared
 * Statement on the first call that needs them, and keeps both in fields until close() clears them.
 * Query rows are copied into a DataSet by convertResultSet, and update counts come back as ints.
 * Failures are rethrown as RequeteurSQLException, or as SQLException from the prepare methods,
 * with a French message. After each execution the connection is closed when autoclose is on;
 * turning autocommit off also turns autoclose off, so the caller then handles commit, rollback and
 * close.
 */
package i2.application.banco.db;

import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.sql.RowSet;

public class RequeteurSQL {

	/**
	 * Holds the current SQL text: each execute method stores it here before calling executeSQL,
	 * which reads it, so the last statement run stays readable through getSql.
	 */
	private String sql;
	/**
	 * Identifier of the current connection, used only in trace messages.
	 */
	private String tId;
	private PrintStream traceStream;
	/**
	 * Prefix under which data-source names are resolved; names starting with "java:" bypass it.
	 */
	private String JNDIRoot;
	/**
	 * Created once per connection and reused by every executeSQL call until close.
	 */
	private Statement stmt;
	/**
	 * Selects the connection path: true for a JNDI DataSource, false for a driver class plus URL.
	 */
	private boolean isJNDI;
	private String datasource;
	private String nom;
	private String passe;
	private Connection connexion;
	/**
	 * When true, each execution closes the connection afterwards, so the next call opens a fresh
	 * one.
	 */
	private boolean autoclose;
	private boolean autocommit;
	private boolean isTracing;
	private String pilote;
	private String urlBase;

	/**
	 * Delegates with null credentials, so the DataSource is later asked for a connection without
	 * user and password.
	 */
	public RequeteurSQL(String ds) {
		this(ds, null, null);
	}

	public RequeteurSQL(String nomPilote, String url) {
		this(nomPilote, url, null, null);
	}

	/**
	 * Rejects a null or empty name at once, so connexion() never looks up an empty name;
	 * credentials may be null.
	 */
	public RequeteurSQL(String ds, String user, String pass) {
		JNDIRoot = "java:comp/env";
		stmt = null;
		if (ds == null || ds.length() == 0)
			throw new IllegalArgumentException("Nom de source de données manquante");
		isJNDI = true;
		datasource = ds;
		nom = user;
		passe = pass;
		connexion = null;
		autoclose = true;
		autocommit = true;
		isTracing = false;
	}

	/**
	 * Both driver name and URL must be non-empty; a null user means connecting by URL alone.
	 */
	public RequeteurSQL(String nomPilote, String url, String user, String pass) {
		JNDIRoot = "java:comp/env";
		stmt = null;
		if (nomPilote == null || nomPilote.length() == 0)
			throw new IllegalArgumentException("Nom du pilote JDBC manquant");
		if (url == null || url.length() == 0)
			throw new IllegalArgumentException("Chemin de base JDBC manquant");
		pilote = nomPilote;
		urlBase = url;
		isJNDI = false;
		nom = user;
		passe = pass;
		connexion = null;
		autoclose = true;
		autocommit = true;
		isTracing = false;
	}

	/**
	 * Returns at once if a connection is already open, so calls within one batch or transaction
	 * reuse it.
	 */
	private void connexion() throws RequeteurSQLException {
		if (connexion != null)
			return;
		if (isJNDI) {
			try {
				Context env = null;
				// A name like "java:comp/env/jdbc/x" is looked up from the initial context
				// directly; a bare "jdbc/x" is resolved inside JNDIRoot, "java:comp/env" by
				// default.
				if (datasource.startsWith("java:"))
					env = new InitialContext();
				else
					env = (Context) (new InitialContext()).lookup(JNDIRoot);
				DataSource ds = (DataSource) env.lookup(datasource);
				try {
					// A null user name selects the no-argument getConnection; a non-null one
					// passes user and password even if the password is null.
					if (nom == null)
						connexion = ds.getConnection();
					else
						connexion = ds.getConnection(nom, passe);
				} catch (SQLException sqle) {
					String message = (new StringBuffer())
							.append("Impossible de se connecter à la base : ").append(sqle.getMessage()).toString();
					throw new RequeteurSQLException(message);
				}
			} catch (NamingException ne) {
				String message = (new StringBuffer())
						.append("Impossible d'accéder à la source de données : ").append(ne.getMessage()).toString();
				throw new RequeteurSQLException(message);
			}
		} else {
			try {
				// Loads and instantiates the driver class so it can register with DriverManager
				// before getConnection is called.
				Class.forName(pilote).newInstance();
				try {
					if (nom == null)
						connexion = DriverManager.getConnection(urlBase);
					else
						connexion = DriverManager.getConnection(urlBase, nom, passe);
				} catch (SQLException sqle) {
					String message = (new StringBuffer())
							.append("Impossible de se connecter à la base : ").append(sqle.getMessage()).toString();
					throw new RequeteurSQLException(message);
				}
			} catch (Exception e) {
				String message = (new StringBuffer())
						.append("Impossible d'instancier le pilote d'accès à la base : ").append(e.getMessage())
						.toString();
				throw new RequeteurSQLException(message);
			}
		}
		// Guards against a driver or DataSource that returns null instead of throwing.
		if (connexion == null) {
			close();
			throw new RequeteurSQLException("Connexion invalide (nulle)");
		}
		try {
			// Applied to each new connection, which is why setAutocommit closes an open one: the
			// new mode takes effect on reconnection.
			connexion.setAutoCommit(autocommit);
		} catch (SQLException sqle) {
			close();
			String message = (new StringBuffer())
					.append("Impossible de spécifier le mode autocommit : ").append(sqle.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
		try {
			stmt = connexion.createStatement();
		} catch (SQLException sqle) {
			close();
			String message = (new StringBuffer())
					.append("Impossible de se créer l'objet 'statement' : ").append(sqle.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
		// A fresh identifier per connection lets trace lines for its opening, queries and closing
		// be matched together.
		creeIdentifiant();
		trace((new StringBuffer()).append("DB : connexion [").append(tId).append("] ouverte").toString());
	}

	/**
	 * Builds a DataSet numbered from 1 like JDBC columns, with keys "nom", "type" and "classe" in
	 * each column's metadata map. Example: 3 columns and 2 rows give 3 metadata maps, then 2
	 * addRow calls, each followed by 3 setValue calls.
	 */
	private DataSet convertResultSet(ResultSet rs) throws RequeteurSQLException {
		try {
			ResultSetMetaData meta = rs.getMetaData();
			int nbc = meta.getColumnCount();
			DataSet dta = new DataSet(nbc);
			for (int i = 1; i <= nbc; i++) {
				HashMap map = new HashMap();
				map.put("nom", meta.getColumnName(i));
				map.put("type", meta.getColumnTypeName(i));
				map.put("classe", meta.getColumnClassName(i));
				dta.setMetaData(i, map);
			}

			while (rs.next()) {
				// addRow comes first so the following setValue calls fill the newly added row.
				dta.addRow();
				for (int i = 1; i <= nbc; i++)
					dta.setValue(i, rs.getObject(i));
			}

			// Rewinds the cursor so the caller's first move lands on the first row.
			dta.beforeFirst();
			return dta;
		} catch (SQLException sqle) {
			String message = (new StringBuffer())
					.append("Impossible de récupérer les résultats : ").append(sqle.getMessage()).toString();
			throw new RequeteurSQLException(message);
		} catch (DataSetException dse) {
			String message = (new StringBuffer())
					.append("Impossible de stocker les résultats : ").append(dse.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
	}

	private void creeIdentifiant() {
		// Millisecond clock time, so two connections opened in the same millisecond share an
		// identifier.
		tId = Long.toString(System.currentTimeMillis());
	}

	private RowSet executeSelectToRowSet(String requete) throws RequeteurSQLException {
		sql = requete;
		return (RowSet) executeSQL("select-rowset");
	}

	private void trace(String message) {
		if (isTracing) {
			// Falls back to standard output the first time a trace is written with no stream set,
			// and keeps that choice.
			if (traceStream == null)
				traceStream = System.out;
			traceStream.println(message);
		}
	}

	/**
	 * Meant for statements obtained from prepareCall on this object. With autoclose on, the
	 * connection closes only after every row has been copied into the DataSet.
	 */
	public DataSet callableExecuteQuery(CallableStatement cstmt) throws RequeteurSQLException {
		try {
			ResultSet rs = cstmt.executeQuery();
			DataSet resultat = convertResultSet(rs);
			if (autoclose)
				close();
			return resultat;
		} catch (SQLException sqle) {
			String message = (new StringBuffer())
					.append("Erreur d'exécution de la requête : ").append(sqle.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
	}

	/**
	 * Unlike the query variant, SQL errors propagate as plain SQLException, and no close happens
	 * when executeUpdate throws.
	 */
	public int callableExecuteUpdate(CallableStatement cstmt) throws SQLException {
		int n = cstmt.executeUpdate();
		if (autoclose)
			close();
		return n;
	}

	/**
	 * Returns null when a connection can be opened, otherwise the failure message; a successful
	 * connection is closed again at once.
	 */
	public String check() {
		String message = null;
		try {
			connexion();
			close();
		} catch (RequeteurSQLException rsqle) {
			message = rsqle.getMessage();
		}
		return message;
	}

	/**
	 * The finally block clears both fields so the next connexion() call opens a new connection
	 * even if closing failed; errors here are only traced.
	 */
	public void close() {
		try {
			if (stmt != null)
				stmt.close();
			connexion.close();
		} catch (Exception e) {
			trace((new StringBuffer())
					.append("DB : erreur lors de la fermeture de la connexion [").append(tId).append("] : ")
					.append(e.getMessage()).toString());
		} finally {
			stmt = null;
			connexion = null;
			trace((new StringBuffer()).append("DB : connexion [").append(tId).append("] fermee")
					.toString());
		}
	}

	/**
	 * Does nothing in autocommit mode, where each statement is already committed by the driver.
	 */
	public void commit() throws RequeteurSQLException {
		if (autocommit)
			return;
		try {
			connexion.commit();
		} catch (SQLException e) {
			String message = (new StringBuffer())
					.append("Impossible de valider les transaction : ").append(e.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
	}

	/**
	 * Returns null for a null or empty array; codes[i] is the update count of requetes[i], and a
	 * failing statement stops the loop.
	 */
	public int[] executeBatchUpdate(String requetes[]) throws RequeteurSQLException {
		if (requetes == null || requetes.length <= 0)
			return null;
		int codes[] = new int[requetes.length];
		// Keeps the connection open between statements. The previous autoclose setting is restored
		// afterwards, and the connection is closed only if autoclose was on, even when a statement fails.
		boolean ancienAutoclose = autoclose;
		setAutoclose(false);
		try {
			for (int i = 0; i < requetes.length; i++) {
				sql = requetes[i];
				codes[i] = ((Integer) executeSQL("update")).intValue();
			}
		} finally {
			setAutoclose(ancienAutoclose);
			if (ancienAutoclose)
				close();
		}
		return codes;
	}

	/**
	 * mode is matched ignoring case against "update", "select-dataset" and "select-rowset";
	 * anything else throws. Example: "Update" runs stmt.executeUpdate and returns its count as an
	 * Integer.
	 */
	protected Object executeSQL(String mode) throws RequeteurSQLException {
		Object resultat = null;
		connexion();
		try {
			boolean fait = false;
			if (mode.equalsIgnoreCase("update")) {
				resultat = new Integer(stmt.executeUpdate(sql));
				trace((new StringBuffer()).append("DB : {")
						.append(sql).append("} executee sur [").append(tId).append("]").toString());
				fait = true;
			}
			if (mode.equalsIgnoreCase("select-dataset")) {
				resultat = convertResultSet(stmt.executeQuery(sql));
				trace((new StringBuffer()).append("DB : {")
						.append(sql).append("} executee sur [").append(tId).append("]").toString());
				fait = true;
			}
			if (mode.equalsIgnoreCase("select-rowset")) {
				resultat = stmt.executeQuery(sql);
				trace((new StringBuffer()).append("DB : {")
						.append(sql).append("} executee sur [").append(tId).append("]").toString());
				fait = true;
			}
			// Thrown inside the try, so the finally below still closes the connection when
			// autoclose is on.
			if (!fait) {
				String s = (new StringBuffer())
						.append("mode d'interrogation inconnu : ").append(mode).toString();
				throw new RequeteurSQLException(s);
			}
		} catch (SQLException sqle) {
			String s = (new StringBuffer())
					.append("Erreur lors de l'exécution de la requête : ").append(sqle.getMessage()).toString();
			// This constructor form carries the failing SQL text along with the message.
			throw new RequeteurSQLException(s, sql);
		} finally {
			// Runs after success and failure alike, so with autoclose on no connection stays open
			// after a call.
			if (autoclose)
				close();
		}
		return resultat;
	}

	public DataSet executeSelect(String requete) throws RequeteurSQLException {
		sql = requete;
		return (DataSet) executeSQL("select-dataset");
	}

	public int executeUpdate(String requete) throws RequeteurSQLException {
		sql = requete;
		return ((Integer) executeSQL("update")).intValue();
	}

	public boolean getAutoclose() {
		return autoclose;
	}

	public boolean getAutocommit() {
		return autocommit;
	}

	public String getJNDIRoot() {
		return JNDIRoot;
	}

	public String getSql() {
		return sql;
	}

	public void modeTrace(boolean b) {
		isTracing = b;
	}

	/**
	 * Opens the connection if needed and returns a statement bound to it, to be run through
	 * callableExecuteQuery or callableExecuteUpdate, which apply autoclose. Every failure,
	 * connection errors included, surfaces as SQLException.
	 */
	public CallableStatement prepareCall(String requete) throws SQLException {
		try {
			connexion();
			return connexion.prepareCall(requete);
		} catch (Exception e) {
			String message = (new StringBuffer())
					.append("Erreur de création du PreparedStement : ").append(requete)
					.append(" :").append(" : ").append(e.getMessage()).toString();
			throw new SQLException(message);
		}
	}

	public CallableStatement prepareCall(String requete, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		try {
			connexion();
			return connexion.prepareCall(requete, resultSetType, resultSetConcurrency);
		} catch (Exception e) {
			String message = (new StringBuffer())
					.append("Erreur de création du PreparedStement : ").append(requete)
					.append(" :").append(" : ").append(e.getMessage()).toString();
			throw new SQLException(message);
		}
	}

	public PreparedStatement prepareStatement(String requete) throws SQLException {
		try {
			connexion();
			return connexion.prepareStatement(requete);
		} catch (Exception e) {
			String message = (new StringBuffer())
					.append("Erreur de création du PreparedStement : ").append(requete)
					.append(" :").append(" : ").append(e.getMessage()).toString();
			throw new SQLException(message);
		}
	}

	public PreparedStatement prepareStatement(String requete, int resultSetType, int resultSetConcurrency)
			throws SQLException {
		try {
			connexion();
			return connexion.prepareStatement(requete, resultSetType, resultSetConcurrency);
		} catch (Exception e) {
			String message = (new StringBuffer())
					.append("Erreur de création du PreparedStement : ").append(requete)
					.append(" :").append(" : ").append(e.getMessage()).toString();
			throw new SQLException(message);
		}
	}

	/**
	 * Same pattern as callableExecuteQuery, for statements created by prepareStatement.
	 */
	public DataSet pstmtExecuteQuery(PreparedStatement pstmt) throws RequeteurSQLException {
		try {
			ResultSet rs = pstmt.executeQuery();
			DataSet resultat = convertResultSet(rs);
			if (autoclose)
				close();
			return resultat;
		} catch (SQLException sqle) {
			String message = (new StringBuffer())
					.append("Erreur d'exécution de la requête : ").append(sqle.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
	}

	public int pstmtExecuteUpdate(PreparedStatement pstmt) throws SQLException {
		int n = pstmt.executeUpdate();
		if (autoclose)
			close();
		return n;
	}

	/**
	 * Does nothing in autocommit mode; otherwise undoes uncommitted work on the current
	 * connection.
	 */
	public void rollback() throws RequeteurSQLException {
		if (autocommit)
			return;
		try {
			connexion.rollback();
		} catch (SQLException e) {
			String message = (new StringBuffer())
					.append("Impossible d'annuler les transaction : ").append(e.getMessage()).toString();
			throw new RequeteurSQLException(message);
		}
	}

	public void setAutoclose(boolean b) {
		autoclose = b;
	}

	/**
	 * Turning autocommit off also turns autoclose off so the connection survives between
	 * statements until commit or rollback; turning it back on leaves autoclose as it is.
	 */
	public void setAutocommit(boolean b) {
		autocommit = b;
		if (!b)
			autoclose = false;
		if (connexion != null)
			close();
	}

	/**
	 * Switches to the JNDI path; the driver and URL fields are kept but no longer used.
	 */
	public void setDatasource(String ds) {
		datasource = ds;
		isJNDI = true;
	}

	public void setJNDIRoot(String root) {
		JNDIRoot = root;
	}

	/**
	 * Switches to the driver path without the emptiness checks the constructor applies.
	 */
	public void setPiloteUrl(String pilote, String url) {
		this.pilote = pilote;
		urlBase = url;
		isJNDI = false;
	}

	public void setTraceStream(PrintStream resultat) {
		traceStream = resultat;
	}

	/**
	 * Takes effect on the next connection opened; an open connection keeps its credentials.
	 */
	public void setUtilisateur(String login, String pass) {
		nom = login;
		passe = pass;
	}
}
