/*
 * Tracks the app's screens in static state that each screen's lifecycle hooks update. The open
 * list grows on create and shrinks on destroy, and the started count rises on start and falls
 * after stop. The front screen is set on resume and cleared around pause. Each hook must be paired
 * with its opposite, or the count and list drift. closeAll finishes every listed screen.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's record of its screens, kept by their lifecycle hooks: which are open, how many are
 * started and which one is in front. Exit closes the open ones.
 */
public class LifecycleHelper {

	/** Screens created and not yet destroyed, oldest first */
	static final List<Activity> openActivities = new ArrayList<Activity>();
	/** Screens started and not yet stopped */
	static int startedCount = 0;
	/** The screen in front, or null while none is */
	static Activity frontActivity = null;

	/**
	 * The screen is appended, so calling this twice for one screen lists it twice.
	 */
	public static void onActivityCreated(Activity activity, LinearLayout contentLayout, BannerPosition bannerPosition) {
		// With BannerPosition.NONE no banner goes into the layout
		openActivities.add(activity);
	}

	public static void onActivityDestroyed(Activity activity) {
		// remove drops the first equal entry; a screen that was never added leaves the list
		// unchanged.
		openActivities.remove(activity);
	}

	public static void onActivityStarted(Activity activity) {
		startedCount++;
	}

	public static void afterStop() {
		// Must follow a matching onActivityStarted, so the pair leaves the count where it was, as
		// lifecycleIsFollowed checks.
		startedCount--;
	}

	public static void onActivityResumed(Activity activity) {
		// The latest resume wins, whichever screen was in front before.
		frontActivity = activity;
	}

	/**
	 * The screen in front is about to pause: none is in front until the next resume
	 */
	public static void beforePause() {
		// Clears unconditionally, unlike onActivityPaused, which checks the screen.
		frontActivity = null;
	}

	public static void onActivityPaused(Activity activity) {
		// A late pause of an older screen therefore does not clear a newer screen that has already
		// resumed.
		if (frontActivity == activity) {
			frontActivity = null;
		}
	}

	public static void onActivityBackPressed(Activity activity) {
		// Leaving by Back takes the screen out of the front, as a pause does
		onActivityPaused(activity);
	}

	/**
	 * Closes every open screen
	 */
	public static void closeAll() {
		// The loop runs over a copy, so an onActivityDestroyed removal during it cannot disturb
		// the iteration.
		for (Activity activity : new ArrayList<Activity>(openActivities)) {
			activity.finish();
		}
	}
}
