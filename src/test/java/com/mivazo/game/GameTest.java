/*
 * Robolectric tests that launch Snaky through its launcher intent and check the glue around it.
 * They check which static modules hold the activity or a helper while it runs and that destroy
 * clears them, and they cover Flurry session logging, volume keys, finishing from another thread
 * and routing of results to billing. AdsTest imports launch and logs as well.
 */
package com.mivazo.game;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import com.mivazo.snaky.Snaky;
import com.pelvarex.ads.Ads;
import com.pelvarex.billing.BillingHelper;
import com.pelvarex.facebook.Facebook;
import com.pelvarex.gameservice.GameService;
import com.pelvarex.utils.StoreUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Launches Snaky from the manifest's launcher intent through create, start and resume. */
	public static ActivityController<Snaky> launch() {
		// Resolves the launcher intent the way a launcher would, so the test fails if the manifest
		// names a different activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mivazo.snaky");
		assertEquals(Snaky.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so every module's create and resume hooks have
		// run before the test body.
		return Robolectric.buildActivity(Snaky.class, intent).setup();
	}

	/**
	 * Reads a static field by reflection, ignoring private or package access; the null target
	 * works only for static fields.
	 */
	private static Object field(Class<?> module, String name) throws Exception {
		Field field = module.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	public static List<String> logs(String tag) {
		// Keeps only the message text, in logging order, so tests can compare whole sequences.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	@Test
	public void startsAndCloses() throws Exception {
		ActivityController<Snaky> controller = launch();
		assertSame(controller.get(), Game.getContext());
		assertSame(controller.get(), field(Ads.class, "_activity"));
		// Exactly one session has started by the time setup returns.
		assertEquals(List.of("start session YOUR_FLURRY_API_KEY"), logs("FlurryAgent"));
		controller.pause().stop();
		// Pause and stop add one end entry and no second start.
		assertEquals(List.of("start session YOUR_FLURRY_API_KEY", "end session"), logs("FlurryAgent"));
		controller.destroy();
		// Destroy kills the process, which ShadowProcess only records, so the test JVM keeps
		// running.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Every static reference to the activity or its helpers must be cleared after destroy.
		assertNull(field(GameService.class, "_helper"));
		assertNull(field(Facebook.class, "_uiHelper"));
		assertNull(field(Ads.class, "_activity"));
		assertNull(field(Ads.class, "_ads"));
		assertNull(field(StoreUtils.class, "_activity"));
	}

	@Test
	public void volumeKeysMoveTheMusicStream() {
		Snaky snaky = launch().get();
		AudioManager audio = (AudioManager) snaky.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 leaves room for one step each way, and each key must move the level by
		// exactly one.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(snaky.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(snaky.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Activity starts tracking a back key, so tracking shows that super had it.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(snaky.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue((back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
		// The back key reaches Activity's handling and leaves the music volume at 5.
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void staticFinishActivityFinishesOnTheMainLooper() throws Exception {
		Snaky snaky = launch().get();
		// Calls from a thread other than the main one, and join makes sure the call has returned
		// before the checks.
		Thread thread = new Thread(Game::staticFinishActivity);
		thread.start();
		thread.join();
		// The activity is not finishing yet, because the call only posted the work to the main
		// looper.
		assertFalse(snaky.isFinishing());
		// Running the queued task is what finishes the activity.
		idleMainLooper();
		assertTrue(snaky.isFinishing());
	}

	@Test
	public void resultOfAnotherRequestChangesNothing() {
		Snaky snaky = launch().get();
		// Drops the logs from launch, so any entry from the result would show.
		ShadowLog.clear();
		// Request code 1 is not billing's 10001 even though the result is otherwise a paid one, so
		// no module may log anything.
		snaky.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0));
		assertEquals(List.of(), ShadowLog.getLogs());
	}

	@Test
	public void billingTakesOnlyItsOwnPurchaseAnswer() {
		// launch creates the helper that a() returns; before launch, a() has nothing to return.
		launch();
		int purchase = 10001;
		Intent declined = new Intent().putExtra("RESPONSE_CODE", 1);
		Intent bought = new Intent().putExtra("RESPONSE_CODE", 0);
		// A foreign request code is refused before RESPONSE_CODE is read, so it logs nothing.
		assertFalse(BillingHelper.a().a(purchase + 1, Activity.RESULT_OK, bought));
		// These three are billing's own request, so each is claimed (true) yet unpaid: a declined
		// code, a cancelled result and no data.
		assertTrue(BillingHelper.a().a(purchase, Activity.RESULT_OK, declined));
		assertTrue(BillingHelper.a().a(purchase, Activity.RESULT_CANCELED, bought));
		assertTrue(BillingHelper.a().a(purchase, Activity.RESULT_OK, null));
		assertTrue(BillingHelper.a().a(purchase, Activity.RESULT_OK, bought));
		// Five calls give four entries, because the foreign request adds none.
		assertEquals(List.of("unpaid", "unpaid", "unpaid", "paid"), logs("BillingHelper"));
	}
}
