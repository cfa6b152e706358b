/*
 * Writes screen start and stop events as info lines to the device log. Each line begins with the
 * package name of the context that init stores.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an analytics service: none is part of this app, so the events go to the device
 * log under the tag "Analytics".
 */
public class AnalyticsHelper {

	private static final String TAG = "Analytics";

	/**
	 * Stays null until init runs, so init must come before either log call.
	 */
	private static Context context;

	public static void init(Context context) {
		// The application context is kept instead of the one given, so the static field holds no
		// screen.
		AnalyticsHelper.context = context.getApplicationContext();
	}

	public static void onActivityStarted(Activity activity, String name) {
		Log.i(TAG, context.getPackageName() + ": start " + name + " (" + activity.getClass().getSimpleName() + ")");
	}

	public static void onActivityStopped(Activity activity) {
		Log.i(TAG, context.getPackageName() + ": stop " + activity.getClass().getSimpleName());
	}
}
