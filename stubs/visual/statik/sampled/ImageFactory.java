// Stand-in for visual.statik.sampled.ImageFactory of the multimedia library the game was written against
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

// Reads images found by a ResourceFinder
public class ImageFactory {
	private ResourceFinder finder;

	public ImageFactory(ResourceFinder finder) {
		this.finder = finder;
	}

	// The named image, drawn into an image of the given type
	public BufferedImage createBufferedImage(String name, int type) {
		try {
			BufferedImage read = ImageIO.read(finder.findInputStream(name));
			BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(), type);
			image.createGraphics().drawImage(read, 0, 0, null);
			return image;
		} catch (IOException e) {
			throw new UncheckedIOException(name, e);
		}
	}
}
