// Stand-in for the Google Mobile Ads library's ad request: no ad is fetched.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * Ignores the id, whereas the library serves that device test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Answers later on the main thread, as an ad server would. */
	void load(final String adUnitId, final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(adUnitId)) {
					// The library's code for an invalid request
					listener.onAdFailedToLoad(1);
				} else {
					listener.onAdLoaded();
				}
			}
		});
	}
}
