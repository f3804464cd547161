/*
 * Forwards the activity's lifecycle and result events to one static UiLifecycleHelper, which
 * onActivityCreate makes and onActivityDestroy releases.
 */
package com.pelvarex.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

/**
 * Static bridge to the Facebook session's lifecycle helper. All state belongs to the activity
 * passed to onActivityCreate; the other methods need that call first.
 */
public class Facebook {
	
	static UiLifecycleHelper _uiHelper;
	
	public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
		_uiHelper = new UiLifecycleHelper(activity);
		_uiHelper.onCreate(savedInstanceState);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Throws NullPointerException before onActivityCreate or after onActivityDestroy, while
		// _uiHelper is null.
		_uiHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onActivityPause() {
		_uiHelper.onPause();
	}
	
	public static void onActivityResume() {
		_uiHelper.onResume();
	}
	
	public static void onActivityDestroy() {
		_uiHelper.onDestroy();
		// GameTest checks that this field is null once the activity is destroyed.
		_uiHelper = null;
	}
}
