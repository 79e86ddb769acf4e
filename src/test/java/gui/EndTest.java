package gui;

import static gui.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.Clip;
import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.GameApplication;
import visual.dynamic.described.Stage;

// The end screen after the tenth answer, Start Over, the end screen alone and StartOver
class EndTest {

	@AfterEach
	void close() throws Exception {
		// The static score outlives the windows, and closeAll resets it, so every test starts at
		// 0/10.
		closeAll();
	}

	// Plays a whole game from the start screen with the first answers right and the rest wrong
	private EndPanel play(int right) throws Exception {
		onEdt(GameApplication::new);
		click("Start");
		// After n answers with the first right ones correct, the score is min(n, right): with
		// right 6 and n 8 it shows 6/10.
		for (int n = 1; n <= 10; n++) {
			assertTrue(shows(question(n)));
			click(answer(n, n <= right));
			// After the tenth answer the end screen replaces the board, so its score is not read
			// then.
			if (n < 10) {
				assertEquals(Math.min(n, right) + "/10", score());
			}
		}
		return all(EndPanel.class).get(0);
	}

	// The verdict shown on the end screen, the first of its contents
	private static String verdict(EndPanel end) throws Exception {
		// Trimming and joining with single spaces keeps the check independent of how the message
		// is split into lines and padded.
		String[] lines = (String[]) field(contents(end).get(0), "message");
		return String.join(" ", Arrays.stream(lines).map(String::trim).toList());
	}

	private static List<?> contents(EndPanel end) throws Exception {
		// The view's contents keep the order they were added to the stage: verdict, then 50 drops,
		// then the floor.
		return (List<?>) field(((Stage) field(end, "stage")).getView(), "contents");
	}

	@Test
	void endScreenAfterTheTenthAnswer() throws Exception {
		EndPanel end = play(6);
		assertEquals(700, end.getContentPane().getWidth());
		assertEquals(800, end.getContentPane().getHeight());
		// Six right gives this verdict and five right the other, so the line between them lies
		// between 5 and 6.
		assertEquals("You Bleed PURPLE :)", verdict(end));
		Clip trumpet = (Clip) field(end, "trumpet");
		// A frame position past 0 shows the clip has begun to play.
		waitFor("the trumpet", () -> trumpet.getFramePosition() > 0);
		assertEquals(0, GameBoard.getScore());

		List<?> contents = contents(end);
		assertEquals(50, contents.stream().filter(Drop.class::isInstance).count());
		Drop drop = (Drop) contents.get(1);
		double y = drop.y;
		waitFor("a drop falling", () -> drop.y != y);
		// Content 51 follows the verdict at 0 and the 50 drops at 1 to 50.
		Rectangle floor = (Rectangle) contents.get(51);
		waitFor("the floor growing", () -> floor.getHeight() > 20);

		// The button stays seen over the moving stage
		JButton startOver = (JButton) button("Start Over?");
		Point at = startOver.getLocationOnScreen();
		Robot robot = new Robot();
		for (int i = 0; i < 10; i++) {
			// A point 5 right and 25 down from the button's corner must show neither the stage's
			// gold nor its purple. Robot needs a real display.
			Color seen = robot.getPixelColor(at.x + 5, at.y + 25);
			assertNotEquals(new Color(203, 182, 119), seen);
			assertNotEquals(new Color(69, 0, 132), seen);
			Thread.sleep(100);
		}
	}

	@Test
	void startOverBeginsANewGame() throws Exception {
		EndPanel end = play(5);
		assertEquals("You Do NOT Bleed Purple >:(", verdict(end));
		// Only the end window is left, so the Start button found next belongs to the new start
		// screen.
		closeBoards();
		click("Start Over?");
		click("Start");
		// The new game begins at 0 although the last one had five right.
		assertEquals("0/10", score());
	}

	// Closes the game windows, leaving the end window
	private static void closeBoards() throws Exception {
		onEdt(() -> all(JFrame.class).stream().filter(f -> !(f instanceof EndPanel)).forEach(JFrame::dispose));
	}

	@Test
	void endScreenAlone() throws Exception {
		// With no game played, main shows the losing verdict, the same one as five right.
		EndPanel.main(new String[0]);
		EndPanel end = all(EndPanel.class).get(0);
		assertEquals("You Do NOT Bleed Purple >:(", verdict(end));
	}

	@Test
	void startOverButtonOpensAStartScreen() throws Exception {
		onEdt(() -> {
			StartOver startOver = new StartOver();
			// The label can be read on the gold button
			assertNotEquals(startOver.getBackground(), startOver.getForeground());
			startOver.doClick();
		});
		assertEquals("JMU Trivia Game", all(JFrame.class).get(0).getTitle());
		button("Start");
	}
}
