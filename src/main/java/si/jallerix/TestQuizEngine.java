/*
 * Android instrumentation tests that open an asset-backed quiz database through a renaming
 * context, build a QuizEngine for a given difficulty and check the questions it generates. setUp
 * creates a new database helper before each test and tearDown closes it. The per-difficulty tests
 * fetch one batch and pass it to the shared checker methodForTest. testQuestionA instead draws
 * twenty batches of hard questions into one growing list and re-checks that list after each draw.
 */
package si.jallerix;

import android.test.AndroidTestCase;
import android.test.RenamingDelegatingContext;
import android.test.suitebuilder.annotation.MediumTest;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.Question;
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.QuizEngine;
import si.jallerix.quiz.logic.Settings;

public class TestQuizEngine extends AndroidTestCase  {

	private AssetDatabaseHelper db;
	
	/**
	 * Default batch size, used by the medium and hard tests. methodForTest's parameter and
	 * testQuestionA's local variable of the same name shadow it.
	 */
	int num = 200;

	@Override
	public void setUp(){
		// The "test_" prefix makes the context rename the files and databases it opens, so the
		// tests work on their own copy rather than the app's.
		RenamingDelegatingContext context = new RenamingDelegatingContext(getContext(), "test_");
		db = new AssetDatabaseHelper(context ,"nbateam.db");
	}
	
	@Override
	public void tearDown() throws Exception {
		db.close();
		super.tearDown();
	}
	
	@MediumTest
	public void testQuestionEasy1(){
		Settings s = new Settings(Difficulty.EASY);
		QuizEngine q= new QuizEngine(db, s);
		
		Log.d("Questions Test", "Difficulty:"+s.getDif().name());
		methodForTest(q, 100);
	}
	
	@MediumTest
	public void testQuestionEasy(){
		Settings s = new Settings(Difficulty.EASY);
		QuizEngine q= new QuizEngine(db, s);
		
		Log.d("Questions Test", "Difficulty:"+s.getDif().name());
		methodForTest(q, 100);
	}
	
	@MediumTest
	public void testQuestionMedium(){
		Settings s = new Settings(Difficulty.MEDIUM);
		QuizEngine q= new QuizEngine(db, s);
		
		Log.d("Questions Test", "Difficulty:"+s.getDif().name());
		methodForTest(q, num);
	}
	@MediumTest
	public void testQuestionHard(){
		Settings s = new Settings(Difficulty.HARD);
		QuizEngine q= new QuizEngine(db, s);
		
		Log.d("Questions Test", "Difficulty:"+s.getDif().name());
		methodForTest(q, num);
	}

	// Each question must have four distinct, non-blank answers with exactly one correct.
	private void methodForTest(QuizEngine q, int num) {
		List<Question> qList=null;
		try {
			qList = q.getAllRandomQuestions(num,0);
		} catch (Exception e1) {
			e1.printStackTrace();
			// fail throws, so the loop below is never reached with qList still null.
			fail(e1.toString());
		}
	
		for (Question question : qList) {
			Log.d("Qestions Test",question.toString());


			List<AnswerPossibility> allAnsw =  question.getAnswers();
			assertEquals(4, allAnsw.size());
			int countCorrect=0;
			int countIncorrect=0;
			List<String> allTexts = new ArrayList<String>();
			for (AnswerPossibility anw : allAnsw) {
				if(anw.isCorrect())
					countCorrect++;
				else
					countIncorrect++;
				assertNotNull(anw.getText());
				// Only the exact strings "" and " " are rejected; for example, two spaces would
				// pass this check and the next one.
				assertFalse("Empty answer:"+anw.getText()+"\n"+question,"".equalsIgnoreCase(anw.getText()));
				assertFalse("Empty anser:"+anw.getText()+"\n"+question," ".equalsIgnoreCase(anw.getText()));
				// List.contains compares with equals, so duplicates are detected case-sensitively:
				// "Yes" and "yes" count as different answers.
				assertFalse("There is the same answer:"+question,allTexts.contains(anw.getText()));
				allTexts.add(anw.getText());
			}
			// Together with the size check, these counts mean exactly one of the four answers is
			// marked correct.
			assertEquals(3, countIncorrect);
			assertEquals(1, countCorrect);
		}
	}
	
	
	@MediumTest
	public void testQuestionA(){
		Settings s = new Settings(Difficulty.HARD);
		QuizEngine q= new QuizEngine(db, s);
		List<Question> qlist = new ArrayList<Question>();
		int num = 30;
		// Twenty rounds of 30 leave at least 600 questions in the list. Each round checks every
		// question collected so far, not only the newest batch.
		for(int i =0; i < 20; i++)
		{
		
			try {
				qlist.addAll(q.getAllRandomQuestions(num,0));
				// The list keeps growing across rounds, so each round must have added at least 30.
				assertTrue((i+1)*num<=qlist.size());
			} catch (Exception e) {
				e.printStackTrace();
				fail(e.toString());
			}

		
			for (Question question : qlist) {
				Log.d("Qestions Test",question.toString());


				List<AnswerPossibility> allAnsw =  question.getAnswers();
				assertEquals(4, allAnsw.size());
				int countCorrect=0;
				int countIncorrect=0;
				List<String> allTexts = new ArrayList<String>();
				for (AnswerPossibility anw : allAnsw) {
					if(anw.isCorrect())
						countCorrect++;
					else
						countIncorrect++;
					assertNotNull(anw.getText());
					assertFalse("Empty answer:"+anw.getText()+"\n"+question,"".equalsIgnoreCase(anw.getText()));
					assertFalse("Empty anser:"+anw.getText()+"\n"+question," ".equalsIgnoreCase(anw.getText()));
					assertFalse("There is the same answer:"+question,allTexts.contains(anw.getText()));
					allTexts.add(anw.getText());
				}
				assertEquals(3, countIncorrect);
				assertEquals(1, countCorrect);
			}
			}
	}
}
