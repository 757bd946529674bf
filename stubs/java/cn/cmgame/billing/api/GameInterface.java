/*
 * Stand-in for China Mobile's carrier billing SDK (not served by any registry). It charges
 * nothing: every billing answers failed, unless a test's own call to answerNext() asks for
 * another answer for the next billing only.
 */
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {
	public static final int RESULT_PAID = 1;
	public static final int RESULT_FAILED = 2;
	public static final int RESULT_CANCELLED = 3;

	private static int nextResult = RESULT_FAILED;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void doBilling(Context context, String billingIndex, IPayCallback callback) {
		int result = nextResult;
		nextResult = RESULT_FAILED;
		callback.onResult(result, billingIndex, null);
	}

	/** For tests only: the answer of the next billing. */
	public static void answerNext(int resultCode) {
		nextResult = resultCode;
	}
}
