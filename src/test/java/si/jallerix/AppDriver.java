package si.jallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import si.jallerix.quiz.MainActivity;

/**
 * Steps a player takes, shared by the tests.
 */
public class AppDriver {

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, while background tasks go on. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static MainActivity startApp() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		idle();
		return main;
	}

	/** Clicks a start-screen button and picks the game type: the intent the screen then starts. */
	public static Intent pickGameType(MainActivity main, int buttonId, int type) {
		main.findViewById(buttonId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(type);
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The options menu the action bar shows, as the window built it through onCreateOptionsMenu. */
	public static Menu optionsMenu(Activity a) {
		idle();
		Object panel = ReflectionHelpers.callInstanceMethod(a.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, true));
		return ReflectionHelpers.getField(panel, "menu");
	}

	/** Types into the name dialog that is open and saves. */
	public static void typeName(String name) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static void clickYes() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static void clickNo() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the view of the screen that shows this text. */
	public static void clickText(Activity a, String text) {
		List<View> found = new ArrayList<View>();
		find(a.getWindow().getDecorView(), text, found);
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
		idle();
	}

	private static void find(View v, String text, List<View> found) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			found.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), text, found);
	}
}
