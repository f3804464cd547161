/*
 * Manages banner and interstitial ads for one activity through static fields, so onActivityCreate
 * must run before any other call. Banners are identified by integer codes handed out by createAd
 * and looked up in a map by the other banner calls. All view work goes through runOnUiThread,
 * which keeps any call made after createAd ordered behind that banner's creation. At most one
 * interstitial is held at a time, and it is dropped once shown or failed.
 */
package com.pelvarex.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

public class Ads {
	
	/**
	 * Last code handed out. Codes start at 1, and onActivityDestroy does not reset this counter.
	 */
	private static int _code = 0;
	static Activity _activity;
	static HashMap<Integer, AdView> _ads;
	static InterstitialAd _interstitial = null;
	
	public static void onActivityCreate(Activity activity) {
		_activity = activity;
		_ads = new HashMap<Integer, AdView>();
		Ads.nativeInit();
	}
	
	public static void onActivityDestroy() {
		_activity = null;
		_ads = null;
	}
	
	public static void onActivityPause() {
		for (AdView ad : _ads.values()) {
			ad.pause();
		}
	}
	
	public static void onActivityResume() {
		for (final AdView ad : _ads.values()) {
			ad.resume();
		}
	}
	
	/**
	 * Returns the new code at once, before the banner exists. The view is built later on the UI
	 * thread and only then stored under that code.
	 */
	public static int createAd(int adSize, final String adUnitId) {
		_code = _code + 1;
		final int code = _code;
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final AdView adView = new AdView(_activity);
				
				float density = _activity.getResources().getDisplayMetrics().density;
				
				Display display = _activity.getWindowManager().getDefaultDisplay();
				int screenWidth = display.getWidth();

				// Screen width in dp
				screenWidth = (int) (screenWidth / density);

				// Picks the widest standard size that fits the screen width in dp. For example, a
				// 1080 px screen at density 3 is 360 dp, which is below the 468 dp full banner, so
				// the plain banner is chosen.
				if (screenWidth >= AdSize.LEADERBOARD.getWidth()) {
					adView.setAdSize(AdSize.LEADERBOARD);
					Log.d("Ads", "Choose LEADERBOARD");
				} else if (screenWidth >= AdSize.FULL_BANNER.getWidth()) {
					adView.setAdSize(AdSize.FULL_BANNER);
					Log.d("Ads", "Choose FULL_BANNER");
				} else {
					adView.setAdSize(AdSize.BANNER);
					Log.d("Ads", "Choose BANNER");
				}
				adView.setAdUnitId(adUnitId);
				_ads.put(code, adView);
			}
		});
		return _code;
	}
	
	/**
	 * Removes the banner's window, forgets its code and destroys the view, so the code cannot be
	 * shown again; setVisibleAd hides a banner without this.
	 */
	public static void hideAd(final int code) {
		Log.d("Screw.Ads", "hide ad code = " + code);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				final AdView adView = _ads.get(code);
				if (adView != null) {
					
					WindowManager windowManager = (WindowManager) _activity.getSystemService(Context.WINDOW_SERVICE);
					windowManager.removeView(adView);
					_ads.remove(code);
					adView.destroy();
				}
			}
		});
	}
	
	public static void showOrLoadInterstitial(final String adUnit) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A loaded interstitial is shown and released, and then a fresh one is loaded for
				// next time. One that is still loading is left alone.
				if ((_interstitial != null) && (_interstitial.isLoaded())) {
					_interstitial.show();
					_interstitial = null;
				}
				if (_interstitial == null) {
					loadInterstitial(adUnit);
				}
			}
		});
	}

	public static void loadInterstitial(final String adUnit) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only one interstitial loads at a time. A failed load clears the field so that a
				// later call can retry.
				if (_interstitial == null) {
					_interstitial = new InterstitialAd(_activity);
					_interstitial.setAdUnitId(adUnit);
					AdListener listener = new AdListener() {
						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
						}
						@Override
						public void onAdFailedToLoad(int i) {
							super.onAdFailedToLoad(i);
							_interstitial.setAdListener(null);
							_interstitial = null;
							Log.d("Ads", "Fail to load ad code = " + i);
						}
					};
					_interstitial.setAdListener(listener);
					AdRequest adRequest = new AdRequest.Builder().build();
					_interstitial.loadAd(adRequest);
				}
			}
		});
	}
	
	public static void showAd(final int code) {
		Log.d("Screw.Ads", "show ad code = " + code);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				final AdView adView = _ads.get(code);
				if (adView != null) {
					
					// Each banner gets its own window at the bottom of the screen. The window is
					// not focusable, so key input stays with the game.
					WindowManager windowManager = (WindowManager) _activity.getSystemService(Context.WINDOW_SERVICE);
					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					params.flags = params.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
					params.gravity = Gravity.BOTTOM;
					windowManager.addView(adView, params);
					// Hidden until the ad has loaded
					adView.setVisibility(View.INVISIBLE);
					adView.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							adView.setVisibility(View.VISIBLE);
						}
						@Override
						public void onAdFailedToLoad(int i) {
							super.onAdFailedToLoad(i);
							Log.d("AdmobBanner", "onAdFailedToLoad - " + i);
						}
					});
					// The emulator and the listed test device receive test ads.
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
					adView.loadAd(adRequest);
				}
			}
		});	
	}
	
	public static void setVisibleAd(final int code, final boolean visible) {
		Log.d("Screw.Ads", "hide ad code = " + code);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				final AdView adView = _ads.get(code);
				if (adView != null) {
					adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
				}
			}
		});		
	}
	
	public static native void nativeInit();
	
}
