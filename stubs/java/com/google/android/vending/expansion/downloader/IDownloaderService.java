/*
 * Stand-in for the Google Play expansion file downloader library (not served by any registry): the
 * download service.
 */
package com.google.android.vending.expansion.downloader;

/**
 * This interface has no methods, unlike the library's service, which takes pause, continue, abort,
 * flag and status requests.
 */
public interface IDownloaderService {
}
