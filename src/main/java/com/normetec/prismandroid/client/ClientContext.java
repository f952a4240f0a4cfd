/*
 * Wraps an Android context so that every resource lookup made through it is served by a Resources
 * subclass that first swaps each identifier through the current ClientProfile and then delegates
 * to the real Resources. The singleton profile is read at call time through peek, so ids pass
 * through unchanged until it is initialised. Everything else the context offers comes straight
 * from the wrapped base context.
 */
package com.normetec.prismandroid.client;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Context « conscient client » : délègue tout au contexte enveloppé sauf les
 * {@link Resources}, dont les identifiants sont redirigés vers le miroir de la
 * collectivité courante.
 */
public final class ClientContext extends ContextWrapper {

    /**
     * Cached wrapper, rebuilt by getResources whenever the base context returns a different
     * Resources instance than the one it wraps.
     */
    private Resources wrapped;

    private ClientContext(Context base) {
        super(base);
    }

    /** Enveloppe idempotente (un contexte déjà wrappé est renvoyé tel quel). */
    public static Context wrap(Context base) {
        // Returning an existing wrapper as is keeps wrap from stacking a second mapping layer on
        // the same context.
        if (base instanceof ClientContext) {
            return base;
        }
        return new ClientContext(base);
    }

    @Override
    public Resources getResources() {
        Resources base = super.getResources();
        // Compares identity with the wrapped base, so a new Resources object from the base
        // context, for instance after a configuration change, gets a fresh wrapper built from its
        // own assets, metrics and configuration.
        if (wrapped == null
                || !(wrapped instanceof ClientResources)
                || ((ClientResources) wrapped).base != base) {
            wrapped = new ClientResources(base);
        }
        return wrapped;
    }

    /**
     * Redirige l'identifiant via {@link ClientProfile#res(int)}. Sans profil
     * initialisé, l'identifiant d'origine est renvoyé tel quel.
     */
    private static int mapRes(int id) {
        // Zero is never a valid resource id, so it is returned before any profile lookup by name.
        if (id == 0) {
            return 0;
        }
        ClientProfile profile = ClientProfile.peek();
        // Uses peek rather than get, so resource access made before the profile is initialised
        // falls back to the original id instead of throwing.
        return profile != null ? profile.res(id) : id;
    }

    /** Surcharge des accesseurs courants de {@link Resources}. */
    static final class ClientResources extends Resources {

        /**
         * Every override delegates to this instance with a mapped id; the superclass state copied
         * in the constructor only satisfies the Resources constructor.
         */
        final Resources base;

        ClientResources(Resources base) {
            //noinspection deprecation
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            this.base = base;
        }

        /**
         * Example: with collectivity x and a string entry named title, mapRes asks the profile for
         * x_title and returns its id, or the original id when that entry does not exist.
         */
        @Override
        public CharSequence getText(int id) throws NotFoundException {
            return base.getText(mapRes(id));
        }

        @Override
        public CharSequence getText(int id, CharSequence def) {
            return base.getText(mapRes(id), def);
        }

        @Override
        public String getString(int id) throws NotFoundException {
            return base.getString(mapRes(id));
        }

        @Override
        public String getString(int id, Object... formatArgs) throws NotFoundException {
            return base.getString(mapRes(id), formatArgs);
        }

        @Override
        public CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
            return base.getQuantityText(mapRes(id), quantity);
        }

        @Override
        public String getQuantityString(int id, int quantity, Object... formatArgs)
                throws NotFoundException {
            return base.getQuantityString(mapRes(id), quantity, formatArgs);
        }

        @Override
        public String[] getStringArray(int id) throws NotFoundException {
            return base.getStringArray(mapRes(id));
        }

        @Override
        public CharSequence[] getTextArray(int id) throws NotFoundException {
            return base.getTextArray(mapRes(id));
        }

        @Override
        public Drawable getDrawable(int id) throws NotFoundException {
            return base.getDrawable(mapRes(id));
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
            return base.getDrawable(mapRes(id), theme);
        }

        @Override
        public Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
            return base.getDrawableForDensity(mapRes(id), density);
        }

        @Override
        public Drawable getDrawableForDensity(int id, int density, Theme theme) {
            return base.getDrawableForDensity(mapRes(id), density, theme);
        }

        @Override
        public int getColor(int id) throws NotFoundException {
            //noinspection deprecation
            return base.getColor(mapRes(id));
        }

        @Override
        public int getColor(int id, Theme theme) throws NotFoundException {
            return base.getColor(mapRes(id), theme);
        }

        @Override
        public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
            return base.getColorStateList(mapRes(id), theme);
        }

        /**
         * Booleans and integers are redirected the same way, so a collectivity mirror can also
         * override flags and numeric settings.
         */
        @Override
        public boolean getBoolean(int id) throws NotFoundException {
            return base.getBoolean(mapRes(id));
        }

        @Override
        public int getInteger(int id) throws NotFoundException {
            return base.getInteger(mapRes(id));
        }
    }
}
