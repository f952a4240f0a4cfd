/*
 * Closes JDBC resources in the reverse order of opening: result set, then statement, then
 * connection. Each close sits in its own try, so a failure on one is logged through GLS and the
 * others are still closed.
 */
package gls.outils.sql;

import gls.outils.GLS;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Outils JDBC.
 */
public class Utils {

	/** Ferme le resultat, la requete puis la connexion ; chacun peut etre null. */
	public static void close(Connection cnx, Statement st, ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
		} catch (Exception e) {
			GLS.getLogs().error("", e);
		}
		try {
			if (st != null)
				st.close();
		} catch (Exception e) {
			GLS.getLogs().error("", e);
		}
		try {
			if (cnx != null)
				cnx.close();
		} catch (Exception e) {
			GLS.getLogs().error("", e);
		}
	}
}
