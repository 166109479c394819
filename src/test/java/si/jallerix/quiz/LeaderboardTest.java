/*
 * Tests top players against a local ScoreServer. Each test starts a server on a free port, points
 * the app at it through the scores.url system property, and stops it afterwards. Scores are seeded
 * with GameUtils.insertTopScore, and quick games are played on the real screens. The tests then
 * check what is posted, the stored TOP_SCORE, and the rows the top-players dialog lists for each
 * game type.
 */
package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static si.jallerix.AppDriver.*;

import android.app.Dialog;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;
import si.jallerix.R;
import si.jallerix.quiz.logic.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	ScoreServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; getUrl gives the address the app then reads
		// from the property.
		server = ScoreServer.start(0);
		System.setProperty("scores.url", server.getUrl());
		// clicker is static, so it is set back to 0 before each test rather than keeping a value
		// from an earlier one.
		AsyncCloudService.clicker = 0;
	}

	@After
	public void stopServer() {
		server.stop();
		// Clearing the property keeps the stopped server's address from being seen by a later
		// test.
		System.clearProperty("scores.url");
	}

	/**
	 * TOP_SCORE is written on a background task, so the tests poll it to know when a score has
	 * gone up.
	 */
	static int topScore() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("TOP_SCORE", 0);
	}

	/** The rows the top-players dialog shows now, each as "place name|points (percentage)", yellow ones marked *. */
	static String rows(Dialog dialog) {
		ListView list = (ListView) dialog.findViewById(R.id.lv_top_players_list);
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.tv_player);
			TextView points = (TextView) row.findViewById(R.id.tv_player2);
			ret.append(name.getText()).append('|').append(points.getText().toString().trim())
					.append(name.getCurrentTextColor() == Color.YELLOW ? "*" : "").append(';');
		}
		return ret.toString();
	}

	/**
	 * The wait for btnList to be enabled again covers the background fetch. The extra idle lets
	 * the dialog opened by the result be shown before the latest dialog is read.
	 */
	static Dialog clickTopPlayers(AchievementActivity ach) {
		ach.findViewById(R.id.btnList).performClick();
		waitFor(() -> ach.findViewById(R.id.btnList).isEnabled());
		idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void finishedGamePostsItsScore() {
		MainActivity main = startApp();
		typeName("Ana");
		QuickGameTest.play(pickGameType(main, R.id.btnQuickGame, 0), "rrrrrwttrrrrrrrrrrrr");
		// The post runs in the background, so the test waits for TOP_SCORE to reach the game's 21
		// points before reading the server. The stored name ends in %#%, and the entry also keeps
		// the place, points and percentage.
		waitFor(() -> topScore() == 21);
		assertEquals(java.util.List.of("1.\tAna%#%\t21 (85%)"), GameUtils.getAllTopScorers(false, 0));
	}

	@Test
	public void topPlayersUploadsAndListsEachGameType() {
		GameUtils.insertTopScore("Bob", 30, 90, 0);
		GameUtils.insertTopScore("Cid", 21, 95, 0);
		GameUtils.insertTopScore("Dora", 12, 60, 1);
		GameUtils.insertTopScore("Eve", 8, 40, 2);
		GameUtils.insertTopScore("Fay", 9, 10, 2);
		MainActivity main = startApp(); // no name typed: nothing is posted
		QuickGameTest.play(pickGameType(main, R.id.btnQuickGame, 0), "rrrrrwttrrrrrrrrrrrr");
		optionsMenu(main).performIdentifierAction(R.id.itemusername, 0);
		typeName("Ana");
		// Typing the name after the game posts nothing yet; TOP_SCORE stays 0 until the
		// top-players button uploads it and becomes 21 after.
		assertEquals(0, topScore());

		Dialog dialog = clickTopPlayers(AchievementTest.open(main));
		assertEquals(21, topScore());
		// The star marks the player's own row, which is drawn in yellow.
		assertEquals("1.\tBob|30 (90%);2.\tCid|21 (95%);3.\tAna|21 (85%)*;", rows(dialog));
		// Each click of btn_top_players moves to the next game type: 0, then 1 (titled World Cup
		// 2014), then 2, then back to 0. Type 2 lists Fay's 9 above Eve's 8 although Fay's
		// percentage is lower, so points rank first.
		dialog.findViewById(R.id.btn_top_players).performClick();
		assertEquals("Game Type: World Cup 2014 ", ((TextView) dialog.findViewById(R.id.txtMain)).getText());
		assertEquals("1.\tDora|12 (60%);", rows(dialog));
		dialog.findViewById(R.id.btn_top_players).performClick();
		assertEquals("1.\tFay|9 (10%);2.\tEve|8 (40%);", rows(dialog));
		dialog.findViewById(R.id.btn_top_players).performClick();
		assertEquals("1.\tBob|30 (90%);2.\tCid|21 (95%);3.\tAna|21 (85%)*;", rows(dialog));
	}

	@Test
	public void topPlayersAsksForANameFirst() {
		GameUtils.insertTopScore("Bob", 30, 90, 0);
		MainActivity main = startApp();
		// Twenty right answers give 20 plus a streak bonus of 5 = 25 points at 100%.
		QuickGameTest.play(pickGameType(main, R.id.btnQuickGame, 0), "rrrrrrrrrrrrrrrrrrrr");
		AchievementActivity ach = AchievementTest.open(main);
		// With no name saved, the top-players button opens the name dialog first. The list and the
		// upload follow only after a name is typed.
		ach.findViewById(R.id.btnList).performClick();
		idle();
		typeName("Ana");
		waitFor(() -> ach.findViewById(R.id.btnList).isEnabled() && topScore() == 25);
		idle();
		assertEquals("1.\tBob|30 (90%);2.\tAna|25 (100%)*;", rows(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void topPlayersWithoutServerSaysSo() {
		// With the server stopped before any click, the fetch fails. The screen shows a toast and
		// either opens no dialog or has closed it.
		server.stop();
		MainActivity main = startApp();
		typeName("Ana");
		Dialog dialog = clickTopPlayers(AchievementTest.open(main));
		assertEquals("Cannot connect to service!", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog == null || !dialog.isShowing());
	}
}
