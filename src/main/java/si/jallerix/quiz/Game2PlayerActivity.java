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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.jallerix.R;
import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.AnswerPossibility;
import si.jallerix.entity.FinalStats2P;
import si.jallerix.entity.Question;
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.QuizEngine;
import si.jallerix.quiz.logic.Settings;
import si.jallerix.ui.ImageButtonAnswer;
import si.jallerix.ui.ImageButtonAnswerRotated;
import si.jallerix.ui.TextViewRotated;

/**
 * this class is what's happening into 2 player method
 *
 */
public class Game2PlayerActivity extends Activity implements View.OnTouchListener {

	/**
	 * Used both as the timer tick interval and as the pause before the game over screen opens.
	 */
	private static final int						NEXT_QUESTION_TIME	= 1000;
	// this is for save as stats class
	static final String							STATS2_				= "stats";

	ImageButtonAnswerRotated					button1;
	ImageButtonAnswerRotated					button2;
	ImageButtonAnswerRotated					button3;
	ImageButtonAnswerRotated					button4;

	ImageButtonAnswer							button1P1;
	ImageButtonAnswer							button2P1;
	ImageButtonAnswer							button3P1;
	ImageButtonAnswer							button4P1;
	// here is set all face countdown counter
	private Chronometer							chronometerP1;
	private Chronometer							chronometerP2;
	// this is the countdown for the current question
	CountDownTimer								cdt;
	Context										context1;
	// we need this boolean for knowing if we click first time option button or
	// not
	boolean										flagClicked;
	Bundle										bundle;
	private View								questionLayout;

	// this is for catch main text from xml
	private TextView							tvQuestion1;
	private TextViewRotated						tvQuestion2;
	// this is for Points P2;
	private TextViewRotated						tvPoints2;
	// this is for Points P1;
	private TextView							tvPoints1;
	// this is for questions 10/20 etc;
	private TextView							tvQ1;
	private TextView							tvQ2;
	// fading feedback text views
	private TextView							tv1;
	private TextView							tv2;
	// number of the current question
	public int									counter				= 0;
	// this is player1 points
	public int									pointsP1			= 0;
	// this is player2 points
	public int									pointsP2			= 0;
	// this is player1 corrects
	public int									correctsP1			= 0;
	// this is player2 corrects
	public int									correctsP2			= 0;
	// this is player1 wrongs
	public int									incorrectsP1		= 0;
	// this is player2 wrongs
	public int									incorrectsP2		= 0;

	List<ImageButtonAnswerRotated>				buttonAnswersP2		= new ArrayList<ImageButtonAnswerRotated>();

	List<ImageButtonAnswer>						buttonAnswersP1		= new ArrayList<ImageButtonAnswer>();

	// this is base Settings class for 2 player
	Settings									settings			= null;

	List<Question>								listQuestions		= null;
	// we are loading asynchronous data asynchronous from db
	DatabaseQuestionLoader						loader				= null;
	// this is for ProgressDialog
	ProgressDialog								pdialog				= null;

	/**
	 * Settings are built once from the intent and cached for the whole game.
	 */
	Settings getSetting() {

		if (settings == null) {
			// Difficulty.valueOf throws for a name that is not a constant of the enum. A missing
			// extra falls back to MEDIUM.
			String message = getIntent().getStringExtra("Difficulty");

			if (message != null) {
				settings = new Settings(Difficulty.valueOf(message));
			} else {
				settings = new Settings(Difficulty.MEDIUM);
			}
		}

		return settings;
	}

	int getGameType() {
		// Without the extra, the game type is 0.
		return getIntent().getIntExtra("GAME_TYPE", 0);
	}

	private String getUpperScoreTextPoints(String p1points, String p2points) {
		// Example: points 3 and -1 give "P1:3\tP2:-1", with a tab between the players.
		return String.format("P1:%s\tP2:%s", p1points, p2points);
	}

	private String getUpperScoreTextQuestion(String questionText) {
		return String.format("Question: %s", questionText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, or the framework rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_2_players);

		context1 = this;
		// get window to animate
		questionLayout = findViewById(R.id.question_layout_main_2player);
		// The question area stays hidden until the loader has finished and shows it.
		questionLayout.setVisibility(View.INVISIBLE);
		// we init here question and points tv
		tvQuestion1 = (TextView) findViewById(R.id.tvQestion1player);
		tvQuestion2 = (TextViewRotated) findViewById(R.id.tvQestion2player);
		tvPoints1 = (TextView) findViewById(R.id.tvPointsP1);
		tvPoints2 = (TextViewRotated) findViewById(R.id.tvPointsP2);
		tvQ1 = (TextView) findViewById(R.id.tvQuestionsP1);
		tvQ2 = (TextView) findViewById(R.id.tvQuestionsP2);
		// here is buttons for Player 2
		button1 = (ImageButtonAnswerRotated) findViewById(R.id.imgBtn2playA);
		button2 = (ImageButtonAnswerRotated) findViewById(R.id.imgBtn2playB);
		button3 = (ImageButtonAnswerRotated) findViewById(R.id.imgBtn2playC);
		button4 = (ImageButtonAnswerRotated) findViewById(R.id.imgBtn2playd);
		// here is buttons for Player 1
		button1P1 = (ImageButtonAnswer) findViewById(R.id.imageButton1);
		button2P1 = (ImageButtonAnswer) findViewById(R.id.imageButton2);
		button3P1 = (ImageButtonAnswer) findViewById(R.id.imageButton3);
		button4P1 = (ImageButtonAnswer) findViewById(R.id.imageButton4);
		// fading feedback texts
		tv1 = (TextView) findViewById(R.id.tvFadePoint1);
		tv2 = (TextView) findViewById(R.id.tvFadePoint2);
		// chronometer catch from XML
		chronometerP1 = (Chronometer) findViewById(R.id.chronometerP1);
		chronometerP2 = (Chronometer) findViewById(R.id.chronometerP2);

		bundle = savedInstanceState;
		context1 = this;
		// at first time for round one we get the questions from db
		if (listQuestions == null) {
			pdialog = new ProgressDialog(this);
			// Cancelling the dialog hides it only; the loader keeps running.
			pdialog.setCancelable(true);
			pdialog.setMessage("Loading questions");
			pdialog.show();
			loader = new DatabaseQuestionLoader();
			loader.execute();
		}
	}

	private void showAlertDialog_DB() {
		Toast.makeText(this, getString(R.string.coud_not_load_db), Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Shows the next question after a short pause, or opens the game over
	 * screen when all rounds are played.
	 * 
	 * @param delay
	 *            not used, the question is always shown after 500 ms
	 */
	public void nextQuestion(int delay) {
		// counter holds how many questions have been shown. With 10 rounds, the tenth question
		// leaves counter at 10, so the next call ends the game instead of showing an eleventh.
		if (counter >= getSetting().getRounds()) {
			gameOverActivity();
		} else {
			// counter is raised before the delayed runnable runs, so the runnable reads index
			// counter - 1. The first question therefore uses index 0.
			counter++;
			// The handler is bound to the main thread, so the runnable may touch views.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// a screen left while this step waited has ended the game
					if (isFinishing())
						return;
					if (listQuestions != null) {

						// current question
						Question q1;
						try {
							// If the database gave fewer questions than rounds, this throws, and
							// the activity shows the load error and closes.
							q1 = listQuestions.get(counter - 1);
						} catch (IndexOutOfBoundsException e1) {
							Log.e("Error", "counter =0" + e1.getMessage());
							showAlertDialog_DB();
							finish();
							return;
						}
						// here we set all received value to Player1 field
						// points and questoins
						tvQuestion1.setText(q1.getQuestionText());
						tvQuestion2.setText(q1.getQuestionText());

						tvPoints1.setText(getUpperScoreTextPoints("" + pointsP1, "" + pointsP2));
						tvPoints2.setText(getUpperScoreTextPoints("" + pointsP1, "" + pointsP2));
						// set up question counter

						tvQ1.setText(getUpperScoreTextQuestion("" + counter + "/" + getSetting().getRounds()));
						tvQ2.setText(getUpperScoreTextQuestion("" + counter + "/" + getSetting().getRounds()));

						// reset the answer button lists
						buttonAnswersP2.clear();
						buttonAnswersP1.clear();
						// here we add for player 2 all 4 buttons
						buttonAnswersP2.add(button1);
						buttonAnswersP2.add(button2);
						buttonAnswersP2.add(button3);
						buttonAnswersP2.add(button4);
						// here we add for player 1 all 4 buttons
						buttonAnswersP1.add(button1P1);
						buttonAnswersP1.add(button2P1);
						buttonAnswersP1.add(button3P1);
						buttonAnswersP1.add(button4P1);

						// shuffle choice buttons p1 and p2
						Collections.shuffle(buttonAnswersP2);
						Collections.shuffle(buttonAnswersP1);
						int index = 0;

						for (ImageButtonAnswer imgButton : buttonAnswersP1) {

							if (index >= buttonAnswersP1.size())
								break;

							// The i-th answer of the question goes to the i-th shuffled button.
							// The question must therefore hold at least four answers.
							AnswerPossibility answers = q1.getAnswers().get(index);
							// call method for start operation
							initImgButton(imgButton, answers);
							index++;

						}
						index = 0;
						for (ImageButtonAnswerRotated imgButton : buttonAnswersP2) {
							if (index >= buttonAnswersP2.size())
								break;
							
							AnswerPossibility answers = q1.getAnswers().get(index);
							initImgButton(imgButton, answers);
							index++;
						}

						// Chronometer for first time refresh

						Animation animation = AnimationUtils.loadAnimation(context1, R.anim.fade);

						chronometerP1.startAnimation(animation);
						chronometerP2.startAnimation(animation);

						// The timer ticks every NEXT_QUESTION_TIME (1000 ms), so the display shows
						// whole seconds. Integer division truncates, so 4999 ms shows 4, which is
						// already below 5 and turns the clock red.
						cdt = new CountDownTimer(getSetting().getTime(), NEXT_QUESTION_TIME) {
							public void onTick(long millisUntilFinished) {
								chronometerP1.setText("" + millisUntilFinished / 1000);
								// if there is only 5 sec ore left
								if (millisUntilFinished / 1000 < 5)
									// here we init color and text color
									// chronometer
									chronometerP1.setTextColor(getResources().getColor(R.color.time_up_clock));
								else
									chronometerP1.setTextColor(getResources().getColor(R.color.init_time_clock));
								// same as above
								if (millisUntilFinished / 1000 < 5)
									chronometerP2.setTextColor(getResources().getColor(R.color.time_up_clock));
								else
									chronometerP2.setTextColor(getResources().getColor(R.color.init_time_clock));
								// set time TV and print
								chronometerP2.setText("" + millisUntilFinished / 1000);
							}

							// time is up: show the correct answers and move on
							public void onFinish() {

								// flagClicked is shared by both players. The timeout only reveals
								// the answer when nobody has answered this round.
								if (flagClicked == false) {
									// we are using this boolean flag for
									// checking
									// first
									flagClicked = true;
									// setting chronometer field to zero
									chronometerP1.setText("0");
									chronometerP2.setText("0");

									// disable all P1 buttons
									for (ImageButtonAnswer imgButton : buttonAnswersP1) {

										disableButtonClicked(imgButton);
										// we set up that button is unable
										// (disable)
										imgButton.setEnabled(false);
										// if answer is correct we need to
										// point out by
										// color
										if (imgButton.isCorrect()) {
											// set up background color

											correctButtonClicked(imgButton);
										}
									}
									// disable all P2 buttons
									for (ImageButtonAnswer imgButton : buttonAnswersP2) {
										// disable all option buttons

										disableButtonClicked(imgButton);
										// we set up that button is unable
										// (disable)
										imgButton.setEnabled(false);
										// if answer is correct we need to
										// point out by
										// color
										if (imgButton.isCorrect()) {
											// set up background color
											correctButtonClicked(imgButton);
										}
									}
									// we need this animation for pointing out
									// that
									// time is over
									Animation animation = AnimationUtils.loadAnimation(context1, R.anim.fade);

									tv1.setText(getString(R.string.time_is_up));
									tv1.setTextColor(getResources().getColor(R.color.time_up_clock));
									tv1.startAnimation(animation);

									// we need this animation for pointing out
									// that
									// time is over
									Animation animation2 = AnimationUtils.loadAnimation(context1, R.anim.fade);

									tv2.setText(getString(R.string.time_is_up));
									tv2.setTextColor(getResources().getColor(R.color.time_up_clock));
									tv2.startAnimation(animation2);
									// nextQuestion
									nextQuestion(NEXT_QUESTION_TIME);
								}
							}
						};
						// Start countdown chronometer
						cdt.start();

					} else {
						showAlertDialog_DB();
					}
				}

			}, 500); // pause for load animation
		}
	}

	// when counter>setting_rounds, we will init game over activity
	private void gameOverActivity() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// activity when finished
				Intent intent = new Intent(context1, GameOver2PlayerActivity.class);

				// counter equals the number of questions shown, which is the full round count once
				// the game ends.
				FinalStats2P stats = new FinalStats2P(correctsP1, correctsP2, incorrectsP1, incorrectsP2, pointsP1,
						pointsP2, counter, getSetting().getDif().name());

				// send it to GameOver activity
				intent.putExtra(STATS2_, stats);
				// This activity is not finished here; onPause finishes it once the game over
				// screen covers it.
				startActivity(intent);
			}
		}, NEXT_QUESTION_TIME);
	}

	// this is for buttons for set up background color
	private void correctButtonClicked(ImageButtonAnswer imgButton) {
		// we set up that button is unable (disable)
		imgButton.setEnabled(false);
		// set imgButton is unclickable
		imgButton.setClickable(false);
		imgButton.setBackgroundResource(R.drawable.btncorrect);

	}

	// this is for buttons for set up background color
	private void disableButtonClicked(ImageButtonAnswer imgButton) {
		// we set up that button is unable (disable)
		imgButton.setEnabled(false);
		// set imgButton is unclickable
		imgButton.setClickable(false);
	}

	// when we import new question, we init new all buttons, and field
	private void initImgButton(ImageButtonAnswer imgButton, AnswerPossibility answers) {
		// This runs for every button of the round, so the flag is reset to accept the first click
		// of the new question.
		flagClicked = false;
		// get answers object
		imgButton.setCorrect(answers.isCorrect());
		// answer text
		imgButton.setText(answers.getText());
		imgButton.setEnabled(true);
		imgButton.setClickable(true);
		// register touch listener
		imgButton.setOnTouchListener(this);

		// set up background color
		imgButton.setBackgroundResource(R.drawable.btninit);
	}

	// this is when we are wrong
	private void inCorrectButtonClicked(ImageButtonAnswer imgButton) {
		// we set up that button is unable (disable)
		imgButton.setEnabled(false);
		// set imgButton is unclickable
		imgButton.setClickable(false);
		// set up background color
		imgButton.setBackgroundResource(R.drawable.btn_incorrect);
	}

	// just to click and show it with nice effect
	private void onAnswerClickedAnimation(boolean isCorrect, TextView tv) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
		if (isCorrect) {
			tv.setText("+1");
			tv.setTextColor(getResources().getColor(R.color.text_plus_point_color));
		} else {
			tv.setText("-1");
			// A wrong answer is shown in the minus-point colour.
			tv.setTextColor(getResources().getColor(R.color.text_minus_point_color));
		}
		tv.startAnimation(animation);

	}

	// answer of player 1; a correct answer gets a point, a wrong one loses one
	public void aClicked(View v) {
		// only the first click of a round counts
		if (flagClicked == false) {
			// set main flag into true
			flagClicked = true;

			// We set up all buttons disable at first clicked
			for (ImageButtonAnswerRotated imgButton : buttonAnswersP2) {
				// disable all option buttons
				disableButtonClicked(imgButton);
			}
			for (ImageButtonAnswer imgButton : buttonAnswersP1) {
				// disable all option buttons
				disableButtonClicked(imgButton);
			}
			// if question was clicked and confirmed and so on, we need to stop
			// our cicronometer and next
			if (cdt != null)
				cdt.cancel();
			// we need this for TextView animation
			ImageButtonAnswer btn = (ImageButtonAnswer) v;

			// A correct answer adds a point and a wrong one takes a point away, so a score can go
			// below zero.
			if (btn.isCorrect()) {
				correctButtonClicked(btn);
				// Player 1 correct ++
				pointsP1++;
				correctsP1++;
			
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
				tv2.setText(getString(R.string.string_player1_score));
				tv2.setTextColor(getResources().getColor(R.color.text_minus_point_color));
				tv2.startAnimation(animation);
				// Player 1 got right, means +1
				// calling method for init animation
				onAnswerClickedAnimation(true, tv1);
			} else {
				// we are wrong

				pointsP1--;
				inCorrectButtonClicked(btn);
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
				// Player 1 got wrong, means -1
				// calling method for init animation
				tv2.setText(getString(R.string.string_player1_miss));
				tv2.setTextColor(getResources().getColor(R.color.text_plus_point_color));
				tv2.startAnimation(animation);

				onAnswerClickedAnimation(false, tv1);
				incorrectsP1++;
			}

			// next question
			nextQuestion(NEXT_QUESTION_TIME); // next question
		}
	}

	// answer of player 2; a correct answer gets a point, a wrong one loses one
	public void bClicked(View v) {
		// only the first click of a round counts
		if (flagClicked == false) {
			// set main flag into true
			flagClicked = true;
			// We disable for all different button cause only user that clicked btn
			// first, can get points or not
			for (ImageButtonAnswer imgButton : buttonAnswersP1) {
				// disable all option buttons
				disableButtonClicked(imgButton);
			}
			// here is copy, like another player
			for (ImageButtonAnswerRotated imgButton : buttonAnswersP2) {
				// disable all option buttons
				disableButtonClicked(imgButton);
			}

			// if question was clicked and confirmed and so on, we need to stop
			// our cicronometer and next

			if (cdt != null)
				cdt.cancel();
			// we need this for TextView animation
			ImageButtonAnswerRotated btn = (ImageButtonAnswerRotated) v;

			if (btn.isCorrect()) {
				correctButtonClicked(btn);
				// Player 2 correct ++ and all corrects ++
				pointsP2++;
				correctsP2++;
				
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
				tv1.setText(getString(R.string.string_player2_score));
				tv1.setTextColor(getResources().getColor(R.color.text_minus_point_color));
				tv1.startAnimation(animation);
				// Player 2 got right, means +1
				// calling method for init animation
				onAnswerClickedAnimation(true, tv2);
			} else {
				inCorrectButtonClicked(btn);

				// Player 2 wrong ++
				pointsP2--;
				incorrectsP2++;
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade);
				tv1.setText(getString(R.string.string_player2_miss));
				tv1.setTextColor(getResources().getColor(R.color.text_plus_point_color));
				tv1.startAnimation(animation);

				// Player 2 got wrong, means -1
				// calling method for init animation
				onAnswerClickedAnimation(false, tv2);
			}

			// next question
			nextQuestion(NEXT_QUESTION_TIME); // next question
		}
	}

	// listener for all answer buttons of both players
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN counts. The first finger down wins the round, before any release.
		switch (event.getAction()) {
			// when we are click just once
			case MotionEvent.ACTION_DOWN:
				// rotated buttons belong to player 2, the others to player 1
				if (v instanceof ImageButtonAnswerRotated) {
					bClicked(v);
				} else if (v instanceof ImageButtonAnswer)
					aClicked(v);
				break;

		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

	// when we are clicked phone button
	private void closingActivityDialog() {
		// Alert dialog creating
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getString(R.string.closing_activity_tex))
				.setMessage(getString(R.string.are_u_sure_to_close))
				.setPositiveButton(getString(R.string.yes_text),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).setNegativeButton(getString(R.string.no_text), null).show();

	}

	/**
	 * when we are pressed back button on phone, we ask whether to close while
	 * the round goes on
	 */
	@Override
	public void onBackPressed() {
		// of we are still loading method or he is finished

		if (loader == null || loader.getStatus() == AsyncTask.Status.FINISHED) {
			closingActivityDialog();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (cdt != null)
			cdt.cancel();
		// we immediately finished this activity when this one ir on pause
		finish();
	}

	/* when onstop() if called, we stop our cdt and reset all our values whit zero */
	/* (non-Javadoc)
	 * @see android.app.Activity#onStop() */
	@Override
	protected void onStop() {
		super.onStop();
		if (cdt != null)
			cdt.cancel();
		// we are resetting value
		pointsP1 = 0;
		pointsP2 = 0;
		counter = 0;

	}

	/** after we are destroy method, we destroy all value and close pdialog if isshown */

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy() */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The dialog is cancelled so it is not left attached to a destroyed window.
		if (pdialog != null && pdialog.isShowing()) {
			pdialog.cancel();
		}

		pointsP1 = 0;
		pointsP2 = 0;
		counter = 0;
	}

	/**
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration) */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Nothing is reloaded on a configuration change, so the running round and timer continue.
		super.onConfigurationChanged(newConfig);
		// do nothing for changed value for config, because we already have well
		// values
	}

	// *** Private class when we access database
	private class DatabaseQuestionLoader extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// The view is looked up again here; it is the same layout as questionLayout.
			View v = findViewById(R.id.question_layout_main_2player);
			v.setVisibility(View.VISIBLE);

			try {
				if (pdialog != null)
					pdialog.dismiss();
			} catch (Exception e) {
				Log.e("Error", e.getLocalizedMessage());

			}
			// here we will init first question
			nextQuestion(0);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the main thread. Only listQuestions is written here, and it is read after
			// onPostExecute on the main thread.
			AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(getBaseContext(),
					"nbateam.db");
			QuizEngine quiz=new QuizEngine(dbHelper, getSetting());

			try {
				// On any exception listQuestions stays null, which nextQuestion reports as a load
				// error.
				listQuestions = quiz.getAllRandomQuestions(getSetting().getRounds(),
						getGameType());

			} catch (Exception e) {
				Log.e("Database error", "" + e.getMessage());
			}

			return null;
		}
	}
	// *** End private class
}
