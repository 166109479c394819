/*
 * Runs the start screen. On first launch it stores a generated player id and asks for a player
 * name, and it closes itself when internetRequired is set and no network is up. The options menu
 * saves the chosen difficulty in default shared preferences and checks the saved item when its
 * submenu opens. Starting a game goes through showGameType, whose dialog picks a type from 0 to 2
 * and calls startNewGame. That passes the saved or default EASY difficulty and the type to the
 * chosen activity as extras.
 */
package si.jallerix.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Random;

import si.jallerix.R;
import si.jallerix.quiz.logic.Difficulty;

public class MainActivity extends Activity {
	/**
	 * Upper bound for a player name in inputNameDialog; the lower bound there is 3 characters.
	 */
	static final int NAME_MAX_LENGTH = 50;
	/**
	 * Asset database file name, also used by GameOverActivity when it opens AssetDatabaseHelper.
	 */
	public static final String DB_NAME = "nbateam.db";
	/**
	 * Serves as both the preferences key for the saved difficulty and the intent extra name that
	 * carries it to the game screens.
	 */
	static final String DIFFICULTY_ = "Difficulty";
	static final String HTTP_WWW_FACEBOOK_COM_CHAMPIONSLEAGUECHALLENGE2013 = "https://www.facebook.com/pages/Example-Quiz-Page/000000000000000";
	AlertDialog levelDialog;

	/**
	 * When true, onCreate closes this screen if isOnline reports no connection.
	 */
	public static boolean internetRequired = false;
	static final String PLAYER_NAME = "PLAYER_NAME";
	static final String PLAYER_ID = "PLAYER_ID";
	public static boolean enableFBshare = false;
	static final String GAME_TYPE = "GAME_TYPE";

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * True only when an active network exists and is connected or connecting; with no active
	 * network the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("MainActivity", "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		String username = sharedPreferences.getString(PLAYER_NAME, null);
		String player_id = sharedPreferences.getString(PLAYER_ID, null);

		// The id is created only when none is stored: the current date text plus a number from 100
		// to 1099, so nextInt returning 42 appends "_142".
		if (player_id == null) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(PLAYER_ID, new Date().toString() + "_" + (new Random().nextInt(1000) + 100));
			editor.commit();
		}

		// With no saved name, the dialog opens on every launch until a valid name is saved.
		if (username == null)
			inputNameDialog();

		if (internetRequired) {
			if (!isOnline()) {
				Toast.makeText(this, getString(R.string.internet_required), Toast.LENGTH_LONG).show();
				// finish does not stop the rest of onCreate, so the overflow menu setup below
				// still runs.
				finish();
			}
		}

		this.getOverflowMenu();
		Log.d("MainActivity", "onCreate(finished)");
	}

	/**
	 * Uses reflection to set ViewConfiguration's sHasPermanentMenuKey to false, so the framework
	 * treats the device as having no hardware menu key; any failure, such as the field not
	 * existing, is only logged.
	 */
	private void getOverflowMenu() {

		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			Log.d("MainActivity", ex.getLocalizedMessage());
			ex.printStackTrace();
		}
	}

	private void inputNameDialog() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		String username = sharedPreferences.getString(PLAYER_NAME, null);

		final EditText txtUrl = new EditText(this);

		// The current name is shown as a hint, not as prefilled text, so saving needs the name
		// typed again.
		txtUrl.setHint(username);

		new AlertDialog.Builder(this).setTitle("Player name").setMessage("Type your name!").setView(txtUrl)
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String url = txtUrl.getText().toString().trim();

						// Length is checked after trimming, so " ab " is refused. Names outside 3
						// to 50 characters only show a toast and keep the old value.
						if (url.length() >= 3 && url.length() <= NAME_MAX_LENGTH) {
							editor.putString(PLAYER_NAME, url);
							editor.commit();
						} else
							Toast.makeText(getApplicationContext(), "Name length must be between 3 and " + NAME_MAX_LENGTH, Toast.LENGTH_SHORT).show();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		try {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = sharedPreferences.edit();

			// Each difficulty item saves the Difficulty name under DIFFICULTY_, which startNewGame
			// and GameOverActivity later read.
			switch (item.getItemId()) {
			case R.id.actionEasy:
				item.setChecked(true);
				editor.putString(DIFFICULTY_, Difficulty.EASY.name());
				editor.commit();
				break;
			case R.id.actionMedium:
				item.setChecked(true);
				editor.putString(DIFFICULTY_, Difficulty.MEDIUM.name());
				editor.commit();

				break;
			case R.id.actionHard:
				item.setChecked(true);
				editor.putString(DIFFICULTY_, Difficulty.HARD.name());
				editor.commit();

				break;
			case R.id.itemusername:
				inputNameDialog();
				break;
			// Any other item, such as the submenu parent, makes its submenu a single-choice group
			// and checks the saved difficulty. Positions 0, 1 and 2 stand for easy, medium and
			// hard, and position 0 is checked when nothing is saved.
			default:
				SubMenu sub = item.getSubMenu();
				sub.setGroupCheckable(R.id.action_settings, true, true);

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String restoredText = prefs.getString(DIFFICULTY_, null);

				if (restoredText == null || restoredText.equalsIgnoreCase(Difficulty.EASY.name())) {
					sub.getItem(0).setChecked(true);
				} else if (restoredText.equalsIgnoreCase(Difficulty.MEDIUM.name())) {
					sub.getItem(1).setChecked(true);
				} else if (restoredText.equalsIgnoreCase(Difficulty.HARD.name())) {
					sub.getItem(2).setChecked(true);
				}

				break;

			}
		} catch (Exception ex) {
			Log.e("Error Menu", ex.getMessage());
		}

		// Every item counts as handled, including one whose handling threw and was only logged.
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void achievementClicked(View v) {
		Intent intent = new Intent(this, AchievementActivity.class);
		startActivity(intent);
	}

	public void quitClicked(View v) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens a store search for the developer name from resources; if no app handles the
			// market URI, the exception is logged.
			intent.setData(Uri.parse("market://search?q=pub:" + getString(R.string.google_play_developer2)));
			startActivity(intent);
		} catch (Exception e) {
			Log.e("Error", e.getLocalizedMessage());
		}
	}

	public void quickGame(View v) {
		showGameType(GameActivity.class);
	}

	/**
	 * Reads the saved difficulty, saving EASY first if none exists. On a preferences exception it
	 * falls back to EASY without saving. Both the difficulty and gameType go to the target
	 * activity as extras.
	 */
	public void startNewGame(int gameType, Class<Activity> activity) {
		String restoredText;

		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			restoredText = prefs.getString(DIFFICULTY_, null);
			if (restoredText == null) {
				restoredText = Difficulty.EASY.name();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(DIFFICULTY_, Difficulty.EASY.name());
				editor.commit();
			}

		} catch (Exception ex) {
			restoredText = Difficulty.EASY.name();
			Log.e("Exception", ex.getMessage());
		}

		Intent intent = new Intent(this, activity);
		intent.putExtra(DIFFICULTY_, restoredText);
		intent.putExtra(GAME_TYPE, gameType);
		startActivity(intent);
	}

	public void twoPlayersGame(View v) {
		showGameType(Game2PlayerActivity.class);
	}

	public void likeFB(View v) {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle(getString(R.string.closing_activity_tex))
				.setMessage(getString(R.string.notification_fb)).setPositiveButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The page opens only after the user confirms; a failure to start a viewer
						// is logged.
						Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(HTTP_WWW_FACEBOOK_COM_CHAMPIONSLEAGUECHALLENGE2013));
						try {
							startActivity(open);
						} catch (Exception ex) {
							Log.e("Exception", ex.getMessage());
						}
					}

				}).setNegativeButton(getString(R.string.no_text), null).show();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * The raw Class parameter lets GameActivity.class or Game2PlayerActivity.class reach
	 * startNewGame, whose Class<Activity> parameter would not accept them directly.
	 */
	public void showGameType(final Class gameClass) {

		final CharSequence[] items = { " All in one ", " World Cup 2014 ", " World Cup History " };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Game Type");
		// Nothing is preselected (-1). Tapping a row starts the game at once with its index as the
		// type, so " World Cup 2014 " gives type 1, and the dialog is then dismissed.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					startNewGame(0, gameClass);
					break;
				case 1:
					startNewGame(1, gameClass);
					break;
				case 2:
					startNewGame(2, gameClass);
					break;
				default:
					break;
				}
				levelDialog.dismiss();
			}
		});
		// Kept in a field so the click listener above can dismiss it after a choice.
		levelDialog = builder.create();
		levelDialog.show();

	}
}
