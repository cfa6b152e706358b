/*
 * Builds and fills dialog 0. createDialog must run first, because prepareDialog casts to the
 * AlertDialog it makes.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for an ad: no ad service is part of this app. Dialog 0 is an AlertDialog that shows
 * a placeholder text, with a Close button.
 */
public class AdBannerHelper {

	/**
	 * The Close button has no listener, so it only dismisses.
	 */
	public static Dialog createDialog(Activity activity) {
		// The empty message makes the dialog hold a message view for prepareDialog
		return new AlertDialog.Builder(activity)
				.setMessage("")
				.setPositiveButton(R.string.close, null)
				.create();
	}

	/**
	 * Sets the ad_placeholder text, which the startup test expects on the dialog.
	 */
	public static void prepareDialog(Dialog dialog) {
		((AlertDialog) dialog).setMessage(dialog.getContext().getString(R.string.ad_placeholder));
	}
}
