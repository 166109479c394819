/*
 * Renders the challenge list: each row shows a label from values and a medal whose visibility
 * follows the Challenge at the same position in list.
 */
package si.jallerix.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import si.jallerix.R;
import si.jallerix.entity.Challenge;

public class ItemAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private List<Challenge> list;

	/**
	 * values sets the row count through ArrayAdapter, while list is only read by position, so list
	 * must be at least as long as values.
	 */
	public ItemAdapter(Context context, List<Challenge> list, String[] values) {
		super(context, R.layout.mylist, values);
		this.context = context;
		this.values = values;
		this.list = list;

		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.mylist, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.tvChallenge);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imgListitem);
		textView.setText(values[position]);
		// show the medal only for completed challenges
		if (list.get(position).isDone()) {
			imageView.setImageResource(R.drawable.medal2);
		} else {
			imageView.setImageResource(R.drawable.medal2);
			// INVISIBLE hides the medal but keeps its space, so these labels stay aligned with
			// those of finished challenges.
			imageView.setVisibility(View.INVISIBLE);

		}

		return rowView;
	}
}
