package set;

// The text of one trivia question
public class Question {
	/**
	 * Set only in the constructor and never changed afterwards.
	 */
	private String question;

	public Question(String question) {
		this.question = question;
	}

	public String getQuestion() {
		return question;
	}
}
