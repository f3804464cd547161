/*
 * Takes the activity results of the store's purchase flow: a(Activity) makes the single helper,
 * a() fetches it, and a(int, int, Intent) claims only its own request code and logs whether that
 * purchase was paid.
 */
package com.pelvarex.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Billing module, under the names that Game calls: a(Activity) makes the one helper for the
 * activity, a() returns it and a(int, int, Intent) takes the activity results.
 */
public class BillingHelper {
	
	/** Request code of the store's purchase flow. */
	static final int PURCHASE_REQUEST_CODE = 10001;
	
	/**
	 * Null until a(Activity) runs; each call to a(Activity) replaces it.
	 */
	private static BillingHelper _helper;
	
	public static BillingHelper a(Activity activity) {
		_helper = new BillingHelper();
		return _helper;
	}
	
	public static BillingHelper a() {
		return _helper;
	}
	
	/**
	 * False for another module's request. Only RESULT_OK with the store's RESPONSE_CODE 0 is paid.
	 */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (requestCode != PURCHASE_REQUEST_CODE) {
			return false;
		}
		// A null Intent short-circuits to unpaid, and a missing RESPONSE_CODE gives the default
		// -1, which is also unpaid.
		boolean paid = resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("RESPONSE_CODE", -1) == 0;
		Log.d("BillingHelper", paid ? "paid" : "unpaid");
		return true;
	}
}
