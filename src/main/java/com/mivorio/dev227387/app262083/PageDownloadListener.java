/*
 * Hands a download started in a screen's WebView to the system as a view request. The request
 * carries the URL and the MIME type, and it is started from the screen given at construction.
 */
package com.mivorio.dev227387.app262083;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in the WebView of a screen to the system as an ACTION_VIEW intent
 * with its URL and MIME type.
 */
public class PageDownloadListener implements DownloadListener {

	private final Activity activity;

	public PageDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// Only the URL and MIME type go on; userAgent, contentDisposition and contentLength are
		// dropped. The type steers which app the system offers.
		intent.setDataAndType(Uri.parse(url), mimetype);
		activity.startActivity(intent);
	}
}
