// Stand-in for visual.statik.SimpleContent of the multimedia library the game was written against
package visual.statik;

import java.awt.Graphics;

// Something that draws itself
public interface SimpleContent {
	void render(Graphics g);
}
