package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import si.jallerix.AppDriver;
import si.jallerix.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private SharedPreferences prefs(MainActivity a) {
		return PreferenceManager.getDefaultSharedPreferences(a.getApplicationContext());
	}

	private void typeName(String name) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstLaunchStoresIdAndAsksForName() {
		MainActivity a = start();
		assertNotNull(prefs(a).getString(MainActivity.PLAYER_ID, null));

		typeName("ab");
		assertEquals("Name length must be between 3 and 50", ShadowToast.getTextOfLatestToast());
		assertNull(prefs(a).getString(MainActivity.PLAYER_NAME, null));

		// the menu's name item asks again
		AppDriver.optionsMenu(a).performIdentifierAction(R.id.itemusername, 0);
		typeName(" Ana ");
		assertEquals("Ana", prefs(a).getString(MainActivity.PLAYER_NAME, null));
	}

	@Test
	public void difficultyIsSavedAndShownChecked() {
		MainActivity a = start();
		Menu menu = AppDriver.optionsMenu(a);
		menu.performIdentifierAction(R.id.itemSettings, 0);
		assertTrue(menu.findItem(R.id.actionEasy).isChecked());

		menu.performIdentifierAction(R.id.actionHard, 0);
		assertEquals("HARD", prefs(a).getString(MainActivity.DIFFICULTY_, null));

		MainActivity again = start();
		Menu menu2 = AppDriver.optionsMenu(again);
		menu2.performIdentifierAction(R.id.itemSettings, 0);
		assertTrue(menu2.findItem(R.id.actionHard).isChecked());
		assertTrue(!menu2.findItem(R.id.actionEasy).isChecked());
	}

	@Test
	public void likeOpensThePageAfterYes() {
		MainActivity a = start();
		a.likeFB(null);
		assertNull(shadowOf(a).getNextStartedActivity());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse(MainActivity.HTTP_WWW_FACEBOOK_COM_CHAMPIONSLEAGUECHALLENGE2013), open.getData());
	}
}
