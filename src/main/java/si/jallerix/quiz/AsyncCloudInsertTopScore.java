/*
 * Uploads one score for a given game type in the background under the stored player name. When the
 * service answers OK, it raises the locally stored TOP_SCORE only if this score is higher: with 40
 * stored, a score of 55 saves 55, while a score of 30 leaves 40.
 */
package si.jallerix.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import si.jallerix.quiz.logic.GameUtils;

public class AsyncCloudInsertTopScore extends AsyncTask<Integer, Void, String> {

	Context context;
	private int topScore;
	private int game_type;
	int pertcentage;

	public AsyncCloudInsertTopScore(Context context, int topScore,
			int percentage, int game_type) {
		super();
		this.context = context;
		this.topScore = topScore;
		this.pertcentage = percentage;
		this.game_type = game_type;
	}

	public AsyncCloudInsertTopScore() {
		super();
	}

	@Override
	protected void onPostExecute(String result) {

	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}

	/**
	 * Always returns an empty string. A missing name, a reply other than OK, or an exception
	 * leaves the stored score unchanged, and an exception only adds a log line.
	 */
	@Override
	protected String doInBackground(Integer... progress) {
		try {

			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			String username = sharedPreferences.getString(
					"PLAYER_NAME", null);
			String ret = null;
			if (username != null) {
				ret = GameUtils.insertTopScore(username, topScore, pertcentage,
						game_type);
			}
			if (ret != null && ret.equalsIgnoreCase("OK")) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				
				int top_score_old = sharedPreferences.getInt("TOP_SCORE", 0);
				if (topScore > top_score_old) {
					editor.putInt("TOP_SCORE", topScore);
					editor.commit();
				}
			}
		} catch (Exception e) {
			Log.e("Error cloud upload", e.getMessage());
		}

		return "";
	}
}
