// Stand-in for app.JApplication of the multimedia library the game was written against
package app;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;

// A window whose content the subclass builds in init()
public abstract class JApplication extends JFrame {
	private static final long serialVersionUID = 1L;

	public JApplication(String[] args, int width, int height) {
		getContentPane().setPreferredSize(new Dimension(width, height));
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public abstract void init();

	// Builds and shows the window before it returns
	public void run() {
		Runnable show = () -> {
			init();
			pack();
			setVisible(true);
		};
		try {
			if (EventQueue.isDispatchThread()) {
				show.run();
			} else {
				EventQueue.invokeAndWait(show);
			}
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
