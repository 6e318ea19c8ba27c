/*
 * The only notification event type; the queue answers -1 once empty.
 */
package racoon.extensions;

/**
 * Code 1, a notification received, read from the queue as Integer.
 */
class RexNotificationEvent {
	public static int RECEIVE_NOTIFICATION				= 1;
}
