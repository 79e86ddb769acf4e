// Stand-in for visual.statik.sampled.Content of the multimedia library the game was written against
package visual.statik.sampled;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import visual.statik.TransformableContent;

// An image drawn at the origin
public class Content implements TransformableContent {
	private BufferedImage image;

	public Content(BufferedImage image) {
		this.image = image;
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(image, 0, 0, null);
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D.Double(0, 0, image.getWidth(), image.getHeight());
	}
}
