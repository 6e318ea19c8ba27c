/*
 * Stand-in for the AppDriver ad SDK's checked exception (the SDK is not rebuilt here).
 */
package net.jalnedor.appdriver.sdk.compress;

public class q extends Exception {

	public q(String message) {
		super(message);
	}
}
