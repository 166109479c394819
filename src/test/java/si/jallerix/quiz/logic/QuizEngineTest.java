package si.jallerix.quiz.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.db.EntityFinals;
import si.jallerix.db.EntityTeam;
import si.jallerix.db.EuroCupData;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.Question;
import si.jallerix.quiz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizEngineTest {

	static final Pattern YEAR = Pattern.compile(" in (\\S+) FIFA World Cup");

	/**
	 * World Cup 2014 and History give four different, non-blank answers, one of them right, whose
	 * text the question also stores; a year asked about is a year, and coaches are their own team's.
	 */
	@Test
	public void everyGameTypeGivesFourAnswersOneRight() throws Exception {
		AssetDatabaseHelper db = new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), MainActivity.DB_NAME);
		for (Difficulty dif : Difficulty.values())
			for (int type = 1; type <= 2; type++)
				// many rounds: a question's wrong answers are drawn at random
				for (int round = 0; round < 150; round++)
					for (Question q : new QuizEngine(db, new Settings(dif)).getAllRandomQuestions(20, type)) {
						Set<String> texts = new HashSet<String>();
						int right = 0;
						String rightText = null;
						for (AnswerPossibility a : q.getAnswers()) {
							assertFalse(q.toString(), a.getText().trim().isEmpty());
							texts.add(a.getText());
							if (a.isCorrect()) {
								right++;
								rightText = a.getText();
							}
						}
						assertEquals(q.toString(), 4, q.getAnswers().size());
						assertEquals(q.toString(), 4, texts.size());
						assertEquals(q.toString(), 1, right);
						assertEquals(q.toString(), rightText, q.getCorrectAnswerText());
						Matcher year = YEAR.matcher(q.getQuestionText());
						if (year.find()) assertTrue(q.toString(), year.group(1).matches("(19|20)\\d\\d"));
						if (q.getQuestionText().equals("Who is coach for France?")) assertEquals("Didier Deschamps", rightText);
						if (q.getQuestionText().equals("Where is Reinaldo Rueda coach?")) assertEquals("Ecuador", rightText);
					}
	}

	/** The Euro data gives each team its own coach and each final its own venue. */
	@Test
	public void euroDataMatchesTeamsAndFinals() {
		for (EntityTeam t : EuroCupData.getAllTeams()) {
			if (t.team.equals("France")) assertEquals("Didier Deschamps", t.coach);
			if (t.team.equals("Ecuador")) assertEquals("Reinaldo Rueda", t.coach);
		}
		for (EntityFinals f : EuroCupData.getAllFinalsList()) {
			if (f.year == 1988) assertEquals("West Germany", f.location_country);
			if (f.year == 1992) assertEquals("Ullevi", f.stadium);
		}
	}
}
