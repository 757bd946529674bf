/*
 * Stand-in for Amazon GameCircle (a sign-in and game service, not served by any registry): the
 * readiness callback. GameCircle is off in this build, so nothing calls it.
 */
package com.amazon.ags.api;

public interface AmazonGamesCallback {
	void onServiceNotReady(AmazonGamesStatus reason);

	void onServiceReady(AmazonGamesClient client);
}
