/*
 * Preset gold-on-purple "Start Over?" button that listens to its own clicks and opens a new start
 * window on each press.
 */
package gui;

import app.GameApplication;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class StartOver extends JButton implements ActionListener {

	private static final long serialVersionUID = 1L;

	private String message = "Start Over?";
	private Font font2 = new Font("Georgia", Font.BOLD, 20);
	private Color gold = new Color(203, 182, 119);
	private Color purple = new Color(69, 0, 132);

	public StartOver() {
		setBounds(245, 600, 200, 50);
		setFont(font2);
		setBackground(gold);
		setForeground(purple);
		setText(message);
		// The same command string EndPanel uses; actionPerformed below checks for it.
		setActionCommand("SO");
		addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		if (action.equals("SO")) {
			new GameApplication();
		}
	}

}
