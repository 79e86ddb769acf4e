/*
 * Drives Drop and Rectangle directly with chosen tick times, with no stage or window.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

// The rules of the end screen's drops and floor
class SpriteTest {

	@Test
	void dropFallsAndComesBackFromAboveTheTop() {
		Drop drop = new Drop(null);
		drop.y = 10;
		drop.handleTick(0);
		// At maxY the next tick puts the drop back above the top, at an x in [0, maxX).
		assertEquals(10 + drop.speed, drop.y);
		drop.y = drop.maxY;
		drop.handleTick(0);
		assertTrue(drop.y < 0);
		assertTrue(drop.x >= 0 && drop.x < drop.maxX);
	}

	@Test
	void floorGrowsEveryNineTenthsOfASecondUntilTheTenthOnTheBottom() {
		Rectangle floor = new Rectangle();
		floor.handleTick(0);
		double[] heights = new double[12];
		floor.handleTick(900);
		heights[0] = floor.getHeight();
		for (int i = 1; i < 12; i++) {
			// Tick times 1x901, 2x901 and so on are at least 900 ms apart; the first ten heights
			// (index 0 to 9) must each rise, and after that the height stays put.
			floor.handleTick(i * 901);
			heights[i] = floor.getHeight();
			assertTrue(i > 9 || heights[i] > heights[i - 1]);
		}
		assertEquals(heights[9], heights[11]);

		floor.handleTick(11 * 901);
		BufferedImage image = new BufferedImage(700, 800, BufferedImage.TYPE_INT_RGB);
		floor.render(image.getGraphics());
		// The floor fills from its top row down to the image's bottom edge; the row above keeps
		// the image's initial black.
		int top = 800 - (int) heights[11];
		assertEquals(0x450084, image.getRGB(0, 799) & 0xffffff);
		assertEquals(0x450084, image.getRGB(0, top) & 0xffffff);
		assertEquals(0, image.getRGB(0, top - 1) & 0xffffff);
	}
}
