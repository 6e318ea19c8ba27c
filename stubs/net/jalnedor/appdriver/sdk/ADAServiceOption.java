/*
 * Stand-in for the AppDriver ad SDK's setup option (the SDK is not rebuilt here).
 */
package net.jalnedor.appdriver.sdk;

public class ADAServiceOption
{
	/** The SDK's mode, kept by setup. */
	public int mode;
}
