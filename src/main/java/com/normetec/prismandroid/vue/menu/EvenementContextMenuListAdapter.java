/*
 * Builds the entries of the context menu shown for an event, after any entries the
 * `MenuListAdapter` constructor adds (send logs in debug, choose position in demo GPS mode). Each
 * entry is added only when its condition holds, and the order of the checks is the order shown in
 * the menu. Creating is offered whenever the profile passes `MetierCommun.canDo` with code 44,
 * even without an event. Modify, associate and close need a non-null event plus their own check.
 * Navigation depends only on configuration. The second constructor differs only in the label of
 * the create entry.
 */
package com.normetec.prismandroid.vue.menu;

import android.app.Activity;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.ProfilUtils;

public class EvenementContextMenuListAdapter extends MenuListAdapter {

	public EvenementContextMenuListAdapter(Evenement evenement, Activity context) {
		super(context);	
		
		// The profile is read from the identification controller each time a check runs, so the
		// menu reflects the user logged in when the adapter is built.
		if( MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 44)){
			items.add(new MenuItem(R.string.creerevenement, android.R.drawable.ic_menu_edit, R.id.menuItemCreerEvt));
		}
		
		// The null test comes first, so a null event skips the rights check and the entry is never
		// added.
		if( evenement!=null && MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 42) ){
			items.add(new MenuItem(R.string.modifierevenement, android.R.drawable.ic_menu_edit, R.id.menuItemModifierEvt));
		}
		
		if( evenement!=null && MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 49)){
			items.add(new MenuItem(R.string.associerevenement, android.R.drawable.ic_menu_add, R.id.menuItemAssocierEvt));
		}
		
		// Closing is decided from the event itself through `ProfilUtils.peutCloturerEvenement`,
		// not from a profile code as the entries above are.
		if( evenement!=null && ProfilUtils.peutCloturerEvenement(evenement)){
			items.add(new MenuItem(R.string.cloturerevenement, android.R.drawable.ic_menu_close_clear_cancel, R.id.menuItemCloturerEvt));
		}
		
		// This entry is added whether or not an event is given.
		if(ConfigurationControleurFactory.getInstance().isNagivationAutorisee()){
			items.add( new MenuItem(R.string.navigation, R.drawable.nav, R.id.menuItemNavigation));
		}
	}
	
	/**
	 * Same conditions and order as the first constructor, but the create entry can carry location
	 * details from the `localisation` argument.
	 */
	public EvenementContextMenuListAdapter(Evenement evenement, Activity context, HttpCommunication.RetourLocalisationPr localisation) {
		super(context);
		
	
		if( MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 44)){
			// The label is a built `String`, not a resource id, so a `MenuItemString` is used.
			// With a location whose commune is A and axe is B, the label is the create text plus "
			// - A - B". With a null location it is the create text alone.
			items.add(new MenuItemString(context.getString(R.string.creerevenement)+(localisation!=null?" - "+localisation.commune+" - "+localisation.axe:""), android.R.drawable.ic_menu_edit, R.id.menuItemCreerEvt));
		}
		
		if( evenement!=null && MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 42) ){
			items.add(new MenuItem(R.string.modifierevenement, android.R.drawable.ic_menu_edit, R.id.menuItemModifierEvt));
		}
		
		if( evenement!=null && MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(), 49)){
			items.add(new MenuItem(R.string.associerevenement, android.R.drawable.ic_menu_add, R.id.menuItemAssocierEvt));
		}
		
		if( evenement!=null && ProfilUtils.peutCloturerEvenement(evenement)){
			items.add(new MenuItem(R.string.cloturerevenement, android.R.drawable.ic_menu_close_clear_cancel, R.id.menuItemCloturerEvt));
		}
		
		if(ConfigurationControleurFactory.getInstance().isNagivationAutorisee()){
			items.add( new MenuItem(R.string.navigation, R.drawable.nav, R.id.menuItemNavigation));
		}
	}
	
	
}
