package si.jallerix.quiz.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.Question;
import si.jallerix.quiz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizEngineTest {

	/** World Cup 2014 and History give four different, non-blank answers, one of them right. */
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
						for (AnswerPossibility a : q.getAnswers()) {
							assertFalse(q.toString(), a.getText().trim().isEmpty());
							texts.add(a.getText());
							right += a.isCorrect() ? 1 : 0;
						}
						assertEquals(q.toString(), 4, q.getAnswers().size());
						assertEquals(q.toString(), 4, texts.size());
						assertEquals(q.toString(), 1, right);
					}
	}
}
