// Stand-in for visual.dynamic.described.Stage of the multimedia library the game was written against
package visual.dynamic.described;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import visual.VisualizationView;
import visual.statik.SimpleContent;

// Ticks its sprites every time step and repaints its view
public class Stage {
	private VisualizationView view = new VisualizationView();
	private List<RuleBasedSprite> sprites = new ArrayList<>();
	private Timer timer;
	private int restartTime = -1;
	private long startTime;

	public Stage(int timeStep) {
		timer = new Timer(timeStep, e -> tick());
	}

	// The time after which the stage's time starts again from 0 (never when negative)
	public void setRestartTime(int restartTime) {
		this.restartTime = restartTime;
	}

	public void setBackground(Color color) {
		view.setBackground(color);
	}

	public VisualizationView getView() {
		return view;
	}

	public void add(SimpleContent content) {
		view.add(content);
	}

	public void add(RuleBasedSprite sprite) {
		sprites.add(sprite);
		view.add(sprite);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		timer.start();
	}

	private void tick() {
		int time = (int) (System.currentTimeMillis() - startTime);
		if (restartTime >= 0 && time > restartTime) {
			startTime += time;
			time = 0;
		}
		for (RuleBasedSprite sprite : sprites) {
			sprite.handleTick(time);
		}
		view.repaint();
	}
}
