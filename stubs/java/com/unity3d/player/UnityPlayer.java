/*
 * Stand-in for the Unity engine's player (an engine, not served by any registry). This native game
 * runs without Unity, so a message to it goes nowhere.
 */
package com.unity3d.player;

public class UnityPlayer {
	/**
	 * This method is empty, while Unity's version hands the message to the named GameObject's
	 * method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
	}
}
