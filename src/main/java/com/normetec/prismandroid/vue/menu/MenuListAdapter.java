package com.normetec.prismandroid.vue.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for menus shown from MenuItem rows. Subclasses append to items in their
 * constructors, after the rows added here.
 */
public abstract class MenuListAdapter extends BaseAdapter {

	protected Activity c;
	
	protected List<MenuItem> items;
	
	/**
	 * Debug and demo GPS rows are added first, so they always appear at the top of every menu that
	 * uses this base.
	 */
	public MenuListAdapter(Activity context){
		
		this.c = context;
		
		items = new ArrayList<MenuItem>();
		
		if(ConfigurationControleurFactory.getInstance().getDebug())
			items.add(new MenuItem(R.string.sendlogs, android.R.drawable.ic_menu_upload, R.id.sendLogsMenuItem));
		
		if(ConfigurationControleurFactory.getInstance().isDemoGpsMode()){
			items.add(new MenuItem(R.string.chooseposition, R.drawable.setgps, R.id.setMockGps));
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The position is used as the id, so ids are not stable if items changes.
		return pos;
	}

	
	
	/**
	 * L'objet permettant de faire persister les valeurs de la liste.
	 */
	public class ViewHolder {
		public TextView text;
	    public ImageView icon;
	    public int action;
	}
	
	/**
	 * Rows are always inflated from R.layout.mainmenuitem. A recycled view must come from this
	 * same adapter so its tag is a ViewHolder.
	 */
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
		
        if (convertView == null) {
        	LayoutInflater vi = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	convertView = vi.inflate(R.layout.mainmenuitem, null);

            // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            
            
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            
            
            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        MenuItem item = items.get(pos);
        holder.icon.setImageResource(item.icon);
        // The item sets the text itself, so MenuItemString can use a literal string instead of a
        // resource id.
        item.setTextValue(holder.text);
        // Stores the action id on the row's holder, so code that has the row view can read it back
        // from the tag.
        holder.action = item.action;
        
        return convertView;
	}

	
	public class MenuItem {
		
		/**
		 * Leaves all fields at 0. Only subclasses use it, and they must assign icon, text and
		 * action themselves.
		 */
		protected MenuItem(){
			
		}
		
		public MenuItem(int text, int icon, int action){
			this.text = text;
			this.icon = icon;
			this.action = action;
		}
		
		public void setTextValue(TextView view){
			view.setText(this.text);
		}
		
		public int icon;
		public int text;
		public int action;
	}
	
	/**
	 * Menu item whose label may be a literal string instead of a string resource.
	 */
	public class MenuItemString extends MenuItem {
	
		/**
		 * Built this way, textValue stays null and setTextValue shows null rather than the
		 * resource.
		 */
		public MenuItemString(int text, int icon, int action){
			super(text, icon, action);
		}
		
		public MenuItemString(String text, int icon, int action){
			super();
			this.textValue = text;
			this.icon = icon;
			this.action = action;
		}
		
		@Override
		public void setTextValue(TextView view){
			view.setText(this.textValue);	
		}
		
	
		public String textValue;
		
	}
	
}
