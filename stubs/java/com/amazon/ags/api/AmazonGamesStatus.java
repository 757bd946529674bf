/*
 * Stand-in for Amazon GameCircle (a sign-in and game service, not served by any registry): why the
 * service is not ready.
 */
package com.amazon.ags.api;

public enum AmazonGamesStatus {
	CANNOT_BIND, CANNOT_AUTHORIZE, NOT_AUTHORIZED, NOT_AUTHENTICATED, SERVICE_UNAVAILABLE
}
