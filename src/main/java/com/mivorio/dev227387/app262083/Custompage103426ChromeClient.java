/*
 * Shows and hides the loading indicator of Custompage103426 and answers the page's location
 * requests. onProgressChanged writes the screen's progressVisible flag and calls its show or hide
 * method only when the flag flips. The prompt handler reads geolocationEnabled afresh at each
 * call.
 */
package com.mivorio.dev227387.app262083;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress on the Refresh item of Custompage103426 and answers
 * geolocation prompts with the screen's geolocationEnabled.
 */
public class Custompage103426ChromeClient extends WebChromeClient {

	private final Custompage103426 activity;

	public Custompage103426ChromeClient(Custompage103426 activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only a change sets the action view, so the spinner is not restarted at every step
		final boolean visible = newProgress < 100;
		// Example: steps 10, 30 and 60 are all below 100, so only the first calls
		// showActionBarProgress. Then 100 flips the flag and hides, and a later 99 shows again.
		if (visible != activity.progressVisible) {
			activity.progressVisible = visible;
			if (visible) {
				activity.showActionBarProgress();
			} else {
				activity.hideActionBarProgress();
			}
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The final false keeps the answer from being remembered, so a change of
		// geolocationEnabled applies to the next prompt.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
