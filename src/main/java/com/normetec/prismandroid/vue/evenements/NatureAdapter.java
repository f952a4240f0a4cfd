/*
 * Builds two lists in one pass over the given natures or shortcuts: every entry the profile may
 * create, and the subset also found among the business-module natures, capped at nbMax when nbMax
 * is zero or more. The grid shows one list or the other, and afficherTout and masquerAutres switch
 * between them and notify the attached view. Each cell is built fresh as an icon above its text,
 * or beside it in list mode. A trailing toggle cell appears only when voirPlus is set and the two
 * lists differ.
 */
package com.normetec.prismandroid.vue.evenements;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grille (ou liste) des natures que l'agent peut créer, avec leur icône. Réduite, elle ne montre
 * que les natures des modules métier sélectionnés ; avec "voir plus", une dernière case (item
 * null) bascule entre cette liste et toutes les natures permises.
 */
public class NatureAdapter extends BaseAdapter {

	private Context context;
	/** natures que le profil permet de créer */
	private List<NatureOuRaccourci> toutes = new ArrayList<NatureOuRaccourci>();
	/** natures des modules métier, au plus nbMax */
	private List<NatureOuRaccourci> reduites = new ArrayList<NatureOuRaccourci>();
	private boolean voirPlus;
	/**
	 * Starts false, so the reduced list is shown first.
	 */
	private boolean voirTout = false;
	private boolean modeListe;

	public NatureAdapter(Context context, List<? extends NatureOuRaccourci> natures, boolean voirPlus) {
		// An nbMax of -1 means the reduced list has no cap.
		this(context, natures, -1, voirPlus, false);
	}

	public NatureAdapter(Context context, List<NatureOuRaccourci> natures, boolean afficheVoirPlus, boolean modeListe) {
		this(context, natures, -1, afficheVoirPlus, modeListe);
	}

	public NatureAdapter(Context context, List<NatureOuRaccourci> natures, int nbMax, boolean voirPlus) {
		this(context, natures, nbMax, voirPlus, false);
	}

	private NatureAdapter(Context context, List<? extends NatureOuRaccourci> natures, int nbMax, boolean voirPlus, boolean modeListe) {
		this.context = context;
		this.voirPlus = voirPlus;
		this.modeListe = modeListe;
		List<NatureOuRaccourci> naturesModules = PrismUtils.getNaturesModulesMetier();
		// A null list leaves both lists empty, so getCount is 0 and no toggle cell appears.
		if (natures != null) {
			for (NatureOuRaccourci n : natures) {
				if (ProfilUtils.peutCreerEvenement(n)) {
					toutes.add(n);
					// With nbMax 3 and five permitted module natures, only the first three in
					// input order enter reduites, while toutes still takes all five.
					if (naturesModules.contains(n) && (nbMax < 0 || reduites.size() < nbMax)) {
						reduites.add(n);
					}
				}
			}
		}
	}

	private List<NatureOuRaccourci> getNatures() {
		return voirTout ? toutes : reduites;
	}

	private boolean aCaseVoirPlus() {
		// When every permitted nature is already in the reduced list, the toggle would change
		// nothing, so no cell is added.
		return voirPlus && toutes.size() != reduites.size();
	}

	public void afficherTout() {
		voirTout = true;
		notifyDataSetChanged();
	}

	public void masquerAutres() {
		voirTout = false;
		notifyDataSetChanged();
	}

	public boolean isVoirTout() {
		return voirTout;
	}

	@Override
	public int getCount() {
		return getNatures().size() + (aCaseVoirPlus() ? 1 : 0);
	}

	/** La nature ou le raccourci ; null pour la case "voir plus / voir moins". */
	@Override
	public Object getItem(int position) {
		// The toggle cell sits at index size() of the shown list and gets null; getView tells the
		// two kinds of cell apart by that null.
		return position < getNatures().size() ? getNatures().get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call builds a new layout.
		LinearLayout ligne = new LinearLayout(context);
		ligne.setOrientation(modeListe ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		ligne.setGravity(modeListe ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
		ligne.setPadding(8, 8, 8, 8);
		ImageView icone = new ImageView(context);
		TextView texte = new TextView(context);
		texte.setGravity(modeListe ? Gravity.LEFT : Gravity.CENTER);
		texte.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
		texte.setPadding(8, 0, 8, 0);

		NatureOuRaccourci n = (NatureOuRaccourci) getItem(position);
		if (n == null) {
			// The arrow and the text follow the current mode: in full mode the cell offers to show
			// less, otherwise to show more.
			icone.setImageResource(voirTout ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
			texte.setText(voirTout ? R.string.voirmoins : R.string.voirplus);
		} else {
			// A shortcut is drawn with the image of the nature it points to but keeps its own
			// label.
			Nature nature = (n instanceof RaccourciNature) ? ((RaccourciNature) n).getNature() : (Nature) n;
			Object image = RessourcesControleurFactory.getInstance().getNatureImage(nature);
			// Anything other than a Bitmap, including null, falls back to the default icon.
			if (image instanceof Bitmap) {
				icone.setImageBitmap((Bitmap) image);
			} else {
				icone.setImageResource(R.drawable.ico);
			}
			texte.setText(n.getLabel());
		}
		// The 64 for the icon and the 8 used for padding are raw pixel values, so they are not
		// scaled for screen density.
		ligne.addView(icone, new LinearLayout.LayoutParams(64, 64));
		ligne.addView(texte);
		return ligne;
	}
}
