/*
 * Builds the fixed menu of the identification screen, after any debug or demo entries added by
 * `MenuListAdapter`. The entries are, in order: preferences, start update, an optional server
 * update entry, about, and quit.
 */
package com.normetec.prismandroid.vue.menu;

import android.app.Activity;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.util.PrismUtils;

public class IdentificationMenuListAdapter extends MenuListAdapter {

	public IdentificationMenuListAdapter(Activity context) {
		super(context);
		
		this.items.add(new MenuItem(R.string.preferences, android.R.drawable.ic_menu_preferences, R.id.preferenceMenuIem));
		this.items.add(new MenuItem(R.string.startupdate, android.R.drawable.ic_menu_upload, R.id.update));
		
		// The server update entry appears only when `PrismUtils.serveurUrlDefautDifferente`
		// reports that the configured server differs from the default one.
		if( PrismUtils.serveurUrlDefautDifferente(context)){
			this.items.add(new MenuItem(R.string.updateserveur, android.R.drawable.ic_menu_edit, R.id.updateserveur));	
		}
		
		this.items.add(new MenuItem(R.string.apropos, android.R.drawable.ic_menu_help, R.id.aproposMenuIem));
		
		this.items.add(new MenuItem(R.string.quit, android.R.drawable.ic_menu_close_clear_cancel, R.id.quitterMenuIem));
		
	}

	
	
}
