/*
 * Plays whole single-player games on the real screens. A game type is picked on the start screen,
 * and each round is answered by clicking whichever of the four buttons holds the right or a wrong
 * answer, or by letting the clock run out. The tests then check the results screen, the games and
 * challenges stored in the asset database, the custom toasts and the logged shares. They also
 * cover the back dialog, leaving mid-game and the sixty-second mode, and they run the
 * TestQuizEngine suite inside Robolectric.
 */
package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static si.jallerix.AppDriver.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import si.jallerix.R;
import si.jallerix.TestQuizEngine;
import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.Challenge;
import si.jallerix.ui.ImageButtonAnswer;

@RunWith(RobolectricTestRunner.class)
public class QuickGameTest {

	/**
	 * The four answer buttons of the single-player screen, in screen order.
	 */
	static final int[] ANSWERS = { R.id.imgBtnP1a, R.id.imgBtnP1b, R.id.imgBtnP1c, R.id.imgBtnP1d };

	/**
	 * A new helper on the app's database each call, used to read back the games and challenges a
	 * game has stored.
	 */
	static AssetDatabaseHelper db() {
		return new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), MainActivity.DB_NAME);
	}

	/**
	 * Asserts that every button is enabled and labelled, that the four texts differ, and that
	 * exactly one is right. It then returns a button whose correctness matches; with correct
	 * false, that is the last wrong button in ANSWERS order.
	 */
	static ImageButtonAnswer button(Activity a, boolean correct) {
		Set<String> texts = new HashSet<String>();
		ImageButtonAnswer found = null;
		int right = 0;
		for (int id : ANSWERS) {
			ImageButtonAnswer b = (ImageButtonAnswer) a.findViewById(id);
			assertTrue(b.isEnabled());
			assertFalse(b.getText().toString().trim().isEmpty());
			texts.add(b.getText().toString());
			if (b.isCorrect())
				right++;
			if (b.isCorrect() == correct)
				found = b;
		}
		assertEquals("four different answers", 4, texts.size());
		assertEquals("one right answer", 1, right);
		return found;
	}

	/** The game screen once its first question shows. */
	static <T extends Activity> T start(ActivityController<T> screen) {
		T game = screen.get();
		// The question layout turns visible only once the first question is shown; waitFor keeps
		// idling the main looper while loading runs in the background.
		waitFor(() -> game.findViewById(R.id.question_layout_main).getVisibility() == View.VISIBLE);
		idleFor(50);
		return game;
	}

	/** Plays a quick game: r answers right, w wrong, t lets the clock run out; gives the results screen. */
	static GameOverActivity play(Intent intent, String rounds) {
		GameActivity game = start(Robolectric.buildActivity(GameActivity.class, intent).setup());
		// A quick game takes twenty rounds, one question each, so at least twenty questions must
		// be loaded.
		assertTrue(game.listQuestions.size() >= 20);
		for (char c : rounds.toCharArray()) {
			// For t the clock moves on by the setting's answer time, so the question times out
			// unanswered. After every round one more second passes so the next question can
			// appear.
			if (c == 't')
				idleFor(game.getSetting().getTime());
			else
				button(game, c == 'r').performClick();
			idleFor(1000);
		}
		// After the last round the game starts GameOverActivity itself. Its intent is replayed so
		// the results screen gets the same extras the game passed.
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		return Robolectric.buildActivity(GameOverActivity.class, over).setup().get();
	}

	/**
	 * Returns 1 for a right answer so callers can add up the score they expect.
	 */
	static int answer(Activity game, boolean right) {
		button(game, right).performClick();
		return right ? 1 : 0;
	}

	/**
	 * Only toasts with a custom view hold tvToaster; plain text toasts have a null view and are
	 * skipped.
	 */
	static List<String> toasts() {
		List<String> ret = new ArrayList<String>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			if (t.getView() != null)
				ret.add(((TextView) t.getView().findViewById(R.id.tvToaster)).getText().toString());
		return ret;
	}

	@Test
	public void quickGameFromStartToResults() {
		Intent intent = pickGameType(startApp(), R.id.btnQuickGame, 0);
		assertEquals("EASY", intent.getStringExtra(MainActivity.DIFFICULTY_));
		// 5 right, one wrong, two run out, then 12 right: 17 of 20, longest streak 12
		GameOverActivity over = play(intent, "rrrrrwttrrrrrrrrrrrr");

		assertEquals(" 21", text(over, R.id.tvFinalPoints)); // 17 + bonus 4
		assertEquals(" 17/20 (85%)", text(over, R.id.tvFinalAnsw));
		assertEquals(" EASY", text(over, R.id.tvFinalLevel));
		assertEquals(1, db().getAllQuizes(null).size());
		// Three wrong answers: the one wrong click plus the two time-outs, so a time-out is stored
		// as wrong.
		assertEquals(3, db().getAllQuizes(null).get(0).getInCorrect());

		List<Integer> done = new ArrayList<Integer>();
		for (Challenge c : db().getAllChallenges("SELECT * FROM challenge where done = 1"))
			done.add(c.getNumber());
		// Challenge numbers marked done by this first game, in table order.
		assertEquals(List.of(0, 4, 5, 7), done);
		assertTrue(toasts().contains("Congratulations! Challenge done: Finish your first game"));
		assertTrue(toasts().contains("Bonus points +4 for hot streak of 12 correct answers in a row"));

		// New game from the results menu starts GameActivity again with the same difficulty extra.
		optionsMenu(over).performIdentifierAction(R.id.itemNewGame, 0);
		Intent again = shadowOf(over).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("EASY", again.getStringExtra(MainActivity.DIFFICULTY_));
	}

	@Test
	public void backAsksBeforeClosingTheGame() {
		GameActivity game = start(Robolectric.buildActivity(GameActivity.class, pickGameType(startApp(), R.id.btnQuickGame, 0)).setup());
		// Back only opens a confirm dialog; the game stays open until Yes.
		game.onBackPressed();
		assertFalse(game.isFinishing());
		clickYes();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backThenNoGoesOnWithTheSameGame() {
		GameActivity game = start(Robolectric.buildActivity(GameActivity.class, pickGameType(startApp(), R.id.btnQuickGame, 0)).setup());
		String question = text(game, R.id.textViewQestion);
		// Back then No keeps the same question. A second back while the next question is pending,
		// then No, still lets all twenty rounds run.
		game.onBackPressed();
		clickNo();
		idleFor(1000);
		assertEquals(question, text(game, R.id.textViewQestion));
		int right = answer(game, true);
		game.onBackPressed(); // while the next question waits
		clickNo();
		for (int i = 1; i < 20; i++) {
			idleFor(1000);
			right += answer(game, i % 2 == 0);
		}
		idleFor(1000);
		Intent over = shadowOf(game).getNextStartedActivity();
		// right counts the first answer plus the even i from 1 to 19 (2, 4 … 18, nine of them): 1
		// + 9 = 10, so "10/20".
		assertEquals(right + "/20", over.getStringExtra(GameActivity.SCORE_ID_));
		// No second results intent follows, so the dismissed back dialogs did not end the game
		// again.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(1, db().getAllQuizes(null).size());
	}

	@Test
	public void leavingWhileTheNextQuestionWaitsEndsTheGame() {
		ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, pickGameType(startApp(), R.id.btnQuickGame, 0)).setup();
		GameActivity game = start(screen);
		answer(game, true);
		// Pausing right after an answer, while the next question waits, then moving the clock past
		// twenty rounds' worth of time: no results screen starts and no game is stored.
		screen.pause();
		idleFor(20 * (game.getSetting().getTime() + 1000));
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(db().getAllQuizes(null).isEmpty());
	}

	@Test
	public void secondGameAddsToCareerTotals() {
		// Both games use one intent of type 1, so the second results screen shows career totals
		// over the two games.
		Intent intent = pickGameType(startApp(), R.id.btnQuickGame, 1);
		play(intent, "rrwrrwrrwrrwrrwrrwrr");
		GameOverActivity over = play(intent, "wrwrwrwrwrwrwrwrwrwr");
		// 14 + bonus 0 (streak 2), then 10 + bonus 0
		assertEquals("24/40\t(60%)", text(over, R.id.tvTotalStats));
		assertEquals("24", text(over, R.id.tvTotalPoints));
		assertEquals("2", text(over, R.id.tvTotalGames));
	}

	@Test
	public void resetOnResultsWipesGamesAndChallenges() {
		// Twenty right answers mark at least one challenge done. Reset then Yes closes the results
		// screen and empties both the stored games and the done challenges.
		GameOverActivity over = play(pickGameType(startApp(), R.id.btnQuickGame, 2), "rrrrrrrrrrrrrrrrrrrr");
		assertFalse(db().getAllChallenges("SELECT * FROM challenge where done = 1").isEmpty());
		clickText(over, "Reset");
		clickYes();
		assertTrue(over.isFinishing());
		assertTrue(db().getAllQuizes(null).isEmpty());
		assertTrue(db().getAllChallenges("SELECT * FROM challenge where done = 1").isEmpty());
	}

	@Test
	public void shareOnResultsPostsThisRound() {
		GameOverActivity over = play(pickGameType(startApp(), R.id.btnQuickGame, 0), "rrrrrrrrrrrrrrrrrrww");
		over.findViewById(R.id.btnFb).performClick();
		// Item 1 of the share dialog posts to Twitter. The status is logged under
		// SocialAuthAdapter, and a custom toast confirms it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		String posted = ShadowLog.getLogsForTag("SocialAuthAdapter").get(0).msg;
		assertTrue(posted, posted.startsWith("status on twitter: "));
		assertTrue(posted, posted.contains("scored 23 points (90%)")); // 18 + bonus 5
		assertTrue(toasts().contains("Message posted on twitter"));
	}

	@Test
	public void sixtySecondRoundEndsWhenTimeRunsOut() {
		// The sixty-second mode is started directly with MEDIUM difficulty, without going through
		// the start screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity60s.class);
		intent.putExtra(MainActivity.DIFFICULTY_, "MEDIUM");
		GameActivity60s game = start(Robolectric.buildActivity(GameActivity60s.class, intent).setup());
		// Robolectric's SystemClock moves only as the looper is idled, so end marks sixty seconds
		// from the first question shown.
		long end = SystemClock.elapsedRealtime() + 60000;
		int answered = 0, right = 0;
		// answers come 0.1 s after each question; the last one is given half a second before the
		// time runs out, so the time runs out while it waits for the next question
		while (end - SystemClock.elapsedRealtime() > 2200) {
			idleFor(100);
			// Every fifth answer (answered 0, 5, 10 …) is wrong and the rest are right. Each pass
			// takes 1.1 s, so about fifty answers come before the loop stops.
			right += answer(game, answered++ % 5 != 0);
			idleFor(1000);
		}
		idleFor(end - SystemClock.elapsedRealtime() - 500);
		right += answer(game, true);
		answered++;
		idleFor(2000);
		Intent over = shadowOf(game).getNextStartedActivity();
		assertNotNull(over);
		assertTrue(answered > 40);
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(right, over.getIntExtra(GameActivity60s.CORRECTS, 0));
		// The question count is answered + 1, because the question waiting when time runs out
		// counts but was never answered.
		assertEquals(right + "/" + (answered + 1), over.getStringExtra(GameActivity60s.SCORE_ID_));
		assertEquals(1, db().getAllQuizes(null).size());
	}

	@Test
	public void sixtySecondRoundGoesOnAfterBackThenNo() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity60s.class);
		GameActivity60s game = start(Robolectric.buildActivity(GameActivity60s.class, intent).setup());
		// After Back and No the sixty seconds keep running. With no answer given the score is 0 of
		// the one question shown.
		game.onBackPressed();
		clickNo();
		idleFor(62000);
		Intent over = shadowOf(game).getNextStartedActivity();
		assertNotNull(over);
		assertEquals("0/1", over.getStringExtra(GameActivity60s.SCORE_ID_));
	}

	@Test
	public void firstCommitsEngineTestPasses() {
		// Runs each test of the JUnit 3 TestQuizEngine suite by hand after giving it the
		// Robolectric application as context. A failing test reports the first error's or
		// failure's exception in the message, and the suite must hold five tests.
		TestSuite suite = new TestSuite(TestQuizEngine.class);
		for (int i = 0; i < suite.testCount(); i++) {
			TestQuizEngine test = (TestQuizEngine) suite.testAt(i);
			test.setContext(RuntimeEnvironment.getApplication());
			TestResult result = new TestResult();
			test.run(result);
			assertTrue(test.getName() + " " + (result.errorCount() > 0 ? result.errors().nextElement().thrownException()
					: result.failureCount() > 0 ? result.failures().nextElement().thrownException() : ""),
					result.wasSuccessful());
		}
		assertEquals(5, suite.testCount());
	}
}
