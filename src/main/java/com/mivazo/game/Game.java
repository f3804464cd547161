/*
 * Hosts the game as a Cocos2d-x activity and passes each Android lifecycle event on to the game
 * service, Facebook, billing, ads and store modules. Modules are set up in onCreate after the base
 * activity, and torn down in onDestroy, which then ends the whole process. The game service and an
 * analytics session follow onStart and onStop. Activity results go to the modules that can start
 * other activities, and the volume keys are sent to the music stream.
 */
package com.mivazo.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.pelvarex.ads.Ads;
import com.pelvarex.billing.BillingHelper;
import com.pelvarex.facebook.Facebook;
import com.pelvarex.gameservice.GameService;
import com.pelvarex.utils.StoreUtils;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TapjoyConnect;

import java.util.Hashtable;

public class Game extends org.cocos2dx.lib.Cocos2dxActivity{
	
	/**
	 * Finishes the activity held as the base class's static context. The finish is posted to the
	 * UI thread, so this can be called from other threads.
	 */
	public static void staticFinishActivity() {
		Activity activity = (Activity) Game.getContext();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((Activity) Game.getContext()).finish();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to all three modules, with no filtering on request code here.
		super.onActivityResult(requestCode, resultCode, data);
		
		// Game service
		GameService.onActivityResult(requestCode, resultCode, data);
		
		// Facebook module
		Facebook.onActivityResult(requestCode, resultCode, data);
		
		// Billing module
		BillingHelper.a().a(requestCode, resultCode, data);
	}


	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Game service
        GameService.onActivityCreate(this);
        
        // Facebook module
        Facebook.onActivityCreate(this, savedInstanceState);
        
        // Billing module
        BillingHelper.a(this);
        
        // Ads module
        Ads.onActivityCreate(this);
        
        // Tapjoy options: logging is turned on for the connection request below, whose success and
        // failure callbacks do nothing.
        Hashtable flags = new Hashtable();
        flags.put("enable_logging", "true");
        TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY", flags, new TJConnectListener() {
        	 @Override
            public void onConnectSuccess() {
        		 }
        	 @Override
             public void onConnectFailure() {
        	 }
        });
        
        StoreUtils.onActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	// Modules are shut down before the process is killed below, so the next launch starts with
    	// fresh static state in every module and in the native library.
    	StoreUtils.onActivityDestroy();
    	
    	// Game service
    	GameService.onActivityDestroy();
    	
    	// Ads module
    	Ads.onActivityDestroy();
    	
    	// Facebook module
        Facebook.onActivityDestroy();
        
    	// We kill app every time
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
    @Override
    public boolean onKeyDown(int p_keyCode, KeyEvent p_event){
		boolean ret = false;		
		
		// Both volume keys change the music stream, show the system volume bar and report the key
		// as handled, so the base class never sees them. All other keys go to the base class.
		if (p_keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			ret = true;
		}
		else if (p_keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			ret = true;
		}
		else
		{
			ret = super.onKeyDown(p_keyCode, p_event);
		}
		
		return ret;
	}
    
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Ads module
    	Ads.onActivityPause();
    	
    	// Facebook module
        Facebook.onActivityPause();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// Ads module
    	Ads.onActivityResume();
    	
    	// Facebook module
        Facebook.onActivityResume();
    }
    
    @Override
    protected void onStart() {
    	// The analytics session opened here is closed in onStop, so each period in which the
    	// activity is started counts as one session.
    	super.onStart();
    	
    	// Game service
    	GameService.onActivityStart(this);
    	
    	// Flurry analytics
    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	
    	// Game service
    	GameService.onActivityStop();
    	
    	// Flurry analytics
    	FlurryAgent.onEndSession(this);
    }
}
