/*
 * Covers the start screen. It checks the player id and name kept in default shared preferences
 * from the first launch, the difficulty chosen from the menu and kept across launches, and the two
 * links to the page and the store.
 */
package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static si.jallerix.AppDriver.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import si.jallerix.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Same default preferences store the screen writes, reached through the application context.
	 */
	private SharedPreferences prefs(MainActivity a) {
		return PreferenceManager.getDefaultSharedPreferences(a.getApplicationContext());
	}

	@Test
	public void firstLaunchStoresIdAndAsksForName() {
		MainActivity a = startApp();
		assertNotNull(prefs(a).getString(MainActivity.PLAYER_ID, null));

		// "ab" is too short: the toast gives the allowed range of 3 to 50 characters, and no name
		// is saved.
		typeName("ab");
		assertEquals("Name length must be between 3 and 50", ShadowToast.getTextOfLatestToast());
		assertNull(prefs(a).getString(MainActivity.PLAYER_NAME, null));

		// the menu's name item asks again
		optionsMenu(a).performIdentifierAction(R.id.itemusername, 0);
		// Spaces around the typed name are trimmed before it is saved, so " Ana " is stored as
		// "Ana".
		typeName(" Ana ");
		assertEquals("Ana", prefs(a).getString(MainActivity.PLAYER_NAME, null));
	}

	@Test
	public void difficultyIsSavedAndShownChecked() {
		MainActivity a = startApp();
		Menu menu = optionsMenu(a);
		// Opening the settings submenu shows Easy checked while no difficulty has been saved yet.
		menu.performIdentifierAction(R.id.itemSettings, 0);
		assertTrue(menu.findItem(R.id.actionEasy).isChecked());

		menu.performIdentifierAction(R.id.actionHard, 0);
		assertEquals("HARD", prefs(a).getString(MainActivity.DIFFICULTY_, null));

		// A second start reads the saved HARD back, so Hard shows checked and Easy does not.
		MainActivity again = startApp();
		Menu menu2 = optionsMenu(again);
		menu2.performIdentifierAction(R.id.itemSettings, 0);
		assertTrue(menu2.findItem(R.id.actionHard).isChecked());
		assertTrue(!menu2.findItem(R.id.actionEasy).isChecked());
	}

	@Test
	public void linksOpenThePageAfterYesAndTheStore() {
		MainActivity a = startApp();
		clickText(a, "Like our page");
		// The page link asks first. Nothing starts until Yes, and then a VIEW intent opens the
		// page address.
		assertNull(shadowOf(a).getNextStartedActivity());
		clickYes();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse(MainActivity.HTTP_WWW_FACEBOOK_COM_CHAMPIONSLEAGUECHALLENGE2013), open.getData());

		// The store link needs no dialog and starts at once with a market search URI.
		clickText(a, "More quizzes");
		assertEquals(Uri.parse("market://search?q=pub:Jallerix"), shadowOf(a).getNextStartedActivity().getData());
	}
}
