package si.jallerix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of player 2 on the two-player screen, turned 180 degrees to face him across the phone.
 */
public class TextViewRotated extends TextView {

	public TextViewRotated(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRotation(180);
	}

}
