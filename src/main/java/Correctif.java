/*
 * Fills in the missing commune of stored events. It selects each row of prism.evenement whose
 * commune is null, looks up the first commune within search distance 1 of the row's coordinates,
 * and writes one UPDATE statement per match both to standard output and to a SQL script file. A
 * second private routine checks rows that already have a commune, using search distance 10000, and
 * only prints UPDATE statements where the stored name differs. Both routines create the
 * cartographic localisation object before any lookup. Both close the connection, statement and
 * result set in a finally block.
 */
import symelin.Enregistrement;

import gls.geometry.GeoPoint;
import gls.localisation.recherche.Recherche;
import gls.outils.GLS;
import gls.outils.fichier.Fichier;
import gls.outils.fichier.MonFichier;
import gls.outils.sql.ConnectionBDD;
import gls.outils.sql.Utils;
import gls.outils.ui.carto.CartoLocalisationImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;

public class Correctif {

	/**
	 * Only the fill-in pass for null communes is run from here.
	 */
	public static void main(String[] args) {
		Correctif correctif = new Correctif();
	   correctif.majCommuneErreur();
	}

	private void majCommuneErreur(){
		Connection cnx = null;
		Statement st = null;
		ResultSet rs = null;
		HashMap<Integer, String> hs = new HashMap<Integer, String>();
		try{
		// The instance is not kept; it is only created before the commune searches run.
		new CartoLocalisationImpl("c:/data/carto/","cd40");
	  ConnectionBDD bdd = new ConnectionBDD("jdbc:postgresql://localhost:2222/prism",	"prism","PASSWORD");
	  cnx = bdd.getConnection();
	   st = null;
	   // A scrollable result set is requested because the loop starts with rs.first(), which JDBC
	   // rejects on a forward-only result set.
	   st = cnx.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);  
    rs = st.executeQuery("select k_eventid as id,st_x(coordonnees) as x,st_y(coordonnees) as y,commune from prism.evenement e where commune is null");
		GLS.getFichier();
		File f = new File("c:/tmp/import_commune.sql");
		   // Any script left from an earlier run is deleted before a new file is opened at the
		   // same path.
		   Fichier.effacer(f);
			MonFichier out = new MonFichier("c:/tmp/import_commune.sql", 1,StandardCharsets.UTF_8);
	    // first() returns false when no event lacks a commune, so the loop is skipped and no
	    // statement is written.
	    if (rs.first()) {
	    do {
	    	 long id = rs.getLong("id");
	    	float x = rs.getFloat("x");
				float y = rs.getFloat("y");
				String c = rs.getString("commune");
				Enregistrement enr = Recherche.rechercherPremiereCommuneDistance(new GeoPoint(x,y),1);
				if(enr != null){
					// Single quotes in the name are doubled for the SQL literal, so A'B becomes
					// 'A''B'; the id is appended as a plain number.
					String ins = "update prism.evenement set commune = '"+enr.getValeur(0).replaceAll("'", "''")+"' where k_eventid = " + id +";\n";
					System.out.println(ins);
					
					out.ecrire(ins);
				}else{
					// Events with no commune found are only reported and get no UPDATE line.
					System.out.println("Erreur commune");
				}
	    } while (rs.next());
	    out.fermer();
	    
	    }
	    rs.close();
			}catch(Exception e){
	    GLS.getLogs().error("", e);
	    e.printStackTrace();
	    System.out.println(e);
	  }finally{
	  	Utils.close(cnx, st, rs);
	  }
	};


	/**
	 * Not called from main. It prints corrections to standard output only and writes no file.
	 */
	private void majNomCommuneErreur() {
		Connection cnx = null;
		Statement st = null;
		ResultSet rs = null;
		HashMap<Integer, String> hs = new HashMap<Integer, String>();
		try{
		new CartoLocalisationImpl("e:/carto/","cg50");
	  ConnectionBDD bdd = new ConnectionBDD("jdbc:postgresql://localhost:5432/cg50",	"prism","PASSWORD");
	  cnx = bdd.getConnection();
	   st = null;
	   st = cnx.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);  
    rs = st.executeQuery("select k_eventid as id, st_x(coordonnees) as x,st_y(coordonnees) as y,commune from prism.evenement e where not commune is null");
    if (rs.first()) {
    do {
    	 long id = rs.getLong("id");
    	float x = rs.getFloat("x");
			float y = rs.getFloat("y");
			String c = rs.getString("commune");
			Enregistrement enr = Recherche.rechercherPremiereCommuneDistance(new GeoPoint(x,y),10000);
			if(enr != null){
				String cn = enr.getValeur(0);
				// c is never null here because the query keeps only rows whose commune is set.
				if(!cn.equals(c)){
						System.out.println("update prism.evenement set commune = '" + cn.replaceAll("'", "''")+  "' where k_eventid = " + id +";");
				}
			}else{
				// The event's position is printed through toLL so the unmatched point can be
				// located.
				System.out.println("Erreur commune" + new GeoPoint(x,y).toLL());
			}
    } while (rs.next());
    }
    rs.close();
		}catch(Exception e){
    GLS.getLogs().error("", e);
    e.printStackTrace();
    System.out.println(e);
  }finally{
  	Utils.close(cnx, st, rs);
  }
		   
	  
	}
	
	
	
	
	
	
	public static void corrigerPhotos(String in, String out, String commune){
		
	}


}
