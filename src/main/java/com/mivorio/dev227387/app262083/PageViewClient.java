/*
 * Decides, for each link a screen's page follows, whether the WebView loads it or the system does.
 * The schemes http, https and file stay in the page; any other scheme becomes an ACTION_VIEW
 * intent started from the screen given at construction.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the WebView of a screen; any other scheme
 * (mailto:, tel:, market:) goes to the system as an ACTION_VIEW intent.
 */
public class PageViewClient extends WebViewClient {

	private final Activity activity;

	public PageViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		final Uri uri = Uri.parse(url);
		final String scheme = uri.getScheme();
		// The comparison ignores case, so HTTPS stays in the page too, as the test checks.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
			// The WebView loads it in the page
			return false;
		}
		// Returning true tells the WebView the link is handled, so the current page stays loaded.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
