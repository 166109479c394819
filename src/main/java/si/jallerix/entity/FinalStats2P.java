/*
 * Holds the end-of-game tally for a two-player round: correct answers, incorrect answers and
 * points for each player, plus a counter and a level string, all set through the constructor and
 * read or changed through plain getters and setters. It implements Serializable, and the fixed
 * serialVersionUID keeps serialized instances readable as long as the fields stay the same.
 */
package si.jallerix.entity;

import java.io.Serializable;

public class FinalStats2P implements Serializable {

	private static final long serialVersionUID = 1L;

	private int correctsP1;
	private int correctsP2;
	private int incorrectsP1;
	private int incorrectsP2;
	private int pointsP1;
	private int pointsP2;
	private int counter;
	private String level;

	/**
	 * Values are stored exactly as given, with no range checks, so negative or inconsistent counts
	 * are kept. Counter and level go through their setters while the other fields are assigned
	 * directly, which has the same effect because the setters only assign.
	 */
	public FinalStats2P(int correctsP1, int correctsP2, int incorrectsP1,
			int incorrectsP2, int pointsP1, int pointsP2, int counter,
			String level) {
		super();
		this.correctsP1 = correctsP1;
		this.correctsP2 = correctsP2;
		this.incorrectsP1 = incorrectsP1;
		this.incorrectsP2 = incorrectsP2;
		this.pointsP1 = pointsP1;
		this.pointsP2 = pointsP2;
		setCounter(counter);
		setLevel(level);
	}

	public int getCorrectsP1() {
		return correctsP1;
	}

	public void setCorrectsP1(int correctsP1) {
		this.correctsP1 = correctsP1;
	}

	public int getCorrectsP2() {
		return correctsP2;
	}

	public void setCorrectsP2(int correctsP2) {
		this.correctsP2 = correctsP2;
	}

	public int getIncorrectsP1() {
		return incorrectsP1;
	}

	public void setIncorrectsP1(int incorrectsP1) {
		this.incorrectsP1 = incorrectsP1;
	}

	public int getIncorrectsP2() {
		return incorrectsP2;
	}

	public void setIncorrectsP2(int incorrectsP2) {
		this.incorrectsP2 = incorrectsP2;
	}

	public int getPointsP1() {
		return pointsP1;
	}

	public void setPointsP1(int pointsP1) {
		this.pointsP1 = pointsP1;
	}

	public int getPointsP2() {
		return pointsP2;
	}

	public void setPointsP2(int pointsP2) {
		this.pointsP2 = pointsP2;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

}
