/*
 * Builds, once at construction, one checkbox per layer of the mapsforge layer list. Each box is
 * labelled with the layer's toString and checked from its current visibility, and ticking or
 * unticking it sets that layer's visibility.
 */
package com.normetec.prismandroid.vue.map;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import org.mapsforge.map.layer.LayerManager;
import org.mapsforge.map.layer.Layers;

public class LayersManager {

	Context context;
	private List<CheckBox> cbLayers;
	LayerManager mapsforgeLayerManager;

	public LayersManager(Context context, LayerManager mapsforgeLayerManager) {
		this.context = context;
		this.mapsforgeLayerManager = mapsforgeLayerManager;
		init();

	}

	private void init() {
		final Layers layers = mapsforgeLayerManager.getLayers();
		cbLayers = new ArrayList<CheckBox>();
		int nbLayers = layers.size();
		for (int i = 0; i < nbLayers; i++) {
			final CheckBox cb = new CheckBox(context);
			cb.setText(layers.get(i).toString());
			cb.setChecked(layers.get(i).isVisible());
			// the layer index is kept in the tag
			cb.setTag(i);
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// The index is read back from the tag, so the box drives whatever layer sits
					// at that position now. Layers added, removed or reordered after init are not
					// followed.
					layers.get((Integer) cb.getTag())
							.setVisible(isChecked);

				}
			});
			cbLayers.add(cb);
		}
	}

}
