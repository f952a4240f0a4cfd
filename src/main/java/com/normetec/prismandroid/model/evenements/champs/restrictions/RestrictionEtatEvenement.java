/*
 * Restriction that accepts or rejects an event by its computed state rather than by a field value.
 * getEtatEvenement derives one state from the event's own flags plus a hinted state. accept then
 * looks up that state's label in the comma-separated values given to initialisationValeur. The
 * inherited equal flag decides whether a match means acceptance or rejection. A separate display
 * flag is read from the definition's "affichage" entry.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.util.ArrayList;
import java.util.List;

public class RestrictionEtatEvenement extends RestrictionAbstrait {

	private static final long	serialVersionUID	= -3241349570938379277L;

	private boolean				affichage;

	private String[]			valeur;

	public static final String CHAMP_AFFICHAGE = "affichage";

	public enum EtatEvenement {

		CREATION("CREATION"), MODIFICATION("MODIFICATION"), CLOTURE("CLOTURE"), PROGRAMME("PROGRAMME"), TRAVAUX("TRAVAUX"), INCONNU("INCONNU"), VISA("VISA"), TRAITE("TRAITE");

		public static final List<String> VALUES = new ArrayList<String>();
		
		static {
			for (EtatEvenement etat : values()) {
				VALUES.add(etat.label);
			}
		}

		private final String	label;

		private EtatEvenement(final String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}

	}

	public RestrictionEtatEvenement(RestrictionDefinition definition) {
		super(definition);
		
		initialisationAffichage(definition);
	}

	@Override
	protected void initialisationAffichage(RestrictionDefinition definition) {
		this.affichage = MetierCommun.getBoolean(definition.get(CHAMP_AFFICHAGE), false);;
	}

	public boolean peutAfficherChamp() {
		return affichage;
	}

	/**
	 * Check order decides ties: a TRAVAUX hint beats everything, then termination, then a version
	 * of 1 or less. For example, a version-1 event with isProgramme true and hint MODIFICATION
	 * yields CREATION. A null event gives INCONNU whatever the hint, but a non-null event needs a
	 * non-null etat because etat.equals is called first.
	 */
	public static EtatEvenement getEtatEvenement(Evenement evenement, EtatEvenement etat) {

		if (evenement != null) {
			
			if (etat.equals(EtatEvenement.TRAVAUX)) {
				return EtatEvenement.TRAVAUX;
			} else if (evenement.isTermine() || etat.equals(EtatEvenement.CLOTURE)) {
				return EtatEvenement.CLOTURE;
			} else if (evenement.getNumVersion() <= 1) {
				return EtatEvenement.CREATION;
			}else if (evenement.isProgramme() || etat.equals(EtatEvenement.PROGRAMME)) {
				return EtatEvenement.PROGRAMME;
			} else if (evenement.isTraite() || etat.equals(EtatEvenement.TRAITE)) {
				return EtatEvenement.TRAITE;
			} else if (evenement.isVisa() || etat.equals(EtatEvenement.VISA)) {
				return EtatEvenement.VISA;
			} else  {
				return EtatEvenement.MODIFICATION;
			}
		
		}else{
			return EtatEvenement.INCONNU;
		}
	}


	public boolean accept(Evenement evenement, EtatEvenement etat) {
		return accept(getEtatEvenement(evenement, etat));
	}
	

	
	/**
	 * An index of -1 counts as not found. For example, with valeur {"CLOTURE","VISA"} and equal
	 * false, state CREATION is absent and is accepted, while CLOTURE is rejected.
	 */
	public boolean accept(EtatEvenement etat) {
		if (equal) {
			return MetierCommun.getIndiceObjetListe(valeur, etat.getLabel()) > -1;
		} else {
			return MetierCommun.getIndiceObjetListe(valeur, etat.getLabel()) == -1;
		}
	}

	/**
	 * This restriction only judges event state, so any field value is rejected.
	 */
	@Override
	public boolean accept(ValeurChamp champ) {
		return false;
	}
	

	
	@Override
	public void initialisationValeur(String valeur) {
		// The split does not trim, so "CLOTURE, VISA" stores " VISA", which never equals the VISA
		// label.
		this.valeur = valeur.split(",");
	}



	@Override
	public String toString() {
		// Rejoins the split values behind the operator, for example "etat=CLOTURE,VISA" or, when
		// not equal, "etat≠CLOTURE,VISA".
		String champ = "etat".concat(
				isEqual() ? "=" : "\u2260"
				);
				
		StringBuffer sValeur = new StringBuffer();
		
		for (String val : valeur) {
			if (sValeur.length() > 0) {
				sValeur.append(",");
			}
			sValeur.append(val);
		}
		champ = champ.concat(sValeur.toString());
		
		return champ;
	}	

	
}
