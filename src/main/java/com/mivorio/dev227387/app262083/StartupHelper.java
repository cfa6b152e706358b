/*
 * Shows dialog 0 once per install. A boolean in the default shared preferences records that the
 * first start has happened.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Runs what the app does on its first start: it shows dialog 0.
 */
public class StartupHelper {

	private static final String STARTED_KEY = "com.mivorio.dev227387.app262083.STARTED";

	public static void start(Activity activity) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing key reads as false, so a fresh install shows the dialog.
		if (!preferences.getBoolean(STARTED_KEY, false)) {
			// commit writes synchronously before the dialog shows, so a screen set up right after
			// already finds the flag.
			preferences.edit().putBoolean(STARTED_KEY, true).commit();
			activity.showDialog(0);
		}
	}
}
