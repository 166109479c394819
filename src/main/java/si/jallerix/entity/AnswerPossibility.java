package si.jallerix.entity;

import java.io.Serializable;

/**
 * One answer choice of a Question: its text and whether it is the right one. Two choices are equal
 * when their texts are, so a list of choices can keep out duplicate answers with contains().
 */
public class AnswerPossibility implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;
	private boolean correct;

	public AnswerPossibility(String text, boolean correct) {
		this.text = text;
		this.correct = correct;
	}

	public String getText() {
		return text;
	}

	public boolean isCorrect() {
		return correct;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AnswerPossibility))
			return false;
		String other = ((AnswerPossibility) o).text;
		return text == null ? other == null : text.equals(other);
	}

	@Override
	public int hashCode() {
		return text == null ? 0 : text.hashCode();
	}
}
