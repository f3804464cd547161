/*
 * Keeps one static GameHelper for the activity. onActivityCreate makes it and registers a
 * listener, then start, stop and result calls drive it. Sign-in outcomes are only logged, and
 * onActivityDestroy drops the helper.
 */
package com.pelvarex.gameservice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.example.games.basegameutils.GameHelper;

/**
 * Static bridge to the game service's sign-in helper. All state belongs to the activity passed to
 * onActivityCreate; the other methods need that call first.
 */
public class GameService {
	
	static GameHelper _helper;
	
	public static void onActivityCreate(Activity activity) {
		_helper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
		// setup must come before onActivityStart, because the helper reports each sign-in outcome
		// to this listener.
		_helper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
				Log.d("GameService", "sign-in failed");
			}
			@Override
			public void onSignInSucceeded() {
				Log.d("GameService", "signed in");
			}
		});
	}
	
	public static void onActivityStart(Activity activity) {
		_helper.onStart(activity);
	}
	
	public static void onActivityStop() {
		_helper.onStop();
	}
	
	public static void onActivityDestroy() {
		// The helper gets no destroy call here. Start, stop or result calls after this throw
		// NullPointerException.
		_helper = null;
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		_helper.onActivityResult(requestCode, resultCode, data);
	}
}
