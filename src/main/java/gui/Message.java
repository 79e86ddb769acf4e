/*
 * Content that draws each string of its array as its own line of large purple text at x 50. The
 * first baseline is at 250 and each line is 100 lower, so four lines land at 250, 350, 450 and
 * 550.
 */
package gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.GlyphVector;

import visual.statik.SimpleContent;

public class Message implements SimpleContent {

	private String[] message;
	private Font font = new Font("Georgia", Font.BOLD, 80);
	private Color purple = new Color(69, 0, 132);

	public Message(String[] message) {
		this.message = message;
	}

	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(purple);

		float x = 50;
		float y = 250;

		GlyphVector gv;
		
		for (String m : message){
			gv = font.createGlyphVector(g2.getFontRenderContext(),m);
			g2.drawGlyphVector(gv, x, y);
			y += 100;
		}
	}

}
