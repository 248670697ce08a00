package com.jalbelor.tyson.kidd.wwe.battery.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {
	
	final BatteryWallpaper owner;

	BatteryLevelReceiver(BatteryWallpaper theOwner){
		owner = theOwner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Missing extras read as -1.
		owner.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		owner.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		// Broadcasts can arrive before the clock or its sprites exist, so the level is stored and
		// applied only once they do; createScene applies the stored level.
		if (owner.clock != null && owner.clock.getScene() != null) {
			owner.clock.setBatteryLevel(owner.getBatteryPercent());
		}
	}
  
}
