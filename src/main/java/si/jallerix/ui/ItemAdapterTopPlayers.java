/*
 * Renders ranking rows in the format GameUtils.getAllTopScorers builds. It splits each row at its
 * %#% marker into a rank-and-name column and a score column, and highlights the current user's row
 * in yellow.
 */
package si.jallerix.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import si.jallerix.R;

public class ItemAdapterTopPlayers extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private String username;

	public ItemAdapterTopPlayers(Context context, String[] values, String username) {

		super(context, R.layout.mylist_topplayers, values);
		this.context = context;
		this.values = values;
		this.username = username;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.mylist_topplayers, parent,
				false);
		
		// Splits at the first marker only, so 1.\tplayer1%#%\t42 (80%) becomes 1.\tplayer1 and
		// \t42 (80%). A value without the marker yields one element, and reading devided[1] then
		// throws.
		String[] devided = values[position].split("%#%",2);

		TextView textView = (TextView) rowView.findViewById(R.id.tv_player);
		textView.setText(devided[0]);
		TextView textView2 = (TextView) rowView.findViewById(R.id.tv_player2);
		textView2.setText(devided[1]);

		// Matching a tab plus the username at the end compares only the name after the rank; a
		// null username turns highlighting off.
		if (devided[0] != null && username != null && devided[0].endsWith("\t" + username)) {
			textView2.setTextColor(Color.YELLOW);
			textView.setTextColor(Color.YELLOW);
		}

		return rowView;
	}

}
