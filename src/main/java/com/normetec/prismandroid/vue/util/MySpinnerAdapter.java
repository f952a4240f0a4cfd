/*
 * Serves a fixed array to a Spinner as a BaseAdapter. Every row, closed or in the drop-down, is
 * built by getLigne as a TextView wrapped in an ItemView layout. Drop-down rows alternate grey
 * shades and show the selected position in blue, while the closed view has a plain light
 * background. Text colour depends on whether ScoopService holds a connection. ChoixSelectionConst
 * items are drawn bold italic and reported as disabled through isEnabled. An optional selection
 * listener resets the selected ItemView's colours after each choice.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.scoop.ScoopService;

import java.util.List;

public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public static final int COULEUR_LIGNE_PAIRE = Color.rgb(232, 232, 232);
    public static final int COULEUR_LIGNE_IMPAIRE = Color.rgb(200, 200, 200);
    public static final int COULEUR_LIGNE_SELECTIONNEE = Color.rgb(0, 169, 225);
    /**
     * Equal to the even-row colour, so a reset row and an even row look the same.
     */
    public static final int COULEUR_LIGNE_BASE = COULEUR_LIGNE_PAIRE;
    public Object[] data;
    public Context c;
    public Spinner spinner;
    public int tailleFont;
    public int hauteurLigne;
    public int maxLine;
    /**
     * Gravity applied to the row text; it is centred by default and changed only by the
     * constructor that takes a gravity.
     */
    public int gravity = Gravity.CENTER;

    public MySpinnerAdapter(Context c, Spinner spinner, List<?> data) {
        this(c, spinner, data.toArray(),
                ConfigurationUI.instanceOf().getTailleFont(),
                ConfigurationUI.instanceOf().getHauteurComposant(), 2, false);
    }

    /**
     * Takes explicit font size and height but keeps rows at 2 lines.
     */
    public MySpinnerAdapter(Context c, Spinner spinner, List<?> data, int tailleFont, int hauteurLigne, boolean itemSelectedListener) {
        this(c, spinner, data.toArray(), tailleFont, hauteurLigne, 2, itemSelectedListener);
    }

    /**
     * Sets gravity after the chained constructor returns. Rows are built later in getLigne, so
     * every row sees the new value.
     */
    public MySpinnerAdapter(Context c, Spinner spinner, List<?> data, int tailleFont, int hauteurLigne, boolean itemSelectedListener, int gravity) {
        this(c, spinner, data, tailleFont, hauteurLigne, itemSelectedListener);
        this.gravity = gravity;
    }

    public MySpinnerAdapter(Context c, Spinner spinner, Object[] data) {
        this(c, spinner, data, ConfigurationUI.instanceOf().getTailleFont(), ConfigurationUI.instanceOf().getHauteurComposant(), 2, false);
    }

    /**
     * Stores data as given, so the array must be non-null: getCount, getItem, isEmpty and getLigne
     * all read it directly. The listener, if requested, replaces any listener already on the
     * spinner.
     */
    public MySpinnerAdapter(Context c, Spinner spinner, Object[] data, int tailleFont, int hauteurLigne, int maxLine, boolean itemSelectedListener) {
        this.data = data;
        this.spinner = spinner;
        this.c = c;
        this.tailleFont = tailleFont;
        this.hauteurLigne = hauteurLigne;
        this.maxLine = maxLine;
        if (itemSelectedListener) {
            setSelectedItemListener();
        }
    }

    public void setSelectedItemListener() {
        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                MySpinnerAdapter.this.deselectionnerApresClic();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        this.spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    /**
     * The cast to ItemView holds because getLigne wraps every row in one. Both the inner TextView
     * and its wrapper are reset to the base colour. Any exception, such as one from a null
     * selected view, is dropped.
     */
    public void deselectionnerApresClic() {
        try {
            if (spinner.getSelectedItemPosition() > -1) {
                ((ItemView) spinner.getSelectedView()).getItem().setBackgroundColor(COULEUR_LIGNE_BASE);
                ((ItemView) spinner.getSelectedView()).setBackgroundColor(COULEUR_LIGNE_BASE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, in line with hasStableIds returning false.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // ChoixSelectionConst entries cannot be selected in the drop-down; getLigne also renders
        // them bold italic and disabled.
        return !(data[position] instanceof ChoixSelectionConst);
    }

    @Override
    public int getItemViewType(int position) {
        return android.R.layout.simple_spinner_dropdown_item;
    }

    private RelativeLayout getLayout(TextView txt) {
        RelativeLayout layout = new RelativeLayout(c);
        txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(txt);
        return layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getLigne(position, convertView, parent, false);
    }

    @Override
    public int getViewTypeCount() {
        // One view type only, since every row comes from the same getLigne path.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return data.length == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public View getDropDownView(final int position, final View convertView, ViewGroup parent) {
        return getLigne(position, convertView, parent, true);
    }

    /**
     * Creates a new TextView on every call, ignoring convertView, and styles it according to
     * whether it is a drop-down row. Example: drop-down position 4 with the selection at 2 gets
     * rgb(232,232,232); with the selection at 4 it gets rgb(0,169,225).
     */
    private View getLigne(final int position, final View convertView, ViewGroup parent, boolean dropDown) {
        TextView row;
        int countersLine = (position % 2 == 0) ? COULEUR_LIGNE_PAIRE : COULEUR_LIGNE_IMPAIRE;
        row = new TextView(this.c);
        row.setGravity(gravity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);
        row.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        row.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
        // maxLine sets both the maximum and the exact line count, and setSingleLine(false) keeps
        // wrapping on, so every row has the same height.
        row.setMaxLines(maxLine);
        row.setLines(maxLine);
        row.setSingleLine(false);
        row.setTextSize(tailleFont);
        if (dropDown) {
            if (spinner.getSelectedItemPosition() == position) {
                row.setBackgroundColor(COULEUR_LIGNE_SELECTIONNEE);
            } else {
                row.setBackgroundColor(countersLine);
            }
            if (ScoopService.getInstance() == null || ScoopService.getInstance().getScoopConnection() == null) {
                row.setTextColor(Color.BLACK);
            } else {
                row.setTextColor(ScoopUtils.getColorText());
            }
        } else if (ScoopService.getInstance() == null || ScoopService.getInstance().getScoopConnection() == null) {
            row.setBackgroundColor(COULEUR_LIGNE_BASE);
            row.setTextColor(Color.BLACK);
        } else {
            row.setTextColor(ScoopUtils.getColorText());
            row.setBackgroundColor(COULEUR_LIGNE_PAIRE);
        }
        row.setText(data[position].toString());
        // Les choix constants sont affichés en gras italique et non sélectionnables
        if (data[position] instanceof ChoixSelectionConst) {
            row.setTypeface(null, Typeface.BOLD_ITALIC);
            row.setEnabled(false);
        }
        // Wrapped in ItemView so that deselectionnerApresClic can reach the inner TextView.
        return new ItemView(c, row);
    }

    /**
     * A RelativeLayout holding exactly one TextView, exposed through getItem so the TextView's
     * background can be set separately from the wrapper's.
     */
    class ItemView extends RelativeLayout {
        private TextView v;

        public ItemView(Context c, TextView v) {
            super(c);
            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            this.addView(v);
            this.v = v;
        }

        public TextView getItem() {
            return v;
        }

    }


}
