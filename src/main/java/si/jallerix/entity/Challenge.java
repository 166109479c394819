package si.jallerix.entity;

/**
 * One row of the challenge table: its text, the number ChallengeList returns for it, its type and
 * whether the player has done it.
 */
public class Challenge {

	private String text;
	private int number;
	private int type;
	private boolean done;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}
}
