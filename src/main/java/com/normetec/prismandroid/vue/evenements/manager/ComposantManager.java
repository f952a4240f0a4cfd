/*
 * Base class for event field components. It holds the context, the root view, the list adapter and
 * the read-only flag. It works out the mandatory-field error and the title text from the
 * subclass's getChamp, getTitre and estRenseigne.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Objet gérant un composant d'evenement générique 
 *
 */
public abstract class ComposantManager {

	protected Context context;
	protected View view;
	protected ChampEvenementListAdapter adapter;
	protected boolean lectureSeule;

	public View getView() {
		return view;
	}

	/**
	 * Renvoit le champ associé à ce composant
	 */
	public abstract Champ getChamp();

	public abstract TextView getTitre();

	protected ComposantManager(final Context ctx , final ChampEvenementListAdapter adapter, boolean lectureSeule) {
		this.context = ctx;
		this.adapter = adapter;
		this.lectureSeule = lectureSeule;
	}

	/**
	 * Retoune un message d'erreur
	 */
	public String getErreur() {
		Log.d("ComposantManager", "Appel de getErreur");
		// Returns the erreurchampobligatoire message only for a mandatory field that is not
		// filled. Any other case gives null, which means no error.
		if (estObligatoireEtNonRenseigne()) {
			return getErreurChampObligatoire();
		} else {
			return null;
		}
	}

	protected String getErreurChampObligatoire() {
		return context.getResources().getString(
				R.string.erreurchampobligatoire,
				getChamp().getLibelle());
	}

	abstract protected boolean estRenseigne();

	protected boolean estObligatoireEtNonRenseigne() {
		return (getChamp().estObligatoire() && !estRenseigne());
	}

	public boolean estLecureSeule() {
		return lectureSeule;
	}

	public void refilter(){
		if (adapter != null) {
			adapter.refilter();
		}
	}

	/**
	 * getTitre must already return the subclass's view, so subclasses call this only after finding
	 * their title. With the label "Lieu", a mandatory editable field shows "Lieu *". A read-only
	 * field shows "Lieu" with the title disabled. A null or empty label hides the title and
	 * returns "".
	 */
	public String majLibelleTitre(){
		StringBuffer titre = new StringBuffer();
		if (getChamp().getLibelle() != null && ! getChamp().getLibelle().isEmpty()) {
			titre.append(getChamp().getLibelle());

			if(! estLecureSeule()) {
				if (getChamp().estObligatoire()) {
					titre.append(" *");
				}
			} else {
				getTitre().setEnabled(false);
			}
			getTitre().setText(titre.toString());

		} else {
			getTitre().setVisibility(View.GONE);
		}
		return  titre.toString();
	}

	public void dispose(){

	}
}
