/*
 * A Button that also carries whether it is the correct answer and a millisecond time value set by
 * its user.
 */
package si.jallerix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ImageButtonAnswer extends Button {

	private boolean correct;
	private long timemilis;
	
	boolean rotated = false;

	/**
	 * The three constructors mirror Button's, so the view can be built in code or inflated from a
	 * layout.
	 */
	public ImageButtonAnswer(Context context) {
		super(context);

	}

	public ImageButtonAnswer(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ImageButtonAnswer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

	public long getTimemilis() {
		return timemilis;
	}

	public void setTimemilis(long timemilis) {
		this.timemilis = timemilis;
	}

}
