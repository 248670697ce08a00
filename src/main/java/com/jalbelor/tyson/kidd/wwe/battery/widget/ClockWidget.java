/*
 * Draws a scoreboard clock. loadResources loads the scoreboard, digit, am/pm and battery textures.
 * createSprites builds a scene at the given offset that holds four digit sprites, an am/pm sprite,
 * a battery sprite and the scoreboard. updateTime reads the current time from Calendar, splits the
 * hour and minute into digits and passes each digit to its sprite, while setBatteryLevel turns a
 * percentage into one of eleven values. Calls must come in the order loadResources, then
 * createSprites, then setTimeFormat, refresh or setBatteryLevel. timeFormat chooses between
 * 12-hour and 24-hour display.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import java.util.Calendar;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

import com.jalbelor.wallpaper.BaseWallpaperService;

public class ClockWidget {

	private final BaseWallpaperService host;

	public String timeFormat;

	public static float marginX = 6;
	public static float marginY = 6;
	public static float digitScale = 30f;

	// background
	private a_2 scoreboardBuffer;
	private org.andengine.opengl.c.c.d scoreboardTexture;
	private org.andengine.c.d.e scoreboardSprite;
	private c_2 scene;

	//blue digits
	private a_2 blueDigitsBuffer;
	private org.andengine.opengl.c.c.f blueDigitsTexture;

	//am/pm
	private a_2 ampmBuffer;
	private org.andengine.opengl.c.c.f ampmTexture;
	
	//battery
	private a_2 batteryBuffer;
	private org.andengine.opengl.c.c.f batteryTexture;

	private org.andengine.c.d.a_2 hourTensDigit;
	private org.andengine.c.d.a_2 hourOnesDigit;
	private org.andengine.c.d.a_2 minuteTensDigit;
	private org.andengine.c.d.a_2 minuteOnesDigit;
	private org.andengine.c.d.a_2 ampmSprite;
	private org.andengine.c.d.a_2 batteryLevelSprite;

	public ClockWidget(final BaseWallpaperService hostParam) {
		host = hostParam;
	}

	/**
	 * Splits a value into tens and ones digits, e.g. splitDigits(47, 60) gives {4, 7}. Callers
	 * pass values already below the modulus (0–23 or 1–12 below 24, 0–59 below 60), so
	 * time / 10 is a single tens digit.
	 */
	public static int[] splitDigits(int time, int modulus) {
		int[] digits = new int[2];
		int remainder = time % modulus;
		digits[0] = time / 10;
		digits[1] = remainder % 10;

		return digits;
	}

	private void updateTime() {
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		// Only "12" (any case) selects Calendar.HOUR, which runs 0–11 and is shown 1–12; any other
		// value, null included, gives the 24-hour HOUR_OF_DAY.
		int hour = calendar.get("12".equalsIgnoreCase(timeFormat) ? Calendar.HOUR : Calendar.HOUR_OF_DAY);
		// At noon and midnight Calendar.HOUR is 0, so 12:05 in the afternoon gives hour 0, which
		// becomes 12 and splits into the digits 1 and 2.
		if ("12".equalsIgnoreCase(timeFormat) && hour == 0) {
			hour = 12;
		}
		int[] hours = splitDigits(hour, 24);
		hourTensDigit.a(hours[0]);
		hourOnesDigit.a(hours[1]);
		int[] minutes = splitDigits(minute, 60);
		minuteTensDigit.a(minutes[0]);
		minuteOnesDigit.a(minutes[1]);

		// The am/pm sprite gets 0 before noon, 1 after noon, and 2 in 24-hour mode.
		if ("12".equalsIgnoreCase(timeFormat)) {
			if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
				// morning
				ampmSprite.a(0);
			} else {
				// afternoon
				ampmSprite.a(1);
			}
		} else {
			// 24-hour format
			ampmSprite.a(2);
		}
	}

	/**
	 * Must run before createSprites, whose sprites are built from the textures loaded here.
	 */
	public void loadResources() {
		//background
		scoreboardBuffer = new a_2(host
				.G(), 422, 246,
				org.andengine.opengl.c.f.f);

		scoreboardTexture = org.andengine.opengl.c.a.a.b.a(scoreboardBuffer, host, "scoreboard.png", 0, 0);
		scoreboardBuffer.i();

		//am/pm
		ampmBuffer = new a_2(host
				.G(), 234, 26,
				org.andengine.opengl.c.f.b);

		ampmTexture = org.andengine.opengl.c.a.a.b.a(ampmBuffer, host, "am_pm.png", 0, 0, 3, 1);
		ampmBuffer.i();

		//blue digits
		blueDigitsBuffer = new a_2(host
				.G(), 340, 52,
				org.andengine.opengl.c.f.b);

		blueDigitsTexture = org.andengine.opengl.c.a.a.b.a(blueDigitsBuffer, host, "blue_digits.png", 0, 0, 10, 1);
		blueDigitsBuffer.i();
		
		//battery
		batteryBuffer = new a_2(host
				.G(), 1936, 16,
				org.andengine.opengl.c.f.b);

		batteryTexture = org.andengine.opengl.c.a.a.b.a(batteryBuffer, host, "battery_level.png", 0, 0, 11, 1);
		batteryBuffer.i();

	}

	/**
	 * Each call creates a new scene at (x, y) and replaces the references to any earlier sprites.
	 */
	public void createSprites(float x, float y) {
		scene = new org.andengine.c.a_2(x, y);

		hourTensDigit = new org.andengine.c.d.a_2(130f, 96f, blueDigitsTexture, host.F());
		hourOnesDigit = new org.andengine.c.d.a_2(164f, 96f, blueDigitsTexture, host.F());
		minuteTensDigit = new org.andengine.c.d.a_2(219f, 96f, blueDigitsTexture, host.F());
		minuteOnesDigit = new org.andengine.c.d.a_2(253f, 96f, blueDigitsTexture, host.F());
		ampmSprite = new org.andengine.c.d.a_2(170f, 156f, ampmTexture, host.F());
		batteryLevelSprite = new org.andengine.c.d.a_2(123f, 50f, batteryTexture, host.F());

		scene.b(hourTensDigit);
		scene.b(hourOnesDigit);
		scene.b(minuteTensDigit);
		scene.b(minuteOnesDigit);
		scene.b(ampmSprite);
		scene.b(batteryLevelSprite);

		scoreboardSprite = new org.andengine.c.d.e(0, 0, scoreboardTexture, host.F());
		scene.b(scoreboardSprite);
	}
	
	/**
	 * Needs createSprites to have run, since batteryLevelSprite is set there.
	 */
	public void setBatteryLevel(int level) {
		// The level is clamped to 0–100 and then divided by ten, so 57 gives 5, 9 gives 0 and 100
		// gives 10, and the sprite always gets a value from 0 to 10.
		if (level < 0) { 
			level = 0;
		}
		if (level > 100) {
			level = 100;
		}
		batteryLevelSprite.a(level / 10);
	}

	public void setTimeFormat(String theTimeFormat) {
		// Stores the format and redraws the time at once, so createSprites must already have run.
		timeFormat = theTimeFormat;
		updateTime();
	}

	public void refresh() {
		updateTime();
	}

	/**
	 * BatteryWallpaper calls this on every update with the same offset it first passed to
	 * createSprites.
	 */
	public void setPosition (float x, float y) {
		scene.a_(x, y);
	}

	public c_2 getScene() {
		return scene;
	}
}
