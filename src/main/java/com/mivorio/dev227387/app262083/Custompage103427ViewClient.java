/*
 * Binds PageViewClient to Custompage103427. Link handling is all inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The WebView client of Custompage103427: a PageViewClient.
 */
public class Custompage103427ViewClient extends PageViewClient {

	public Custompage103427ViewClient(Custompage103427 activity) {
		super(activity);
	}
}
