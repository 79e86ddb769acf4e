package set;

// One answer to a question, and whether it is the right one
public class Answer {
	/**
	 * Both fields are set only in the constructor; there are no setters.
	 */
	private String answer;
	private boolean correct;

	public Answer(String answer, boolean correct) {
		this.answer = answer;
		this.correct = correct;
	}

	public String getAnswer() {
		return answer;
	}

	public boolean isCorrect() {
		return correct;
	}
}
