/*
 * Stand-in for the AppDriver ad SDK's request kinds (the SDK is not rebuilt here).
 */
package net.jalnedor.appdriver.sdk.compress;

public enum m {
	APPDRIVER_PAY_T,
	GYRO_PAY_T
}
