/*
 * Question screen that runs a round of ten questions. Each question comes from a numbered text
 * file and is shown with three answer buttons. It is replaced when a button is pressed or when a
 * ten-second Swing timer fires. Correct presses play clapping and raise a static score that
 * EndPanel reads; wrong ones play a boo. The constructor reads first and then calls setup, because
 * setup builds its labels from the loaded question. setup also creates the timers and clips that
 * the end-of-round block in readQAFiles shuts down.
 */
package gui;

import app.GameApplication;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import resources.Marker;

import set.Answer;
import set.Question;

import visual.statik.sampled.ImageFactory;

public class GameBoard extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so it carries over between GameBoard instances until the end-of-round reset in
	 * readQAFiles.
	 */
	private static int score = 0;
	private Question question;
	private Answer[] answers = new Answer[3];
	private Timer qTimer;
	private JLabel scoreLabel;
	private Clip yay;
	private Clip boo;
	private ResourceFinder finder;
	private String[] args = { "" };
	private JLabel q;
	private TimerLabel timerLabel;
	private JButton a1;
	private JButton a2;
	private JButton a3;
	private String a = "A";
	private String b = "B";
	private String c = "C";
	private String ten = "/10";
	private String time = "timer";
	private int fileNum = 1;
	private Image newDDImg;

	public GameBoard(ResourceFinder finder) throws IOException,
			UnsupportedAudioFileException, LineUnavailableException {
		this.finder = finder;
		readQAFiles();
		setup();
	}

	/**
	 * Expects the question on the first line, then one "text,boolean" line per answer. A fourth
	 * answer line would index past the three-slot array, and a line without a comma throws from
	 * nextToken. Boolean.valueOf treats anything but "true" (in any case) as false.
	 */
	public void readQAFiles() throws IOException {
		InputStream is = finder.findInputStream("qa" + fileNum + ".txt");

		// If the file is missing, nothing changes: the previous question stays and fileNum does
		// not advance, so the end screen is reached only if qa11.txt exists.
		if (is != null) {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));
			question = new Question(reader.readLine());

			int answerInd = 0;
			String answer;
			while ((answer = reader.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(answer, ",");
				answers[answerInd] = new Answer(st.nextToken(),
						Boolean.valueOf(st.nextToken()));
				answerInd++;
			}
			reader.close();
			fileNum += 1;
			// The constructor reads qa1 and fileNum becomes 2. Each answer or timeout reads the
			// next file, so reading qa11 sets fileNum to 12, after ten answered questions, which
			// matches the "/10" label.
			if (fileNum == 12) {
				EndPanel.main(args);
				qTimer.stop();
				timerLabel.stop();
				yay.stop();
				boo.stop();
				yay.close();
				boo.close();
				score = 0;
			}
		}
	}

	public void setup() throws UnsupportedAudioFileException, IOException,
			LineUnavailableException {
		Color gold = new Color(203, 182, 119);
		Color purple = new Color(69, 0, 132);
		Font font = new Font("Georgia", Font.BOLD, 17);

		setBounds(0, 0, GameApplication.WIDTH, GameApplication.HEIGHT);
		setLayout(null);

		// To get the background image
		ResourceFinder rfinder = ResourceFinder.createInstance(new Marker());
		ImageFactory imgF = new ImageFactory(rfinder);
		BufferedImage ddImg = imgF.createBufferedImage("dukedog.jpeg",
				BufferedImage.TYPE_INT_BGR);
		newDDImg = ddImg.getScaledInstance(GameApplication.WIDTH,
				GameApplication.HEIGHT, Image.SCALE_DEFAULT);

		// Countdown label and question timer
		timerLabel = new TimerLabel();
		timerLabel.setBounds(650, 10, 35, 20);
		timerLabel.setFont(font);
		timerLabel.setForeground(purple);
		add(timerLabel);
		// Fires every ten seconds with the "timer" command. actionPerformed treats that as an
		// unanswered question and moves on without scoring.
		qTimer = new Timer(10000, this);
		qTimer.setDelay(10000);
		qTimer.start();
		qTimer.setActionCommand(time);

		// Set up question label
		q = new JLabel(question.getQuestion(), SwingConstants.CENTER);
		q.setOpaque(true);
		q.setBackground(purple);
		q.setBounds(5, 250, 690, 80);
		q.setFont(font);
		q.setForeground(gold);
		add(q);

		// Create buttons for answers
		a1 = new JButton(answers[0].getAnswer());
		a2 = new JButton(answers[1].getAnswer());
		a3 = new JButton(answers[2].getAnswer());

		// Bounds + Font + Color + AddActionListener + SetActionCommand
		a1.setBounds(5, 350, 690, 75);
		a2.setBounds(5, 450, 690, 75);
		a3.setBounds(5, 550, 690, 75);

		a1.setFont(font);
		a2.setFont(font);
		a3.setFont(font);

		a1.setForeground(purple);
		a2.setForeground(purple);
		a3.setForeground(purple);

		a1.addActionListener(this);
		a2.addActionListener(this);
		a3.addActionListener(this);

		a1.setActionCommand(a);
		a2.setActionCommand(b);
		a3.setActionCommand(c);

		add(a1);
		add(a2);
		add(a3);

		// Create new label for score
		scoreLabel = new JLabel(score + ten);
		scoreLabel.setBounds(15, 700, 75, 50);
		scoreLabel.setFont(font);
		scoreLabel.setForeground(Color.WHITE);
		add(scoreLabel);

		// Create audio clip
		InputStream is = finder.findInputStream("clapping.wav");
		InputStream buffIs = new BufferedInputStream(is);
		AudioInputStream stream = AudioSystem.getAudioInputStream(buffIs);
		AudioFormat format = stream.getFormat();
		DataLine.Info info = new DataLine.Info(Clip.class, format);
		yay = (Clip) AudioSystem.getLine(info);
		yay.open(stream);

		is = finder.findInputStream("boo.wav");
		buffIs = new BufferedInputStream(is);
		stream = AudioSystem.getAudioInputStream(buffIs);
		format = stream.getFormat();
		info = new DataLine.Info(Clip.class, format);
		boo = (Clip) AudioSystem.getLine(info);
		boo.open(stream);

		// Show the board
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		if (action.equals(time)){
			qTimer.start();
		}
		// Both clips are stopped first so a new result sound does not overlap the last one.
		if (action.equals(a)) {
			boo.stop();
			yay.stop();

			if (answers[0].isCorrect()) {
				yay.start();
				score++;
				yay.setFramePosition(0);
			} else {
				boo.start();
				boo.setFramePosition(0);
			}
		}
		if (action.equals(b)) {
			boo.stop();
			yay.stop();

			if (answers[1].isCorrect()) {
				yay.start();
				score++;
				yay.setFramePosition(0);

			} else {
				boo.start();
				boo.setFramePosition(0);
			}
		}
		if (action.equals(c)) {
			boo.stop();
			yay.stop();

			if (answers[2].isCorrect()) {
				yay.start();
				score++;
				yay.setFramePosition(0);

			} else {
				boo.start();
				boo.setFramePosition(0);
			}
		}
		
		// Runs for timer events and for every button, so each event loads the next question.
		try {
			handleAnswers();
		} catch (IOException e1) {
			System.out.println("Problem with handleAnswers()");
		}
	}

	public void handleAnswers() throws IOException {

		// Restarting both timers gives the new question a full ten seconds and keeps the countdown
		// display in step with it.
		qTimer.restart();
		timerLabel.restart();
		readQAFiles();

		q.setText(question.getQuestion());
		
		a1.setText(answers[0].getAnswer());
		a2.setText(answers[1].getAnswer());
		a3.setText(answers[2].getAnswer());
		a1.setBackground(null);
		a2.setBackground(null);
		a3.setBackground(null);

		scoreLabel.setText(score + ten);

	}

	public static int getScore() {
		return score;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(newDDImg, 0, 0, null);
		// Paints only the children after the image, which skips the panel's own background fill
		// that would otherwise cover it.
		super.paintComponents(g);
	}
}
