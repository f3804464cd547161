// Stand-in for the Tapjoy offers service's connect listener.
package com.tapjoy;

public interface TJConnectListener {

	void onConnectSuccess();

	void onConnectFailure();
}
