package symelin;

/**
 * Couche de style unique dont les entites sont indexees par un QuadTree.
 */
public abstract class CoucheStatiqueD extends Couche {
}
