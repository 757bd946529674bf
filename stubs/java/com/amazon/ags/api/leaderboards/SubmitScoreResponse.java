/*
 * Stand-in for Amazon GameCircle (a sign-in and game service, not served by any registry): the answer
 * to a score submission.
 */
package com.amazon.ags.api.leaderboards;

public interface SubmitScoreResponse {
	boolean isError();

	String getError();
}
