/*
 * Gathers questions for one game type from QuestionDao, repeating fetches until at least num are
 * collected, and returns them shuffled.
 */
package si.jallerix.quiz.logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.Question;
import si.jallerix.quiz.question.QuestionDao;

public class QuizEngine {
 
    QuestionDao questionDao = null;
     
    public QuizEngine(AssetDatabaseHelper db,Settings settings){
        this.questionDao = new QuestionDao(settings,db);
    }
     
     
    public List<Question> getAllRandomQuestions(int num,int gametype) throws Exception{
         
        List<Question> ret = new ArrayList<Question>();
         
        // Each pass adds the dao's whole batch, so the result can exceed num and is not trimmed. A
        // gametype other than 0, 1 or 2 adds nothing and ends in the exception below.
        for (int i=0; i< num; i++){
            if (gametype == 0){
            	ret.addAll(questionDao.question_all());
			} else if (gametype == 1){
				ret.addAll(questionDao.question_wc2014());
			} else if (gametype == 2){
				ret.addAll(questionDao.question_history());
			}
             
            if (ret.size()>=num) break;
             
        }
         
        // Runs before the size check, so it happens whether or not the exception is thrown.
        questionDao.clearAll();
 
        if (ret.size()<num) {
            throw new Exception("Question generator error! Not enough questions");
        }
         
        Collections.shuffle(ret);
        return ret;
    }   
}
