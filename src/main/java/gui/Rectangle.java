/*
 * Sprite for a floor that grows in ten image steps. About every 900 time units it moves to the
 * next of rec0 through rec9 and then stays on the last one. Each tick it is re-anchored so its
 * bottom edge sits at y 800.
 */
package gui;

import io.ResourceFinder;

import java.awt.image.BufferedImage;

import resources.Marker;

import visual.dynamic.described.RuleBasedSprite;
import visual.statik.TransformableContent;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;

public class Rectangle extends RuleBasedSprite {

	private static ResourceFinder finder = ResourceFinder.createInstance(new Marker());
	private static ContentFactory factory = new ContentFactory(finder);

	private static String[] names = new String[] { "rec0.png", "rec1.png",
			"rec2.png", "rec3.png", "rec4.png", "rec5.png", "rec6.png",
			"rec7.png", "rec8.png", "rec9.png"};

	/**
	 * Loaded once when the class loads and shared by every instance.
	 */
	private static Content[] rectangles = factory.createContents(names,
			BufferedImage.TYPE_INT_BGR);

	private int rec = 0;
	private int lastTime = 0;

	public Rectangle() {
		super(rectangles[0]);
	}


	public void handleTick(int time) {
		if (time - lastTime > 900){
			if (rec != 9){
				rec++;
			}
			lastTime = time;
		}
		
		// Keep the current image anchored to the bottom edge
		setLocation(0, 800 - getHeight());
	}

	@Override
	public TransformableContent getContent() {
		return rectangles[rec];
	}

	public double getHeight() {
		return rectangles[rec].getBounds2D().getHeight();
	}
}
