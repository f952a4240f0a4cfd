/*
 * Drives the real-time location panel of the screen passed to the constructor, which looks up its
 * views, wires the passage-point button and fills the inherited mapColorCCH. changerLocalisation
 * overrides the parent class and redraws three areas on the UI thread: the location banner, the
 * two shadow-zone cells and the passage-point button. It reads fields of the parent class
 * (pointPassageProche, zsProximite, serviceLocalisation, context). A validated passage point is
 * written to the location service as a comment and then cleared, so the next redraw hides the
 * button.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

public class MiseAJourLocalisationTempReelActivity extends MiseAJourLocalisationTempReel {
    public static final String LOGCAT_TAG = "MAJLocTempReelAct";

    public static final float MIN_VITESSE_ALERTE = 5;

    /**
     * Suffix placed after the point description in the button text, chosen from one of two string
     * resources on each redraw that shows the button.
     */
    private String commentairePointPassage;
    /**
     * Set on each redraw that shows the button, and true only in VH mode with an "etatvh" nature
     * defined; it switches the long click from parameter entry to validation plus an "etatvh"
     * event.
     */
    private boolean actionReleveVhActive = false;

    private TextView localisation;
    private View zonelocalisation;
    private Button validationPointPassage;
    private View zoneValidationPointPassage;

    // Zone Ombre
    private View zonesensible;
    private TextView vd;
    private TextView vg;

    /**
     * Host activity whose views this object drives, and whose UI thread receives each redraw.
     */
    private Activity activity;

    public MiseAJourLocalisationTempReelActivity(Activity activity) {
        super(activity);
        Log.d(LOGCAT_TAG, "Lancement");
        this.activity = activity;

        localisation = (TextView) activity.findViewById(R.id.textViewLocalisation);
        zonelocalisation = activity.findViewById(R.id.zoneLocalisation);
        zonesensible = activity.findViewById(R.id.zonesensible);
        vd = (TextView) activity.findViewById(R.id.textViewVd);
        vg = (TextView) activity.findViewById(R.id.textViewVg);
        zoneValidationPointPassage = activity.findViewById(R.id.zoneValidationPointPassage);
        validationPointPassage = (Button) activity.findViewById(R.id.validationPointPassage);
        // A short click hands the nearby point to ActionUtils for validation, whatever mode is
        // active.
        validationPointPassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = PrismUtils.getPrismContext();
                ActionUtils.validationPointPassageProche(context, MiseAJourLocalisationTempReelActivity.this, pointPassageProche, validationPointPassage, null);
            }
        });
        // A long click follows actionReleveVhActive as left by the last redraw: validation
        // followed by an "etatvh" event when true, otherwise the SaisieParametres entry for
        // passage-point validation.
        validationPointPassage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionReleveVhActive) {
                    Context context = PrismUtils.getPrismContext();
                    ActionUtils.validationPointPassageProche(context, MiseAJourLocalisationTempReelActivity.this, pointPassageProche, validationPointPassage, null);
                    ActionUtils.creationEvenement(MiseAJourLocalisationTempReelActivity.this.context, "etatvh");
                } else {
                    SaisieParametres.saisieValidationPointPassage(MiseAJourLocalisationTempReelActivity.this);
                }
                return true;
            }
        });

  		// Maps the CCH codes C1 to C4 and NR to the color resources used as banner background when
  		// a modified barreau is shown.
  		mapColorCCH.put("C1", R.color.vh_c1);
        mapColorCCH.put("C2", R.color.vh_c2);
        mapColorCCH.put("C3", R.color.vh_c3);
        mapColorCCH.put("C4", R.color.vh_c4);
        mapColorCCH.put("NR", R.color.gris_clair);

        initialiserValidationPointPassageAuto();

        stop = false;
    }

    /**
     * Déclenchement d'un évènement de point de passage
     */
    @Override
    public void validationPointPassage() {
        // Si il est validé, on l'ajoute à la liste
        if(pointPassageProche != null) {
            // The stored comment is the zone description followed directly, with no separator, by
            // the text from getLocalisationPointPassage().
            serviceLocalisation.ajoutCommentaire(pointPassageProche.z.getDescription().concat(getLocalisationPointPassage()));
            pointsPassageValides.add(pointPassageProche.z);
            // Clearing the point keeps the same pass from being validated twice, and makes the
            // next changerLocalisation hide the button, which it shows only while
            // pointPassageProche is set.
            pointPassageProche = null;
        }
    }

    /**
     * Récupération du bouton de validation de point de passage
     */
    public View getBoutonValidationPointPassage() {
        return validationPointPassage;
    }

    /**
     * Récupération du service de localisation
     */
    @Override
    public LocalisationService.LocalisationBinder getServiceLocalisation() {
        return serviceLocalisation;
    }

    /**
     * Changement de la localisation affichée
     *
     * @param libelle libellé de la localisation
     */
    @Override
    protected void changerLocalisation(final String libelle, final BarreauVH barreau) {
        //FIXME utiliser un handler
        activity.runOnUiThread(new Runnable() {
            // Views may only be touched on the UI thread, so the whole redraw is posted there;
            // shared fields such as pointPassageProche are read when it runs, not when it was
            // posted.
            public void run() {
                Log.d(LOGCAT_TAG, "changerLocalisation");

                // The banner is hidden only when real-time display is disabled and the label is
                // empty; a non-empty label is shown even with the option off.
                if (!PrismUtils.peutAfficherLocalisationTempsReel() && MetierCommun.estVide(libelle)) {
                    zonelocalisation.setVisibility(View.GONE);
                    zonelocalisation.setBackgroundColor(Color.WHITE);
                } else {
                    zonelocalisation.setVisibility(View.VISIBLE);
                    localisation.setVisibility(View.VISIBLE);
                    // For a modified barreau the banner takes its CCH color and shows the barreau
                    // label plus either the no-change string when the status is "NR" or " --> "
                    // and the status, e.g. status X gives "<label> --> X"; a null barreau here
                    // leaves the text and color of the previous redraw.
                    if (afficheMessageBarreauModifie(barreau)) {
                        if (barreau != null) {
                            zonelocalisation.setBackgroundResource(mapColorCCH.get(barreau.getCch()));
                            if (GLS.egal(barreau.getStatus(), "NR")) {
                                localisation.setText(getLibelleBarreau(barreau) + context.getString(R.string.barreau_no_modif));
                            } else {
                                localisation.setText(getLibelleBarreau(barreau) + " --> " + barreau.getStatus());
                            }
                        }
                    } else {
                        // In every other case the plain label is shown on white.
                        localisation.setText(libelle);
                        zonelocalisation.setBackgroundColor(Color.WHITE);
                    }
                }

                // Each side shows the distance to the zone end, in black on the zone color, while
                // inside the zone. Before the zone it shows the distance to its start, in the zone
                // color on light gray: distanceDebut 150 displays "+150m". Debug mode appends "#"
                // and the zone id.
                if (PrismUtils.estGestionZoneOmbre() && zsProximite != null) {
                    // Any failure while drawing the cells is logged and swallowed, so the
                    // passage-point part below still runs.
                    try {
                        zonesensible.setVisibility(View.VISIBLE);

                        if (zsProximite.vd != null) {
                            if (zsProximite.vd.estDedans) {
                                vd.setBackgroundColor(PrismUtils.getCouleur(zsProximite.vd.z));
                                vd.setText("+" + zsProximite.vd.distanceFin + "m");
                                vd.setTextColor(Color.BLACK);
                            } else {
                                vd.setBackgroundColor(Color.LTGRAY);
                                vd.setTextColor(PrismUtils.getCouleur(zsProximite.vd.z));
                                vd.setText("+" + zsProximite.vd.distanceDebut + "m");
                            }
                            if (ConfigurationControleurFactory.getInstance()
                                    .getDebug()) {
                                vd.setText(vd.getText() + "#" + zsProximite.vd.z.getId());
                            }
                        } else {
                            // No zone on this side, so the cell is blank and gray.
                            vd.setBackgroundColor(Color.LTGRAY);
                            vd.setText("");
                        }

                        if (zsProximite.vg != null) {
                            if (zsProximite.vg.estDedans) {
                                vg.setBackgroundColor(PrismUtils.getCouleur(zsProximite.vg.z));
                                vg.setText("+" + zsProximite.vg.distanceFin + "m");
                                vg.setTextColor(Color.BLACK);
                            } else {
                                vg.setBackgroundColor(Color.LTGRAY);
                                vg.setTextColor(PrismUtils.getCouleur(zsProximite.vg.z));
                                vg.setText("+" + zsProximite.vg.distanceDebut + "m");
                            }
                            if (ConfigurationControleurFactory.getInstance()
                                    .getDebug()) {
                                vg.setText(vg.getText() + "#" + zsProximite.vg.z.getId());
                            }
                        } else {
                            vg.setBackgroundColor(Color.LTGRAY);
                            vg.setText("");
                        }
                    } catch (Throwable e) {
                        Log.e(LOGCAT_TAG, "ERR ZONE OMBRE", e);
                    }
                } else {
                    // With the feature off or no zone near, both cells are blanked so distances
                    // from an earlier redraw do not stay on screen.
                    vd.setBackgroundColor(Color.LTGRAY);
                    vd.setText("");
                    vg.setBackgroundColor(Color.LTGRAY);
                    vg.setText("");
                }

                // The button area is shown only when automatic validation is enabled and a point
                // is near. In automatic mode the point is validated at once and the area's
                // visibility is left as it was.
                if (PrismUtils.validationPointPassageAuto() && pointPassageProche != null) {
                    if (PrismUtils.estModePointPassageAutomatique()) {
                        Context context = PrismUtils.getPrismContext();
                        ActionUtils.validationPointPassageProche(context, MiseAJourLocalisationTempReelActivity.this, pointPassageProche,
                                validationPointPassage, null);
                    } else {
                        // Only VH mode with an "etatvh" nature uses the VH comment and gives the
                        // long click its event; every other case uses the patrol comment.
                        if(PrismUtils.estEnVH()) {
                            if(PrismUtils.getNature("etatvh") != null) {
                                commentairePointPassage = context.getString(R.string.commentairePointPassageVh);
                                actionReleveVhActive = true;
                            } else {
                                commentairePointPassage = context.getString(R.string.commentairePointPassagePatrouille);
                                actionReleveVhActive = false;
                            }
                        } else {
                            commentairePointPassage = context.getString(R.string.commentairePointPassagePatrouille);
                            actionReleveVhActive = false;
                        }

                        zoneValidationPointPassage.setVisibility(View.VISIBLE);

                        StringBuffer text = new StringBuffer()
                                .append(pointPassageProche.z.getDescription())
                                .append(commentairePointPassage);
                        // Lets the description and comment, rendered as HTML, wrap over several
                        // lines instead of being cut with an ellipsis.
                        validationPointPassage.setEllipsize(null);
                        validationPointPassage.setSingleLine(false);
                        validationPointPassage.setText(Html.fromHtml(text.toString()));
                        validationPointPassage.setIncludeFontPadding(false);
                    }
                } else {
                    // Hidden as soon as either condition fails, e.g. on the first redraw after
                    // validationPointPassage clears the point.
                    zoneValidationPointPassage.setVisibility(View.GONE);
                }
            }
        });
    }
}
