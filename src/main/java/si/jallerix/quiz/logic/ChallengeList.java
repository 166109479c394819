/*
 * Maps one finished game's statistics to the ids of every challenge whose condition the game
 * meets; the single method is stateless and the constants are its thresholds.
 */
package si.jallerix.quiz.logic;

import java.util.ArrayList;
import java.util.List;

public class ChallengeList {
	
	private static final int POINTS_1000 = 1000;
	private static final int POINTS_500 = 500;
	private static final int POINTS_100 = 100;
	private static final int POINT_PERCENTAGE_80 = 80;
	private static final int POINT_PERCENTAGE_75 = 75;
	private static final int POINT_PERCENTAGE_70 = 70;
	private static final int POINT_PERCENTAGE = 100;
	private static final int IN_A_ROW_5 = 5;
	private static final int IN_A_ROW_10 = 10;
	private static final int IN_A_ROW_15 = 15;
	
	/** checks on new event because of the conditions (are they met?)
	 */
	public List<Integer> isNewChallange(int inRow, int points,
			float percentage, String level, int numberOfGames) {
		List<Integer> ret = new ArrayList<Integer>();
		// Id 0 is added unconditionally, so the list is never empty even when no threshold is met.
		ret.add(0);

		// points condition
		if (points >= POINTS_100) {
			// Each check is independent, so thresholds are cumulative: 600 points adds both 1 and
			// 2.
			ret.add(1);	
		}
		if (points >= POINTS_500) {
			ret.add(2);	
		}
		if (points >= POINTS_1000) {
			ret.add(3);	
		}
		
		// in a row condition
		if (inRow >= IN_A_ROW_5) {
			ret.add(4);
		}
		if (inRow >= IN_A_ROW_10) {
			ret.add(5);
		}
		if (inRow >= IN_A_ROW_15) {
			ret.add(6);
		}
		
		// result condition by levels
		if (percentage >= POINT_PERCENTAGE_80 && level.equals(Difficulty.EASY.name())) {
			ret.add(7);
		}
		if (percentage >= POINT_PERCENTAGE_75 && level.equals(Difficulty.MEDIUM.name())) {
			ret.add(8);
		}
		if (percentage >= POINT_PERCENTAGE_70 && level.equals(Difficulty.HARD.name())) {
			ret.add(9);
		}
		if (percentage >= POINT_PERCENTAGE && level.equals(Difficulty.EASY.name())) {
			ret.add(10);
		}
		if (percentage >= POINT_PERCENTAGE && level.equals(Difficulty.MEDIUM.name())) {
			ret.add(11);
		}
		if (percentage >= POINT_PERCENTAGE && level.equals(Difficulty.HARD.name())) {
			ret.add(12);
		}
		
		// number of games condition
		if (numberOfGames >= 100) {
			ret.add(13);
		}
		if (numberOfGames >= 200) {
			ret.add(14);
		}
		if (numberOfGames >= 300) {
			ret.add(15);
		}
		
		
		return ret;
	}

}
