/*
 * Ties PageDownloadListener to Custompage103427. All the download handling is inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The download listener of Custompage103427: a PageDownloadListener.
 */
public class Custompage103427DownloadListener extends PageDownloadListener {

	public Custompage103427DownloadListener(Custompage103427 activity) {
		super(activity);
	}
}
