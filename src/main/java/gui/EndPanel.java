/*
 * End-of-game window that picks a good or bad verdict from GameBoard's static score and plays the
 * matching trumpet clip. It shows the verdict text on a stage, with falling drops and a floor
 * image that grows from the bottom. init builds the stage, the audio and a Start Over button on a
 * null-layout content pane, and the button opens a fresh start window.
 */
package gui;

import app.GameApplication;
import app.JApplication;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;

import resources.Marker;

import visual.VisualizationView;
import visual.dynamic.described.Stage;
import visual.statik.sampled.Content;
import visual.statik.sampled.ContentFactory;
import visual.statik.sampled.ImageFactory;

public class EndPanel extends JApplication implements ActionListener {
	private static final int WIDTH = 700;
	private static final int HEIGHT = 800;
	private String you = "       You";
	private String bad1 = "     Do NOT";
	private String bad2 = " Bleed Purple";
	private String frown = "        >:(";
	private String good1 = "      Bleed";
	private String good2 = "    PURPLE";
	private String smile = "         :)";
	private String actionCmd = "SO";
	private Clip trumpet;
	private Rectangle rectangle;
	private JButton startOver;
	private Stage stage;
	private VisualizationView stageView;

	public EndPanel(String[] args) throws IOException {
		super(args, WIDTH, HEIGHT);
	}

	public void init() {
		Color gold = new Color(203, 182, 119);
		Container contentPane = getContentPane();
		contentPane.setLayout(null);

		//To get the images
		ResourceFinder finder = ResourceFinder.createInstance(new Marker());
		ContentFactory factory = new ContentFactory(finder);
		ImageFactory imgF = new ImageFactory(finder);

		stage = new Stage(5);
		stage.setRestartTime(-10000);
		stage.setBackground(gold);

		stageView = stage.getView();
		stageView.setBounds(0, 0, WIDTH, HEIGHT);

		//Need to add messages based on final score
		String[] msg = new String[4];
		msg[0] = you;
		
		// To get the audio
		InputStream is;
		
		//This is to differentiate between a good and bad score
		if (GameBoard.getScore() > 5) {
			msg[1] = good1;
			msg[2] = good2;
			msg[3] = smile;
			is = finder.findInputStream("happy-trumpet.wav");

		} else {
			msg[1] = bad1;
			msg[2] = bad2;
			msg[3] = frown;
			is = finder.findInputStream("sad-trumpet.wav");

		}
		// Audio failures are only printed. A failure before the line is obtained leaves trumpet
		// null, and the null check before trumpet.start relies on that, so the visuals still
		// appear without sound.
		try {
			// Buffering gives AudioSystem the mark/reset support it needs to detect the file
			// format.
			InputStream buffIs = new BufferedInputStream(is);
			AudioInputStream stream = AudioSystem
					.getAudioInputStream(buffIs);
			AudioFormat format = stream.getFormat();
			DataLine.Info info = new DataLine.Info(Clip.class, format);
			this.trumpet = (Clip) AudioSystem.getLine(info);
			trumpet.open(stream);
			trumpet.loop(0);

		} catch (UnsupportedAudioFileException | IOException e) {
			System.out.println("Problem w Audio/IO");
		} catch (LineUnavailableException e) {
			System.out.println("Problem w Line");

		}
		
		//Get started message on stage
		Message message = new Message(msg);
		stage.add(message);

		//Get purple drops on stage
		BufferedImage image = imgF.createBufferedImage("purple-drop.png",
				BufferedImage.TYPE_INT_BGR);
		// Each of the 50 drops gets its own Content built from the one shared image, so each
		// sprite can be placed on its own.
		for (int i = 0; i < 50; i++) {
			Content content = factory.createContent(image, false);
			Drop drop = new Drop(content);
			stage.add(drop);
		}
		
		//Get a rectangle "floor" on the stage
		rectangle = new Rectangle();
		stage.add(rectangle);
		
		//Adds button and action listener
		startOver = new JButton("Start Over?");
		startOver.setBounds(245, 600, 200, 50);
		startOver.setFont(new Font("Georgia", Font.BOLD, 20));
		startOver.setForeground(gold);
		startOver.addActionListener(this);
		startOver.setActionCommand(actionCmd);
		// The button is added before the stage view, so it comes earlier in the container's child
		// order and Swing paints it above the view where they overlap.
		contentPane.add(startOver);
		
		contentPane.add(stageView);
		contentPane.setVisible(true);
		stage.start();
		if (trumpet != null) {
			trumpet.start();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		// Matches the command set on the button above. The new start window opens next to this
		// one.
		if (action.equals(actionCmd)) {
			new GameApplication();
		}
	}

	public static void main(String[] args) throws IOException {
		JApplication app1 = new EndPanel(args);
		app1.run();
	}
}
