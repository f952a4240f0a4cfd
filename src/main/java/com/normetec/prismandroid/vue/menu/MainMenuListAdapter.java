package com.normetec.prismandroid.vue.menu;

import android.app.Activity;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * Classe utilitaire servant comme adapter pour le menu principal.
 * Cette classe sert à initialisation du menu principal, et contient la liste des items du menu.
 * @see MenuItem
 */
public class MainMenuListAdapter extends MenuListAdapter {

	/**
	 * Each optional row depends on a named menu action. These names must match the ones
	 * PrismUtils.aActionMenu checks.
	 */
	public MainMenuListAdapter(Activity activity){
		super(activity);
		
		if( PrismUtils.aActionMenu("deconnexion")){
			items.add( new MenuItem(R.string.changeuser, R.drawable.menu_changerutilisateur, R.id.changerUtilisateurMenuIem) );
		}
		
		if( PrismUtils.aActionMenu("changerCircuit")){
			items.add(new MenuItem(R.string.changecircuit, R.drawable.menu_changercircuit, R.id.changerCircuitMenuIem));
		}
		
		if( PrismUtils.aActionMenu("finMission")){
			items.add(new MenuItem(R.string.finmission, R.drawable.menu_finmission, R.id.finMissionMenuIem));
		}
		
		if( PrismUtils.aActionMenu("mainCourante")){
			items.add(new MenuItem(R.string.maincourante, R.drawable.mc, R.id.mainCouranteMenuItem));
		}
		
		
		// End of service and about always appear, after the optional rows. End of service reuses
		// the quit action id, so it is handled like quit.
		items.add(new MenuItem(R.string.finService, android.R.drawable.ic_menu_close_clear_cancel, R.id.quitterMenuIem));
		items.add(new MenuItem(R.string.apropos, android.R.drawable.ic_menu_help, R.id.aproposMenuIem));
		
	}
	
}
