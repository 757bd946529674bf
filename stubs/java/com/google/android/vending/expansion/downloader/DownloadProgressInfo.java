/*
 * Stand-in for the Google Play expansion file downloader library (not served by any registry): the
 * progress of a download.
 */
package com.google.android.vending.expansion.downloader;

/**
 * This class is empty, while the library's class carries the overall total, progress, time
 * remaining and current speed.
 */
public class DownloadProgressInfo {
}
