package si.jallerix.entity;

/**
 * One finished game as stored in the quizStats table: its right and wrong answers, longest streak,
 * level name, day and streak bonus.
 */
public class QuizStats {

	private int correct;
	private int inCorrect;
	private int inARow;
	private String level;
	private String date;
	private int bonus;

	public int getCorrect() {
		return correct;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public int getInCorrect() {
		return inCorrect;
	}

	public void setInCorrect(int inCorrect) {
		this.inCorrect = inCorrect;
	}

	public int getInARow() {
		return inARow;
	}

	public void setInARow(int inARow) {
		this.inARow = inARow;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
}
