/*
 * Shows the player's accumulated statistics. onCreate reads every challenge and every finished
 * quiz from the bundled database, fills the challenge list, and sums answers, points, game count
 * and best single-game score into fields and text views. Later actions reuse those fields.
 * topScorers passes topScore and percentage to AsyncCloudService for the online leaderboard,
 * asking for a player name first if none is stored. ResponseListener builds the share message from
 * them after a Facebook or Twitter sign-in, and resetClicked wipes the stored data.
 */
package si.jallerix.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.GameUtils;
import si.jallerix.ui.ItemAdapter;

public class AchievementActivity extends Activity {
	/**
	 * Preference key for the last top score sent to the leaderboard; AsyncCloudInsertTopScore
	 * writes the same literal key directly.
	 */
	static final String TOP_SCORE2 = "TOP_SCORE";

	/**
	 * Database failures in onCreate land here: a long toast is shown and the activity is asked to
	 * finish.
	 */
	private void showAlertDialog() {
		Toast.makeText(this, getString(R.string.coud_not_load_db),
				Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Totals from onCreate are kept as fields because the share message and the leaderboard upload
	 * read them after onCreate returns; they stay 0 if loading failed.
	 */
	int points = 0;
	int totalGames = 0;
	int percentage = 0;
	int topScore = 0;
	int topPrecentage = 0;
	SocialAuthAdapter adapter;
	Button update;
	Profile profileMap;
	List<Photo> photosList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement);

		try {

			AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(this,
					"nbateam.db");

			// The challenge texts are copied into a String array that runs parallel, index for
			// index, to the challenges list; both are handed to ItemAdapter.
			List<String> challengesList = new ArrayList<String>();
			List<Challenge> challenges = dbHelper.getAllChallenges(null);
			for (Challenge challenge : challenges) {
				challengesList.add(challenge.getText());

			}
			String[] values = new String[challengesList.size()];
			for (int i = 0; i < values.length; i++) {
				values[i] = challengesList.get(i);
			}

			ItemAdapter listAdapter = new ItemAdapter(this, challenges, values);
			ListView lv = (ListView) findViewById(R.id.listView1);

			lv.setDivider(null);
			lv.setAdapter(listAdapter);

			int corrects = 0;
			int inccorects = 0;

			int correctsEasy = 0;
			int correctsMedium = 0;
			int correctsHard = 0;
			int incorrectsEasy = 0;
			int incorrectsMedium = 0;
			int incorrectsHard = 0;

			// Each stored quiz counts as one game, and its points come from GameUtils.calcPoints
			// using that game's correct count, level and bonus.
			List<QuizStats> stats = dbHelper.getAllQuizes(null);
			totalGames = stats.size();
			for (QuizStats quizStats : stats) {
				corrects += quizStats.getCorrect();
				inccorects += quizStats.getInCorrect();
				int tmpPoints = GameUtils.calcPoints(quizStats.getCorrect(),
						quizStats.getLevel(), quizStats.getBonus());
				points += tmpPoints;

				// top score
				if (topScore < tmpPoints) {
					topScore = tmpPoints;

					// top score percentage
					if (corrects + inccorects != 0) {
						topPrecentage = (corrects * 100)
								/ (corrects + inccorects);

					}
				}

				// Kategorije
				if (Difficulty.EASY.name().equalsIgnoreCase(
						quizStats.getLevel())) {
					correctsEasy += quizStats.getCorrect();
					incorrectsEasy += quizStats.getInCorrect();
				}

				if (Difficulty.MEDIUM.name().equalsIgnoreCase(
						quizStats.getLevel())) {
					correctsMedium += quizStats.getCorrect();
					incorrectsMedium += quizStats.getInCorrect();
				}

				if (Difficulty.HARD.name()
						.equalsIgnoreCase(quizStats.getLevel())) {
					correctsHard += quizStats.getCorrect();
					incorrectsHard += quizStats.getInCorrect();
				}

			}

			TextView statsText = (TextView) findViewById(R.id.tvTotalStats_);
			// With no answers at all the division is skipped. Otherwise integer division
			// truncates: 7 correct out of 9 gives 700/9 = 77%.
			if ((corrects + inccorects) == 0) {
				statsText.setText("0");
				percentage = 0;
			} else {
				statsText.setText(corrects + "/" + (corrects + inccorects)
						+ "\t(" + ((corrects * 100) / (corrects + inccorects)) + "%)");
				percentage = (corrects * 100) / (corrects + inccorects);
			}

			TextView pointsText = (TextView) findViewById(R.id.tvTotalPoints_);
			pointsText.setText(points + "");

			TextView gamesText = (TextView) findViewById(R.id.tvTotalGames_);
			gamesText.setText(totalGames + "");

			TextView topScoreText = (TextView) findViewById(R.id.tvTopScore);
			topScoreText.setText(topScore + "");

			dbHelper.close();

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Error db", e.getStackTrace().toString());
			showAlertDialog();
		}

		/** Initialize the SocialAuthAdapter object. */
		final Button share = (Button) findViewById(R.id.btnFb);
		adapter = new SocialAuthAdapter(new ResponseListener());
		/** Setting the required .png icons for supported providers */
		adapter.addProvider(Provider.FACEBOOK, R.drawable.facebook);
		adapter.addProvider(Provider.TWITTER, R.drawable.twitter);
		adapter.addCallBack(Provider.TWITTER,
				getString(R.string.google_play_app_id));

		/** Now enabling the button for the use */
		adapter.enable(share);
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. A null
	 * active network gives false. The check does not test whether the leaderboard service itself
	 * responds.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	public void hideDetails(View v) {
		// / details list
		View view = findViewById(R.id.detailsLayout);
		if (view.getVisibility() == View.VISIBLE) {
			Animation animation = AnimationUtils
					.loadAnimation(this, R.anim.hide);
			view.startAnimation(animation);
			view.setVisibility(View.INVISIBLE);
		} else {
			Animation animation = AnimationUtils
					.loadAnimation(this, R.anim.show);
			view.startAnimation(animation);
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Asks for a player name, using the stored one as the hint. Only a trimmed name of 3 to 50
	 * characters is saved, after which topScorers runs again, now finds the name and continues to
	 * the upload. Any other length only shows a toast and saves nothing.
	 */
	private void inputNameDialog() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		final String username = sharedPreferences.getString(
				"PLAYER_NAME", null);
		final EditText txtUrl = new EditText(this);

		txtUrl.setHint(username);
		new AlertDialog.Builder(this).setTitle("Player name")
				.setMessage("Type your name!").setView(txtUrl)
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String url = txtUrl.getText().toString().trim();

						// The length rule is checked on the trimmed name, which is what gets saved.
						if (url.length() > 2 && url.length() < 51) {
							editor.putString("PLAYER_NAME", url);
							editor.commit();
							topScorers(null);
						} else {
							Toast.makeText(getApplicationContext(),
									"Name length must be between 3 and 50",
									Toast.LENGTH_SHORT).show();
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

	/**
	 * Leaderboard entry point. With no stored name it only opens the name dialog. With a name but
	 * no network it shows a toast and returns. Otherwise it disables the trigger view until
	 * AsyncCloudService re-enables it in onPostExecute, which keeps repeated taps from starting
	 * parallel requests.
	 */
	public void topScorers(View v) {
		try {
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			String username = sharedPreferences.getString(
					"PLAYER_NAME", null);

			if (username == null) {
				inputNameDialog();

			} else {

				if (isOnline() == false) {
					Toast.makeText(
							this,
							"Cannot connect to service! Check internet connection!",
							Toast.LENGTH_SHORT).show();
					return;
				}

				TextView clickable = (TextView) findViewById(R.id.btnList);
				
				
				clickable.setEnabled(false);
				clickable.setTextColor(getResources().getColor(R.color.gray));

				// The previous value is read before being overwritten and is passed on, so the
				// upload happens only when topScore is higher. For example, stored 40 and current
				// 55 uploads; the next call sees 55, skips the insert, and still fetches the
				// lists.
				int top_score_old = sharedPreferences.getInt(TOP_SCORE2, 0);

				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putInt(TOP_SCORE2, topScore);
				editor.commit();

				AsyncCloudService cloud = new AsyncCloudService(this, topScore,
						percentage, top_score_old);
				cloud.setClicable(clickable);
				cloud.execute();

			}
		} catch (Exception e) {
			Log.e("Error cloud", e.getLocalizedMessage());
			Toast.makeText(this, "Cannot connect to service!", Toast.LENGTH_SHORT)
					.show();

		}

	}

	/**
	 * After confirmation, deletes all challenge and quiz data and closes the activity, so the
	 * totals are recomputed the next time onCreate runs. Any failure is only logged.
	 */
	public void resetClicked(View v) {

		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getString(R.string.reset_stats_activity_title))
				.setMessage(getString(R.string.are_u_sure_to_delete_all))
				.setPositiveButton(getString(R.string.yes_text),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								try {
									AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(
											getBaseContext(),
											"nbateam.db");
									dbHelper.deleteAllChallenges();
									dbHelper.deleteAllQuizzesData();

									Toast.makeText(getBaseContext(),
											getString(R.string.all_deleted),
											Toast.LENGTH_SHORT).show();
									finish();
								} catch (Exception e) {
									Log.e("Erorr db", e.getMessage());
								}

							}
						}).setNegativeButton(getString(R.string.no_text), null)
				.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdView ad = (AdView) findViewById(R.id.adView);
		if (ad != null) {
			ad.destroy();
		}

	}

	/**
	 * Handles the result of a post: status 200, 201 or 204 counts as posted and anything else as
	 * not posted. Either way, a custom toast shows the message with the Facebook icon when the
	 * provider name contains "facebook" and the Twitter icon otherwise. Post errors are ignored.
	 */
	private final class MessageListener implements SocialAuthListener<Integer> {

		@Override
		public void onExecute(String provider, Integer t) {
			String alertMessage;
			if (t == 200 || t == 201 || t == 204)
				alertMessage = "Message posted on " + provider;
			else
				alertMessage = "Message not posted on " + provider;

			try {
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.customtoast,
						(ViewGroup) findViewById(R.id.toasterCustom));
				TextView text = (TextView) layout.findViewById(R.id.tvToaster);

				ImageView image = (ImageView) layout.findViewById(R.id.imgToast);
				if (provider.contains("facebook")) {
					image.setImageResource(R.drawable.fb_icon);
				} else {
					image.setImageResource(R.drawable.twitter);
				}

				text.setText(alertMessage);

				Toast toast = new Toast(AchievementActivity.this);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();

			} catch (Exception e) {
				Log.e("Error fb", e.getLocalizedMessage());
			}

		}

		@Override
		public void onError(SocialAuthError e) {

		}

	}

	/**
	 * Runs after the social sign-in dialog. On success it builds a single summary line, such as
	 * "Scored total 120 points (77%) in 3 games played. Top Score:50 points.", and posts it as a
	 * story on Facebook or as a status elsewhere. Error, cancel and back only log.
	 */
	private final class ResponseListener implements DialogListener {

		@Override
		public void onComplete(Bundle values) {
			String text = "Scored total " + points + " points (" + percentage
					+ "%) in " + totalGames + " games played."

					+ " Top Score:" + topScore + " points.";

			Log.d("ShareButton", "Authentication Successful");

			// Getting the provider Name on which user is authenticated
			String providerName = values.getString("provider");
			Log.d("ShareButton", "Provider Name = " + providerName);
			Toast.makeText(AchievementActivity.this, providerName + " connected",
					Toast.LENGTH_SHORT).show();
			try {
				if (providerName.contains("facebook")) {
					// The link gets "&" plus a random number from 100 to 999: nextInt(900) yields
					// 0 to 899, then 100 is added.
					adapter.updateStory(text,
							getString(R.string.fb_app_name),
							getString(R.string.sports_quiz_challenges), getString(R.string.fb_app_desc),
							getString(R.string.google_play_app_id) + "&"
									+ ((new Random()).nextInt(900) + 100),
							getString(R.string.app_fb_image), new MessageListener());
				} else {
					adapter.updateStatus(text, new MessageListener(), false);
				}
			} catch (Exception e) {
				Log.e("Error fb", e.getLocalizedMessage());
			}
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

}
