/*
 * Keeps the current activity in a package-visible static field from create until destroy.
 */
package com.pelvarex.utils;

import android.app.Activity;

/**
 * Holds the activity from onActivityCreate to onActivityDestroy.
 */
public class StoreUtils {
	
	static Activity _activity;
	
	public static void onActivityCreate(Activity activity) {
		_activity = activity;
	}
	
	public static void onActivityDestroy() {
		_activity = null;
	}
}
