/*
 * Stand-in for the Google Play expansion file downloader library (not served by any registry): where
 * expansion files lie, under external storage.
 */
package com.google.android.vending.expansion.downloader;

public class Constants {
	public static final String EXP_PATH = "/Android/obb/";
}
