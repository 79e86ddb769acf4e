/*
 * Label that counts down seconds from 10, driven by its own one-second Swing timer started at
 * construction. At 0 it wraps so the next tick shows 10 again, and stop halts the timer.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public class TimerLabel extends JLabel implements ActionListener {
	private static final long serialVersionUID = 1L;
	private int time = 10;
	private Timer timer;

	public TimerLabel() {
		setText(String.valueOf(time));
		timer = new Timer(1000, this);
		timer.setDelay(1000);
		timer.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		time -= 1;
		setText(String.valueOf(time));

		if (time == 0) {
			restart();
		}
	}

	// One above the start value, since the next tick decrements before showing
	public void restart() {
		time = 11;
	}

	public void stop() {
		timer.stop();
	}
}
