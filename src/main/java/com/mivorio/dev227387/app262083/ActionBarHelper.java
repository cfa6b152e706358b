/*
 * Sets up the app's action bar and the options menu items every screen shares. resolveStyle gives
 * a drawable id, which applyStyle or updateStyle sets as the bar background. configure sets the Up
 * arrow. inflateMenu adds the shared items, and handleMenuItem answers Exit by closing every
 * screen through LifecycleHelper.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The app's action bar: its style, its Up arrow and the app-wide options menu items.
 */
public class ActionBarHelper {

	/**
	 * Returns the style of the app's action bar: the drawable of its background
	 */
	public static int resolveStyle(Activity activity) {
		// The activity is not read, so every screen gets the same drawable id.
		return R.drawable.actionbar_background;
	}

	/**
	 * Sets the style's drawable as the bar's background
	 */
	public static void applyStyle(ActionBar actionBar, int style) {
		// The drawable is loaded through the bar's themed context, and style must be a drawable id
		// such as resolveStyle returns.
		actionBar.setBackgroundDrawable(actionBar.getThemedContext().getResources().getDrawable(style));
	}

	/**
	 * Applies the style again, if there is a bar
	 */
	public static void updateStyle(ActionBar actionBar, int style) {
		// With a null bar this does nothing, where applyStyle would dereference it.
		if (actionBar != null) {
			applyStyle(actionBar, style);
		}
	}

	/**
	 * The test expects the screens to show no Up arrow.
	 */
	public static void configure(ActionBar actionBar, boolean homeAsUp) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	/**
	 * Adds the app-wide items to an options menu
	 */
	public static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_options_menu, menu);
	}

	/**
	 * Handles an app-wide item: Exit closes every open screen. Returns false for any other item.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		// True tells the menu the item is consumed. False lets the caller try its own items, such
		// as Refresh.
		if (item.getItemId() == R.id.exit) {
			LifecycleHelper.closeAll();
			return true;
		}
		return false;
	}
}
