/*
 * Screen for on-call interventions. It builds two filter spinners whose selections go into static
 * fields, wires the new-intervention button, and hosts ListeDesInterventionsFragment. The fragment
 * calls back through the host interface methods at the end to edit, close, add a call to, or start
 * an intervention. The ESH type filter and the ESH creation option appear only when
 * peutDeclencherInterventionEsh holds. Departure and ESH triggering ask for confirmation only when
 * the preference checked in gotoInter is set.
 */
package com.normetec.prismandroid.vue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.client.ClientContext;
import com.normetec.prismandroid.client.ClientLayouts;
import com.normetec.prismandroid.model.AstreinteEnCours;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.AstreinteFiltreItem;
import com.normetec.prismandroid.vue.util.FiltreTypeAstreinteSpinnerAdapter;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.visu.ListeDesInterventionsFragment;

import java.util.ArrayList;
import java.util.List;

public class AstreinteActivity extends FragmentActivity implements ListeDesInterventionsFragment.HotePourListeDesInterventions {

	/**
	 * These fields are static, so selections outlive the activity. onCreate resets
	 * FILTRE_ASTREINTE every time but defaults FILTRE_TYPE_ASTREINTE only while it is null, so a
	 * chosen type survives recreation.
	 */
	public static String FILTRE_ASTREINTE = null;
	public static String FILTRE_TYPE_ASTREINTE = null;

	private static final int		REQUEST_NOUVEL_APPEL	= 450;
	private static final String		LOGCAT_TAG	= "AstreinteActivity";

	private ListeDesInterventionsFragment	fragListe;
	private Button							btNouvelleIntervention;
	private Spinner							filtreAstreinte;
	private Spinner							filtreTypeAstreinte;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(ClientContext.wrap(newBase));
	}

	/**
	 * onCreate's own call comes through here too, so ClientLayouts.appliquer runs on the freshly
	 * inflated layout with its id.
	 */
	@Override
	public void setContentView(final int o) {
		super.setContentView(o); ClientLayouts.appliquer(this, o);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.astreinteactivity);

		btNouvelleIntervention = (Button) findViewById(R.id.boutonNouvelleIntervention);
		filtreTypeAstreinte = (Spinner) findViewById(R.id.filtreTypeAstreinte);	

		// When ESH is possible the type filter is offered with "all" as the default; otherwise it
		// stays hidden and the type defaults to plain interventions.
		if (this.peutDeclencherInterventionEsh()) {

			filtreTypeAstreinte.setVisibility(View.GONE);
			
			if (FILTRE_TYPE_ASTREINTE == null) {
				FILTRE_TYPE_ASTREINTE = PrismUtils.getString(R.string.filtreTypeTous);
			}
			
			filtreTypeAstreinte.setVisibility(View.VISIBLE);
			
			List<AstreinteFiltreItem> items = new ArrayList<AstreinteFiltreItem>(); 
			items.add(new AstreinteFiltreItem(R.drawable.filtre_esh_inter, getString(R.string.filtreTypeTous)));
			items.add(new AstreinteFiltreItem(R.drawable.filtre_intervention, PrismUtils.getString(R.string.filtreInter)));
			items.add(new AstreinteFiltreItem(R.drawable.filtre_esh, PrismUtils.getString(R.string.filtreEsh)));

			FiltreTypeAstreinteSpinnerAdapter adapterTypeAstreinte = new FiltreTypeAstreinteSpinnerAdapter(
					this, items, 25f, 200
					);
			filtreTypeAstreinte.setAdapter(adapterTypeAstreinte);
			// Restores the stored type by comparing it with String.valueOf of each item; the last
			// match wins, and with no match the spinner keeps its initial position.
			for (int i = 0; i < adapterTypeAstreinte.getCount(); i++) {
				if (FILTRE_TYPE_ASTREINTE.equals(String.valueOf(adapterTypeAstreinte.getItem(i)))) {
					filtreTypeAstreinte.setSelection(i);
				}
			}
			filtreTypeAstreinte.setOnItemSelectedListener(null);
			filtreTypeAstreinte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Spinner fires onItemSelected once when it first lays out, so that first call is
				// skipped to keep it from overwriting the stored filter; a failed read is
				// swallowed and leaves the previous value.
				boolean	firstFireDone	= false;

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (firstFireDone) {
						try {
							FILTRE_TYPE_ASTREINTE = filtreTypeAstreinte.getSelectedItem().toString();
						} catch (Exception e) {
						}
						return;
					}

					firstFireDone = true;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		} else {
			
			filtreTypeAstreinte.setVisibility(View.GONE);

			if (FILTRE_TYPE_ASTREINTE == null) {
				FILTRE_TYPE_ASTREINTE = PrismUtils.getString(R.string.filtreInter);
			}

		}
		
		filtreAstreinte = (Spinner) findViewById(R.id.filtreAstreinte);
		final List<String> filtres = new ArrayList<String>();
		filtres.add(PrismUtils.getString(R.string.centre));
		filtres.add(PrismUtils.getString(R.string.delegation));
		filtres.add(PrismUtils.getString(R.string.aucunfiltre));
		// Matches index 0 of the list, which the spinner shows at start, so the field and the
		// display agree.
		FILTRE_ASTREINTE = PrismUtils.getString(R.string.centre);
		MySpinnerAdapter adapter = new MySpinnerAdapter(
				this, filtreAstreinte, filtres, ConfigurationUI.instanceOf().getTailleFontConnexion(), 
				ConfigurationUI.instanceOf().getHauteurComposantConnexion(), false, Gravity.CENTER
				);
		filtreAstreinte.setAdapter(adapter);
		filtreAstreinte.setOnItemSelectedListener(null);
		filtreAstreinte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			boolean	firstFireDone	= false;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (firstFireDone) {
					try {
						FILTRE_ASTREINTE = filtreAstreinte.getSelectedItem().toString();
					} catch (Exception e) {
					}
					return;
				}

				firstFireDone = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		
		// In long-click mode a long press creates an intervention directly and a short tap opens
		// the choice dialog, with bold text marking the mode. Otherwise a tap opens the dialog
		// only when ESH is possible and creates directly when it is not.
		boolean cliclong = PrismUtils.estClicLong("mce.astreinte.nouvelleintervention.cliclong");
		
		if (cliclong) {
			btNouvelleIntervention.setTypeface(null, Typeface.BOLD);
			btNouvelleIntervention.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					// nouvelleIntervention always returns true, so the long press is consumed and
					// no click follows.
					return nouvelleIntervention();
				}
			});
			btNouvelleIntervention.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					afficherDialogNouvelleIntervention();
				}

			});
		}else {
			btNouvelleIntervention.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (peutDeclencherInterventionEsh()) {
						afficherDialogNouvelleIntervention();
					} else {
						nouvelleIntervention();
					}
				}
			});
		}

		// The list fragment is replaced into the container on each onCreate, so a recreated
		// activity gets a fresh fragment.
		FragmentTransaction transactionFormulaire = getSupportFragmentManager().beginTransaction();
		fragListe = new ListeDesInterventionsFragment();
		transactionFormulaire.replace(R.id.conteneurdefragment, fragListe);
		transactionFormulaire.commit();

	}

	/**
	 * Offers a plain intervention, plus ESH triggering only when allowed. Cancel only closes the
	 * dialog.
	 */
	private void afficherDialogNouvelleIntervention() {
		AlertDialog.Builder cm = new AlertDialog.Builder(this);
		cm.setTitle(R.string.titreNouvelleIntervention);
		cm.setMessage(R.string.messageNouvelleIntervention);
		cm.setPositiveButton(R.string.nouvelleInter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				nouvelleIntervention();
			}
		});
		if (this.peutDeclencherInterventionEsh()) {
			cm.setNeutralButton(R.string.nouveauDeclenchementEsh, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					nouvelleInterventionEsh();
				}
			});
		}
		cm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});

		PrismUtils.afficherDialog(this, cm.create(), 350, 25);
	}

	/**
	 * Both a configured "intervh" nature and the ESH on-call action are required; either missing
	 * hides every ESH option.
	 */
	private boolean peutDeclencherInterventionEsh() {
		return (PrismUtils.getNature("intervh") != null) 
				&& (PrismUtils.aActionAstreinteEsh());
	}
	
	private void nouvelleInterventionEsh() {
		
		// Rechecks the permission when the dialog button is pressed, not only when the dialog was
		// built.
		if (peutDeclencherInterventionEsh()) {
			ActionUtils.creationEvenement(this, "intervh");
		}
		
	}

	private String getLibelleAstreinte(AstreinteEnCours e) {
		return PrismUtils.getLibelleLocalisation(e.e);
	}

	private void afficherDialogDepartIntervention(final AstreinteEnCours e) {
		AlertDialog.Builder cm = new AlertDialog.Builder(this);
		cm.setTitle(R.string.astreinteDepartIntervention);
		cm.setMessage(
				PrismUtils.getString(R.string.messageAstreinteDepartIntervention)
				.concat(" \n ")
				.concat(
						getLibelleAstreinte(e)
						)
			);
		cm.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				departIntervention(e);
			}
		});
		cm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		PrismUtils.afficherDialog(this, cm.create(), 250, 25);
	}
	
	private void afficherDialogDeclenchementInterventionEsh(final AstreinteEnCours e) {
		
		AlertDialog.Builder cm = new AlertDialog.Builder(this);
		
		cm.setTitle(R.string.astreinteDeclenchementIntervention);
		
		cm.setMessage(
				PrismUtils.getString(R.string.messageAstreinteDeclenchementInterventionEsh)
				.concat(" \n ")
				.concat(
						getLibelleAstreinte(e)
						)
			);
		cm.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				declenchementInterventionEsh(e);
			}
		});
		cm.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		
		PrismUtils.afficherDialog(this, cm.create(), 250, 25);
	}

	public boolean nouvelleIntervention() {
		SaisieParametres.saisieDeclenchementNouvelleIntervention(this);
		return true;
	}

	private void modifierEvenement(AstreinteEnCours e) {
		ActionUtils.modificationEvenement(this, e.e);
	}

	private void ajoutAppel(AstreinteEnCours e) {
		Intent i = new Intent().setClass(this, MenuAppelActivity.class);
		// putExtra requires AstreinteEnCours to be Serializable or Parcelable for this overload to
		// compile.
		i.putExtra("appelAstreinte", e);
		this.startActivity(i);
	}

	/**
	 * Four cases: ESH-trigger events go to ESH triggering, all others to departure on
	 * intervention. Each asks for confirmation first only when
	 * isConfirmDepartInterventionAstreinte is true.
	 */
	private void gotoInter(AstreinteEnCours e) {

		if (!PrismUtils.estNatureDeclenchementEsh(e.e)) {

			if (PrismUtils.isConfirmDepartInterventionAstreinte()) {
				afficherDialogDepartIntervention(e);
			} else {
				departIntervention(e);
			}

		} else {

			if (PrismUtils.isConfirmDepartInterventionAstreinte()) {
	    		afficherDialogDeclenchementInterventionEsh(e);
	        }else {
	    		declenchementInterventionEsh(e);
	        }
		}

	}

	private void declenchementInterventionEsh(final AstreinteEnCours e) {
		PrismUtils.declenchementInterventionEsh(e.e);
	}
	
	private void departIntervention(final AstreinteEnCours e) {
		PrismUtils.departSurIntervention(e.e, true);
	}

	/**
	 * The host callbacks below are invoked by the list fragment and act on the event held in e.e.
	 */
	public void onEditEvenement(AstreinteEnCours e) {
		modifierEvenement(e);
	}

	/**
	 * Ends the event immediately, with no confirmation dialog unlike gotoInter.
	 */
	public void onCloseEvenement(AstreinteEnCours e) {
		PrismUtils.terminerEvenement(e.e);
	}

	public void onAppelEvenement(AstreinteEnCours e) {
		ajoutAppel(e);
	}

	public void onGotoInter(AstreinteEnCours e) {
		gotoInter(e);
	}

}
