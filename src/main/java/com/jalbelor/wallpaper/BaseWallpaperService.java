/*
 * Adapts the live wallpaper engine's lifecycle to abstract hooks that a concrete wallpaper
 * implements. onCreate builds the settings and loads the preferences before it subscribes to
 * preference changes, and onDestroy unsubscribes. The engine's scene creation, resume and
 * per-frame calls go to createScene, onResumeWallpaper and onFrameUpdate, while offset changes
 * scroll the parallax layers and then call onScrollUpdate. The scene and the parallax background
 * exist from construction and are shared through their getters.
 */
package com.jalbelor.wallpaper;

import android.content.SharedPreferences;

import org.andengine.c.a_2;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Turns the engine's and Android's calls into the wallpaper's hooks: settings and preferences at
 * start, the scene once the resources are loaded, parallax scrolling, frames and resuming.
 */
public abstract class BaseWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private final a_2 scene = new a_2();
	private final ParallaxBackground parallaxBackground = new ParallaxBackground();
	private SharedPreferences preferences;

	protected abstract float getInitialOffset();

	public abstract int getBackgroundWidth();

	public abstract float getBackgroundParallaxFactor();

	protected abstract WallpaperSettings createSettings();

	protected abstract String getPreferencesName();

	protected abstract void createScene();

	protected abstract void onScrollUpdate(float theSecondsElapsed);

	protected abstract void onFrameUpdate(float theSecondsElapsed);

	@Override
	public void onCreate() {
		super.onCreate();

		// createSettings and loadPreferences run before the preferences field is assigned, so it
		// is still null while they run; a subclass reads its values through getPreferencesName
		// instead.
		createSettings();
		loadPreferences();
		preferences = getSharedPreferences(getPreferencesName(), MODE_PRIVATE);
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		preferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Reads the settings from the preferences named by getPreferencesName.
	 */
	protected void loadPreferences() {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	protected void onResumeWallpaper() {
	}

	public a_2 getScene() {
		return scene;
	}

	public ParallaxBackground getParallaxBackground() {
		return parallaxBackground;
	}

	@Override
	protected void onCreateScene() {
		createScene();
	}

	@Override
	protected void onResumeGame() {
		onResumeWallpaper();
	}

	@Override
	protected void onUpdate(float theSecondsElapsed) {
		onFrameUpdate(theSecondsElapsed);
	}

	@Override
	protected void onOffsetsChanged(float xOffset) {
		// Every attached entity is cast to ParallaxLayer, so attaching any other ParallaxEntity
		// makes scrolling throw ClassCastException.
		for (ParallaxBackground.ParallaxEntity layer : parallaxBackground.entities) {
			((ParallaxLayer) layer).scroll(xOffset);
		}
		// Scrolling moves no time forward.
		onScrollUpdate(0);
	}
}
