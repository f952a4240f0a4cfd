package gls.localisation;

import gls.localisation.exception.ErreurLocalisation;
import gls.localisation.exception.ErreurTriTroncon;
import gls.localisation.recherche.Recherche;

/**
 * Holds the direction of an event. Codes are 1 for the positive or reference direction, 2 for the
 * opposite one, 3 for both directions, and 0 when none is defined.
 */
public class Sens {

	private boolean sensChainageOk;

	private boolean sensRoutePrpkOk;

	private boolean sensRouteAlertcOk;

	private boolean doubleSens;

	private int sensEvenement;

	private Localisation localisation = null;

	public Sens(Localisation local) {
		localisation = local;
		initialiser();
	}

	public void initialiser() {
		sensChainageOk = true;
		doubleSens = false;
		sensEvenement = 1;
	}

	/**
	 * methode changeant le sens du chainage de l'evenement
	 * 
	 * @param bool
	 *            nouvelle sens du chainage
	 */
	public void setSensChainage(boolean bool) {
		sensChainageOk = bool;
	}

	/**
	 * methode permettant de mettre a jour le sens du chainage
	 * 
	 * @return retourne le nouveau sens du chainage
	 */
	public boolean miseAJourSensChainage() {
		// With a defined direction, a one-way start section forces the chaining direction forward
		// and a two-way one flips it. Any other start section leaves it unchanged.
		if (sensEvenement != 0) {
			if (localisation.getTri().getTronconDepart().estASensUnique()) {
				sensChainageOk = true;
			} else if (localisation.getTri().getTronconDepart().estADoubleSens()) {
				sensChainageOk = !sensChainageOk;
			}
		} else {
			sensChainageOk = true;
		}
		LocalisationInfo.ecrireLog("+--> SENS CHAINAGE " + sensChainageOk);
		return sensChainageOk;
	}

	/**
	 * recuperer le sens du referentiel
	 * 
	 * @return le sens du referentiel
	 */
	public int getSensReferentiel() throws ErreurLocalisation {
		// PR/PK referencing takes precedence over alertc. Without either, the chaining direction
		// is used only if roads without a referential are allowed.
		if (localisation.getEstRoutePrpk()) {
			if (getSensRoutePrpkOk()) {
				return 1;
			} else {
				return 2;
			}
		} else if (localisation.getEstRouteAlertc()) {
			if (getSensRouteAlertcOk()) {
				return 1;
			} else {
				return 2;
			}
		} else {
			if (!LocalisationInfo.gestionRouteSansReferentiel) {
				LocalisationInfo.ecrireLog("#--> ERREUR ROUTE NON LOCALISABLE #");
				throw new ErreurLocalisation("ERREUR ROUTE NON LOCALISABLE");
			} else {
				if (sensChainageOk) {
					return 1;
				} else {
					return 2;
				}
			}
		}
	}

	/**
	 * recuperer le sens de localisation de l'evenement
	 * 
	 * @return le sens de localisation de l'evenement
	 */
	public int getSensEvenement() throws ErreurLocalisation {
		if (doubleSens == false) {
			return getSensReferentiel();
		} else {
			// Both directions yield 3 only when some referential, or the no-referential option, is
			// available.
			if (localisation.getEstRouteAlertc() || localisation.getEstRoutePrpk() || LocalisationInfo.gestionRouteSansReferentiel)
				return 3;
			else
				throw new ErreurLocalisation("ERREUR ROUTE NON LOCALISABLE");
		}
	}

	public int get() {
		return sensEvenement;
	}

	public boolean getSensChainageOk() {
		// A one-way current section always counts as forward chaining, whatever the stored flag
		// says.
		if (localisation.getTroncon() != null && localisation.getTroncon().estASensUnique()) {
			return true;
		} else {
			return sensChainageOk;
		}
	}

	public void setDoubleSens(boolean bool) {
		doubleSens = bool;
	}

	public boolean getDoubleSens() {
		return doubleSens;
	}

	public void setSensRoutePrpkOk(boolean bool) {
		sensRoutePrpkOk = bool;
	}

	public void setSensRouteAlertcOk(boolean bool) {
		sensRouteAlertcOk = bool;
	}

	public boolean getSensRoutePrpkOk() {
		return sensRoutePrpkOk;
	}

	public boolean getSensRouteAlertcOk() {
		return sensRouteAlertcOk;
	}

	/**
	 * Retourne le sens pour le datex B : double sens P : sens positif preferentiel N : sens negatif preferentiel
	 * 
	 * @return le sens au format Datex
	 */
	public String getSensDatex() {
		if (doubleSens) {
			return "B";
		} else if (sensRouteAlertcOk) {
			return "P";
		} else {
			return "N";
		}
	}

	/**
	 * permet de savoir si le sens sur le chainage est fixe
	 * 
	 * @return true si on ne peut pas changer de sens, false sinon
	 */
	public boolean estFixe() {
		// On roundabouts and ramps the direction cannot be changed.
		return localisation.getTri().getTronconDepart().estUnRondPoint() || localisation.getTri().estBretelle();
	}

	public void verifier() throws ErreurLocalisation, ErreurTriTroncon {
		sensEvenement = getSensEvenement();
	}

	public void changer() throws ErreurLocalisation, ErreurTriTroncon {
		changer(true);
	}

	/**
	 * methode permettant de changer le sens de l'evenement
	 * 
	 * @throws ErreurLocalisation
	 * @throws ErreurTriTroncon
	 */
	public void changer(boolean initEvenement) throws ErreurLocalisation, ErreurTriTroncon {
		// A one-way start section is replaced by the opposite section. Otherwise the chaining
		// flips and the sort is rebuilt, and sort failures are ignored.
		if (!estFixe()) {
			if (localisation.getTri().getTronconDepart().estASensUnique()) {
				sensChainageOk = true;
				localisation.initialiserTri(Recherche.getTronconEnFace(localisation));
			} else {
				miseAJourSensChainage();
				if (localisation.getTri().getNbPr() == 1) {
					// With a single PR, the geo position is inverted and repositioned before
					// sorting again.
					localisation.getGeoPositionnement().getTroncon().setInverse(!sensChainageOk);
					localisation.getGeoPositionnement().repositionner();
					try {
						localisation.initialiserTri(localisation.getGeoPositionnement());
					} catch (Exception e) {
						// l'echec du tri est ignore
					}
				} else {
					try {
						localisation.initialiserTri(localisation.getDernierPositionnement());
					} catch (Exception e) {
						// l'echec du tri est ignore
					}
				}
			}
			localisation.reinitialiser(initEvenement);
		}
	}

	public void verifier(boolean sens) throws ErreurLocalisation, ErreurTriTroncon {
		if (sens) {
			verifier(1);
		} else {
			verifier(2);
		}
	}

	/**
	 * methode permettant de verifier la coherence des sens de l'evenement
	 * 
	 * @param sens
	 *            sens devant etre verifier
	 * 
	 * @throws ErreurLocalisation
	 * @throws ErreurTriTroncon
	 */
	public void verifier(int sens) throws ErreurLocalisation, ErreurTriTroncon {
		// Aligns the event and referential directions with the requested direction. It throws if
		// they still differ after one change, and does nothing when the direction is fixed.
		LocalisationInfo.ecrireLog("+--> Verif sens evenement " + getSensEvenement() + " -- " + sens);
		if (!estFixe()) {

			if (getSensEvenement() == sens) {
				// In both directions, the referential must point in direction 1.
				if (doubleSens && getSensReferentiel() != 1) {
					changer(false);
				}
			} else {
				set(sens);
				if (doubleSens) {
					if (getSensReferentiel() != 1) {
						changer(false);
					}
				} else {
					if (getSensReferentiel() != sens) {
						changer(false);
					}
				}
				if (sens != getSensEvenement()) {
					throw new ErreurLocalisation("ERREUR LE SENS N'EST PAS CORRECT " + sens);
				}
			}
			LocalisationInfo.ecrireLog("+--> Verif sens referentiel " + getSensReferentiel() + " -- " + sens);
		}

	}

	public void miseAJour() throws ErreurLocalisation, ErreurTriTroncon {
		miseAJour(true);
	}

	public void miseAJour(boolean verifier) throws ErreurLocalisation, ErreurTriTroncon {
		// Only two-way roads are re-checked. A code of 0 is checked as direction 1.
		if (verifier && localisation.getTronconRoute() != null && localisation.getTronconRoute().estADoubleSens()) {
			LocalisationInfo.ecrireLogDebug("Verification du sens sur route à double sens");
			if (sensEvenement == 0) {
				verifier(1);
			} else {
				verifier(sensEvenement);
			}
		}
		sensEvenement = getSensEvenement();
		if (sensEvenement == 0) {
			throw new ErreurLocalisation("#--> ERREUR AUCUN REFERENTIEL DISPONIBLE");
		}
	}

	public void set(int s) {
		if (sensEvenement != s) {
			sensEvenement = s;
			// Code 3 turns on both directions, and any other code turns them off. Setting the same
			// value keeps doubleSens as it is.
			doubleSens = s == 3;
		}
	}

}
