/*
 * Plays two-player games on one phone: player 1's question and buttons face the normal way, and
 * player 2's are turned 180 degrees. Rounds are driven by touch events on a right or wrong button
 * of either side. The tests check that both sides show the same question, the per-round messages,
 * and the winner, loser or draw on the results screen. They also cover the difficulty kept for a
 * new game and what back and leaving mid-round do.
 */
package si.jallerix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static si.jallerix.AppDriver.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import si.jallerix.R;
import si.jallerix.ui.ImageButtonAnswer;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {

	/**
	 * Button ids of player 1 and player 2, each side in the same order.
	 */
	static final int[] P1 = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4 };
	static final int[] P2 = { R.id.imgBtn2playA, R.id.imgBtn2playB, R.id.imgBtn2playC, R.id.imgBtn2playd };

	/**
	 * Sends a touch-down event, not a click, to the first button on that side whose correctness
	 * matches; if none matches nothing is sent.
	 */
	static void touch(Game2PlayerActivity game, int[] side, boolean correct) {
		for (int id : side) {
			ImageButtonAnswer b = (ImageButtonAnswer) game.findViewById(id);
			if (b.isCorrect() == correct) {
				b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				return;
			}
		}
	}

	/** 1 or 2: that player answers right first; a or b: player 1 or 2 answers wrong first; t: time runs out. */
	static GameOver2PlayerActivity play(Intent intent, String rounds) {
		return play(start(Robolectric.buildActivity(Game2PlayerActivity.class, intent).setup()), rounds);
	}

	static Game2PlayerActivity start(ActivityController<Game2PlayerActivity> screen) {
		Game2PlayerActivity game = screen.get();
		waitFor(() -> game.findViewById(R.id.question_layout_main_2player).getVisibility() == View.VISIBLE);
		// player 2 faces player 1 across the phone
		assertEquals(180f, game.findViewById(R.id.tvQestion2player).getRotation(), 0);
		assertEquals(180f, game.findViewById(R.id.imgBtn2playA).getRotation(), 0);
		assertEquals(0f, game.findViewById(R.id.imageButton1).getRotation(), 0);
		return game;
	}

	static GameOver2PlayerActivity play(Game2PlayerActivity game, String rounds) {
		for (char c : rounds.toCharArray()) {
			// Half a second lets each round's question appear, and both sides must then show the
			// same text.
			idleFor(500);
			assertEquals(text(game, R.id.tvQestion1player), text(game, R.id.tvQestion2player));
			if (c == 't')
				idleFor(game.getSetting().getTime());
			else if (c == '1' || c == 'a') {
				touch(game, P1, c == '1');
				touch(game, P2, true); // too late: the round is decided
			} else
				touch(game, P2, c == '2');
			if (c == '1') { // each side is told how the round went
				assertEquals("+1", text(game, R.id.tvFadePoint1));
				assertEquals("Player 1 scored", text(game, R.id.tvFadePoint2));
			}
		}
		idleFor(1000);
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOver2PlayerActivity.class.getName(), over.getComponent().getClassName());
		return Robolectric.buildActivity(GameOver2PlayerActivity.class, over).setup().get();
	}

	@Test
	public void twoPlayerGameNamesWinnerAndLoser() {
		Intent intent = pickGameType(startApp(), R.id.btn2Players, 1);
		// player 1: 8 right, 2 wrong; player 2: 6 right, 3 wrong; 1 round runs out
		GameOver2PlayerActivity over = play(intent, "11112222a11b2t1bb2a1");
		assertEquals("Player 1 (winner)", text(over, R.id.tvPlayer1));
		// A wrong answer takes a point off. Player 1 has 8 right and 2 wrong (the two a rounds),
		// so 8 − 2 = 6. Player 2 has 6 right and 3 wrong, so 6 − 3 = 3. The answers read
		// right/answered, with (20) rounds.
		assertEquals(" 6", text(over, R.id.tvPlayer1point));
		assertEquals("EASY", text(over, R.id.tvplayer1Level));
		assertEquals(" 8/10\t(20)", text(over, R.id.tvPlayer1Ans));
		assertEquals("Player 2 (loser)", text(over, R.id.tvPlayer2));
		assertEquals(" 3", text(over, R.id.tvPlayer2Point));
		assertEquals(" 6/9\t(20)", text(over, R.id.tvPlayer2Answ));
	}

	@Test
	public void equalPointsAreADraw() {
		// "12ab" four times gives each player 4 right and 4 wrong, and the four time-outs score
		// nothing, so the points tie.
		GameOver2PlayerActivity over = play(pickGameType(startApp(), R.id.btn2Players, 2), "12ab12ab12ab12abtttt");
		assertEquals("Player 1 (draw)", text(over, R.id.tvPlayer1));
		assertEquals("Player 2 (draw)", text(over, R.id.tvPlayer2));
		assertEquals(text(over, R.id.tvPlayer1point), text(over, R.id.tvPlayer2Point));
	}

	@Test
	public void newGameFromResultsKeepsSavedDifficulty() {
		MainActivity main = startApp();
		// Hard chosen on the start menu carries into the game, its results screen and the new game
		// started from itemNewGame2P.
		optionsMenu(main).performIdentifierAction(R.id.actionHard, 0);
		GameOver2PlayerActivity over = play(pickGameType(main, R.id.btn2Players, 0), "tttttttttttttttttttt");
		assertEquals("HARD", text(over, R.id.tvplayer1Level));
		optionsMenu(over).performIdentifierAction(R.id.itemNewGame2P, 0);
		Intent again = shadowOf(over).getNextStartedActivity();
		assertEquals(Game2PlayerActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("HARD", again.getStringExtra(MainActivity.DIFFICULTY_));
	}

	@Test
	public void backThenNoGoesOnWithTheSameRound() {
		Game2PlayerActivity game = start(Robolectric.buildActivity(Game2PlayerActivity.class, pickGameType(startApp(), R.id.btn2Players, 0)).setup());
		idleFor(500);
		String question = text(game, R.id.tvQestion1player);
		// Back then No keeps the same question. A second back while the next round waits, then No,
		// lets the game go on.
		game.onBackPressed();
		clickNo();
		idleFor(1000);
		assertEquals(question, text(game, R.id.tvQestion1player));
		touch(game, P1, true);
		game.onBackPressed(); // while the next round waits
		clickNo();
		GameOver2PlayerActivity over = play(game, "2222222222222222222");
		// Player 1 answered only the first round; player 2 takes the other nineteen, each one
		// right.
		assertEquals(" 1/1\t(20)", text(over, R.id.tvPlayer1Ans));
		assertEquals(" 19/19\t(20)", text(over, R.id.tvPlayer2Answ));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void leavingWhileTheNextRoundWaitsEndsTheGame() {
		ActivityController<Game2PlayerActivity> screen = Robolectric.buildActivity(Game2PlayerActivity.class, pickGameType(startApp(), R.id.btn2Players, 0));
		Game2PlayerActivity game = start(screen.setup());
		idleFor(500);
		touch(game, P2, true);
		// Pausing right after player 2 answers, while the next round waits, then running the clock
		// past twenty rounds plus their one-second gaps: no results screen starts.
		screen.pause();
		idleFor(20 * (game.getSetting().getTime() + 1000));
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
