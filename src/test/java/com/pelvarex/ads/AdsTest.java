/*
 * Robolectric tests of the Ads module against the ad library stubs. Banners get consecutive codes,
 * are attached to the window at the bottom and become visible once the main looper runs. They
 * pause and resume with the activity and are removed on hide. Banner size follows screen width in
 * dp. An interstitial loads once, shows when loaded, and is dropped when loading fails.
 */
package com.pelvarex.ads;

import static com.mivazo.game.GameTest.launch;
import static com.mivazo.game.GameTest.logs;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivazo.snaky.Snaky;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void bannersShowHideAndFollowTheActivity() {
		ActivityController<Snaky> controller = launch();
		// The shadow lists the views added to the window manager, which is where showAd places
		// banners.
		ShadowWindowManagerImpl window = Shadow.extract(controller.get().getWindowManager());
		int code = Ads.createAd(0, "banner");
		// Codes count up by one per banner, so the second call returns the first code plus 1.
		assertEquals(code + 1, Ads.createAd(0, "banner"));
		// _ads maps codes to views, so the test can reach the AdView directly.
		AdView ad = Ads._ads.get(code);
		Ads.showAd(code);
		assertTrue(window.getViews().contains(ad));
		assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) ad.getLayoutParams()).gravity);
		// The banner is attached but stays invisible until the stub's load answer, posted to the
		// main looper, arrives.
		assertEquals(View.INVISIBLE, ad.getVisibility());
		idleMainLooper();
		assertEquals(View.VISIBLE, ad.getVisibility());
		Ads.setVisibleAd(code, false);
		assertEquals(View.INVISIBLE, ad.getVisibility());
		Ads.setVisibleAd(code, true);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Two banners exist, so each step logs twice: both pauses come first, then both resumes.
		controller.pause().resume();
		assertEquals(List.of("pause banner", "pause banner", "resume banner", "resume banner"), logs("AdView"));
		Ads.hideAd(code);
		assertFalse(window.getViews().contains(ad));
		// Hiding removes the code's map entry as well as the view.
		assertNull(Ads._ads.get(code));
		// Showing a removed code attaches nothing, and hiding it again leaves the window
		// unchanged.
		Ads.showAd(code);
		Ads.hideAd(code);
		assertFalse(window.getViews().contains(ad));
	}

	@Test
	public void bannerIsTheWidestThatFitsTheScreen() {
		launch();
		// Widths in dp at densities above 1, so that the pixels must be converted.
		String[][] screens = {{"w467dp-xxhdpi", "BANNER"}, {"w468dp-hdpi", "FULL_BANNER"}, {"w728dp-xhdpi", "LEADERBOARD"}};
		for (String[] screen : screens) {
			RuntimeEnvironment.setQualifiers(screen[0]);
			ShadowLog.clear();
			Ads.createAd(0, "banner");
			// 467 dp is below 468, so BANNER; exactly 468 gives FULL_BANNER and 728 gives
			// LEADERBOARD, since each size is chosen once the width reaches it.
			assertEquals(List.of("Choose " + screen[1]), logs("Ads"));
		}
	}

	@Test
	public void interstitialLoadsOnceThenShows() {
		launch();
		Ads.showOrLoadInterstitial("interstitial");
		// The first call starts a load and stores the interstitial at once.
		InterstitialAd loading = Ads._interstitial;
		assertNotNull(loading);
		Ads.showOrLoadInterstitial("interstitial");
		// A second call while the load is pending makes no new interstitial.
		assertSame(loading, Ads._interstitial);
		idleMainLooper();
		// The stub's load answer arrives on the main looper and marks the interstitial loaded.
		assertTrue(loading.isLoaded());
		Ads.showOrLoadInterstitial("interstitial");
		// Showing clears the loaded flag and replaces the stored interstitial with a new load.
		assertFalse(loading.isLoaded());
		assertNotSame(loading, Ads._interstitial);
		idleMainLooper();
		// An empty ad unit id fails to load, which drops it, so the next call starts afresh.
		Ads.showOrLoadInterstitial("");
		idleMainLooper();
		assertNull(Ads._interstitial);
		Ads.showOrLoadInterstitial("interstitial");
		assertNotNull(Ads._interstitial);
	}
}
