/*
 * Two integer codes mark a call as succeeded (1) or failed (2).
 */
package racoon.extensions;

class ParseEvent {
	public static int PARSE_CALL_SUCCESS		= 1;
	public static int PARSE_CALL_FAILED			= 2;
}
