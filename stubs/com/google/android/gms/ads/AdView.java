// Stand-in for the Google Mobile Ads library's banner view: it loads through AdRequest and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String mAdUnitId;
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
	}

	// Nothing is drawn, so the size is not kept.
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.load(mAdUnitId, mAdListener);
	}

	public void pause() {
		Log.d("AdView", "pause " + mAdUnitId);
	}

	public void resume() {
		Log.d("AdView", "resume " + mAdUnitId);
	}

	/**
	 * Only logs, whereas the library's destroy also releases the ad.
	 */
	public void destroy() {
		Log.d("AdView", "destroy " + mAdUnitId);
	}
}
