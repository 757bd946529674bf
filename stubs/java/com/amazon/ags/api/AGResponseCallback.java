/*
 * Stand-in for Amazon GameCircle (a sign-in and game service, not served by any registry): a request's
 * completion.
 */
package com.amazon.ags.api;

public interface AGResponseCallback<T> {
	void onComplete(T result);
}
