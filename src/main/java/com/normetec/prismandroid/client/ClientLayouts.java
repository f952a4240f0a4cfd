package com.normetec.prismandroid.client;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Application des textes collectivité aux vues inflatées depuis le layout XML
 * par défaut.
 *
 * <p>Le layout source est relu et comparé à la vue existante : si sa structure
 * ne correspond pas exactement, rien n'est appliqué. Sinon, les attributs
 * {@code text}, {@code hint}, {@code src}, {@code contentDescription} et
 * {@code tag} sont redirigés s'il existe un miroir client.</p>
 */
public final class ClientLayouts {

    private static final String TAG = "ClientLayouts";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Éléments de layout non pris en charge : leur présence fait rejeter la structure. */
    private static final Set<String> NON_SUPPORTEES = new HashSet<>(
            Arrays.asList("include", "merge", "ViewStub", "fragment", "blink"));

    private ClientLayouts() {
    }

    /**
     * Applique les textes collectivité à la vue courante de {@code activity},
     * SI elle correspond au layout {@code layoutId}. Sans effet hors
     * multi-client configuré.
     */
    public static void appliquer(Activity activity, int layoutId) {
        // Nothing is touched when there is no profile, a single client, or no resolved
        // collectivity, since res() would return every id unchanged anyway.
        ClientProfile profil = ClientProfile.peek();
        if (profil == null || !profil.isMultiClient() || !profil.isConfigured()) {
            return;
        }
        View contenu = activity.findViewById(android.R.id.content);
        if (!(contenu instanceof ViewGroup)) {
            return;
        }
        ViewGroup groupe = (ViewGroup) contenu;
        // The content frame must hold exactly the one root inflated from layoutId; any other child
        // count means the tree cannot be matched against the layout.
        if (groupe.getChildCount() != 1) {
            return;
        }
        View racine = groupe.getChildAt(0);

        XmlResourceParser reference = null;
        try {
            // Passe 1 : vérification de forme, vue et layout EN PARALLÈLE,
            // sans rien appliquer. En cas d'écart, rien n'a été modifié.
            reference = activity.getResources().getLayout(layoutId);
            int type;
            // Skips START_DOCUMENT and anything before the root element so the parser sits on the
            // root tag, as parcourir expects; a layout with no element stops here.
            do {
                type = reference.next();
            } while (type != XmlResourceParser.START_TAG
                    && type != XmlResourceParser.END_DOCUMENT);
            if (type != XmlResourceParser.START_TAG) {
                return;
            }
            // Checking first means a mismatch found deep in the tree cannot leave earlier views
            // already modified.
            if (!parcourir(reference, racine, profil, activity.getResources(), false)) {
                Log.w(TAG, "Structure non reconnue, layout ignoré : "
                        + activity.getResources().getResourceEntryName(layoutId));
                return;
            }
            // Passe 2 : la structure a été validée, on peut appliquer.
            reference.close();
            // The parser cannot be rewound, so the layout is reopened for the second pass.
            reference = activity.getResources().getLayout(layoutId);
            do {
                type = reference.next();
            } while (type != XmlResourceParser.START_TAG
                    && type != XmlResourceParser.END_DOCUMENT);
            // The result is ignored because the same views were just validated against the same
            // layout.
            parcourir(reference, racine, profil, activity.getResources(), true);
        } catch (Exception e) {
            // A parse or lookup failure leaves the screen as inflated, or partly updated if it
            // occurs during the second pass.
            Log.e(TAG, "Application des textes de la collectivité impossible", e);
        } finally {
            if (reference != null) {
                reference.close();
            }
        }
    }

    /**
     * Parcourt une balise du layout de référence EN MÊME TEMPS que la vue
     * correspondante. En passe de vérification ({@code appliquer} à false)
     * rien n'est modifié. Renvoie false à la moindre divergence structurelle
     * (balise, nombre d'enfants, élément non supporté).
     */
    private static boolean parcourir(XmlResourceParser parser, View vue,
                                     ClientProfile profil, Resources natives,
                                     boolean appliquer)
            throws XmlPullParserException, IOException {
        if (!memeType(parser.getName(), vue)) {
            return false;
        }
        if (appliquer) {
            appliquerAttributs(parser, vue, profil, natives);
        }
        // An END_TAG at this depth closes the current tag, and only START_TAGs one level deeper
        // are its direct children; deeper tags are consumed by the recursive call.
        int profondeur = parser.getDepth();
        int enfantAttendu = 0;
        int evenement;
        while ((evenement = parser.next()) != XmlResourceParser.END_DOCUMENT) {
            if (evenement == XmlResourceParser.END_TAG
                    && parser.getDepth() == profondeur) {
                // Balise de la vue atteinte : tous ses enfants ont été
                // consommés, et aucun de plus que la vue.
                return !(vue instanceof ViewGroup)
                        || ((ViewGroup) vue).getChildCount() == enfantAttendu;
            }
            if (evenement != XmlResourceParser.START_TAG
                    || parser.getDepth() != profondeur + 1) {
                continue;
            }
            String enfantLayout = parser.getName();
            if ("requestFocus".equals(enfantLayout) || "tag".equals(enfantLayout)) {
                // Balises sans vue correspondante : ignorées sans faire
                // tomber la structure.
                sauterElement(parser);
                continue;
            }
            if (NON_SUPPORTEES.contains(enfantLayout)) {
                return false;
            }
            // More child tags than child views, or children under a view that is not a ViewGroup,
            // means the structure diverges.
            if (!(vue instanceof ViewGroup)
                    || enfantAttendu >= ((ViewGroup) vue).getChildCount()) {
                return false;
            }
            // Children are paired in document order. For example, a LinearLayout with TextView,
            // tag and Button pairs TextView with child 0 and Button with child 1.
            if (!parcourir(parser, ((ViewGroup) vue).getChildAt(enfantAttendu++),
                    profil, natives, appliquer)) {
                return false;
            }
        }
        // Reaching the end of the document before this tag closes is treated as a mismatch.
        return false;
    }

    /** Passe sur l'enveloppe d'une balise ignorée ({@code <tag/>}). */
    private static void sauterElement(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        // Called on a START_TAG; consumes everything up to its matching END_TAG, including nested
        // tags.
        int profondeur = parser.getDepth();
        int evenement;
        while ((evenement = parser.next()) != XmlResourceParser.END_DOCUMENT) {
            if (evenement == XmlResourceParser.END_TAG
                    && parser.getDepth() == profondeur) {
                return;
            }
        }
    }

    /**
     * Balise du layout de référence ↔ classe de la vue. La balise
     * {@code view} accepte toute vue ; un nom sans point est cherché dans
     * {@code android.widget}, {@code android.view} et {@code android.webkit}.
     */
    private static boolean memeType(String layout, View vue) {
        if ("view".equals(layout)) {
            return true;
        }
        // For example, "Button" resolves to android.widget.Button, and "SurfaceView" to
        // android.view.SurfaceView after the android.widget candidate is not found. isInstance
        // also lets subclasses match.
        String[] candidats = layout.indexOf('.') >= 0
                ? new String[]{layout}
                : new String[]{"android.widget." + layout, "android.view." + layout,
                               "android.webkit." + layout};
        for (String candidat : candidats) {
            try {
                if (Class.forName(candidat).isInstance(vue)) {
                    return true;
                }
            } catch (ClassNotFoundException ignore) {
                // Candidat suivant.
            }
        }
        return false;
    }

    /** Applique les propriétés texte redirigées (seule la redirection compte). */
    private static void appliquerAttributs(XmlResourceParser parser, View vue,
                                           ClientProfile profil, Resources natives) {
        // Only attributes that reference a resource with a client mirror are reapplied; literal
        // values and unmirrored ids keep what inflation set.
        if (vue instanceof TextView) {
            TextView texte = (TextView) vue;
            int id = redirige(parser, "text", profil);
            if (id != 0) {
                texte.setText(natives.getText(id));
            }
            id = redirige(parser, "hint", profil);
            if (id != 0) {
                texte.setHint(natives.getText(id));
            }
        }
        if (vue instanceof ImageView) {
            int id = redirige(parser, "src", profil);
            if (id != 0) {
                ((ImageView) vue).setImageResource(id);
            }
        }
        int id = redirige(parser, "contentDescription", profil);
        if (id != 0) {
            vue.setContentDescription(natives.getText(id));
        }
        id = redirige(parser, "tag", profil);
        if (id != 0) {
            // The tag is replaced by the mirrored text, overwriting any object set on the view
            // before.
            vue.setTag(natives.getText(id));
        }
    }

    /**
     * Identifiant de ressource du miroir client pour l'attribut {@code name}
     * du layout, ou 0 si aucun miroir n'existe.
     */
    private static int redirige(XmlResourceParser parser, String name, ClientProfile profil) {
        // Gives 0 when the attribute is absent or is not a resource reference.
        int id = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (id == 0) {
            return 0;
        }
        int mappe = profil.res(id);
        // An unchanged id means no mirror exists, and 0 tells the caller to keep the inflated
        // value.
        return mappe != id ? mappe : 0;
    }
}
