/*
 * Static helpers the GUI tests import: they find showing components by walking every window, click
 * on the event thread, poll with a time limit, read the game's data files beside Marker, and read
 * or reset private fields by reflection.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.Timer;

import resources.Marker;

// Finds, clicks and waits on what the game shows, as a player would
class Ui {

	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	static void waitFor(String what, BooleanSupplier done) throws Exception {
		// Polls every 50 ms for up to 12 seconds, then fails naming what never happened.
		long end = System.currentTimeMillis() + 12000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("never: " + what);
			}
			Thread.sleep(50);
		}
	}

	// All showing components of a type, in every showing window
	static <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			collect(w, type, found);
		}
		return found;
	}

	private static <T> void collect(Component c, Class<T> type, List<T> found) {
		// A hidden component and everything under it are skipped, so disposed windows and
		// swapped-out panels never match; the search is depth-first in Window.getWindows() order.
		if (!c.isShowing()) {
			return;
		}
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				collect(child, type, found);
			}
		}
	}

	static boolean shows(String text) {
		return all(JLabel.class).stream().anyMatch(l -> text.equals(l.getText()));
	}

	static AbstractButton button(String text) throws Exception {
		// Waits until a button with exactly this text shows, then returns the first one found.
		waitFor("a button " + text, () -> all(AbstractButton.class).stream()
				.anyMatch(b -> text.equals(b.getText())));
		return all(AbstractButton.class).stream()
				.filter(b -> text.equals(b.getText())).findFirst().get();
	}

	static void click(String text) throws Exception {
		// Only the click runs on the event thread; the wait in button() must stay off it or the
		// screen could never change.
		onEdt(button(text)::doClick);
	}

	static String score() {
		// The score is the first label of the form digits then "/10", e.g. "3/10"; null when none
		// shows.
		return all(JLabel.class).stream().map(JLabel::getText)
				.filter(t -> t.matches("\\d+/10")).findFirst().orElse(null);
	}

	static String countdown() {
		return all(TimerLabel.class).get(0).getText();
	}

	// The lines of a data file of the game
	static List<String> read(String name) throws IOException {
		// Decoded with the platform's default charset and split on any line ending.
		return new String(Marker.class.getResourceAsStream(name).readAllBytes()).lines().toList();
	}

	// Question n, and the text of its right or of a wrong answer
	static String question(int n) throws IOException {
		return read("qa" + n + ".txt").get(0);
	}

	static String answer(int n, boolean right) throws IOException {
		// Data rows end in ",true" or ",false"; this returns the text of the first row with the
		// wanted flag.
		return read("qa" + n + ".txt").stream().filter(l -> l.endsWith("," + right))
				.findFirst().get().split(",")[0];
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only in the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	// Closes every window and stops the boards left running
	static void closeAll() throws Exception {
		// Stops each board's question timer so it cannot fire into the next test.
		for (GameBoard board : all(GameBoard.class)) {
			((Timer) field(board, "qTimer")).stop();
		}
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		// The score is static, so it would carry into the next test unless zeroed; set(null, ...)
		// because no instance is needed.
		Field score = GameBoard.class.getDeclaredField("score");
		score.setAccessible(true);
		score.set(null, 0);
	}
}
