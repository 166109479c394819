/*
 * Runs a timed quiz round: a background task loads up to 60 random questions for the chosen
 * difficulty, and a single countdown then gives the player a fixed time to answer as many as
 * possible. Each answer click scores the question, tracks correct and incorrect totals and the
 * streak of consecutive correct answers, and schedules the next question one second later. When
 * the timer ends, the correct answer is revealed and the result is passed on: stats go to the
 * database, a score goes to the cloud task, and the totals go to the game-over screen. Leaving the
 * screen finishes the activity, so a round never resumes.
 */
package si.jallerix.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.jallerix.R;
import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.Question;
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.GameUtils;
import si.jallerix.quiz.logic.QuizEngine;
import si.jallerix.quiz.logic.Settings;
import si.jallerix.ui.ImageButtonAnswer;

/**
 * Activity responsible to game logic of 60 seconds
 *
 */
public class GameActivity60s extends Activity {

	/**
	 * One-based number of the question being shown; nextQuestion raises it before its delayed
	 * runnable reads entry counter - 1, so it also counts a question the player never answered
	 * when time runs out.
	 */
	public int counter = 0;
	int points = 0;
	private TextView tvQuestion, tvPoints, chronometerText;
	private ImageButtonAnswer button1, button2, button3, button4;
	Bundle bundle;
	Context context1;
	/**
	 * Guards against more than one outcome per question: set by a click or by the timer finishing,
	 * and cleared again only when initImgButton prepares the next question's buttons.
	 */
	boolean flagClicked;
	/**
	 * Length of the current run of consecutive correct answers; inArowMax keeps the longest run,
	 * which is folded in whenever a wrong answer or game over resets the current run.
	 */
	int inArowCurrent;
	int inArowMax;
	int correctAnswers;
	int incorrectAnswers;
	Settings settings;
	protected static final String SCORE_ID_ = "ScoreID";
	protected static final String BONUS = "Bonus";
	protected static final String INAROW_ = "Inarow";
	protected static final String CORRECTS = "CorrectsID";
	static final String PERCENTAGE2_ = "Percentage";
	protected static final String LEVEL = "LevelID";
	private TextView fadePointText;
	CountDownTimer cdt;
	private View questionLayout;
	/**
	 * The four answer buttons in shuffled order for the current question; the click handler and
	 * the timer walk this list to disable buttons and reveal the correct one.
	 */
	List<ImageButtonAnswer> buttonAnswers = new ArrayList<ImageButtonAnswer>();
	private static final int TIME_NEXT_QUESTION = 1000;
	/**
	 * Round length in milliseconds, 3000 * 20 = 60000, used as the countdown's total time.
	 */
	private static final int ROUND_TIME = 3000 * 20;
	/**
	 * Number of questions requested from QuizEngine, 60; running past this many ends the activity
	 * through the out-of-range branch in nextQuestion.
	 */
	private static final int NUMBER_OF_QUESTIONS = 60;
	private LoadingDatabaseQuestions loader;

	/**
	 * Reads the difficulty lazily from the "Difficulty" intent extra and caches it; a missing
	 * extra falls back to EASY, while an unknown name makes Enum.valueOf throw.
	 */
	Settings getSetting() {
		if (settings == null) {
			String message = getIntent().getStringExtra("Difficulty");
			if (message != null) {
				settings = new Settings(Difficulty.valueOf(message));
			} else {
				settings = new Settings(Difficulty.EASY);
			}
		}
		return settings;
	}

	List<Question> listQuestions = null;

	AssetDatabaseHelper dbHelper;
	private ProgressDialog pdialog;

	/**
	 * Builds the header line from localized "question" and "answer" labels, e.g. "…: 3/… \t…:
	 * 2/3", where the first value is progress and the second is correct over shown.
	 */
	private String getUpperScoreText(String countItem, String points) {
		String pointsString = getString(R.string.string_question) + ": %s \t"
				+ getString(R.string.string_answer) + ": %s";
		return String.format(pointsString, countItem, points);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questions);
		questionLayout = findViewById(R.id.question_layout_main);
		questionLayout.setVisibility(View.INVISIBLE);
		tvQuestion = (TextView) findViewById(R.id.textViewQestion);
		tvPoints = (TextView) findViewById(R.id.tvPointsP1);
		button1 = (ImageButtonAnswer) (findViewById(R.id.imgBtnP1a));
		button2 = (ImageButtonAnswer) (findViewById(R.id.imgBtnP1b));
		button3 = (ImageButtonAnswer) (findViewById(R.id.imgBtnP1d));
		button4 = (ImageButtonAnswer) (findViewById(R.id.imgBtnP1c));

		chronometerText = (TextView) findViewById(R.id.chronometer);
		fadePointText = (TextView) findViewById(R.id.tvFadePoint1);
		fadePointText.setBackgroundColor(getResources().getColor(
				R.color.shadowBGP1));
		bundle = savedInstanceState;
		context1 = this;

		// init DB
		if (listQuestions == null) {

			// start Dialog(loading)
			pdialog = new ProgressDialog(this);
			// The dialog can be dismissed by the user, but that does not stop the loader;
			// onPostExecute still reveals the layout and starts the first question.
			pdialog.setCancelable(true);
			pdialog.setMessage(getString(R.string.loading_question_text));
			pdialog.show();

			// Kept in a field so onBackPressed can tell whether loading has finished.
			loader = new LoadingDatabaseQuestions();
			loader.execute();
		}
	}

	// ******************** DIALOG *************************
	@Override
	public void onBackPressed() {
		// Back is ignored while questions are still loading; afterwards a confirmation dialog
		// appears while the round and its countdown go on.
		if (loader == null
				|| loader.getStatus() == AsyncTask.Status.FINISHED) {
			closingActivityDialog();
		}
	}

	private void closingActivityDialog() {
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getString(R.string.closing_activity_tex))
				.setMessage(getString(R.string.are_u_sure_to_close))
				.setPositiveButton(getString(R.string.yes_text),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}

						}).setNegativeButton(getString(R.string.no_text), null)
				.show();
	}

	public void gameOver() {
		// Records a streak still running when time expires, so a round that ends on a correct
		// answer still counts its run.
		if (inArowMax < inArowCurrent) {
			inArowMax = inArowCurrent;
		}
		// wrong answer set in arrow count to 0 for next game
		inArowCurrent = 0;

		final Handler handler = new Handler();
		// The results step runs one second later, so the time-up animation and revealed answer
		// stay visible before the game-over screen opens.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				int bonus = calculateBonus(inArowMax);
				try {
					dbHelper.addNewQuizzStats(correctAnswers, incorrectAnswers,
							inArowMax, getSetting().getDif().name(), bonus);
				} catch (Exception e) {
					Log.e("Database error", e.getMessage());
				}
				dbHelper.closeDB();
				Intent intent = new Intent(context1, GameOverActivity.class);
				// Score shown as correct over questions shown, e.g. 7 correct with counter 9 gives
				// "7/9".
				String endScore = correctAnswers + "/" + counter;
				intent.putExtra(SCORE_ID_, endScore);
				intent.putExtra(INAROW_, inArowMax);
				intent.putExtra(CORRECTS, correctAnswers);
				intent.putExtra(LEVEL, getSetting().getDif().name());
				intent.putExtra(BONUS, bonus);
				// Integer division happens before the float conversion, e.g. 7 * 100 / 9 = 77,
				// stored as 77.0.
				float percentage = correctAnswers * 100 / counter;
				intent.putExtra(PERCENTAGE2_, percentage);

				// Calculate points
				int currentscore = GameUtils.calcPoints(correctAnswers,
						getSetting().getDif().name(), bonus);
				AsyncCloudInsertTopScore cloud = new AsyncCloudInsertTopScore(getApplicationContext(),
						currentscore, (int) percentage, 0);
				cloud.execute();
				startActivity(intent);
			}

			// Maps the longest streak to a bonus: 3 gives 1, 5 gives 2, 7 gives 3, 10 gives 4, and
			// 15 or more gives 5; for example, a streak of 8 yields 3.
			private int calculateBonus(int inArowMax) {
				int bonus = 0;
				if (inArowMax >= 15) {
					bonus = 5;
				} else if (inArowMax >= 10) {
					bonus = 4;
				} else if (inArowMax >= 7) {
					bonus = 3;
				} else if (inArowMax >= 5) {
					bonus = 2;
				} else if (inArowMax >= 3) {
					bonus = 1;
				}
				return bonus;
			}
		}, TIME_NEXT_QUESTION);

	}

	public void nextQuestion(int wait) {
		// Raised before the delay, so the runnable and the header text both see the new question
		// number.
		counter++;
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listQuestions == null) {
					showAlertDialog_DB();
					return;
				}

				Question q1 = null;
				try {
					// An index past the loaded list, from too few questions or running beyond 60,
					// shows the load-error toast and ends the activity.
					q1 = listQuestions.get(counter - 1);
				} catch (IndexOutOfBoundsException e) {
					Log.e("Error", "counter =0\n" + e.getMessage());
					showAlertDialog_DB();
					finish();
					return;
				}
				tvQuestion.setText(q1.getQuestionText());
				String counterText = counter + "/"
						+ getSetting().getRounds();
				// Correct answers over the question now on screen, e.g. one right answer while
				// question 2 is shown gives "1/2".
				String points = correctAnswers + "/" + counter;

				String sizeScore = getUpperScoreText(counterText, points);
				tvPoints.setText(sizeScore);

				buttonAnswers.clear();
				buttonAnswers.add(button1);
				buttonAnswers.add(button2);
				buttonAnswers.add(button3);
				buttonAnswers.add(button4);

				Log.d("Question", q1.toString());

				int counterLocal = 0;
				// Shuffling the buttons rather than the answers puts the correct answer in a
				// random position while answer order stays fixed.
				Collections.shuffle(buttonAnswers);
				for (ImageButtonAnswer imgButton : buttonAnswers) {
					if (counterLocal >= buttonAnswers.size()) {
						break;
					}
					// Assumes the question supplies at least four answers, one for each button.
					AnswerPossibility answers = q1.getAnswers().get(counterLocal);
					initImgButton(imgButton, answers);
					counterLocal++;
				}
				// The countdown is built and started only once, on the first question, so it spans
				// the whole round instead of each question.
				if (cdt == null) {
					cdt = new CountDownTimer(ROUND_TIME, TIME_NEXT_QUESTION) {
						@Override
						public void onFinish() {
							// Reveals the answer only when none is pending; either way the time
							// is up and the round ends.
							if (!flagClicked) {
								flagClicked = true;
								chronometerText.setText("0");
								Animation fadeAnimation = AnimationUtils
										.loadAnimation(context1, R.anim.fade);
								fadePointText.setTextColor(getResources()
										.getColor(R.color.time_up_clock));
								fadePointText
										.setText(getString(R.string.time_is_up));
								fadePointText.startAnimation(fadeAnimation);
								for (ImageButtonAnswer imgButton : buttonAnswers) {
									imgButton.setEnabled(false);
									if (imgButton.isCorrect()) {
										correctButtonClicked(imgButton);
									}
								}
							}
							gameOver();
						}

						@Override
						public void onTick(long millisUntilFinished) {
							// Shows whole seconds left; the value switches to the warning color
							// once fewer than 10 remain.
							chronometerText.setText("" + millisUntilFinished
									/ 1000);
							if (millisUntilFinished / 1000 < 10) {
								chronometerText.setTextColor(getResources()
										.getColor(R.color.time_up_clock));
							} else {
								chronometerText.setTextColor(getResources()
										.getColor(R.color.init_time_clock));
							}

						}

					};
					cdt.start();
				}
			}


		}, wait);
	}

	private void showAlertDialog_DB() {
		Toast.makeText(this, getString(R.string.coud_not_load_db), Toast.LENGTH_LONG).show();
		finish();
	}

	private void correctButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
		imgButton.setBackgroundResource(R.drawable.btncorrect);
	}

	private void disableButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
	}



	private void initImgButton(ImageButtonAnswer btn, AnswerPossibility answer) {
		// Clearing the flag here reopens clicks; it happens once per button as the new question is
		// laid out.
		flagClicked = false;
		btn.setCorrect(answer.isCorrect());
		btn.setText(answer.getText());
		btn.setEnabled(true);
		btn.setClickable(true);
		btn.setBackgroundResource(R.drawable.btninit);
	}

	private void inCorrectButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
		imgButton.setBackgroundResource(R.drawable.btn_incorrect);
	}

	public void aClicked(View v) {
		if (!flagClicked) {
			flagClicked = true;
			ImageButtonAnswer btn = (ImageButtonAnswer) v;
			for (ImageButtonAnswer imgButton : buttonAnswers) {
				disableButtonClicked(imgButton);
			}

			// On a wrong answer the chosen button turns red, the correct one is revealed, and the
			// streak ends after updating the maximum.
			if (!btn.isCorrect()) {
				inCorrectButtonClicked(btn);
				for (ImageButtonAnswer imgButton : buttonAnswers) {
					if (imgButton.isCorrect()) {
						correctButtonClicked(imgButton);
					}
				}
				onAnswerClickedAnimation(false, "");
				incorrectAnswers++;
				if (inArowMax < inArowCurrent) {
					inArowMax = inArowCurrent;
				}
				// wrong answer set in arrow count to 0
				inArowCurrent = 0;
			} else {
				correctButtonClicked(btn);
				points++;
				correctAnswers++;
				inArowCurrent++;
				onAnswerClickedAnimation(true, "");
			}
			// Both branches advance after one second, during which the flag and disabled buttons
			// block further clicks.
			nextQuestion(TIME_NEXT_QUESTION);
		}

	}

	private void onAnswerClickedAnimation(boolean correct, String bonus) {
		Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);

		final TextView tv = (TextView) findViewById(R.id.tvFadePoint1);

		if (correct) {
			// The floating text shows the per-question value from GameUtils for the current
			// difficulty; the bonus string is always empty here.
			tv.setText("+" + GameUtils.calcPoints(1, getSetting().getDif()) + bonus);
			tv.setTextColor(getResources().getColor(R.color.text_plus_point_color));
		} else {
			tv.setText("+0");
			tv.setTextColor(getResources().getColor(R.color.text_minus_point_color));

		}
		tv.startAnimation(fadeAnimation);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (cdt != null)
			cdt.cancel();
		// Pausing ends the game, so the round cannot continue after the app loses focus.
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (cdt != null) {
			cdt.cancel();
		}

		// Clears the round counters, though the activity finishes right after.
		points = 0;
		counter = 0;
		inArowCurrent = 0;
		inArowMax = 0;
		finish();

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a round left before its end has not closed the helper
		if (dbHelper != null)
			dbHelper.closeDB();
		AdView ad = (AdView) findViewById(R.id.adView);
		if (ad != null) {
			ad.destroy();
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	private class LoadingDatabaseQuestions extends
			AsyncTask<Integer, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			findViewById(R.id.question_layout_main).setVisibility(
					View.VISIBLE);
			try {
				if (pdialog != null) {
					pdialog.dismiss();
				}
			} catch (Exception e) {
				Log.e("Error", e.getLocalizedMessage());
			}
			// Runs on the UI thread once loading ends, successful or not; a null list is handled
			// by nextQuestion, which shows the error toast.
			nextQuestion(50);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected String doInBackground(Integer... progress) {
			// Assigned on the background thread and used later by gameOver to save stats and close
			// the database.
			dbHelper = new AssetDatabaseHelper(getBaseContext(), "nbateam.db");
			QuizEngine quiz = new QuizEngine(dbHelper, getSetting());
			try {
				// On failure listQuestions stays null, so the first nextQuestion call ends the
				// activity with the load-error message.
				listQuestions = quiz.getAllRandomQuestions(NUMBER_OF_QUESTIONS, 0);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Database error", "" + e.getMessage());
			}
			return "";
		}
	}



}
