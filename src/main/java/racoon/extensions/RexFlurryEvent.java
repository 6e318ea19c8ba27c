/*
 * Constants that the Flurry extension queues beside an ad space name. The empty-queue answer, -1,
 * lies outside them.
 */
package racoon.extensions;

/**
 * Codes 1 to 7 of the Flurry ad listener's events, read from the queue as Integer.
 */
class RexFlurryEvent {
	public static int AD_CLICKED									= 1;
	public static int AD_CLOSED										= 2;
	public static int AD_OPENED										= 3;
	public static int RENDER_FAILED								= 4;
	public static int VIDEO_COMPLETED							= 5;
	public static int DID_FAIL_TO_RECEIVE_AD				= 6;
	public static int DID_RECEIVE_AD								= 7;
}
