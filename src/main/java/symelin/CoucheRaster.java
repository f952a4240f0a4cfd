/*
 * Declares an image layer whose real extent comes from four bound getters that subclasses
 * implement.
 */
package symelin;

/**
 * Couche d'image (raster) : son emprise compte dans celle des cartes, qui la
 * dessinent sous les couches vectorielles.
 */
public abstract class CoucheRaster extends Couche {

	public abstract float getMaxx();

	public abstract float getMaxy();

	public abstract float getMinx();

	public abstract float getMiny();
}
