/*
 * Binds PageViewClient to Custompage103426. Link handling is all inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The WebView client of Custompage103426: a PageViewClient.
 */
public class Custompage103426ViewClient extends PageViewClient {

	public Custompage103426ViewClient(Custompage103426 activity) {
		super(activity);
	}
}
