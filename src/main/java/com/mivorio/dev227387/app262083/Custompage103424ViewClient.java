/*
 * Binds PageViewClient to Custompage103424. Link handling is all inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The WebView client of Custompage103424: a PageViewClient.
 */
public class Custompage103424ViewClient extends PageViewClient {

	public Custompage103424ViewClient(Custompage103424 activity) {
		super(activity);
	}
}
