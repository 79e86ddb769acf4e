/*
 * Sprite that falls at a fixed speed per tick and respawns above the top edge in a random column
 * once it passes the bottom.
 */
package gui;

import java.util.Random;

import visual.dynamic.described.RuleBasedSprite;
import visual.statik.TransformableContent;

public class Drop extends RuleBasedSprite {

	private static final int INITIAL_LOCATION = -1;

	private static final Random RANDOM = new Random();

	protected double speed;
	protected double maxX = 700;
	protected double maxY = 830;

	protected double x;
	protected double y;
	
	public Drop(TransformableContent content) {
		super(content);

		this.x = RANDOM.nextDouble() * maxX;
		// With maxY 830, nextInt(800) gives 0 to 799, so a drop starts between -800 and -1 and
		// drops enter at staggered times.
		this.y = INITIAL_LOCATION - RANDOM.nextInt((int) (maxY-30));

		speed = 3;

	}
	
	public void handleTick(int time) {
		updateLocation();
	}
	
	protected void updateLocation() {
		y = y + speed;
		if (y > maxY) {
			y = INITIAL_LOCATION - RANDOM.nextInt((int) (maxY-30));
			x = RANDOM.nextDouble() * maxX;
		}

		setLocation(x, y);
	}
}
