package com.mivorio.dev227387.app262083;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in the WebView of Custompage103424 to the system as an ACTION_VIEW intent
 * with its URL and MIME type.
 */
public class Custompage103424DownloadListener implements DownloadListener {

	private final Custompage103424 activity;

	public Custompage103424DownloadListener(Custompage103424 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		activity.startActivity(intent);
	}
}
