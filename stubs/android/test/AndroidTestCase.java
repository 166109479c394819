/*
 * Stand-in for the Android test library's AndroidTestCase, whose only served jar throws on every
 * call: a JUnit TestCase that holds the Context its tests run against.
 */
package android.test;

import android.content.Context;

import junit.framework.TestCase;

public class AndroidTestCase extends TestCase {

	private Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
