/*
 * Shows the result screen for a two-player match from the FinalStats2P object in the "stats"
 * extra. It picks the winner by comparing points, then labels and colors each player as winner,
 * loser or draw. It also fills in points, level and correct-over-answered counts. The options menu
 * either closes the screen or starts a new two-player game at the difficulty saved in the default
 * shared preferences.
 */
package si.jallerix.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import si.jallerix.R;
import si.jallerix.entity.FinalStats2P;

public class GameOver2PlayerActivity extends Activity {
	private TextView tvA1,tvb1,tvc1,tvc2,tvA2,tvb2,tvP1,tvP2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over2_player);
		Bundle extras = getIntent().getExtras();
		FinalStats2P stats = (FinalStats2P) extras.get("stats");
		
		int winner_;
		// winner_ is 1 or 2 for the player with more points and 0 for equal points; for example,
		// 12 against 9 gives 1.
		if (stats.getPointsP1() != stats.getPointsP2()) {
			winner_ = stats.getPointsP1() > stats.getPointsP2() ? 1 : 2;
		}
		else {
			winner_ = 0;
		}
		String swin,sloose;
		
		if (winner_ == 1) {
			swin = getString(R.string.string_win);
			sloose = getString(R.string.string_lose);
		}
		else if (winner_ == 2) {
			sloose = getString(R.string.string_win);
			swin = getString(R.string.string_lose);
		}
		else {
			sloose = swin = getString(R.string.string_draw);
		}
		
		if (stats != null) {
			tvP1 = (TextView) findViewById(R.id.tvPlayer1);
			tvP1.setText(getString(R.string.player_1_text)+" ("+swin+")");
			// The color follows the chosen label text: a win is colored as plus points, a loss as
			// minus points, and a draw keeps the default color.
			if (swin.equalsIgnoreCase(getString(R.string.string_lose))) {
				tvP1.setTextColor(getResources().getColor(R.color.text_minus_point_color));
			}
			else if (swin.equalsIgnoreCase(getString(R.string.string_win))) {
				tvP1.setTextColor(getResources().getColor(R.color.text_plus_point_color));
			}
			tvA1 = (TextView) findViewById(R.id.tvPlayer1point);
			if (tvA1 != null) {
				tvA1.setText(" " + stats.getPointsP1());
			}
			
			tvb1 = (TextView) findViewById(R.id.tvplayer1Level);
			if (tvb1 != null) {
				tvb1.setText(stats.getLevel());
			}

			tvc1 = (TextView) findViewById(R.id.tvPlayer1Ans);
			if (tvc1 != null) {
				// Shows correct over answered plus the shared counter, e.g. 5 correct and 2
				// incorrect with counter 8 gives " 5/7\t(8)".
				tvc1.setText(" "+stats.getCorrectsP1()+"/"+(stats.getCorrectsP1() + stats.getIncorrectsP1()) + "\t("+stats.getCounter()+")");
			}
			
			///player2
			tvP2 = (TextView) findViewById(R.id.tvPlayer2);
			tvP2.setText(getString(R.string.player_2_text)+" ("+sloose+")");
			if (sloose.equalsIgnoreCase(getString(R.string.string_lose))) {
				tvP2.setTextColor(getResources().getColor(R.color.text_minus_point_color));
			}
			else if (sloose.equalsIgnoreCase(getString(R.string.string_win))) {
				tvP2.setTextColor(getResources().getColor(R.color.text_plus_point_color));
			}
			tvA2 = (TextView) findViewById(R.id.tvPlayer2Point);
			if (tvA2!=null) {
				tvA2.setText(" " + stats.getPointsP2());
			}
			
			tvb2 = (TextView) findViewById(R.id.tvplayer2Level);
			if (tvb2 != null) {
				tvb2.setText(stats.getLevel());

			}
			
			
			tvc2 = (TextView) findViewById(R.id.tvPlayer2Answ);
			if (tvc2 != null) {
				tvc2.setText(" "+stats.getCorrectsP2()+"/"+(stats.getCorrectsP2() + stats.getIncorrectsP2())+"\t("+stats.getCounter()+")");
			}
			
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.itemQuit2P:
	    	finish();
	    	break;
	    case R.id.itemNewGame2P:
	    	Intent intent = new Intent(this, Game2PlayerActivity.class);
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	// The new game reuses the stored difficulty; if none was saved, the extra is null and
	    	// the game activity decides the default.
	    	String restoredText = prefs.getString("Difficulty", null);
	    	intent.putExtra("Difficulty", restoredText);
	    	startActivity(intent);
	    	finish();
	    	break;
	    }
	    return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game_over2_player, menu);
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
