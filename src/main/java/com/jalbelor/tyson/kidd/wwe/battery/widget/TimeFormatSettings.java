/*
 * Holds the time format string that BatteryWallpaper loads from preferences and passes to
 * ClockWidget; it stays null until setTimeFormat is called.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import com.jalbelor.wallpaper.WallpaperSettings;

public class TimeFormatSettings extends WallpaperSettings {

	public String timeFormat;

	final BatteryWallpaper owner;

	protected TimeFormatSettings(BatteryWallpaper theOwner) {
		super(theOwner);

		owner = theOwner;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public String getTimeFormat() {
		return timeFormat;
	}
}
