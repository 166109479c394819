/*
 * Stand-in for the social sign-in and sharing service's Android adapter, which no registry serves.
 * It signs in nowhere and posts nothing: the enabled button offers the added providers in a list,
 * picking one counts as a successful sign-in, and a status or story is only logged and answered
 * as posted.
 */
package org.brickred.socialauth.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class SocialAuthAdapter {

	public enum Provider {
		FACEBOOK, TWITTER
	}

	private final DialogListener listener;
	private final List<Provider> providers = new ArrayList<Provider>();
	private String currentProvider;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	/** The icon is not shown: the list names the providers. */
	public void addProvider(Provider provider, int icon) {
		providers.add(provider);
	}

	/** There is no sign-in page to come back from, so the callback is not used. */
	public void addCallBack(Provider provider, String callBack) {
	}

	public void enable(final Button button) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String[] names = new String[providers.size()];
				for (int i = 0; i < names.length; i++)
					names[i] = providers.get(i).name().toLowerCase();

				new AlertDialog.Builder(button.getContext()).setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						currentProvider = names[which];
						Bundle values = new Bundle();
						values.putString("provider", currentProvider);
						listener.onComplete(values);
					}
				}).show();
			}
		});
	}

	public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareOnAllProviders) {
		Log.d("SocialAuthAdapter", "status on " + currentProvider + ": " + message);
		listener.onExecute(currentProvider, 200);
	}

	public void updateStory(String message, String name, String caption, String description, String link,
			String picture, SocialAuthListener<Integer> listener) {
		Log.d("SocialAuthAdapter", "story on " + currentProvider + ": " + message + " | " + name + " | " + caption
				+ " | " + description + " | " + link + " | " + picture);
		listener.onExecute(currentProvider, 200);
	}
}
