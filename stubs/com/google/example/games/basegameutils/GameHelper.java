// Stand-in for BaseGameUtils' sign-in helper for Google Play game services: no game service is
// here, so every sign-in fails and no request is started.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {

		void onSignInFailed();

		void onSignInSucceeded();
	}

	private GameHelperListener mListener;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	public void onStart(Activity activity) {
		// Fails at once, whereas BaseGameUtils would start connecting to the game service.
		mListener.onSignInFailed();
	}

	public void onStop() {
		Log.d("GameHelper", "stop");
	}

	// It starts no request, so every result belongs to another module and is ignored.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
