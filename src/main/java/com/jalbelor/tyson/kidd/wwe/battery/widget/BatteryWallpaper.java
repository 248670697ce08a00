/*
 * Runs a live wallpaper made of three layers: a background image, a clock showing the time and
 * battery level, and a player image, each with its own parallax factor. a(...) loads the textures
 * and creates the clock and player, and createScene then builds their sprites from them. Scroll
 * and frame updates both go through updateLayers. A battery receiver writes batteryLevel and
 * batteryScale on this object, and the time format flows from shared preferences through
 * TimeFormatSettings to the clock.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.BaseWallpaperService;
import com.jalbelor.wallpaper.ParallaxLayer;
import com.jalbelor.wallpaper.WallpaperSettings;

public class BatteryWallpaper extends BaseWallpaperService {

	private a_2 parallaxBuffer;
	private org.andengine.opengl.c.c.b parallaxTexture;
	
	private c_2 parallaxScene;
	private org.andengine.c.d.e parallaxSprite;
	
	private c_2 clockScene;
	
	private PlayerSprite player;
	
	private TimeFormatSettings timeFormatSettings;

	/**
	 * Stays null until a(...) runs; the battery receiver checks it before touching the clock.
	 */
	ClockWidget clock = null;
	/**
	 * Raw level and scale from the last battery broadcast, or -1 when an extra is missing; both
	 * stay 0 until a broadcast arrives.
	 */
	int batteryLevel;
	int batteryScale;
	
	private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);

	@Override
	protected float getInitialOffset() {
		return 0;
	}

	@Override
	public int getBackgroundWidth() {
		return 1600;
	}

	@Override
	public float getBackgroundParallaxFactor() {
		return -2.f;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
		// right after registering instead of waiting for the next change.
		registerReceiver(batteryReceiver, batteryFilter);
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	@Override
	public void a(org.andengine.e.b theOnCreateResourcesCallback) {
		org.andengine.opengl.c.a.a.b.a("gfx/");

		//parallax
		parallaxBuffer = new a_2(G(), getBackgroundWidth(),
				800, org.andengine.opengl.c.f.b);

		parallaxTexture = org.andengine.opengl.c.a.a.b.a(parallaxBuffer, this, "parallax_layer_back.png", 0, 0);
		parallaxBuffer.i();
		//clock
		clock = new ClockWidget(this);
		clock.loadResources();
		
		player = new PlayerSprite(this);
		player.loadResources();
	
		theOnCreateResourcesCallback.a();
	}

	@Override
	protected void onScrollUpdate(float theSecondsElapsed) {
		updateLayers(theSecondsElapsed);
	}

	@Override
	protected void onFrameUpdate(float theSecondsElapsed) {
		updateLayers(theSecondsElapsed);
	}

	@Override
	protected void createScene() {
		//parallax
		parallaxScene = new org.andengine.c.a_2();
		
		//parallax
		parallaxSprite = new org.andengine.c.d.e(0, 0, 
				parallaxTexture, F());
		parallaxScene.b(parallaxSprite);

		// Each layer gets its own factor: -2 for this background, -0.1 for the clock and 0.3 for
		// the player.
		getParallaxBackground().a(new ParallaxLayer(getBackgroundParallaxFactor(), parallaxScene, this));
		getScene().b(parallaxScene);
		
		//clock
		clockScene = new org.andengine.c.a_2();

		// createSprites must come first, because setTimeFormat, refresh and setBatteryLevel all
		// work on its sprites; setBatteryLevel then applies any level stored before those sprites
		// existed.
		clock.createSprites(30 , 50);
		clock.setTimeFormat(getTimeFormatSettings().getTimeFormat());
		clock.refresh();
		clock.setBatteryLevel(getBatteryPercent());
		clockScene.b(clock.getScene());
		
		getParallaxBackground().a(new ParallaxLayer(-0.1f, clockScene, this));
		getScene().b( clockScene);
		
		player.createSprite(100, 0);
		getScene().b(player.getSprite());
		getParallaxBackground().a(new ParallaxLayer(0.3f, player.getSprite(), this));
	}

	protected void updateLayers(float theSecondsElapsed) {
		getScene().c(theSecondsElapsed);
		clock.setPosition( 30, 50 );
		player.setPosition( 100, 0 );	
	}

	@Override
	protected void onResumeWallpaper() {
		super.onResumeWallpaper();

		clock.refresh();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		super.onSharedPreferenceChanged(sharedPreferences, key);

		// Only the time format key is handled here: the new value is stored in the settings and
		// pushed to the clock, which redraws at once.
		if(key.equals("time_format_preference")) {
			String timeFormatDefaultValue = getString(R.string.time_format_preference_default_value);
			getTimeFormatSettings().setTimeFormat(sharedPreferences.getString(key, timeFormatDefaultValue));
			clock.setTimeFormat(getTimeFormatSettings().getTimeFormat());
		}
	}

	@Override
	protected void loadPreferences() {
		super.loadPreferences();

		// getPreferencesName matches the name SettingsActivity uses, so changes made on that
		// screen are what is read here.
		SharedPreferences preferences = getSharedPreferences(getPreferencesName(), MODE_PRIVATE);

		String timeFormatDefaultValue = getString(R.string.time_format_preference_default_value);
		getTimeFormatSettings().setTimeFormat(preferences.getString("time_format_preference", timeFormatDefaultValue));
	}

	@Override
	protected WallpaperSettings createSettings() {
		timeFormatSettings = new TimeFormatSettings(this);

		return timeFormatSettings;
	}

	@Override
	protected String getPreferencesName() {
		return "Tyson Kidd WWE BatteryLWPJalbelorPreferences";
	}
	
	/**
	 * A negative result, e.g. level -1 with scale 100 giving -1, is clamped to 0 by
	 * ClockWidget.setBatteryLevel.
	 */
	public int getBatteryPercent () {
		// Scales the raw level to a percentage, e.g. level 57 with scale 100 gives 57; with no
		// scale yet (before the first broadcast) it gives 0.
		return batteryScale > 0 ? batteryLevel * 100 / batteryScale : 0;
	}
	
	public TimeFormatSettings getTimeFormatSettings() {
		return timeFormatSettings;
	}
}
