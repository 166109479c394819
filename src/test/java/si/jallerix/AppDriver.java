package si.jallerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Steps a player takes, shared by the tests.
 */
public class AppDriver {

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The options menu the action bar shows, as the window built it through onCreateOptionsMenu. */
	public static Menu optionsMenu(Activity a) {
		idle();
		Object panel = ReflectionHelpers.callInstanceMethod(a.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, true));
		return ReflectionHelpers.getField(panel, "menu");
	}
}
