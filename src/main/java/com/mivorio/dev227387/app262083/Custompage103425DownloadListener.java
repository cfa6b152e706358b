/*
 * Ties PageDownloadListener to Custompage103425. All the download handling is inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The download listener of Custompage103425: a PageDownloadListener.
 */
public class Custompage103425DownloadListener extends PageDownloadListener {

	public Custompage103425DownloadListener(Custompage103425 activity) {
		super(activity);
	}
}
