/*
 * Stand-in for the Google Play expansion file downloader library (not served by any registry): the
 * activity's side of a download.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * The library's STATE_ constants for download states are missing here, so only the three callbacks
 * remain.
 */
public interface IDownloaderClient {
	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
