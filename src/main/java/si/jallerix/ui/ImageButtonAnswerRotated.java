package si.jallerix.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Answer button of player 2 on the two-player screen. Player 2 sits across the phone from player
 * 1, so the button is turned 180 degrees to face him.
 */
public class ImageButtonAnswerRotated extends ImageButtonAnswer {

	public ImageButtonAnswerRotated(Context context, AttributeSet attrs) {
		super(context, attrs);
		rotated = true;
		setRotation(180);
	}

}
