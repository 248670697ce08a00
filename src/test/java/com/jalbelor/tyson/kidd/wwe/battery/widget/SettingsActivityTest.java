/*
 * Robolectric tests that set up SettingsActivity and check its preference list, the stored time
 * format, and the view intents that its list items, buttons and openWebPage start. assertOpened
 * takes the next started activity from Robolectric's shadow, so each click has to be checked in
 * the order it was made.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;

import com.jalbelor.common.preference.IconPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

	private void assertOpened(String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void showsThePreferencesAndStoresTheTimeFormat() {
		// The list holds three items, and the time format defaults to "24".
		assertEquals(3, activity.getListView().getAdapter().getCount());
		assertNotNull(((IconPreference) activity.findPreference("more_live wallpapers_preference")).getIcon());
		ListPreference timeFormat = (ListPreference) activity.findPreference("time_format_preference");
		assertEquals("24", timeFormat.getValue());

		// setValue writes through to the same preferences file that the wallpaper reads.
		timeFormat.setValue("12");
		assertEquals("12", activity.getSharedPreferences("Tyson Kidd WWE BatteryLWPJalbelorPreferences", Context.MODE_PRIVATE)
				.getString("time_format_preference", null));
	}

	@Test
	public void preferencesAndWebPageOpenTheirAddresses() {
		// Positions 1 and 2 are the two link preferences; a click with a null view still runs the
		// preference's click handling.
		activity.getListView().performItemClick(null, 1, 1);
		assertOpened("market://search?q=pub:publisher.example");
		activity.getListView().performItemClick(null, 2, 2);
		assertOpened("market://details?id=com.example.battery.widget");
		activity.openWebPage(null);
		assertOpened("http://www.publisher.example");
	}

	@Test
	public void buttonsRunTheClickActions() {
		// The three buttons start the same intents as the two list items and the web page, in that
		// order.
		activity.findViewById(R.id.first_button).performClick();
		assertOpened("market://search?q=pub:publisher.example");
		activity.findViewById(R.id.second_button).performClick();
		assertOpened("market://details?id=com.example.battery.widget");
		activity.findViewById(R.id.third_button).performClick();
		assertOpened("http://www.publisher.example");
	}
}
