/*
 * Builds multiple-choice World Cup quiz questions from lists served by WorldCupData, and points
 * WorldCupData at this object's Settings. Each private generator takes one entry as the subject,
 * formats the question text from its fields, and marks that entry's field as the correct
 * AnswerPossibility. It then walks a list for distractors whose compared field differs, skips
 * repeats, stops at four answers, shuffles them and tags the Question with a type number. The
 * public methods question_history, question_wc2014 and question_all call batches of these
 * generators, choosing some by coin flips and by difficulty, and shuffle the result.
 */
package si.jallerix.quiz.question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.db.EntityFinals;
import si.jallerix.db.EntityPlayer;
import si.jallerix.db.EntityTeam;
import si.jallerix.db.EntityTeamHistory;
import si.jallerix.db.EntityTopScorer;
import si.jallerix.db.WorldCupData;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.Question;
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.Settings;

/**
 * Keeps no question state between calls; every public method builds a new list, so callers get
 * fresh Question objects each time.
 */
public class QuestionDao {

	/**
	 * Returned by getSettings; the generators read difficulty through WorldCupData.settings, which
	 * the constructor points at this same object.
	 */
	Settings settings;
	/**
	 * Passed to WorldCupData.getAllPlayers by the player questions; the other lists are fetched
	 * without it.
	 */
	AssetDatabaseHelper db;
	public Settings getSettings() {
		return settings;
	}

	/**
	 * WorldCupData.settings is static, so constructing another QuestionDao replaces the settings
	 * that question_history sees for every instance. Construct the DAO before any generator runs,
	 * since question_history dereferences that field.
	 */
	public QuestionDao(Settings settings, AssetDatabaseHelper db) {
		this.settings = settings;
		this.db = db;
		WorldCupData.settings = settings;
	}
	
	/**
	 * The subject is the first top-scorer entry, and the question asks for its player. Distractors
	 * are other names from the same list. Entries sharing the correct name are skipped, so a
	 * player listed for several tournaments cannot come back as a wrong answer. If fewer than
	 * three other distinct names exist, the question has fewer than four answers. An empty list
	 * makes get(0) throw IndexOutOfBoundsException.
	 */
	private Question question_history_topScorer_1(){
		EntityTopScorer correct = WorldCupData.getAllListOfTopScorers().get(0);
		String q1 = String.format("Who was top scorer in %s FIFA World Cup?", correct.year+"");
		// A new Random per call, so each question independently takes one of the two phrasings
		// with even chance.
		if (new Random().nextBoolean()) {
			q1 = String.format("Which player scored %s goals in %s FIFA World Cup?", correct.goals+"", correct.year+"");
		}
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name, true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfTopScorers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name, false);
			// contains compares with AnswerPossibility.equals, so repeated names are dropped only
			// as far as that equals treats them as equal.
			if (!list.contains(an)){
				list.add(an);
			}
			// Checked after each add: the correct answer, always inserted first, plus three
			// distractors fills the four slots.
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		// Shuffling after building moves the correct answer, always added first, to a random slot.
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(1);
		return q;
	}

	/**
	 * Reverse of the name question: the year is the answer. Filtering is by player name, not by
	 * year, so the years offered come from tournaments topped by other players.
	 */
	private Question question_history_topScorer_1b(){
		EntityTopScorer correct = WorldCupData.getAllListOfTopScorers().get(0);
		String q1 = String.format("Which year was %s top scorer in FIFA World Cup?", correct.name+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.year+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfTopScorers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.year+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.year+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(2);
		return q;
	}
	/**
	 * Goals are the answer, and entries with the same goal count are skipped. Example: correct 6
	 * with later entries 6, 8, 6, 4, 10 gives answers 6, 8, 4, 10; the loop breaks at 10 because
	 * four are held.
	 */
	private Question question_history_topScorer_2(){
		EntityTopScorer correct = WorldCupData.getAllListOfTopScorers().get(0);
		String q1 = String.format("How many goals scored %s in %s FIFA World Cup?", correct.name, correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.goals+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfTopScorers()) {
			if (p.goals==correct.goals) continue;
			AnswerPossibility an = new AnswerPossibility(p.goals+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.goals+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(3);
		return q;
	}

	/**
	 * Country is the answer. Entries from the same country are skipped and repeated countries
	 * dropped, so the distractors are distinct other countries.
	 */
	private Question question_history_topScorer_2b(){
		EntityTopScorer correct = WorldCupData.getAllListOfTopScorers().get(0);
		String q1 = String.format("For which team did %s score %s goals in FIFA World Cup?", correct.name, correct.goals+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.country+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfTopScorers()) {
			if (p.country.equalsIgnoreCase(correct.country)) continue;
			AnswerPossibility an = new AnswerPossibility(p.country+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(4);
		return q;
	}

	
	/**
	 * Golden Ball question whose distractors come from the second-best list rather than the best
	 * list, so the wrong answers are also award players. Names equal to the winner's are skipped.
	 */
	private Question question_history_bestPlayer_1(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestPlayers().get(0);
		String q1 = String.format("Which player won Golden Ball award in %s FIFA World Cup?", correct.year+"");
		if (new Random().nextBoolean()) {
			q1 = String.format("Which player won award for Best Player in %s FIFA World Cup?", correct.year+"");
		}
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name, true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfSecondBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name, false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(5);
		return q;
	}

	/**
	 * Year of the first best-player entry is the answer, with one of two phrasings picked at
	 * random. Distractor years come from second-best entries with a different name.
	 */
	private Question question_history_bestPlayer_1b(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestPlayers().get(0);
		String q1 = String.format("Which year did %s win Golden Ball award in FIFA World Cup?", correct.name+"");
		if (new Random().nextBoolean()) {
			q1 = String.format("Which year was %s Best Player in FIFA World Cup?", correct.name+"");
		}
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.year+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfSecondBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.year+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.year+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(40);
		return q;
	}

	/**
	 * Country is the answer, with distractor countries taken from the second-best list. Any that
	 * match the winner's country, ignoring case, are skipped.
	 */
	private Question question_history_bestPlayer_2(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestPlayers().get(0);
		String q1 = String.format("For which team did %s win Golden Ball award in FIFA World Cup?", correct.name, correct.goals+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.country+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfSecondBestPlayers()) {
			if (p.country.equalsIgnoreCase(correct.country)) continue;
			AnswerPossibility an = new AnswerPossibility(p.country+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(6);
		return q;
	}

	
	/**
	 * Silver Ball counterpart: the subject comes from the second-best list and the distractor
	 * names from the best list.
	 */
	private Question question_history_second_bestPlayer_1(){
		EntityTopScorer correct = WorldCupData.getAllListOfSecondBestPlayers().get(0);
		String q1 = String.format("Which player won Silver Ball award in %s FIFA World Cup?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name, true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name, false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(7);
		return q;
	}

	/**
	 * Year answer for the first second-best entry; distractors are years of best-player entries
	 * with other names.
	 */
	private Question question_history_second_bestPlayer_1b(){
		EntityTopScorer correct = WorldCupData.getAllListOfSecondBestPlayers().get(0);
		String q1 = String.format("Which year did %s win Silver Ball award in FIFA World Cup?", correct.name+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.year+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.year+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.year+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(8);
		return q;
	}

	/**
	 * Country answer for the first second-best entry, with distractor countries drawn from the
	 * best list.
	 */
	private Question question_history_second_bestPlayer_2(){
		EntityTopScorer correct = WorldCupData.getAllListOfSecondBestPlayers().get(0);
		String q1 = String.format("For which team did %s win Silver Ball award in %s FIFA World Cup?", correct.name, correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.country+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.country.equalsIgnoreCase(correct.country)) continue;
			AnswerPossibility an = new AnswerPossibility(p.country+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(9);
		return q;
	}

	/**
	 * Bronze Ball question built the same way from the third-best list, with distractor names
	 * drawn from the best list.
	 */
	private Question question_history_third_bestPlayer_1(){
		EntityTopScorer correct = WorldCupData.getAllListOfThirdBestPlayers().get(0);
		String q1 = String.format("Which player won Bronze Ball award in %s FIFA World Cup?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name, true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name, false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(10);
		return q;
	}

	/**
	 * Year answer for the first third-best entry; distractor years come from best-player entries
	 * with other names.
	 */
	private Question question_history_third_bestPlayer_1b(){
		EntityTopScorer correct = WorldCupData.getAllListOfThirdBestPlayers().get(0);
		String q1 = String.format("Which year did %s win Bronze Ball award in FIFA World Cup?", correct.name+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.year+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.year+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.year+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(11);
		return q;
	}

	/**
	 * Country answer for the first third-best entry, with distractor countries drawn from the best
	 * list.
	 */
	private Question question_history_third_bestPlayer_2(){
		EntityTopScorer correct = WorldCupData.getAllListOfThirdBestPlayers().get(0);
		String q1 = String.format("For which team did %s win Bronze Ball award in %s FIFA World Cup?", correct.name, correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.country+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestPlayers()) {
			if (p.country.equalsIgnoreCase(correct.country)) continue;
			AnswerPossibility an = new AnswerPossibility(p.country+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(12);
		return q;
	}

	/**
	 * Golden Glove question: the subject and the distractors both come from the goalkeeper list,
	 * skipping entries with the winner's name.
	 */
	private Question question_history_bestGoalKeeper_1(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestGoalKeepers().get(0);
		String q1 = String.format("Which player won Golden Glove award in %s FIFA World Cup?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name, true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestGoalKeepers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name, false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(13);
		return q;
	}

	/**
	 * Goalkeeper year answer; distractor years come from goalkeeper entries with other names.
	 */
	private Question question_history_bestGoalKeeper_1b(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestGoalKeepers().get(0);
		String q1 = String.format("Which year did %s win Golden Glove award in FIFA World Cup?", correct.name+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.year+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestGoalKeepers()) {
			if (p.name.equalsIgnoreCase(correct.name)) continue;
			AnswerPossibility an = new AnswerPossibility(p.year+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.year+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(14);
		return q;
	}

	/**
	 * Goalkeeper country answer; distractor countries come from the same list, skipping the
	 * winner's country.
	 */
	private Question question_history_bestGoalKeeper_2(){
		EntityTopScorer correct = WorldCupData.getAllListOfBestGoalKeepers().get(0);
		String q1 = String.format("For which team did %s win Golden Glove award in FIFA World Cup?", correct.name, correct.goals+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.country+"", true);
		list.add(a);
		for (EntityTopScorer p : WorldCupData.getAllListOfBestGoalKeepers()) {
			if (p.country.equalsIgnoreCase(correct.country)) continue;
			AnswerPossibility an = new AnswerPossibility(p.country+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(15);
		return q;
	}

	/**
	 * The first team's group is the answer. Teams in the same group are skipped, so each
	 * distractor is a different group taken from another team, with repeats dropped.
	 */
	private Question question_wc2014_team(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("In which group plays %s in 2014 FIFA World Cup?", correct.team);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.group+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.group.equalsIgnoreCase(correct.group)) continue;
			AnswerPossibility an = new AnswerPossibility(p.group+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.group, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(16);
		return q;
	}

	/**
	 * Asks which team is in the first team's group. Only teams outside that group become
	 * distractors, so the subject is the only choice from the group.
	 */
	private Question question_wc2014_team2(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Which team plays in group %s in 2014 FIFA World Cup?", correct.group);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.group.equalsIgnoreCase(correct.group)) continue;
			AnswerPossibility an = new AnswerPossibility(p.team+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(17);
		return q;
	}

	/**
	 * Inverted question: the correct answer is a team outside the subject's group, and the wrong
	 * answers are the subject's group mates. Only the first outsider found becomes the answer;
	 * later outsiders are ignored because a is already set. The break is checked only after a
	 * group mate is handled. Example: a group of four gives three mates, plus one outsider, for
	 * four answers.
	 */
	private Question question_wc2014_team2b(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Which team does NOT play in group %s in 2014 FIFA World Cup?", correct.group);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		// null means no correct answer has been chosen yet; the first outsider sets it.
		AnswerPossibility a = null;
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (!p.group.equalsIgnoreCase(correct.group)) 
			{
				if (a==null){
					a = new AnswerPossibility(p.team+"", true);
					list.add(a);
				}
			}
			if (!p.team.equalsIgnoreCase(correct.team) && p.group.equalsIgnoreCase(correct.group)) 
			{
				AnswerPossibility an = new AnswerPossibility(p.team+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
				if (list.size()>=4) break;
			}
		}
		// The answer text comes from a, the chosen outsider, not from the subject team. If every
		// team shares the subject's group, a stays null and this throws NullPointerException.
		Question q = new Question(q1, a.getText(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(18);
		return q;
	}

	/**
	 * The first team's confederation is the answer. Teams of the same confederation are skipped,
	 * so the distractors are other confederations, each listed once.
	 */
	private Question question_wc2014_confederation(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("In which confederation plays %s?", correct.team);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.confederation+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.confederation.equalsIgnoreCase(correct.confederation)) continue;
			AnswerPossibility an = new AnswerPossibility(p.confederation+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.confederation, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(19);
		return q;
	}

	/**
	 * The subject team is the answer; distractors are teams from other confederations, so it is
	 * the only listed team from the named confederation.
	 */
	private Question question_wc2014_confederation2(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Which team is from %s confederation?", correct.confederation);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.confederation.equalsIgnoreCase(correct.confederation)) continue;
			AnswerPossibility an = new AnswerPossibility(p.team+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(20);
		return q;
	}

	/**
	 * Inverted confederation question, like the group version, but ordered to leave room for the
	 * answer. The first team outside the confederation is the correct answer; same-confederation
	 * teams other than the subject are distractors.
	 */
	private Question question_wc2014_confederation2b(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Which team is NOT from %s confederation?", correct.confederation);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a = null;
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			// Checked before each team, so nothing is added once four answers are held.
			if (list.size()>=4) break;
			if (!p.confederation.equalsIgnoreCase(correct.confederation)) {
				if (a==null){
					a = new AnswerPossibility(p.team+"", true);
					list.add(a);
				}
			}
			
			if (p.confederation.equalsIgnoreCase(correct.confederation) && !p.team.equalsIgnoreCase(correct.team)) 
			{
				AnswerPossibility an = new AnswerPossibility(p.team+"", false);
				// Until the outsider is found, distractors stop at three: the size check runs
				// before adding, so the list reaches at most 3 and the fourth slot stays free.
				// Example: three confederation mates come first, so a fourth is refused and the
				// next outsider becomes answer four.
				if (!list.contains(an) && (a != null || list.size() < 3)){
					list.add(an);
				}
			}
		}
		// a.getText() throws NullPointerException if every team shares the subject's
		// confederation.
		Question q = new Question(q1, a.getText(), "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(21);
		return q;
	}

	/**
	 * The first team's coach is the answer; distractors are coaches of other teams whose names
	 * differ, ignoring case.
	 */
	private Question question_wc2014_coach(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Who is coach for %s?", correct.team);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.coach+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.coach.equalsIgnoreCase(correct.coach)) continue;
			AnswerPossibility an = new AnswerPossibility(p.coach+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.coach, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(22);
		return q;
	}

	/**
	 * Reverse coach question: the first team is the answer, and any other team may be a
	 * distractor.
	 */
	private Question question_wc2014_coach2(){
		EntityTeam correct = WorldCupData.getAllTeams().get(0);
		String q1 = String.format("Where is %s coach?", correct.coach);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityTeam p : WorldCupData.getAllTeams()) {
			if (p.team.equalsIgnoreCase(correct.team)) continue;
			AnswerPossibility an = new AnswerPossibility(p.team+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(23);
		return q;
	}

	/**
	 * The winner of the first finals entry is the answer. For entries won by that same team,
	 * including the subject itself, the loser is offered instead, so the subject's own final
	 * supplies the runner-up. Example: subject A beat B, so the first entry yields B, and a later
	 * final won by C yields C.
	 */
	private Question question_history_finals(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("Who won FIFA World Cup in %s?", correct.year+"");
		if (new Random().nextBoolean()) {
			q1 = String.format("Who won %s FIFA World Cup finals?", correct.year+"");
		}
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.winner+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.winner.equalsIgnoreCase(correct.winner))
			{
				AnswerPossibility an = new AnswerPossibility(p.winner+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}else
			{
				if (!p.looser.equalsIgnoreCase(correct.winner))
				{
					AnswerPossibility an = new AnswerPossibility(p.looser+"", false);
					if (!list.contains(an)){
						list.add(an);
					}
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.winner, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(24);
		return q;
	}

	/**
	 * The score of the first final is the answer. Entries with the same score text, ignoring case,
	 * are skipped and repeated scores dropped.
	 */
	private Question question_history_finals2(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("What was the result in %s FIFA World Cup Finals?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.score+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.score.equalsIgnoreCase(correct.score))
			{
				AnswerPossibility an = new AnswerPossibility(p.score+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.score, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(25);
		return q;
	}

	/**
	 * Mirror of the winner question for the losing side. Entries whose loser matches the correct
	 * loser give their winner instead, so the subject's own final offers its winner as a
	 * distractor.
	 */
	private Question question_history_finals3(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("Who lost in %s FIFA World Cup Finals?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.looser+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.looser.equalsIgnoreCase(correct.looser))
			{
				AnswerPossibility an = new AnswerPossibility(p.looser+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}else
			{
				if (!p.winner.equalsIgnoreCase(correct.looser))
				{
					AnswerPossibility an = new AnswerPossibility(p.winner+"", false);
					if (!list.contains(an)){
						list.add(an);
					}
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.looser, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(26);
		return q;
	}

	/**
	 * Host country of the first finals entry; distractors are other host countries, each once.
	 */
	private Question question_history_finals4(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("Which country hosted %s FIFA World Cup?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.location_country+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.location_country.equalsIgnoreCase(correct.location_country))
			{
				AnswerPossibility an = new AnswerPossibility(p.location_country+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.location_country, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(27);
		return q;
	}

	/**
	 * Host city of the first finals entry; distractors are other cities.
	 */
	private Question question_history_finals4b(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("Which city hosted %s FIFA World finals?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.location_city+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.location_city.equalsIgnoreCase(correct.location_city))
			{
				AnswerPossibility an = new AnswerPossibility(p.location_city+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.location_city, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(28);
		return q;
	}

	/**
	 * Stadium of the first finals entry; distractors are other stadium names.
	 */
	private Question question_history_finals4c(){
		EntityFinals correct = WorldCupData.getAllFinalsList().get(0);
		String q1 = String.format("%s FIFA World finals was played on which stadium?", correct.year+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.stadium+"", true);
		list.add(a);
		for (EntityFinals p : WorldCupData.getAllFinalsList()) {
			if (!p.stadium.equalsIgnoreCase(correct.stadium))
			{
				AnswerPossibility an = new AnswerPossibility(p.stadium+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.stadium, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(29);
		return q;
	}

	/**
	 * The first team-history entry's count of finals appearances is the answer; distractors are
	 * other counts, each listed once.
	 */
	private Question question_history_teams(){
		EntityTeamHistory correct = WorldCupData.getAllHistoryTeams().get(0);
		String q1 = String.format("How many times did %s play in FIFA World Cup finals?", correct.team+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.finals+"", true);
		list.add(a);
		for (EntityTeamHistory p : WorldCupData.getAllHistoryTeams()) {
			if (p.finals != correct.finals)
			{
				AnswerPossibility an = new AnswerPossibility(p.finals+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.finals+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(30);
		return q;
	}

	/**
	 * The count of wins is the answer, and entries with a different count supply distractors.
	 * Example: counts 0, 0, 1, 2, 5 with correct 0 give 0, 1, 2, 5.
	 */
	private Question question_history_teams2(){
		EntityTeamHistory correct = WorldCupData.getAllHistoryTeams().get(0);
		String q1 = String.format("How many times did %s win FIFA World Cup finals?", correct.team+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.winner+"", true);
		list.add(a);
		for (EntityTeamHistory p : WorldCupData.getAllHistoryTeams()) {
			if (p.winner != correct.winner)
			{
				AnswerPossibility an = new AnswerPossibility(p.winner+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.winner+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(31);
		return q;
	}

	/**
	 * The subject is the first history entry with at least one finals appearance, not entry 0. Its
	 * count of lost finals is the answer, and other counts are distractors. If no entry has finals
	 * above zero, correct stays null and correct.team throws NullPointerException.
	 */
	private Question question_history_teams3(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.finals>0){
				correct = t;
				break;
			}
		}
		String q1 = String.format("How many times did %s lost FIFA World Cup finals?", correct.team+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.secont+"", true);
		list.add(a);
		for (EntityTeamHistory p : WorldCupData.getAllHistoryTeams()) {
			if (p.secont != correct.secont)
			{
				AnswerPossibility an = new AnswerPossibility(p.secont+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.secont+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(32);
		return q;
	}

	/**
	 * The subject is the first entry with at least one win. yearWon is split on commas and
	 * shuffled, so any won year may become the answer; for example "1954,1974" yields either year.
	 */
	private Question question_history_teams4(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.winner>0){
				correct = t;
				break;
			}
		}
		String q1 = String.format("Which year did %s win FIFA World Cup finals?", correct.team+"");
		// Arrays.asList gives a fixed-size list backed by the split array; shuffling reorders it
		// in place, which such a list permits.
		List<String> asw = Arrays.asList(correct.yearWon.split(","));
		Collections.shuffle(asw);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(asw.get(0).trim()+"", true);
		list.add(a);
		// Fixed pool of candidate distractor years.
		String [] years = new String[]{"1950","1954","1958","1962","1966","1970","1974","1978","1982","1986","1990","1994","1998","2002","2006","2008","2012","1930","1934"};
		// Shuffling the asList view reorders the years array itself, so the loop below visits the
		// years in random order.
		Collections.shuffle(Arrays.asList(years));
		for (String s : years) {
			// Years present in asw are skipped, so a distractor is not another year listed for the
			// team.
			if (!asw.contains(s))
			{
				AnswerPossibility an = new AnswerPossibility(s+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
				// Stops once three distractors have joined the answer.
				if (list.size()>=4) break;
			}
		}		
		// Reuses the same trimmed first year that was marked correct, so the question and its
		// answer list agree.
		Question q = new Question(q1, asw.get(0).trim()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(33);
		return q;
	}

	/**
	 * Same as the win-year question but for lost finals: the subject is the first entry with a
	 * runner-up count above zero, and its yearSecond field supplies the answer.
	 */
	private Question question_history_teams5(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.secont>0){
				correct = t;
				break;
			}
		}
		String q1 = String.format("Which year did %s lost in FIFA World Cup finals?", correct.team+"");
		List<String> asw = Arrays.asList(correct.yearSecond.split(","));
		Collections.shuffle(asw);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(asw.get(0).trim()+"", true);
		list.add(a);
		String [] years = new String[]{"1950","1954","1958","1962","1966","1970","1974","1978","1982","1986","1990","1994","1998","2002","2006","2008","2012","1930","1934"};
		Collections.shuffle(Arrays.asList(years));
		for (String s : years) {
			if (!asw.contains(s))
			{
				AnswerPossibility an = new AnswerPossibility(s+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
				if (list.size()>=4) break;
			}
		}		
		Question q = new Question(q1, asw.get(0).trim()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(34);
		return q;
	}

	/**
	 * The subject is the first entry that won or lost at least one final. Won and lost years are
	 * merged, so the answer is any year the team played a final.
	 */
	private Question question_history_teams6(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.secont>0 || t.winner>0){
				correct = t;
				break;
			}
		}
		String q1 = String.format("Which year did %s played in FIFA World Cup finals?", correct.team+"");
		List<String> asw = new ArrayList<String>();
		// The length check skips empty or one-character year fields, so a team with no wins adds
		// no blank entry to asw.
		if (correct.yearWon.length()>1)
		{
			asw.addAll(Arrays.asList(correct.yearWon.split(",")));
		}
		if (correct.yearSecond.length()>1)
		{
			asw.addAll(Arrays.asList(correct.yearSecond.split(",")));
		}
		
		// asw is empty if neither year field is longer than one character, and asw.get(0) then
		// throws IndexOutOfBoundsException.
		Collections.shuffle(asw);
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(asw.get(0).trim()+"", true);
		list.add(a);
		String [] years = new String[]{"1950","1954","1958","1962","1966","1970","1974","1978","1982","1986","1990","1994","1998","2002","2006","2008","2012","1930","1934"};
		Collections.shuffle(Arrays.asList(years));
		for (String s : years) {
			if (!asw.contains(s))
			{
				AnswerPossibility an = new AnswerPossibility(s+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
				if (list.size()>=4) break;
			}
		}		
		Question q = new Question(q1, asw.get(0).trim()+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(35);
		return q;
	}

	/**
	 * The subject is the first entry with zero finals, and only teams with finals above zero are
	 * distractors, so exactly one choice never reached a final. Throws NullPointerException if no
	 * entry has zero finals.
	 */
	private Question question_history_teams7(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.finals ==0 ){
				correct = t;
				break;
			}
		}
		String q1 = "Which team never played in FIFA World Cup finals?";
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityTeamHistory p : WorldCupData.getAllHistoryTeams()) {
			if (p.finals > 0)
			{
				AnswerPossibility an = new AnswerPossibility(p.team+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(36);
		return q;
	}

	/**
	 * Same pattern on wins: the answer is the first team with no win, and distractors are only
	 * teams with at least one.
	 */
	private Question question_history_teams8(){
		EntityTeamHistory correct = null;
		for (EntityTeamHistory t : WorldCupData.getAllHistoryTeams()) {
			if (t.winner==0){
				correct = t;
				break;
			}
		}
		String q1 = "Which team never win FIFA World Cup?";
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityTeamHistory p : WorldCupData.getAllHistoryTeams()) {
			if (p.winner>0)
			{
				AnswerPossibility an = new AnswerPossibility(p.team+"", false);
				if (!list.contains(an)){
					list.add(an);
				}
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team+"", "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(37);
		return q;
	}

	/**
	 * Player questions fetch through getAllPlayers(db), so they need the db given to the
	 * constructor. The first player's team is the answer; distractors are the teams of players in
	 * other teams.
	 */
	private Question question_wc2014_player(){
		EntityPlayer correct = WorldCupData.getAllPlayers(db).get(0);
		String q1 = String.format("For which team play %s?", correct.name+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.team+"", true);
		list.add(a);
		for (EntityPlayer p : WorldCupData.getAllPlayers(db)) {
			if (p.team.equalsIgnoreCase(correct.team)) continue;
			AnswerPossibility an = new AnswerPossibility(p.team+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.team, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(38);
		return q;
	}

	/**
	 * The first player's name is the answer. Distractor names come from players of other teams, so
	 * only one choice plays for the named team.
	 */
	private Question question_wc2014_player2(){
		EntityPlayer correct = WorldCupData.getAllPlayers(db).get(0);
		String q1 = String.format("Who plays for %s?", correct.team+"");
		List<AnswerPossibility> list = new ArrayList<AnswerPossibility>();
		AnswerPossibility a;
		a = new AnswerPossibility(correct.name+"", true);
		list.add(a);
		for (EntityPlayer p : WorldCupData.getAllPlayers(db)) {
			if (p.team.equalsIgnoreCase(correct.team)) continue;
			AnswerPossibility an = new AnswerPossibility(p.name+"", false);
			if (!list.contains(an)){
				list.add(an);
			}
			if (list.size()>=4) break;
		}
		Question q = new Question(q1, correct.name, "");
		Collections.shuffle(list);
		q.setAnswers(list);
		q.setType(39);
		return q;
	}

	
	
	/**
	 * Difficulty picks the award questions: EASY adds two Golden Ball questions, MEDIUM two Golden
	 * Ball and two Silver Ball, HARD two Silver Ball and two Bronze Ball. Fifteen shared questions
	 * follow, giving 17 on EASY and 19 on MEDIUM or HARD. A difficulty matching none of the three
	 * gets only the fifteen.
	 */
	public List<Question> question_history(){
		List<Question> ret = new ArrayList<Question>();
		
		// Reads the static WorldCupData.settings, the value the constructor last assigned there,
		// not this.settings directly.
		if (WorldCupData.settings.getDif() == Difficulty.EASY)
		{
			ret.add(question_history_bestPlayer_1());
			// Each pair of alternatives is a fresh coin flip, so the mix of questions varies
			// between rounds.
			if (new Random().nextBoolean()){
				ret.add(question_history_bestPlayer_1b());
			}else{
				ret.add(question_history_bestPlayer_2());
			}
		}
		
		if (WorldCupData.settings.getDif() == Difficulty.MEDIUM)
		{
			ret.add(question_history_bestPlayer_1());
			if (new Random().nextBoolean()){
				ret.add(question_history_bestPlayer_1b());
			}else{
				ret.add(question_history_bestPlayer_2());
			}
			
			ret.add(question_history_second_bestPlayer_1());
			if (new Random().nextBoolean()){
				ret.add(question_history_second_bestPlayer_1b());
			}else{
				ret.add(question_history_second_bestPlayer_2());
			}
		}
		if (WorldCupData.settings.getDif() == Difficulty.HARD)
		{
			ret.add(question_history_second_bestPlayer_1());
			if (new Random().nextBoolean()){
				ret.add(question_history_second_bestPlayer_1b());
			}else{
				ret.add(question_history_second_bestPlayer_2());
			}
			
			ret.add(question_history_third_bestPlayer_1());
			if (new Random().nextBoolean()){
				ret.add(question_history_third_bestPlayer_1b());
			}else{
				ret.add(question_history_third_bestPlayer_2());
			}
		}
		
		
		
		
		// Shared part: one of the two top-scorer name/year questions, one goals or country
		// question, and one goalkeeper name or year question, plus the goalkeeper country
		// question.
		if (new Random().nextBoolean()){
			ret.add(question_history_topScorer_1());
		}else{
			ret.add(question_history_topScorer_1b());
		}
		if (new Random().nextBoolean()){
			ret.add(question_history_topScorer_2());
		}else{
			ret.add(question_history_topScorer_2b());
		}
		if (new Random().nextBoolean()){
			ret.add(question_history_bestGoalKeeper_1());
		}else{
			ret.add(question_history_bestGoalKeeper_1b());
		}
		ret.add(question_history_bestGoalKeeper_2());

		// All three winner, score and loser finals questions are always included, then either host
		// country or host city, then the stadium question.
		ret.add(question_history_finals());
		ret.add(question_history_finals2());
		ret.add(question_history_finals3());
		
		if (new Random().nextBoolean()){
			ret.add(question_history_finals4());
		}else{
			ret.add(question_history_finals4b());
		}
		ret.add(question_history_finals4c());
		
		if (new Random().nextBoolean()){
			ret.add(question_history_teams());
		}else{
			ret.add(question_history_teams2());
		}
		// These four finals-history questions always run. Each picks its own subject by scanning
		// for a qualifying entry, so each depends on such an entry existing.
		ret.add(question_history_teams3());
		ret.add(question_history_teams4());
		ret.add(question_history_teams5());
		ret.add(question_history_teams6());
		if (new Random().nextBoolean()){
			ret.add(question_history_teams7());
		}else{
			ret.add(question_history_teams8());
		}
			
		// Shuffled so the difficulty-specific questions do not always lead.
		Collections.shuffle(ret);
		return ret;
	}
	
	/**
	 * Builds the 2014 round of twenty questions: three group, three confederation, two
	 * team-history, four coach and eight player questions. Repeated calls each build a fresh
	 * Question, but they ask about different entries only if WorldCupData yields a different first
	 * element between calls.
	 */
	public List<Question> question_wc2014(){
		List<Question> ret = new ArrayList<Question>();
		
		ret.add(question_wc2014_team());
		ret.add(question_wc2014_team2());
		ret.add(question_wc2014_team2b());
		
		ret.add(question_wc2014_confederation());
		ret.add(question_wc2014_confederation2());
		ret.add(question_wc2014_confederation2b());
		
		ret.add(question_history_teams());
		ret.add(question_history_teams2());
		
		ret.add(question_wc2014_coach());
		ret.add(question_wc2014_coach2());
		ret.add(question_wc2014_coach());
		ret.add(question_wc2014_coach2());
		
		
		
		ret.add(question_wc2014_player());
		ret.add(question_wc2014_player2());
		ret.add(question_wc2014_player());
		ret.add(question_wc2014_player2());
		ret.add(question_wc2014_player());
		ret.add(question_wc2014_player2());
		ret.add(question_wc2014_player());
		ret.add(question_wc2014_player2());
		
		
		Collections.shuffle(ret);
		return ret;
	}
	
	/**
	 * Joins the 2014 and history rounds and shuffles them together; the total is twenty plus the
	 * history count for the current difficulty.
	 */
	public List<Question> question_all(){
		List<Question> ret = new ArrayList<Question>();
		ret.addAll(question_wc2014());
		ret.addAll(question_history());
		Collections.shuffle(ret);
		return ret;
	}
	
	/**
	 * Delegates to the static WorldCupData.clearAll; the generators read their lists from that
	 * same class afterwards.
	 */
	public void clearAll() {
		WorldCupData.clearAll();
	}
}
