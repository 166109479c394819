package si.jallerix.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question with its text, the correct answer, a hint and the list of answer choices. The
 * answer list starts empty, never null, unless setAnswers is given null.
 */
public class Question implements Serializable {

	private static final long serialVersionUID = 1L;

	/** This represents the string form of the question **/
	private String questionText;
	/** All answer possibilities **/
	private List<AnswerPossibility> answers = new ArrayList<AnswerPossibility>();
	/** The string representation of the correct answer **/
	private String correctAnswerText;
	/** Hint for the user **/
	private String hint;
	/** The type of the question **/
	private int type;
	/** The basic level of the question **/
	private String basic;

	/**
	 * Simple question.
	 * 
	 * @param question
	 *            The formulation of the question
	 * @param correctAnswer
	 *            The correct answer
	 * @param hint
	 *            The Hint for the user
	 */
	public Question(String question, String correctAnswer, String hint) {
		// Type and basic level are not set here; type stays 0 and basic stays null until their
		// setters are called.
		super();
		this.correctAnswerText = correctAnswer;
		this.questionText = question;
		this.hint = hint;
	}

	@Override
	public String toString() {
		// Debug form: the type number and a dot, then the question, hint and correct answer, then
		// one line per choice with its correctness flag. A question of type 3 prints as "3.text
		// hint:... (answer)".
		String ret = "";
		ret += "" + type + ".";
		ret += questionText + " hint:" + hint + "   (" + correctAnswerText
				+ ")\n";
		for (AnswerPossibility answer : answers) {
			ret += "- " + answer.getText() + " " + answer.isCorrect() + "\n";
		}
		return ret;
	}

	/**
	 * @return the questionText
	 */
	public String getQuestionText() {
		return questionText;
	}

	/**
	 * @param questionText
	 *            the questionText to set
	 */
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	/**
	 * @return the answers
	 */
	public List<AnswerPossibility> getAnswers() {
		return answers;
	}

	/**
	 * @param answers
	 *            the answers to set
	 */
	public void setAnswers(List<AnswerPossibility> answers) {
		// Stores the given list itself, so later changes the caller makes to that list show up in
		// this question.
		this.answers = answers;
	}

	/**
	 * @return the correctAnswerText
	 */
	public String getCorrectAnswerText() {
		return correctAnswerText;
	}

	/**
	 * @param correctAnswerText
	 *            the correctAnswerText to set
	 */
	public void setCorrectAnswerText(String correctAnswerText) {
		this.correctAnswerText = correctAnswerText;
	}

	/**
	 * @return the hint
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * @param hint
	 *            the hint to set
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the basic
	 */
	public String getBasic() {
		return basic;
	}

	/**
	 * @param basic
	 *            the basic to set
	 */
	public void setBasic(String basic) {
		this.basic = basic;
	}

}
