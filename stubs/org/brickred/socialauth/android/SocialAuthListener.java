/*
 * Stand-in for the social sign-in service's listener of a post's result (see SocialAuthAdapter).
 */
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {

	void onExecute(String provider, T t);

	void onError(SocialAuthError e);
}
