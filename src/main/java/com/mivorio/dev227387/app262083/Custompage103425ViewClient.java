/*
 * Binds PageViewClient to Custompage103425. Link handling is all inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The WebView client of Custompage103425: a PageViewClient.
 */
public class Custompage103425ViewClient extends PageViewClient {

	public Custompage103425ViewClient(Custompage103425 activity) {
		super(activity);
	}
}
