package si.jallerix.quiz.logic;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class RulesTest {

	@Test
	public void challengesUnlockAtTheirThresholdsAndLevels() {
		ChallengeList c = new ChallengeList();
		assertEquals(List.of(0), c.isNewChallange(4, 99, 79, "EASY", 99));
		assertEquals(List.of(0, 1, 4, 7, 13), c.isNewChallange(5, 100, 80, "EASY", 100));
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 8, 11, 13, 14, 15), c.isNewChallange(15, 1000, 100, "MEDIUM", 300));
		assertEquals(List.of(0, 9), c.isNewChallange(0, 0, 70, "HARD", 0));
		assertEquals(List.of(0), c.isNewChallange(0, 0, 74, "MEDIUM", 0));
	}

	@Test
	public void pointsGrowWithTheLevel() {
		assertEquals(10, GameUtils.calcPoints(10, "EASY", 0));
		assertEquals(23, GameUtils.calcPoints(10, "MEDIUM", 3));
		assertEquals(30, GameUtils.calcPoints(10, Difficulty.HARD));
	}
}
