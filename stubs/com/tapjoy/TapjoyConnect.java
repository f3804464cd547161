// Stand-in for the Tapjoy offers service: no server is here, so every connect request fails.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {

	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, String> flags, TJConnectListener listener) {
		Log.d("TapjoyConnect", "connect " + appId + " failed: no server");
		listener.onConnectFailure();
	}
}
