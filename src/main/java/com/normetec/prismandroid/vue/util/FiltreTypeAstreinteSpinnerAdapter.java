/*
 * Spinner adapter over AstreinteFiltreItem entries. Each row is a TextView with the item's icon to
 * the left of its label. The closed spinner and the drop-down share the same row builder.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lignes du filtre par type d'astreinte : l'icône du type devant son libellé.
 */
public class FiltreTypeAstreinteSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private Context context;
	private List<AstreinteFiltreItem> items;
	private float textSize;
	private int rowHeight;

	public FiltreTypeAstreinteSpinnerAdapter(Context context, List<AstreinteFiltreItem> items, float textSize, int rowHeight) {
		this.context = context;
		this.items = items;
		this.textSize = textSize;
		this.rowHeight = rowHeight;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is built on every call, using the text size and minimum height given to the
		// constructor.
		TextView ligne = new TextView(context);
		ligne.setText(items.get(position).toString());
		ligne.setTextSize(textSize);
		ligne.setGravity(Gravity.CENTER_VERTICAL);
		ligne.setMinHeight(rowHeight);
		// The icon goes on the left, 8 px from the text; the zeros mean no drawable on the other
		// sides.
		ligne.setCompoundDrawablesWithIntrinsicBounds(items.get(position).getDrawableRes(), 0, 0, 0);
		ligne.setCompoundDrawablePadding(8);
		ligne.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		return ligne;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}
