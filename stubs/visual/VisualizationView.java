// Stand-in for visual.VisualizationView of the multimedia library the game was written against
package visual;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import visual.statik.SimpleContent;

// Paints its background, then each content in the order added
public class VisualizationView extends JComponent {
	private static final long serialVersionUID = 1L;
	private List<SimpleContent> contents = new ArrayList<>();

	public void add(SimpleContent content) {
		contents.add(content);
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		for (SimpleContent content : contents) {
			content.render(g);
		}
	}
}
