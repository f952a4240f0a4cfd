/*
 * Shows an array or list of items in a Spinner through ArrayAdapter. Each closed-spinner row is
 * drawn as a new centred TextView, with alternating grey backgrounds and a blue background for the
 * spinner's current selection. Font size and line count come from the constructor, or from
 * ConfigurationUI in the shorter constructors. On request, it installs a selection listener on the
 * spinner that resets the selected view to the base colour after each choice, removing the blue
 * that getView applied.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.scoop.ScoopService;

import java.io.Serializable;
import java.util.List;

public class MyArrayAdapter extends ArrayAdapter implements SpinnerAdapter, Serializable {
    public static final int COULEUR_LIGNE_PAIRE = Color.rgb(232, 232, 232);
    public static final int COULEUR_LIGNE_IMPAIRE = Color.rgb(200, 200, 200);
    public static final int COULEUR_LIGNE_SELECTIONNEE = Color.rgb(0, 169, 225);
    /**
     * Equal to the even-row colour, so a row that has been reset looks like an even row.
     */
    public static final int COULEUR_LIGNE_BASE = COULEUR_LIGNE_PAIRE;
    /**
     * Holds the same array that is passed to ArrayAdapter; the List constructors pass a toArray
     * copy, so later changes to the caller's list are not seen.
     */
    public Object[] data;
    public Context c;
    public Spinner spinner;
    public int tailleFont;
    public int hauteurLigne;
    /**
     * Passed to both setMaxLines and setLines, so every row is exactly this many lines tall; the
     * shorter constructors fix it at 2.
     */
    public int maxLine;

    /**
     * Takes font size and component height from the ConfigurationUI singleton and installs no
     * selection listener.
     */
    public MyArrayAdapter(Context c, Spinner spinner, List<?> data) {
        this(c, spinner, data.toArray(),
                ConfigurationUI.instanceOf().getTailleFont(),
                ConfigurationUI.instanceOf().getHauteurComposant(), 2, false);
    }

    public MyArrayAdapter(Context c, Spinner spinner, List<?> data, int tailleFont, int hauteurLigne, boolean itemSelectedListener) {
        this(c, spinner, data.toArray(), tailleFont, hauteurLigne, 2, itemSelectedListener);
    }

    public MyArrayAdapter(Context c, Spinner spinner, String[] data) {
        this(c, spinner, data, ConfigurationUI.instanceOf().getTailleFont(), ConfigurationUI.instanceOf().getHauteurComposant(), 2, false);
    }

    public MyArrayAdapter(Context c, Spinner spinner, Object[] data) {
        this(c, spinner, data, ConfigurationUI.instanceOf().getTailleFont(), ConfigurationUI.instanceOf().getHauteurComposant(), 2, false);
    }

    /**
     * Every other constructor ends here. A requested listener replaces any OnItemSelectedListener
     * already on the spinner, and one set later replaces it in turn.
     */
    public MyArrayAdapter(Context c, Spinner spinner, Object[] data, int tailleFont, int hauteurLigne, int maxLine, boolean itemSelectedListener) {
        super(c, android.R.layout.simple_spinner_dropdown_item, data);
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
                MyArrayAdapter.this.deselectionnerApresClic();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        this.spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    /**
     * Runs after each selection. The try drops any exception, such as one raised when the spinner
     * has no selected view yet, so a failed reset leaves the highlight in place without error.
     */
    public void deselectionnerApresClic() {
        try {
            if (spinner.getSelectedItemPosition() > -1) {
                spinner.getSelectedView().setBackgroundColor(COULEUR_LIGNE_BASE);
            }
        } catch (Exception e) {
            // ignorer
        }
    }

    /**
     * Builds a new TextView on every call instead of reusing convertView, so colours always match
     * the current selection. Example: position 3 is odd and gets rgb(200,200,200), or
     * rgb(0,169,225) if it is the selected position. Drop-down rows come from ArrayAdapter's
     * inherited getDropDownView.
     */
    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        TextView row;
        int countersLine = (position % 2 == 0) ? COULEUR_LIGNE_PAIRE : COULEUR_LIGNE_IMPAIRE;
        row = new TextView(this.c);
        row.setGravity(Gravity.CENTER);
        if (spinner.getSelectedItemPosition() == position) {
            row.setBackgroundColor(COULEUR_LIGNE_SELECTIONNEE);
        } else {
            row.setBackgroundColor(countersLine);
        }
        row.setMaxLines(maxLine);
        row.setLines(maxLine);
        // Text is black when ScoopService has no instance or no connection; otherwise the colour
        // comes from ScoopUtils.
        if (ScoopService.getInstance() == null || ScoopService.getInstance().getScoopConnection() == null) {
            row.setTextColor(Color.BLACK);
        } else {
            row.setTextColor(ScoopUtils.getColorText());
        }
        // Relies on each item's toString, so a null item fails here.
        row.setText(this.getItem(position).toString());
        row.setTextSize(tailleFont);
        return row;
    }

    @Override
    public int getItemViewType(int position) {
        return android.R.layout.simple_spinner_dropdown_item;
    }


}
