/*
 * Stand-in for the social sign-in service's listener of the sign-in dialog (see SocialAuthAdapter).
 */
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onError(SocialAuthError error);

	void onCancel();

	void onBack();
}
