// Stand-in for the ad SDK's banner size, which no package registry serves.
package com.google.ads;

public class AdSize {

	/**
	 * Carries no width or height here, unlike the SDK's BANNER, which is 320 × 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
