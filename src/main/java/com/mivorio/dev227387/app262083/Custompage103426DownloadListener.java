/*
 * Ties PageDownloadListener to Custompage103426. All the download handling is inherited.
 */
package com.mivorio.dev227387.app262083;

/**
 * The download listener of Custompage103426: a PageDownloadListener.
 */
public class Custompage103426DownloadListener extends PageDownloadListener {

	public Custompage103426DownloadListener(Custompage103426 activity) {
		super(activity);
	}
}
