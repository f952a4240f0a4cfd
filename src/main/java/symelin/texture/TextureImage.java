package symelin.texture;

import java.awt.Image;

/**
 * Texture de remplissage faite d'une image.
 */
public class TextureImage {

	private Image image;

	public TextureImage(Image image) {
		this.image = image;
	}

	public Image getImage() {
		return image;
	}
}
