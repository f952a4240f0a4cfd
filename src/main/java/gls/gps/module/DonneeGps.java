/*
 * Keeps the latest GPS state as fields that each NMEA sentence updates in part, and the getters
 * read the current values. decoder checks the frame's checksum, splits it into fields and, by
 * sentence type, overwrites only the fields that type carries, so the full picture builds up over
 * several sentences. isFiable and isTresFiable combine the validity flag with PDOP, which only GSA
 * sets.
 */
package gls.gps.module;

/**
 * Derniere position GPS, remplie trame par trame (NMEA 0183) :
 * GGA (heure, position, qualite, satellites utilises, HDOP, altitude, station differentielle),
 * RMC (heure, validite, position, vitesse, cap, date), GSA (satellites utilises, PDOP, HDOP, VDOP)
 * et GSV (satellites en vue).
 */
public class DonneeGps {

	/** Noeuds vers km/h */
	private static final double NOEUD = 1.852;

	private double latitude;
	private double longitude;
	private double altitude;
	private double vitesse;			// km/h
	private double direction;		// degres
	private double hdop;
	private double vdop;
	private double pdop;
	private int heure;				// hhmmss UTC
	private int date;				// ddmmyy
	private int nbSatellite;		// en vue
	private int usedSatellite;
	private int numStationEgnos;
	private int qualite;			// GGA : 0 sans position, 1 GPS, 2 differentiel (EGNOS)
	private boolean valide;			// position valide (GGA qualite > 0, RMC statut A)

	public DonneeGps() {
	}

	/**
	 * Lit une trame ("$GPRMC,...*hh"). Une trame dont la somme de controle est fausse, ou a qui il
	 * manque des champs, ne change rien. Un champ vide vaut 0.
	 * @return vrai si la trame a ete prise
	 */
	boolean decoder(String trame) {
		// The checksum is the XOR of the characters strictly between '$' and the last '*'. It is
		// compared with the hexadecimal digits after the '*'.
		int etoile = trame.lastIndexOf('*');
		if (!trame.startsWith("$") || etoile < 0)
			return false;
		int somme = 0;
		for (int i = 1; i < etoile; i++)
			somme ^= trame.charAt(i);
		// The -1 limit keeps trailing empty fields, so the field-count checks below see every
		// position of the sentence.
		String[] c = trame.substring(1, etoile).split(",", -1);
		try {
			// c[0] must be a five-character address such as GPRMC: two talker characters, then the
			// three-letter type kept in type.
			if (somme != Integer.parseInt(trame.substring(etoile + 1).trim(), 16) || c[0].length() != 5)
				return false;
			String type = c[0].substring(2);
			if (type.equals("GGA") && c.length >= 15) {
				// Every field is parsed into locals before any is assigned, so a
				// NumberFormatException leaves the previous state whole.
				double lat = degres(c[2], c[3]), lon = degres(c[4], c[5]), hd = reel(c[8]), alt = reel(c[9]);
				// Time is hhmmss read as a number; parsing through double and casting drops
				// fractional seconds, so 101500.50 becomes 101500.
				int h = (int)reel(c[1]), q = (int)reel(c[6]), n = (int)reel(c[7]), station = (int)reel(c[14]);
				heure = h; latitude = lat; longitude = lon; qualite = q; usedSatellite = n; hdop = hd;
				altitude = alt; numStationEgnos = station; valide = q > 0;
				return true;
			}
			if (type.equals("RMC") && c.length >= 10) {
				// Speed arrives in knots: 10 knots gives 18.52 km/h.
				double lat = degres(c[3], c[4]), lon = degres(c[5], c[6]), v = reel(c[7]) * NOEUD, cap = reel(c[8]);
				int h = (int)reel(c[1]), d = (int)reel(c[9]);
				// Only status A makes the position valid; any other value sets valide to false.
				heure = h; valide = c[2].equals("A"); latitude = lat; longitude = lon; vitesse = v;
				direction = cap; date = d;
				return true;
			}
			if (type.equals("GSA") && c.length >= 18) {
				double pd = reel(c[15]), hd = reel(c[16]), vd = reel(c[17]);
				int n = 0;
				// Fields 3 to 14 are the twelve satellite slots, and only non-empty ones are
				// counted.
				for (int i = 3; i < 15; i++)
					if (!c[i].isEmpty()) n++;
				usedSatellite = n; pdop = pd; hdop = hd; vdop = vd;
				return true;
			}
			if (type.equals("GSV") && c.length >= 4) {
				// Only the number of satellites in view is kept from GSV.
				nbSatellite = (int)reel(c[3]);
				return true;
			}
		} catch (NumberFormatException e) {
			// champ illisible : trame ignoree
		}
		return false;
	}

	private static double reel(String champ) {
		return champ.isEmpty() ? 0 : Double.parseDouble(champ);
	}

	/** ddmm.mmmm ou dddmm.mmmm et son hemisphere vers des degres decimaux, negatifs au sud et a l'ouest */
	private static double degres(String champ, String hemisphere) {
		// The part above the last two integer digits is degrees and the rest is minutes: 4530.00
		// gives 45 + 30/60 = 45.5.
		double v = reel(champ);
		double deg = Math.floor(v / 100);
		deg += (v - deg * 100) / 60;
		return hemisphere.equals("S") || hemisphere.equals("W") ? -deg : deg;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public double getVitesse() {
		return vitesse;
	}

	public double getDirection() {
		return direction;
	}

	public double getHdop() {
		return hdop;
	}

	public double getVdop() {
		return vdop;
	}

	public double getPdop() {
		return pdop;
	}

	public int getHeure() {
		return heure;
	}

	public int getDate() {
		return date;
	}

	public int getNbSatellite() {
		return nbSatellite;
	}

	public int getUsedSatellite() {
		return usedSatellite;
	}

	public int getNumStationEgnos() {
		return numStationEgnos;
	}

	/** Position differentielle (GGA qualite 2) : corrigee par EGNOS */
	public boolean egnosActif() {
		return qualite == 2;
	}

	/** Position valide et PDOP connu, inferieur a 6 */
	public boolean isFiable() {
		// pdop > 0 rules out the 0 left by an empty field, or by no GSA having been read yet.
		return valide && pdop > 0 && pdop < 6;
	}

	/** Position valide et PDOP inferieur a 3 */
	public boolean isTresFiable() {
		return isFiable() && pdop < 3;
	}
}
