/*
 * Shows the end-of-game summary. onCreate reads the finished round's extras and adds up every
 * stored QuizStats row into lifetime answers, points and games. It then marks newly earned
 * challenges as done, announces them with a medal toast and fills the result views. The share
 * button is wired to a SocialAuthAdapter. After a provider signs in, ResponseListener posts a
 * score status built from the corrects_, level_, bonus and percentage fields, and MessageListener
 * reports the outcome. Menu items restart a game with the stored difficulty or close the screen,
 * and resetClicked wipes all stored stats and challenges.
 */
package si.jallerix.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

import java.util.List;

import org.brickred.socialauth.Photo;
import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

import si.jallerix.R;
import si.jallerix.db.AssetDatabaseHelper;
import si.jallerix.entity.Challenge;
import si.jallerix.entity.QuizStats;
import si.jallerix.quiz.logic.ChallengeList;
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.GameUtils;

public class GameOverActivity extends Activity {

	/**
	 * These are copied from the launching intent in onCreate and read again by ResponseListener
	 * when it builds the shared status, so they must be set before sharing can work.
	 */
	private String level_;
	private String pointID;
	private int corrects_;
	private int bonus;
	private float percentage;
	/**
	 * Created in onCreate and reused by ResponseListener.onComplete to post the status after
	 * sign-in.
	 */
	SocialAuthAdapter adapter;
	Button update;
	List<Photo> photosList;
	Profile profileMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over);

		Intent i = getIntent();

		// Missing extras fall back to 0, or to null for LevelID; inarow, percentage and level also
		// feed the challenge check below.
		int inarow = i.getIntExtra("Inarow", 0);
		percentage = i.getFloatExtra("Percentage", 0);
		String level = i.getStringExtra("LevelID");
		bonus = i.getIntExtra("Bonus", 0);

		AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(getBaseContext(), MainActivity.DB_NAME);
		// The null argument yields the full set of stored rounds used for the totals; stats.size()
		// is later shown as the number of games.
		List<QuizStats> stats = dbHelper.getAllQuizes(null);

		// Only a positive bonus triggers the streak toast; for example Bonus=5 and Inarow=7 show
		// "Bonus points +5 for hot streak of 7 correct answers in a row".
		if (bonus > 0)
			showCustomToaster("Bonus points +" + bonus + " for hot streak of " + inarow + " correct answers in a row", Toast.LENGTH_LONG);
		
		int corrects = 0;
		int inccorects = 0;
		int points = 0;

		int correctsEasy = 0, correctsMedium = 0, correctsHard = 0;
		int incorrectsEasy = 0, incorrectsMedium = 0, incorrectsHard = 0;

		// Points are summed per row, using calcPoints with that row's own level and bonus, rather
		// than computed once from the overall totals.
		for (QuizStats qs : stats) {
			corrects += qs.getCorrect();
			inccorects += qs.getInCorrect();

			points += GameUtils.calcPoints(qs.getCorrect(), qs.getLevel(), qs.getBonus());

			// Levels are matched case-insensitively against the Difficulty names; a row matching
			// none still counts in the overall totals but in no per-level counter.
			if (Difficulty.EASY.name().equalsIgnoreCase(qs.getLevel())) {
				correctsEasy += qs.getCorrect();
				incorrectsEasy += qs.getInCorrect();
			}
			if (Difficulty.MEDIUM.name().equalsIgnoreCase(qs.getLevel())) {
				correctsMedium += qs.getCorrect();
				incorrectsMedium += qs.getInCorrect();
			}
			if (Difficulty.HARD.name().equalsIgnoreCase(qs.getLevel())) {
				correctsHard += qs.getCorrect();
				incorrectsHard += qs.getInCorrect();
			}
		}

		ChallengeList cList = new ChallengeList();
		// The arguments are this round's streak, the lifetime points, this round's percentage and
		// level, and the number of stored games; the returned list is checked against challenge
		// numbers.
		List<Integer> achievements = cList.isNewChallange(inarow, points, percentage, level, stats.size());

		// Only rows with done = 0 are loaded. Each one whose number was returned is updated
		// through updateChallenges and congratulated with its text; an exception on one challenge
		// is logged and the loop continues.
		List<Challenge> chList = dbHelper.getAllChallenges("SELECT * FROM challenge where done = 0");
		for (Challenge c : chList) {
			try {
				if (achievements.contains(c.getNumber())) {
					dbHelper.updateChallenges(c.getNumber());
					showCustomToaster(getString(R.string.string_congrats) + " " + c.getText(), Toast.LENGTH_LONG);
				}
			} catch (Exception ex) {
				Log.e("Error", ex.getLocalizedMessage());
			}
		}

		dbHelper.closeDB();

		// TotalStats
		TextView t = (TextView) findViewById(R.id.tvTotalStats);

		// This guards against dividing by zero when nothing is stored. Otherwise 30 correct and 10
		// incorrect show "30/40\t(75%)", with the percent rounded down by integer division.
		if(corrects + inccorects == 0)
			t.setText("0");
		else
			t.setText("" + corrects + "/" + (corrects + inccorects) + "\t(" + corrects * 100 / (corrects + inccorects) + "%)");

		TextView t2 = (TextView) findViewById(R.id.tvTotalPoints);
		t2.setText("" + points);

		TextView t3 = (TextView) findViewById(R.id.tvTotalGames);
		t3.setText("" + stats.size());

		// The extras are re-read into fields because ResponseListener needs them after onCreate
		// returns; LevelID is the same extra read into level above.
		corrects_ = getIntent().getExtras().getInt("CorrectsID", 0);
		level_ = getIntent().getExtras().getString("LevelID");
		pointID = getIntent().getExtras().getString("ScoreID");

		TextView tvPoints = (TextView) findViewById(R.id.tvFinalPoints);
		tvPoints.setText(" " + GameUtils.calcPoints(corrects_, level_, bonus));

		TextView tvA = (TextView) findViewById(R.id.tvFinalAnsw);
		// ScoreID is shown as given, followed by the percentage cast to int, which drops the
		// fraction, so 66.7 becomes 66.
		tvA.setText(" " + pointID + " (" + (int) percentage + "%)");

		TextView tvL = (TextView) findViewById(R.id.tvFinalLevel);
		tvL.setText(" " + level_);

		Button share = (Button) findViewById(R.id.btnFb);

		/** Create an adapter object and add it to the view **/
		adapter = new SocialAuthAdapter(new ResponseListener());

		/**
		 * Add providers with their icon images
		 */
		adapter.addProvider(Provider.FACEBOOK, R.drawable.facebook);
		adapter.addProvider(Provider.TWITTER, R.drawable.twitter);

		adapter.addCallBack(Provider.TWITTER, getString(R.string.google_play_app_id));

		// Attaches the adapter to the share button so pressing it starts the provider sign-in,
		// whose result arrives in ResponseListener.
		adapter.enable(share);
	}

	/**
	 * Receives the sign-in result; only onComplete goes on to post, and every other outcome is
	 * just logged.
	 */
	private final class ResponseListener implements DialogListener {

		@Override
		public void onComplete(Bundle values) {
			String message = "Played " + getString(R.string.fb_app_name) + " and scored " + GameUtils.calcPoints(corrects_, level_, bonus) + " points ("
					+ (int) percentage + "%).";

			Log.d("ShareButton", "Authentication Successful");

			// Get name of provider after
			// authentication
			final String providerName = values.getString("provider");
			Log.d("ShareButton", "Provider Name = " + providerName);

			Toast.makeText(GameOverActivity.this, providerName + " connected", Toast.LENGTH_SHORT).show();
			// Posts through the provider that just connected; the response code comes back to
			// MessageListener.
			adapter.updateStatus(message, new MessageListener(), false);

		}

		@Override
		public void onError(SocialAuthError error) {
			Log.d("ShareButton", "Authentication Error: " + error.getMessage());
		}

		@Override
		public void onCancel() {
			Log.d("ShareButton", "Authentication Cancelled");
		}

		@Override
		public void onBack() {
			Log.d("Share-Button", "Dialog Closed by pressing Back Key");
		}

	}

	/**
	 * Turns the status-post response code into a custom toast with the provider's icon.
	 */
	private final class MessageListener implements SocialAuthListener<Integer> {

		@Override
		public void onExecute(String provider, Integer response) {
			String alerMessage;
			// Codes 200, 201 and 204 count as posted; any other code shows the "not posted" text.
			if (response == 200 || response == 201 || response == 204)
				alerMessage = "Message posted on " + provider;
			else
				alerMessage = "Message not posted on " + provider;

			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.customtoast, (ViewGroup) findViewById(R.id.toasterCustom));

			TextView text = (TextView) layout.findViewById(R.id.tvToaster);
			ImageView image = (ImageView) layout.findViewById(R.id.imgToast);

			// Any provider name without "facebook" gets the twitter icon, since only those two
			// providers were added.
			if (provider.contains("facebook"))
				image.setImageResource(R.drawable.fb_icon);
			else
				image.setImageResource(R.drawable.twitter);

			text.setText(alerMessage);

			Toast toast = new Toast(GameOverActivity.this);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}

		@Override
		public void onError(SocialAuthError e) {
		}
	}

	/**
	 * Click handler from the layout. Challenges and quiz data are deleted only after the user
	 * confirms, and then the activity finishes; if an exception occurs it is logged and the screen
	 * stays open.
	 */
	public void resetClicked(View v) {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getString(R.string.reset_stats_activity_title))
				.setMessage(getString(R.string.are_u_sure_to_delete_all)).setPositiveButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(getBaseContext(), MainActivity.DB_NAME);
							dbHelper.deleteAllChallenges();
							dbHelper.deleteAllQuizzesData();
							Toast.makeText(getBaseContext(), getString(R.string.all_deleted), Toast.LENGTH_SHORT).show();
							finish();
						} catch (Exception ex) {
							Log.e("Erorr db", ex.getMessage());
						}
					}
				}).setNegativeButton(getString(R.string.no_text), null).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_over, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Starts a fresh GameActivity with the difficulty last saved in preferences, which is null
		// if none was ever chosen. This screen then closes, so Back does not return to it.
		case R.id.itemNewGame:
			Intent intent = new Intent(this, GameActivity.class);

			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			String restoredText = p.getString(MainActivity.DIFFICULTY_, null);

			intent.putExtra(MainActivity.DIFFICULTY_, restoredText);

			startActivity(intent);
			finish();
			break;
		case R.id.itemQuit:
			finish();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdView ad = (AdView) findViewById(R.id.adView);
		if (ad != null)
			ad.destroy();
	}

	/**
	 * Shows the custom toast with the medal icon for the given duration; onCreate uses it for the
	 * bonus and challenge messages.
	 */
	public void showCustomToaster(String text_, int duration) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.customtoast, (ViewGroup) findViewById(R.id.toasterCustom));

		TextView text = (TextView) layout.findViewById(R.id.tvToaster);
		ImageView image = (ImageView) layout.findViewById(R.id.imgToast);
		image.setImageResource(R.drawable.medal2);
		text.setText(text_);

		Toast toast = new Toast(this);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}
