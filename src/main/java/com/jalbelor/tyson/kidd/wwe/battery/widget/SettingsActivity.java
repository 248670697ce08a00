/*
 * Shows the wallpaper's settings screen, built from a preferences resource and a layout with three
 * buttons, and stores values under the same preferences name that BatteryWallpaper reads. Two
 * preferences and all three buttons open an external page through openUrl. The first and second
 * buttons reach onFirstClick and onSecondClick through their listener classes and pass the stored
 * preference to onPreferenceClick, so each button opens the same page as its preference.
 */
package com.jalbelor.tyson.kidd.wwe.battery.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalbelor.common.preference.IconPreference;

public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, View.OnClickListener, ClickActions {

	private IconPreference moreWallpapersPreference;
	private Preference ratePreference;
	private PreferenceManager preferenceManager;
	
	private void openUrl (String url) {
		// With no app for the URL scheme (no store, say) nothing opens.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// nothing to open it with
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must match BatteryWallpaper.getPreferencesName, or settings saved here never reach the
		// wallpaper.
		getPreferenceManager().setSharedPreferencesName(
				"Tyson Kidd WWE BatteryLWPJalbelorPreferences");
		addPreferencesFromResource(R.xml.preferences);

		preferenceManager = getPreferenceManager();

		// The key must match a preference in the resource; a null result here would make the next
		// line throw.
		moreWallpapersPreference = (IconPreference) preferenceManager.findPreference("more_live wallpapers_preference");
		moreWallpapersPreference.setOnPreferenceClickListener(this);

		ratePreference = preferenceManager.findPreference("rate_it_preference");
		ratePreference.setOnPreferenceClickListener(this);

		setContentView(R.layout.settings);
		findViewById(R.id.first_button).setOnClickListener(new FirstClickListener(this));
		findViewById(R.id.second_button).setOnClickListener(new SecondClickListener(this));
		findViewById(R.id.third_button).setOnClickListener(new ThirdClickListener(this));
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().compareToIgnoreCase(
				"more_live wallpapers_preference") == 0) {
			openUrl("market://search?q=pub:publisher.example");
		}
		// The two checks are independent and match keys ignoring case; returning false leaves the
		// click unconsumed, so default preference handling still runs.
		if (preference.getKey().compareToIgnoreCase("rate_it_preference") == 0) {
			openUrl("market://details?id=com.example.battery.widget");
		}
		return false;
	}

	@Override
	public void onClick (View theView) {
		// nothing to do
	}
	
	public void openWebPage (View theView) {
		openUrl("http://www.publisher.example");
	}

	@Override
	public void onFirstClick() {
		onPreferenceClick(moreWallpapersPreference);
	}

	@Override
	public void onSecondClick() {
		onPreferenceClick(ratePreference);
	}

	@Override
	public void onThirdClick() {
		// openWebPage ignores its view argument, so null is passed.
		openWebPage(null);
	}
}
