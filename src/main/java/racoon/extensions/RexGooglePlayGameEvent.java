/*
 * Sign-in results queued for the game; the queue answers -1 once empty.
 */
package racoon.extensions;

/**
 * Codes 1 and 2 of the sign-in events, read from the queue as Integer.
 */
class RexGooglePlayGameEvent {
	public static int SIGNIN_FAILED								= 1;
	public static int SIGNIN_SUCCEEDED						= 2;
}
