/*
 * Stand-in for the social sign-in service's error (see SocialAuthAdapter).
 */
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {

	private static final long serialVersionUID = 1L;

	public SocialAuthError(String message) {
		super(message);
	}
}
