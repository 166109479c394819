/*
 * Reaches the achievements screen from the start screen after quick games played through
 * QuickGameTest. It checks the challenge list with its medals, the career totals, the details
 * toggle, reset, and what sharing logs. The tests read rows straight from the list adapter, so
 * rows need not be on screen.
 */
package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static si.jallerix.AppDriver.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import si.jallerix.R;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

	/**
	 * button3 on the start screen fires the intent; it is replayed into a new controller so the
	 * screen is built with exactly those extras.
	 */
	static AchievementActivity open(MainActivity main) {
		main.findViewById(R.id.button3).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
	}

	/** Two quick games: 17 of 20 (21 points, challenges 0, 4, 5, 7) and 10 of 20 (10 points). */
	static MainActivity playTwoGames() {
		MainActivity main = startApp();
		Intent intent = pickGameType(main, R.id.btnQuickGame, 0);
		QuickGameTest.play(intent, "rrrrrwttrrrrrrrrrrrr");
		QuickGameTest.play(intent, "wrwrwrwrwrwrwrwrwrwr");
		return main;
	}

	@Test
	public void showsChallengesAndCareer() {
		AchievementActivity ach = open(playTwoGames());
		ListView list = (ListView) ach.findViewById(R.id.listView1);
		// Sixteen challenge rows. A row's medal image is visible only for a done challenge, so the
		// loop gathers the done texts in list order.
		assertEquals(16, list.getAdapter().getCount());
		StringBuilder medals = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(R.id.imgListitem).getVisibility() == View.VISIBLE)
				medals.append(((TextView) row.findViewById(R.id.tvChallenge)).getText()).append(';');
		}
		assertEquals("Finish your first game;Answer 5 questions right in a row;Answer 10 questions right in a row;"
				+ "Answer 80% of a game right on Easy;", medals.toString());
		// Career totals of the two games: 17 + 10 = 27 right of 40, which is 67.5% and is shown as
		// 67. Points are 21 + 10 = 31, and the top score is the better game's 21.
		assertEquals("27/40\t(67%)", text(ach, R.id.tvTotalStats_));
		assertEquals("31", text(ach, R.id.tvTotalPoints_));
		assertEquals("2", text(ach, R.id.tvTotalGames_));
		assertEquals("21", text(ach, R.id.tvTopScore));
	}

	@Test
	public void detailsButtonHidesAndShowsThePanel() {
		AchievementActivity ach = open(startApp());
		View details = ach.findViewById(R.id.detailsLayout);
		// The button is a toggle: the first click hides the panel and the second shows it again,
		// so the panel starts visible.
		clickText(ach, "Details");
		assertEquals(View.INVISIBLE, details.getVisibility());
		clickText(ach, "Details");
		assertEquals(View.VISIBLE, details.getVisibility());
	}

	@Test
	public void resetEmptiesGamesAndChallenges() {
		MainActivity main = playTwoGames();
		AchievementActivity ach = open(main);
		clickText(ach, "Reset");
		// Yes closes the screen. Reopening it from the same start screen must show every total at
		// 0 and no medal on any of the sixteen rows.
		clickYes();
		assertTrue(ach.isFinishing());

		AchievementActivity fresh = open(main);
		assertEquals("0", text(fresh, R.id.tvTotalStats_));
		assertEquals("0", text(fresh, R.id.tvTotalPoints_));
		assertEquals("0", text(fresh, R.id.tvTotalGames_));
		assertEquals("0", text(fresh, R.id.tvTopScore));
		ListView list = (ListView) fresh.findViewById(R.id.listView1);
		for (int i = 0; i < 16; i++)
			assertEquals(View.INVISIBLE, list.getAdapter().getView(i, null, list).findViewById(R.id.imgListitem).getVisibility());
	}

	@Test
	public void shareGoesToStoryOnFacebookAndStatusOnTwitter() {
		AchievementActivity ach = open(playTwoGames());
		// The shared text is built from the career totals of playTwoGames.
		String totals = "Scored total 31 points (67%) in 2 games played. Top Score:21 points.";
		ach.findViewById(R.id.btnFb).performClick();
		// Item 0 of the share dialog posts to Facebook and item 1 to Twitter. Each post is logged
		// under SocialAuthAdapter in order, and the Facebook story carries more text after " | ".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ach.findViewById(R.id.btnFb).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		assertTrue(ShadowLog.getLogsForTag("SocialAuthAdapter").get(0).msg.startsWith("story on facebook: " + totals + " | "));
		assertEquals("status on twitter: " + totals, ShadowLog.getLogsForTag("SocialAuthAdapter").get(1).msg);
	}
}
