/*
 * Runs the leaderboard round trip. doInBackground, off the UI thread, first submits the player's
 * top score if it beats the previously sent one, then fetches three ranking lists for game types
 * 0, 1 and 2. onPostExecute, on the UI thread, shows the lists in a dialog whose button switches
 * between them, or shows a toast when the first list is empty. It then re-enables the view the
 * caller handed over through setClicable.
 */
package si.jallerix.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import si.jallerix.R;
import si.jallerix.quiz.logic.GameUtils;
import si.jallerix.ui.ItemAdapterTopPlayers;

public class AsyncCloudService extends AsyncTask<Integer, Void, String> {

	private TextView clicable;

	Dialog dialog = null;

	private int topScore;

	private int topScoreOld;

	/**
	 * Static, so the selected index persists across dialogs and instances. It wraps to 0 after
	 * clickerMax, cycling 0, 1, 2, 0.
	 */
	static int clicker = 0;
	static int clickerMax = 2;
	int pertcentage;
	Context context;

	public AsyncCloudService(Context context, int topScore, int percentage,
			int topScoreOld) {
		super();
		this.context = context;
		this.topScore = topScore;
		this.pertcentage = percentage;
		this.topScoreOld = topScoreOld;
	}

	public AsyncCloudService() {
		super();
	}

	/**
	 * The lists start empty, so if the fetch throws before assignment, onPostExecute sees an empty
	 * list rather than null.
	 */
	List<String> top_players = new ArrayList<String>();
	List<String> top_players2 = new ArrayList<String>();
	List<String> top_players3 = new ArrayList<String>();

	@Override
	protected void onPostExecute(String result) {
		// Only the first list decides success: if it is empty, the toast is shown even when the
		// other two lists have entries.
		if (top_players != null && !top_players.isEmpty()) {
			try {
				String[] list = new String[top_players.size()];
				toStringTopPlayers(list, top_players);
				String[] list2 = new String[top_players2.size()];
				toStringTopPlayers(list2, top_players2);
				String[] list3 = new String[top_players3.size()];
				toStringTopPlayers(list3, top_players3);
				dialog = new Dialog(context);

				dialog.setTitle("TOP " + top_players.size() + " players");
				dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
				// result is the username returned by doInBackground and is passed to all three
				// adapters.
				final ItemAdapterTopPlayers listAdapter = new ItemAdapterTopPlayers(
						context, list, result);
				final ItemAdapterTopPlayers listAdapter2 = new ItemAdapterTopPlayers(
						context, list2, result);
				final ItemAdapterTopPlayers listAdapter3 = new ItemAdapterTopPlayers(
						context, list3, result);

				final LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View dialogView = inflater.inflate(R.layout.top_players,
						null);
				final ListView lv = (ListView) dialogView
						.findViewById(R.id.lv_top_players_list);
				lv.setAdapter(listAdapter);

				final CharSequence[] items = new CharSequence[] {
						" All in one ", " World Cup 2014 ", " History " };

				// cycles through the game types on each click
				final Button btnGameType = (Button) dialogView
						.findViewById(R.id.btn_top_players);
				btnGameType.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						clicker++;

						if (clicker > clickerMax) {
							clicker = 0;
						}

						TextView tv = (TextView) dialogView
								.findViewById(R.id.txtMain);
						tv.setText("Game Type:"
								+ String.valueOf(items[clicker]));

						if (clicker == 0) {
							lv.setAdapter(listAdapter);
						} else if (clicker == 1) {
							lv.setAdapter(listAdapter2);
						} else {
							lv.setAdapter(listAdapter3);
						}

					}
				});

				dialog.setContentView(dialogView);
				dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				dialog.show();

				dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
						R.drawable.main_icon);
			} catch (Exception e) {
				Log.e("Error dialog", "" + e.getMessage());
			}
		} else {
			Toast.makeText(context, "Cannot connect to service!",
					Toast.LENGTH_SHORT).show();
		}

		// Runs on both the dialog and the toast path, so the view disabled by the caller is
		// enabled again either way.
		if (clicable != null) {
			clicable.setEnabled(true);
			clicable.setTextColor(context.getResources().getColor(
					R.color.sysWhite));
		}
	}

	/**
	 * Copies the entries in order. The array must be at least as long as the list, which the
	 * callers ensure by sizing it from that list.
	 */
	private void toStringTopPlayers(String[] list, List<String> players) {
		int index = 0;
		for (String string : players) {
			list[index++] = string;
		}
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
		String username = "";
		try {

			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context
							.getApplicationContext());

			username = sharedPreferences.getString("PLAYER_NAME",
					null);

			// The score is inserted only with a name, a nonzero score and an improvement over the
			// old value, always as game type 0. The three lists are fetched in every case.
			if (username != null && topScore != 0 && topScoreOld < topScore) {
				GameUtils.insertTopScore(username.trim(), topScore, pertcentage,
						0);
			}

			top_players = GameUtils.getAllTopScorers(false, 0);
			top_players2 = GameUtils.getAllTopScorers(false, 1);
			top_players3 = GameUtils.getAllTopScorers(false, 2);

		} catch (Exception e) {
			Log.e("Error cloud upload", "" + e.getMessage());
		}

		return username;
	}

	public void setClicable(TextView clickable) {
		this.clicable = clickable;
	}
}
