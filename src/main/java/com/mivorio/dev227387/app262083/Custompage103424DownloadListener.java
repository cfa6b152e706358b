/*
 * Ties PageDownloadListener to Custompage103424. All the download handling is inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The download listener of Custompage103424: a PageDownloadListener.
 */
public class Custompage103424DownloadListener extends PageDownloadListener {

	public Custompage103424DownloadListener(Custompage103424 activity) {
		super(activity);
	}
}
