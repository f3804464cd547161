// Stand-in for the Facebook SDK's session lifecycle helper: Facebook login is not rebuilt here, so
// it only logs each call and starts no request.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UiLifecycleHelper {

	/**
	 * Ignores the activity, which the SDK's helper keeps to manage the session.
	 */
	public UiLifecycleHelper(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
		Log.d("UiLifecycleHelper", "create");
	}

	public void onResume() {
		Log.d("UiLifecycleHelper", "resume");
	}

	public void onPause() {
		Log.d("UiLifecycleHelper", "pause");
	}

	// It starts no request, so every result belongs to another module and is ignored.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
		Log.d("UiLifecycleHelper", "destroy");
	}
}
