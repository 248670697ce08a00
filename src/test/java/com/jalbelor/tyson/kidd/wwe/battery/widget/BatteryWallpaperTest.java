/*
 * Robolectric tests that drive BatteryWallpaper through its service controller and engine
 * callbacks, then check the clock's tiled sprite frames, the parallax layers' factors and shifts,
 * and the time format setting. start stores the format and a battery broadcast before the service
 * is created, so both are there when it starts. sprite and frame read the clock scene's children
 * by position. Time checks compare the shown digits with the time taken before the action or the
 * time now.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.andengine.c.a_2;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BatteryWallpaperTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private ServiceController<BatteryWallpaper> controller;
	private BatteryWallpaper wallpaper;
	private WallpaperService.Engine engine;

	/** Starts the wallpaper as Android does, with the battery at 57 of 100 and the time format stored. */
	private void start(String timeFormat) {
		if (timeFormat != null) {
			preferences().edit().putString("time_format_preference", timeFormat).commit();
		}
		// The broadcast is sticky, so the wallpaper still receives 57 of 100 when it registers,
		// although the broadcast was sent before create.
		sendBattery(57, 100);
		controller = Robolectric.buildService(BatteryWallpaper.class).create();
		wallpaper = controller.get();
		engine = wallpaper.onCreateEngine();
		// Creating the surface loads the resources and makes the scene; visibility then resumes
		// and starts frames only once that scene exists.
		engine.onSurfaceCreated(null);
		engine.onVisibilityChanged(true);
	}

	private android.content.SharedPreferences preferences() {
		return context.getSharedPreferences("Tyson Kidd WWE BatteryLWPJalbelorPreferences", Context.MODE_PRIVATE);
	}

	private void sendBattery(int level, int scale) {
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
		// Idling the main looper delivers the broadcast to registered receivers before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The clock's tiled sprites in the order ClockWidget attaches them: four digits, am/pm, battery. */
	private org.andengine.c.d.a_2 sprite(int index) {
		return (org.andengine.c.d.a_2) ((a_2) wallpaper.clock.getScene()).children.get(index);
	}

	private int frame(int index) {
		return sprite(index).frame;
	}

	private List<Integer> shownTime() {
		return Arrays.asList(frame(0), frame(1), frame(2), frame(3), frame(4));
	}

	private static List<Integer> time(boolean twelveHour) {
		Calendar now = Calendar.getInstance();
		// Calendar.HOUR gives 0 at midnight and noon, which a 12-hour clock shows as 12.
		int hour = now.get(twelveHour ? Calendar.HOUR : Calendar.HOUR_OF_DAY);
		if (twelveHour && hour == 0) {
			hour = 12;
		}
		int minute = now.get(Calendar.MINUTE);
		// In 24-hour form the am/pm sprite is expected at frame 2, while AM_PM gives 0 or 1.
		int ampm = twelveHour ? now.get(Calendar.AM_PM) : 2;
		return Arrays.asList(hour / 10, hour % 10, minute / 10, minute % 10, ampm);
	}

	/** The time shown, allowing for a minute that turns while the check runs. */
	private void assertShowsTime(boolean twelveHour, List<Integer> before) {
		List<Integer> shown = shownTime();
		assertTrue(shown + " is not " + before, shown.equals(before) || shown.equals(time(twelveHour)));
	}

	@Test
	public void startsWithItsSceneAndStops() {
		start(null);

		assertEquals(3, wallpaper.getScene().children.size());
		List<ParallaxEntity> layers = wallpaper.getParallaxBackground().entities;
		assertEquals(3, layers.size());
		assertEquals(-2f, layers.get(0).factor, 0);
		assertEquals(-0.1f, layers.get(1).factor, 0);
		assertEquals(0.3f, layers.get(2).factor, 0);

		// After destroy a full battery still leaves frame 5, so the wallpaper stops reacting to
		// battery broadcasts once destroyed.
		controller.destroy();
		sendBattery(100, 100);
		assertEquals(5, frame(5));
	}

	@Test
	public void batteryLevelShowsOnTheClock() {
		start(null);
		assertEquals(57, wallpaper.getBatteryPercent());
		// The battery sprite shows the percentage in tenths: 57 gives frame 5 and 100 gives frame
		// 10.
		assertEquals(5, frame(5));

		sendBattery(100, 100);
		assertEquals(10, frame(5));

		sendBattery(3, 5);
		// The percentage is level times 100 over scale: 3 of 5 gives 60.
		assertEquals(60, wallpaper.getBatteryPercent());
		// Levels outside the range are clamped: -4 shows frame 0 and 250 shows frame 10.
		wallpaper.clock.setBatteryLevel(-4);
		assertEquals(0, frame(5));
		wallpaper.clock.setBatteryLevel(250);
		assertEquals(10, frame(5));
	}

	@Test
	public void batteryLevelThatComesBeforeTheClockIsAppliedWhenTheClockIsMade() {
		controller = Robolectric.buildService(BatteryWallpaper.class).create();
		wallpaper = controller.get();
		wallpaper.onCreateEngine().onSurfaceCreated(null);
		// No battery level has arrived yet, so the battery sprite starts at frame 0.
		assertEquals(0, frame(5));

		// A level that arrives while resources load must still reach the clock that createScene
		// makes afterwards: 80 percent gives frame 8.
		wallpaper.a(() -> sendBattery(80, 100));
		wallpaper.createScene();
		assertEquals(8, frame(5));
	}

	@Test
	public void clockShowsTheTimeAndRefreshesWhenShownAgain() {
		List<Integer> before = time(true);
		start("12");
		assertShowsTime(true, before);

		TimeZone zone = TimeZone.getDefault();
		try {
			// A zone where it is now the hour after midnight: the 12-hour clock shows 12, not 00.
			TimeZone.setDefault(new SimpleTimeZone(-Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) * 3600000, "test"));
			before = time(true);
			wallpaper.clock.refresh();
			assertShowsTime(true, before);
		} finally {
			// The default zone is JVM-wide, so it is restored in finally to keep it from leaking
			// into other tests.
			TimeZone.setDefault(zone);
		}

		// A 12-hour tens digit is only 0 or 1, so frame 9 on the first digit shows whether
		// becoming visible again rewrote it.
		sprite(0).a(9);
		engine.onVisibilityChanged(false);
		before = time(true);
		engine.onVisibilityChanged(true);
		assertShowsTime(true, before);

		before = time(false);
		// A null format falls back to the 24-hour clock.
		wallpaper.clock.setTimeFormat(null);
		assertShowsTime(false, before);
	}

	@Test
	public void timeFormatIsReadAtStartAndAppliedWhenChanged() {
		start(null);
		// With nothing stored, the format reads as "24" and the am/pm sprite shows frame 2.
		assertEquals("24", wallpaper.getTimeFormatSettings().getTimeFormat());
		assertEquals(2, frame(4));

		List<Integer> before = time(true);
		// The registered listener picks up the committed value and updates both the settings and
		// the shown clock without a restart.
		preferences().edit().putString("time_format_preference", "12").commit();
		assertEquals("12", wallpaper.getTimeFormatSettings().getTimeFormat());
		assertShowsTime(true, before);
	}

	@Test
	public void scrollingShiftsTheLayersAndFramesKeepThePlaces() {
		start(null);
		a_2 player = (a_2) wallpaper.getParallaxBackground().entities.get(2).shape;
		// The player layer's shape is moved to the origin, so the next checks show where the
		// wallpaper itself places it.
		player.a_(0, 0);

		// xOffset 0.5 gives each layer its factor times 800: -2 gives -1600, -0.1 gives -80 and
		// 0.3 gives 240.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 400, 0);
		float[] shifts = new float[3];
		for (int i = 0; i < 3; i++) {
			shifts[i] = wallpaper.getParallaxBackground().entities.get(i).shift;
		}
		assertArrayEquals(new float[] {-1600f, -80f, 240f}, shifts, 0.001f);
		// Scrolling alone puts the player back at x 100.
		assertEquals(100, player.x, 0);

		player.a_(0, 0);
		// 100 ms is about three 33 ms frames; after them the player is at x 100 again, the clock
		// scene is at x 30 and the shift is unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(100, player.x, 0);
		assertEquals(30, ((a_2) wallpaper.clock.getScene()).x, 0);
		assertEquals(240f, wallpaper.getParallaxBackground().entities.get(2).shift, 0.001f);
	}

	@Test
	public void splitDigitsGivesTensAndOnes() {
		// In each of these cases the result is value / 10 and value % 10, whatever the second
		// argument.
		assertArrayEquals(new int[] {4, 7}, ClockWidget.splitDigits(47, 60));
		assertArrayEquals(new int[] {2, 3}, ClockWidget.splitDigits(23, 24));
		assertArrayEquals(new int[] {0, 9}, ClockWidget.splitDigits(9, 12));
	}
}
