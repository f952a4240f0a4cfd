/*
 * Shows the natures and nature shortcuts of the loaded business module in a grid and starts event
 * creation from a tap. A tap passes through several PrismUtils checks (shadow zone, creation while
 * driving, GPS capture) and then reaches either the GPS choice dialog or
 * ActionUtils.creationEvenement, with this activity passed as the ActionEnCours. action then turns
 * the stored selection into an Intent for CreerEvenementActivity. The actionEnCours flag changes
 * only through the ActionEnCours methods, and while it is set a tap starts nothing.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.evenements.ActionEnCours;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.evenements.NatureAdapter;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;

public class EvtsActivity extends Activity implements AdapterView.OnItemClickListener,ActionEnCours
{
	/**
	 * Busy flag behind aActionEnCours; while it is true, a tap still updates natureSelectionnee
	 * but starts nothing.
	 */
	private boolean	actionEnCours	= false;												
	public static final int	REQ_CREER_EVENEMENT	= 1;
	private GridView				grid;
	private NatureOuRaccourci		natureSelectionnee;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evtsactivity);
		grid = (GridView)findViewById(R.id.grid);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Without a business module the grid keeps whatever adapter it already had; otherwise a
		// fresh adapter is built on every resume, so the nature list and the voir plus setting are
		// read again.
		if(IdentificationControleurFactory.getInstance().getModuleMetier() != null)
		{
			grid.setAdapter(new NatureAdapter(this, IdentificationControleurFactory.getInstance().getNatures(), ConfigurationControleurFactory.getInstance()
					.isAfficheVoirPlus()));
			grid.setOnItemClickListener(this);
			if(grid.getVisibility() == View.INVISIBLE)
				grid.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// Back is handed to the parent activity, so this activity must run embedded in one, since
		// getParent is null otherwise.
		getParent().onBackPressed();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		NatureAdapter adapter = (NatureAdapter)parent.getAdapter();
		NatureOuRaccourci n = (NatureOuRaccourci)adapter.getItem(position);
		if(n != null)
		{
			// Stored before the busy check because action reads it later instead of receiving the
			// item.
			natureSelectionnee = n;
			if(!aActionEnCours())
			{
				if(!PrismUtils.estDansZoneOmbre())
				{
					// When this returns false the tap does nothing further.
					if(PrismUtils.dialogPeutCreerDesEvenementsEnRoulant())
					{
						// The GPS choice is offered only when capture is allowed and positions
						// already exist; if showing it throws, creation goes ahead directly.
						if(PrismUtils.peutCapturerSaisieGPS() && PrismUtils.aPositionsGPSCapturees())
						{
							try
							{
								PrismUtils.afficherChoixCaptureGPS(this, grid);
							}
							catch (Exception e)
							{
								PrismLogs.log("err affich capture GPS", e);
								ActionUtils.creationEvenement(this, this,grid);
							}
						}
						else
							ActionUtils.creationEvenement(this, this, grid);
					}
				}
				else
				{
					if(PrismAndroidActivity.getInstance() != null)
					{
						// Inside a shadow zone no event is created; the alert is shown with the
						// nearby sensitive zone taken from the real-time location updater.
						PrismAndroidActivity.getInstance().afficherAlerteZoneOmbre(PrismAndroidActivity.getInstance().getMiseAJourLocalisationTempsReel().getZoneSensibleAProximite(), this, grid);
					}
					else
						Log.e("EVTS ACT","ERR MESS ZONE OMBRE ACT NULL");
				}
			}
		}
		else
		{
			// Dans le cas où c'est le bouton voir plus/voir moins qui a été
			// clique
			if(adapter.isVoirTout())
				adapter.masquerAutres();
			else
				adapter.afficherTout();
		}
	}
	
	@Override
	public boolean aActionEnCours()
	{
		return actionEnCours;
	}
	
	@Override
	public void setActionEnCours()
	{
		actionEnCours = true;
	}
	
	@Override
	public void setActionTerminee()
	{
		actionEnCours = false;
	}

	@Override
	public boolean action(int action, Object param)
	{
		if(natureSelectionnee != null)
		{
			Intent i = new Intent().setClass(this, CreerEvenementActivity.class);
			Nature nature = null;
			// A RaccourciNature is unwrapped to its Nature and also passes its description index;
			// any other type leaves the "nature" extra null.
			if(natureSelectionnee instanceof Nature)
				nature = (Nature)natureSelectionnee;
			else if(natureSelectionnee instanceof RaccourciNature)
			{
				nature = ((RaccourciNature)natureSelectionnee).getNature();
				i.putExtra("indexDescription", ((RaccourciNature)natureSelectionnee).getIndexDescription());
				
			}
			i.putExtra("nature", nature);
			boolean ajouterEvenement = ProfilUtils.peutAssocierEvenement(nature);
			i.putExtra("peutAjouterUnAutreEvenement", ajouterEvenement);
			// Only a Position param becomes the "captureGps" extra; anything else is ignored.
			if(param!=null && param instanceof Position)
				i.putExtra("captureGps", (Position)param);
			startActivityForResult(i, REQ_CREER_EVENEMENT);
		}
		// True is returned whether or not an activity was started.
		return true;
	}
}
