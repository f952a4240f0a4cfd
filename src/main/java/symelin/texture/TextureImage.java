package symelin.texture;

/**
 * Texture de remplissage faite d'une image ; seul le type sert, en parametre
 * des dessins des entites.
 */
public class TextureImage {
}
