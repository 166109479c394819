/*
 * Stand-in for the ad service's banner view, which is not to be had here. It shows no ads: it is a
 * plain empty view that the layouts can hold and the screens can destroy.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Nothing is loaded, so there is nothing to free. */
	public void destroy() {
	}
}
