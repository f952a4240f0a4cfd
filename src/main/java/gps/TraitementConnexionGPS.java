package gps;

import commun.UnPoint;

/**
* <b>Cette classe gère la réception de données depuis le port série</b>
* Elle correspond à la 2eme couche de connexion série
* Elle intègre le décodage de la trame NMEA
*/
public class TraitementConnexionGPS extends ConnexionGPS {

	UnPoint position = null;
	int nombreSatellites = 0;

	/**
	* construit une instance de la classe
	*/
	public TraitementConnexionGPS() {
        super();
    }

    /**
	* construit une instance de la classe
	*/
	public TraitementConnexionGPS(String arg1) {
		super(arg1);
	}

	/**
	* construit une instance de la classe
	*/
	public TraitementConnexionGPS(String arg1, String arg2) {
		super(arg1,arg2);
	}

	/**
	* construit une instance de la classe
	*/
	public TraitementConnexionGPS(String arg1, String arg2, String arg3) {
		super(arg1,arg2,arg3);
	}

	/**
	* Lit le port (phase reception)
	* effectue le decodage de la trame NMEA
	*/
	public void traitementGps() {
		// Holds the first seven comma fields of the GPRMC sentence; field 2 is the status, 3/4 the
		// latitude and hemisphere, 5/6 the longitude and hemisphere.
		String[] trame = new String[7];

		// Reset before each read so a failed or missing GSA sentence leaves the count at zero.
		nombreSatellites = 0;
		try {
			// Returns one entry per prefix, the latest matching line of each, or "" when none
			// arrived; an empty GPRMC makes the field split throw and the outer catch sets an
			// empty position.
			String[] trames = ReadBuffer(new String[]{"$GPRMC","$GPGSA"},true);

			int Index1 = trames[0].indexOf("$GPRMC");
			for (int i=0; i<7; i++) {
				int VIndex = trames[0].indexOf(",");
				trame[i] = trames[0].substring(0,VIndex);
				// Each pass also drops the last character of the remaining text, so the trailing
				// checksum shrinks by one per field.
				trames[0] = trames[0].substring(VIndex+1,trames[0].length()-1);
			}

			// Only status "A" gives a usable fix; any other value yields an empty point instead of
			// stale coordinates.
			if (!trame[2].equals("A"))
			{
				System.err.println("Mauvaise reception gps");
				position = new UnPoint();
			}
			else
			{
				double latitude = (Double.valueOf(trame[3])).doubleValue();
				String north = trame[4];
				String NS="";
				if (north.equals("N"))
					NS="";
				else if (north.equals("S"))
					NS = "-";

				double longitude = (Double.valueOf(trame[5])).doubleValue();
				String east = trame[6];
				String EW="";
				if (east.equals("E"))
					EW="";
				else if (east.equals("W"))
					EW="-";

				UnPoint temp = new UnPoint();
				// Hemisphere is applied as a leading minus sign on the raw NMEA text, e.g.
				// "4807.038" with "S" becomes "-4807.038".
				position = temp.toDegrees(EW+trame[5],NS+trame[3]);
			}
			try {
				String[] gsa = new String[15];
				// The GSA sentence may be absent; an empty string skips counting and leaves zero
				// satellites.
				if (!trames[1].equals("")) {
					for (int i=0; i<3; i++) {
						int index = trames[1].indexOf(",");
						gsa[i] = trames[1].substring(0,index);
						trames[1] = trames[1].substring(index+1,trames[1].length()-1);
					}

					// Third GSA field "1" means no fix, so satellites are counted only for other
					// fix modes.
					if (!gsa[2].equals("1"))
					{
						for (int i=0; i<12; i++) {
							int index = trames[1].indexOf(",");
							gsa[i] = trames[1].substring(0,index);
							// Empty satellite slots appear as consecutive commas, giving index 0,
							// so only non-empty slots are counted.
							if (index != 0) nombreSatellites++;
							trames[1] = trames[1].substring(index+1);
						}
					}
				}
			} catch (Exception e) { nombreSatellites = 0; }
		}catch (Exception e) {
			position = new UnPoint();
		}
	}

	/**
	* retourne la position actuelle
	*/
	public UnPoint getPosition() {
		return position;
	}

	/**
	* Retourne le nombre de satellites reçus
	*/
	public int getNombreSatellites() {
		return nombreSatellites;
	}
}
