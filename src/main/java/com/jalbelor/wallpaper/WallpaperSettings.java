package com.jalbelor.wallpaper;

/**
 * Base of a wallpaper's settings, made by BaseWallpaperService.createSettings.
 */
public class WallpaperSettings {

	protected WallpaperSettings(BaseWallpaperService theService) {
	}
}
