/*
 * Stand-in for the Google Play expansion file downloader library (not served by any registry): the
 * expansion file names, where they are saved and whether one is there with the right size.
 * Expansion downloads are off in this build, so no download state strings ship with it.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers {
	/** "main" or "patch", the version code and the package: main.2000040.the.package.obb */
	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** The file under the app's OBB folder on external storage. */
	public static String generateSaveFileName(Context c, String fileName) {
		return Environment.getExternalStorageDirectory().toString() + Constants.EXP_PATH
			+ c.getPackageName() + File.separator + fileName;
	}

	/** True when the file is there with exactly fileSize bytes; a wrong-sized one is deleted if asked. */
	public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (!file.exists()) {
			return false;
		}
		if (file.length() == fileSize) {
			return true;
		}
		if (deleteFileOnMismatch) {
			file.delete();
		}
		return false;
	}

	/** The status text of a download state; this build has none of its own, so a framework one. */
	public static int getDownloaderStringResourceIDFromState(int state) {
		// Every state gives the same framework string, unlike the library, which maps each
		// download state to its own state text resource.
		return android.R.string.unknownName;
	}
}
