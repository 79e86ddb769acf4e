// Stand-in for visual.dynamic.described.RuleBasedSprite of the multimedia library the game was written against
package visual.dynamic.described;

import java.awt.Graphics;

import visual.statik.SimpleContent;
import visual.statik.TransformableContent;

// Content that a subclass moves by its own rules, one tick at a time
public abstract class RuleBasedSprite implements SimpleContent {
	private TransformableContent content;
	private double x;
	private double y;

	public RuleBasedSprite(TransformableContent content) {
		this.content = content;
	}

	// Called by the stage with the time in milliseconds since it started
	public abstract void handleTick(int time);

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public TransformableContent getContent() {
		return content;
	}

	// Draws the content at the sprite's location
	@Override
	public void render(Graphics g) {
		g.translate((int) x, (int) y);
		getContent().render(g);
		g.translate(-(int) x, -(int) y);
	}
}
