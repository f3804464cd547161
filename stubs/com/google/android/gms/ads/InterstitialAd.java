// Stand-in for the Google Mobile Ads library's interstitial: it loads through AdRequest and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.load(mAdUnitId, new AdListener() {
			@Override
			public void onAdLoaded() {
				mLoaded = true;
				mAdListener.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				mAdListener.onAdFailedToLoad(errorCode);
			}
		});
	}

	/** True from the load until the ad is shown. */
	public boolean isLoaded() {
		return mLoaded;
	}

	/**
	 * Only logs and clears the flag, whereas the library opens the full-screen ad.
	 */
	public void show() {
		Log.d("InterstitialAd", "show " + mAdUnitId);
		mLoaded = false;
	}
}
