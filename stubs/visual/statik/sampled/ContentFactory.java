// Stand-in for visual.statik.sampled.ContentFactory of the multimedia library the game was written against
package visual.statik.sampled;

import io.ResourceFinder;

import java.awt.image.BufferedImage;

// Makes image contents
public class ContentFactory {
	private ImageFactory images;

	public ContentFactory(ResourceFinder finder) {
		images = new ImageFactory(finder);
	}

	// The flag of the library is not needed by this stand-in
	public Content createContent(BufferedImage image, boolean flag) {
		return new Content(image);
	}

	// One content a named image, in the given order
	public Content[] createContents(String[] names, int type) {
		Content[] contents = new Content[names.length];
		for (int i = 0; i < names.length; i++) {
			contents[i] = new Content(images.createBufferedImage(names[i], type));
		}
		return contents;
	}
}
