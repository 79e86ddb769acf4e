/*
 * Drives the start screen and the question board through their windows as a player would, using
 * the Ui helpers: each test builds the start window first, and closeAll afterwards stops board
 * timers, disposes every window and zeroes the static score so no test sees another's state.
 * Question and answer texts are read from the game's own data files, so the tests follow the data
 * rather than fixed strings.
 */
package gui;

import static gui.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.GameApplication;

// The start screen, About, Start, an answer and a time-out
class GameTest {

	@BeforeEach
	void open() throws Exception {
		// Builds the start window on the event dispatch thread and returns only once that is done,
		// so the finders can see it.
		onEdt(GameApplication::new);
	}

	@AfterEach
	void close() throws Exception {
		closeAll();
	}

	@Test
	void startScreen() throws Exception {
		JFrame frame = all(JFrame.class).get(0);
		assertEquals("JMU Trivia Game", frame.getTitle());
		assertEquals(700, frame.getWidth());
		assertEquals(830, frame.getHeight());
		assertEquals(new Color(69, 0, 132), frame.getContentPane().getComponent(0).getBackground());
		assertTrue(shows("Think you know JMU?"));
		assertTrue(shows("Play this JMU Trivia Game!"));
		button("Start");
		button("About");
	}

	@Test
	void aboutShowsAboutText() throws Exception {
		// Queued without waiting, so the test thread stays free to poll for the dialog and to
		// dispose it afterwards.
		EventQueue.invokeLater(button("About")::doClick);
		waitFor("the About dialog", () -> !all(JOptionPane.class).isEmpty());
		// Expected text is each file line followed by a newline, e.g. lines "a" and "b" give
		// "a\nb\n".
		assertEquals(String.join("\n", read("about.txt")) + "\n",
				all(JOptionPane.class).get(0).getMessage());
		onEdt(() -> all(JDialog.class).forEach(JDialog::dispose));
	}

	@Test
	void startShowsQuestionOne() throws Exception {
		click("Start");
		assertTrue(shows(question(1)));
		// Rows 1 to 3 (the end of subList is exclusive) are "text,flag" lines; the text before the
		// comma must be a button.
		for (String line : read("qa1.txt").subList(1, 4)) {
			button(line.split(",")[0]);
		}
		assertEquals("10", countdown());
		assertEquals("0/10", score());
	}

	@Test
	void answersScoreSoundAndMoveOn() throws Exception {
		click("Start");
		GameBoard board = all(GameBoard.class).get(0);
		List<String> played = new CopyOnWriteArrayList<>();
		// Records each START of the board's yay and boo clips; the list is copy-on-write because
		// listeners may run on another thread than the test.
		for (String clip : new String[] { "yay", "boo" }) {
			((Clip) field(board, clip)).addLineListener(e -> {
				if (e.getType() == LineEvent.Type.START) {
					played.add(clip);
				}
			});
		}
		// Seeing 9 first proves the countdown runs, so the later wait for 10 proves it was reset.
		waitFor("the countdown at 9", () -> countdown().equals("9"));

		click(answer(1, true));
		waitFor("the clapping", () -> played.contains("yay"));
		assertEquals("1/10", score());
		assertTrue(shows(question(2)));
		waitFor("the countdown at 10 again", () -> countdown().equals("10"));

		played.clear();
		click(answer(2, false));
		waitFor("the boo", () -> played.contains("boo"));
		assertFalse(played.contains("yay"));
		assertEquals("1/10", score());
		assertTrue(shows(question(3)));
	}

	@Test
	void timeRunsOut() throws Exception {
		click("Start");
		String second = question(2);
		waitFor("the countdown at 9", () -> countdown().equals("9"));
		assertTrue(shows(question(1)));
		// No click here: the countdown running out alone must bring question 2 and leave the score
		// at 0/10.
		waitFor("question 2", () -> shows(second));
		assertEquals("0/10", score());
		waitFor("the countdown at 10 again", () -> countdown().equals("10"));
	}
}
