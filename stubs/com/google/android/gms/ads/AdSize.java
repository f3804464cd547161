// Stand-in for the Google Mobile Ads library's banner sizes.
package com.google.android.gms.ads;

public class AdSize {

	/** 320 x 50 dp */
	public static final AdSize BANNER = new AdSize(320);
	/** 468 x 60 dp */
	public static final AdSize FULL_BANNER = new AdSize(468);
	/** 728 x 90 dp */
	public static final AdSize LEADERBOARD = new AdSize(728);

	/**
	 * Keeps no height, unlike the library's AdSize.
	 */
	private final int mWidth;

	private AdSize(int width) {
		mWidth = width;
	}

	/** Width in dp. */
	public int getWidth() {
		return mWidth;
	}
}
