/*
 * Runs one quiz game screen. A background task loads the round's random questions into
 * listQuestions, then reveals the layout and calls nextQuestion. Each nextQuestion step is posted
 * to a Handler: it shows the next question, puts its answers on the four shuffled buttons and
 * starts a countdown. A button press (aClicked) or the timer running out records the result and
 * calls nextQuestion again. The flagClicked flag lets only one of the two handle each question.
 * After the last round, stats are saved, a score is sent to the cloud and GameOverActivity starts
 * with the results as extras.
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

public class GameActivity extends Activity {

	
	/**
	 * Milliseconds between an answer and the next question, and before the game-over screen opens.
	 */
	private static final int TIME_NEXT_QUESTION = 1000;

	/**
	 * Keys for the extras put on the game-over Intent.
	 */
	protected static final String CORRECTS = "CorrectsID";

	protected static final String SCORE_ID_ = "ScoreID";

	protected static final String LEVEL = "LevelID";

	protected static final String BONUS = "Bonus";
	/**
	 * Number of questions shown so far. The current question sits at index counter - 1.
	 */
	public int counter = 0;

	Settings settings;

	int points = 0;
	long timeLastClick = 0;
	List<ImageButtonAnswer> buttonAnswers = new ArrayList<ImageButtonAnswer>();
	private ImageButtonAnswer button1;

	private ImageButtonAnswer button2;
	private ImageButtonAnswer button3;
	private ImageButtonAnswer button4;
	private TextView tvQuestion;
	private TextView tvPoints;

	private TextView fadePoint;
	private View questionLayout;
	List<Question> listQuestions = null;

	private TextView chronometer;
	CountDownTimer cdt;
	Context context1;

	LoadingDatabaseQuestions loader = null;

	/**
	 * Built once from the "Difficulty" extra and then cached, with EASY when the extra is absent.
	 * Difficulty.valueOf throws IllegalArgumentException for a string that names no constant.
	 */
	Settings getSetting() {
		if (settings == null) {
			String message = getIntent().getStringExtra("Difficulty");
			if (message != null)
				settings = new Settings(Difficulty.valueOf(message));
			else
				settings = new Settings(Difficulty.EASY);
		}
		return settings;
	}


	int getGameType(){
		// Returns 0 when the launching Intent carries no game type.
		return getIntent().getIntExtra("GAME_TYPE",0);
	}
	
	/**
	 * With query "3/10" and result "2/3", the two %s slots give the question progress and the
	 * correct count so far.
	 */
	private String getUpperScoreText(String query, String result) {
		String text = getString(R.string.string_question) + ": %s \t"
				+ getString(R.string.string_answer) + ": %s";
		return String.format(text, query, result);
	}

	/**
	 * Initializes all components and starts loading the questions in the background.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// must be before super oncreate
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.questions);
		questionLayout = findViewById(R.id.question_layout_main);
		questionLayout.setVisibility(View.INVISIBLE);

		tvQuestion = (TextView) findViewById(R.id.textViewQestion);
		tvPoints = (TextView) findViewById(R.id.tvPointsP1);

		button1 = (ImageButtonAnswer) findViewById(R.id.imgBtnP1a);
		button2 = (ImageButtonAnswer) findViewById(R.id.imgBtnP1b);
		button3 = (ImageButtonAnswer) findViewById(R.id.imgBtnP1d);
		button4 = (ImageButtonAnswer) findViewById(R.id.imgBtnP1c);

		chronometer = (TextView) findViewById(R.id.chronometer);

		fadePoint = (TextView) findViewById(R.id.tvFadePoint1);
		fadePoint.setBackgroundColor(getResources().getColor(R.color.shadowBGP1));

		bundle = savedInstanceState;
		context1 = GameActivity.this;

		// The field starts as null on a new instance, so the progress dialog and loader start
		// here.
		if (listQuestions == null) {
			pdialog = new ProgressDialog(this);
			pdialog.setCancelable(true);
			pdialog.setMessage(getString(R.string.loading_question_text));
			pdialog.show();

			loader = new LoadingDatabaseQuestions();
			loader.execute();
		}

	}

	@Override
	public void onBackPressed() {
		// While the question loader is still running, back does nothing; once it has finished, the
		// confirmation dialog is shown and the game goes on under it until Yes is pressed.
		if (loader == null || loader.getStatus() == AsyncTask.Status.FINISHED) {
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

	/**
	 * Ends the game once counter has reached the round count; otherwise it advances counter and
	 * schedules the next question after delay. The end branch ignores delay and waits
	 * TIME_NEXT_QUESTION instead.
	 */
	public void nextQuestion(final int delay) {
		if (counter >= getSetting().getRounds()) {
			// A streak that lasts to the last question has not yet been folded into the maximum,
			// because only a miss or timeout does that.
			if (inArowMax < inArowCurrent)
				inArowMax = inArowCurrent;
			inArowCurrent = 0;

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// For example, a best streak of 8 gives a bonus of 3.
					int bonus = calculateBonus(inArowMax);

					try {
						// A failure to save stats is logged so that the game-over screen still
						// opens.
						dbHelper.addNewQuizzStats(correctAnswers,
								incorrectAnswers, inArowMax,
								getSetting().getDif().name(), bonus);
					} catch (Exception e) {
						Log.e("Database error", e.getMessage());
					}

				
					
					dbHelper.closeDB();
					// Jump to Gameover Activity
					Intent intent = new Intent(context1, GameOverActivity.class);
					String endScore = correctAnswers + "/" + counter;

					intent.putExtra(SCORE_ID_, endScore);
					intent.putExtra(INAROW_, inArowMax);
					intent.putExtra(CORRECTS, correctAnswers);
					intent.putExtra(LEVEL, getSetting().getDif().name());
					intent.putExtra(BONUS, bonus);
					// The division is done in integers before conversion to float, so 7 correct of
					// 9 gives 700/9 = 77, stored as 77.0.
					float percentage = (correctAnswers*100)/counter;
					intent.putExtra(PERCENTAGE2_,percentage);

					// Update Cloud Database
					int currentscore = GameUtils.calcPoints(correctAnswers,	getSetting().getDif().name(),bonus);
					
					AsyncCloudInsertTopScore cloud = new AsyncCloudInsertTopScore(
							getApplicationContext(), currentscore,(int)percentage,getGameType());
					cloud.execute();

					startActivity(intent);
					
					listQuestions.clear();
				}

				// Maps the best streak to a bonus: 0–2 gives 0, 3–4 gives 1, 5–6 gives 2, 7–9
				// gives 3, 10–14 gives 4, and 15 or more gives 5.
				private int calculateBonus(int inArowMax) {
					int bonus =  0;
					if (inArowMax < 15) {
						if( inArowMax >= 10) bonus = 4;
						else if ( inArowMax >= 7) bonus = 3;
						else if ( inArowMax >= 5) bonus = 2;
						else if ( inArowMax >= 3) bonus = 1;
					}

					else bonus = 5;
					return bonus;
				}
			}, TIME_NEXT_QUESTION);
		} else {
			// Incremented before posting, so the first call moves 0 to 1 and the runnable shows
			// index 0.
			counter++;

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// A screen left while this step waited has ended the game.
					if (isFinishing())
						return;
					Question q1;
					// The list stays null when the loader's query threw, and the screen then
					// closes with a toast.
					if (listQuestions != null) {

						try {
							q1 = listQuestions.get(counter - 1);

						} catch (IndexOutOfBoundsException e1) {
							// Reached when fewer questions were loaded than there are rounds.
							Log.e("Error", "counter =0\n" + e1.getMessage());
							showAlertDialog_DB();
							finish();
							return;
						}

						tvQuestion.setText(q1.getQuestionText());
						String query = counter + "/" + getSetting().getRounds();
						String answer = correctAnswers + "/" + counter;

						String uptex = getUpperScoreText(query, answer);
						tvPoints.setText(uptex);

						// Set Answer Button
						buttonAnswers.clear();
						buttonAnswers.add(button1);
						buttonAnswers.add(button2);
						buttonAnswers.add(button3);
						buttonAnswers.add(button4);

						Log.d("Question", q1.toString());

						// Shuffling the buttons, not the answers, places the question's answer
						// order at random screen positions.
						Collections.shuffle(buttonAnswers);

						int index = 0;
						// The i-th shuffled button gets answer i, so each question needs at least
						// four answers and only the first four are shown.
						for (ImageButtonAnswer imgButton : buttonAnswers) {

							if (index >= buttonAnswers.size())
								break;

							AnswerPossibility answers = q1.getAnswers().get(
									index);
							initImgButton(imgButton, answers);
							index += 1;
						}

						// Counts down the difficulty's time in milliseconds and ticks once a
						// second.
						cdt = new CountDownTimer(getSetting().getTime(), 1000) {

							@Override
							public void onTick(long millisUntilFinished) {
								// Whole seconds are truncated, so 7400 ms shows "7".
								chronometer
										.setText("" + millisUntilFinished
												/ 1000);
								// The clock turns the time-up colour once under 5 whole seconds
								// remain.
								if ((millisUntilFinished / 1000) < 5)
									chronometer.setTextColor(getResources()
											.getColor(R.color.time_up_clock));

								else
									chronometer.setTextColor(getResources()
											.getColor(R.color.init_time_clock));
							}

							@Override
							public void onFinish() {
								// If aClicked has already handled this question, the timeout does
								// nothing.
								if (!flagClicked) {
									flagClicked = true;
									chronometer.setText("0");
									Animation animation = AnimationUtils
											.loadAnimation(context1,
													R.anim.fade);
									fadePoint.setTextColor(getResources()
											.getColor(R.color.time_up_clock));
									fadePoint
											.setText(getString(R.string.time_is_up));
									fadePoint.startAnimation(animation);

									// disable all buttons and show the correct one
									for (ImageButtonAnswer imgButton : buttonAnswers) 
									{
										imgButton.setEnabled(false);
										// The correct answer is revealed even though nothing was
										// pressed.
										if (imgButton.isCorrect()) 
										{
											correctButtonClicked(imgButton);
										}
									}
									// A timeout counts as a wrong answer and ends the current
									// streak.
									incorrectAnswers++;
									if (inArowMax < inArowCurrent)
										inArowMax = inArowCurrent;

									inArowCurrent = 0;
									nextQuestion(TIME_NEXT_QUESTION);
								}
							}
						};

						cdt.start();
					} else
						showAlertDialog_DB();

				}
			}, delay);

		}
	}

	private void showAlertDialog_DB() {
		Toast.makeText(this, getString(R.string.coud_not_load_db),
				Toast.LENGTH_LONG).show();
		finish();
	}

	Bundle bundle;


	/**
	 * Marks a button as the right answer and locks it.
	 */
	private void correctButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
		imgButton.setBackgroundResource(R.drawable.btncorrect);
	}

	private void disableButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
	}

	boolean flagClicked;

	private void initImgButton(ImageButtonAnswer imgButton,
			AnswerPossibility answers) {
		// Re-arms answer handling for the new question. It runs once for each of the four buttons
		// being filled.
		flagClicked = false;
		imgButton.setCorrect(answers.isCorrect());
		imgButton.setText(answers.getText());

		imgButton.setEnabled(true);
		imgButton.setClickable(true);
		imgButton.setBackgroundResource(R.drawable.btninit);

	}

	private void inCorrectButtonClicked(ImageButtonAnswer imgButton) {
		imgButton.setEnabled(false);
		imgButton.setClickable(false);
		imgButton.setBackgroundResource(R.drawable.btn_incorrect);
	}

	/**
	 * Handles a press on an answer button view. The first press after a question is shown sets
	 * flagClicked, so later presses and the timer's onFinish do nothing.
	 */
	public void aClicked(View view) {
		if (!flagClicked) {
			flagClicked = true;
			ImageButtonAnswer btn = (ImageButtonAnswer) view;

			// All four buttons are locked before any is marked, so no second answer can be given.
			for (ImageButtonAnswer imgButton : buttonAnswers) {
				disableButtonClicked(imgButton);
			}
			// Stops the countdown so that onFinish cannot also score this question.
			if (cdt != null)
				cdt.cancel();

			if (!btn.isCorrect()) {				
				inCorrectButtonClicked(btn);
				
				// get correct button - press correct area
				for (ImageButtonAnswer imgButton : buttonAnswers) {
					if (imgButton.isCorrect()) {
						correctButtonClicked(imgButton);
					}
				}
				onAnswerClickedAnimation(false, "");
				incorrectAnswers++;
				if (inArowMax < inArowCurrent)
					inArowMax = inArowCurrent;

				inArowCurrent = 0;
			} else {
				correctButtonClicked(btn);
				points++;
				correctAnswers++;
				// The streak only grows here and is folded into inArowMax on a miss, a timeout or
				// the end of the game.
				inArowCurrent++;
				onAnswerClickedAnimation(true, "");
			}
			nextQuestion(TIME_NEXT_QUESTION);
		}
	}

	/**
	 * Game tallies shared by aClicked, the timer and the end-of-game runnable.
	 */
	int correctAnswers;
	int incorrectAnswers;
	int inArowCurrent;
	int inArowMax;


	/**
	 * Flashes the points for one answer: "+" followed by calcPoints for one correct answer at this
	 * difficulty, or "+0" in the miss colour.
	 */
	private void onAnswerClickedAnimation(boolean isCorrect, String bonus) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);

		TextView fadePoint = (TextView) findViewById(R.id.tvFadePoint1);
		if(isCorrect)
		{
			fadePoint.setText("+"
					+ GameUtils.calcPoints(1, getSetting().getDif()) + bonus);
			fadePoint.setTextColor(getResources().getColor(R.color.text_plus_point_color));
		}
		else
		{
			fadePoint.setText("+"
					+ 0);
			fadePoint.setTextColor(getResources().getColor(R.color.text_minus_point_color));
		}
		fadePoint.startAnimation(animation);

	}

	ProgressDialog pdialog = null;

	AssetDatabaseHelper dbHelper = null;

	/**
	 * Leaving the screen cancels the timer and finishes the activity, so a game cannot be resumed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (cdt != null)
			cdt.cancel();
		finish();
	}

	/**
	 * Clears the round and streak tallies along with stopping the timer.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (cdt != null)
			cdt.cancel();
		points = 0;
		counter = 0;
		inArowCurrent = 0;
		inArowMax = 0;
		
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a game left before its end has not closed the helper
		if (dbHelper != null)
			dbHelper.closeDB();

		// The layout's ad view is released with the activity when it exists.
		AdView ad = (AdView) findViewById(R.id.adView);
		if (ad != null)
			ad.destroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	static final String INAROW_ = "Inarow";
	static final String PERCENTAGE2_ = "Percentage";

	/**
	 * Opens the asset database and fetches the questions off the UI thread. onPostExecute then
	 * starts play on the UI thread.
	 */
	private class LoadingDatabaseQuestions extends
			AsyncTask<Integer, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// The question layout stays hidden until loading ends so that no empty question is
			// shown.
			findViewById(R.id.question_layout_main).setVisibility(
					View.VISIBLE);
			// Dismissing the dialog is guarded and logged so a failure there cannot stop the game
			// from starting.
			try {
				if (pdialog != null)
					pdialog.dismiss();
			} catch (Exception e) {
				Log.e("Error", e.getLocalizedMessage());
			}
			// A short delay lets the first question appear almost at once.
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
			
			// The helper is kept in a field so the end of the game and onDestroy can close it.
			dbHelper = new AssetDatabaseHelper(getBaseContext(),"nbateam.db");
			QuizEngine quiz = new QuizEngine(dbHelper, getSetting());
			// On any exception listQuestions stays null, and nextQuestion then closes the screen.
			try {
				listQuestions = quiz.getAllRandomQuestions(getSetting()
						.getRounds(),
						getGameType());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Database error", "" + e.getMessage());
			}
			return "";
		}
	}
}
