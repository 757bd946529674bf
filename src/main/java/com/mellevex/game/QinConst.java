/*
 * Holds the SDK's log tag, the Unity platform value and the signed-in user's nickname and picture
 * URL, all of them static.
 */
package com.mellevex.game;

/**
 * Constants and the signed-in user's profile shared by the E2W SDK classes.
 */
public class QinConst {
	/** E2WApp.Platform value of a Unity game; this native game runs with another value. */
	public static final int Unity = 1;
	/**
	 * Tag of every LogLocal message, so one logcat filter shows the whole SDK.
	 */
	public static final String TAG = "E2W-SDK";

	/** Nickname and picture URL of the signed-in user, set by MsdkCallback.OnRelationNotify. */
	public static String UserName;
	public static String PicUrl;
}
