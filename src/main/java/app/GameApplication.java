/*
 * Builds the trivia game's opening window and switches to the question board when play begins. The
 * constructor reads the about text once. It then lays out a purple panel with absolutely
 * positioned labels and two buttons, and this object listens to both buttons. A click goes by its
 * action command either to a dialog that shows the cached text or to handleStart, which puts a
 * GameBoard into the frame and hides the start panel.
 */
package app;

import gui.GameBoard;

import io.ResourceFinder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import resources.Marker;

public class GameApplication implements ActionListener{
	public static final int WIDTH = 700;
	public static final int HEIGHT = 830;
	
	protected static final String ABOUT = "About";
	protected static final String START = "Start";
	
	
	private Font font = new Font("Georgia", Font.BOLD, 20);
	
	private JButton startButton;
	private JButton aboutButton;
	private String aboutText;
	
	private BufferedReader reader;

	/**
	 * Passed to the GameBoard created in handleStart, so both look up resources from the same
	 * marker class.
	 */
	private ResourceFinder rfinder = ResourceFinder.createInstance(new Marker());
	
	private JPanel startScreen;
	private JFrame frame;
	
	public GameApplication(){
		
		// Try-with-resources closes the stream once reading ends. Each line gets a trailing
		// newline so the dialog keeps the file's line breaks: lines "a" and "b" become "a\nb\n".
		try (InputStream is = rfinder.findInputStream("about.txt")){
			reader = new BufferedReader(new InputStreamReader(is));
			aboutText = "";
			String line;
			while ((line = reader.readLine()) != null){
				aboutText = aboutText + line + '\n';
			}
		} catch (IOException ioe){
			// A read failure puts this short fallback in the dialog text instead of stopping
			// construction.
			aboutText = "Really";
		}
		
		frame = new JFrame("JMU Trivia Game");
		
		Color gold = new Color(203, 182, 119);
		Color purple = new Color(69, 0, 132);
		
		startScreen = new JPanel();
		// With a null layout, each child below must get explicit bounds or it takes no space.
		startScreen.setLayout(null);
		startScreen.setBackground(purple);
		
		//JLabel A message
		JLabel msg = new JLabel("Think you know JMU?");
		msg.setForeground(gold);
		msg.setFont(font);
		msg.setBounds(235, 250, 400, 75);
		startScreen.add(msg);
		
		//New label!
		JLabel play = new JLabel("Play this JMU Trivia Game!");
		play.setForeground(gold);
		play.setFont(font);
		play.setBounds(210, 300, 400, 75);
		startScreen.add(play);
		
		//Add a start button
		startButton = new JButton(START);
		startButton.setBounds(200, 415, 300, 75);
		startButton.addActionListener(this);
		startButton.setFont(font);
		startScreen.add(startButton);
		
		//Add an about button
		aboutButton = new JButton(ABOUT);
		aboutButton.setBounds(0, 30, 120, 40);
		aboutButton.addActionListener(this);
		aboutButton.setFont(font);
		startScreen.add(aboutButton);
		
		startScreen.setVisible(true);
		frame.add(startScreen);
		
		frame.setLocationRelativeTo(null);
		frame.pack();
		// This runs after pack and setLocationRelativeTo, so the window ends up with this fixed
		// size at the top-left corner.
		frame.setBounds(0, 0, WIDTH, HEIGHT);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		// Identity comparison matches because no action command is set, so the button reports its
		// own text, which is this same constant object.
		if (action == ABOUT){
			try {
				handleAbout();
			} catch (IOException e1) {
				JOptionPane.showMessageDialog( aboutButton, "handleAbout() not functional", "ISSUE",
						JOptionPane.ERROR_MESSAGE);
			}
		} else if (action == START){
			try {
				handleStart();
			} catch (IOException e1) {
				JOptionPane.showMessageDialog( aboutButton, "handleStart() not functional", "PROBLEM",
						JOptionPane.ERROR_MESSAGE);
				// actionPerformed cannot declare checked exceptions, so failures from building the
				// board are rethrown unchecked.
				throw new IllegalArgumentException("IO Problem", e1);
			} catch (UnsupportedAudioFileException e1) {
				throw new IllegalArgumentException("Unsupported Sound Problem", e1);
			} catch (LineUnavailableException e1) {
				throw new IllegalArgumentException("Line Unavailable Problem", e1);
			}
		}
	}

	protected void handleStart() throws IOException, UnsupportedAudioFileException, LineUnavailableException {
		GameBoard gb = new GameBoard(rfinder);
		frame.add(gb);
		startScreen.setVisible(false);
	}

	protected void handleAbout() throws IOException {
		JOptionPane.showMessageDialog(aboutButton, aboutText, "About", JOptionPane.INFORMATION_MESSAGE);
	}
	
	public static void main(String[] args){
		new GameApplication();
	}

}
