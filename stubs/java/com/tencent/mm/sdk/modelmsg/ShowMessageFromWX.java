/*
 * Stand-in for the WeChat SDK's "show message" request (the SDK is not served by any registry).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class ShowMessageFromWX {
	/**
	 * The SDK's message field is missing, so no content from WeChat reaches the game.
	 */
	public static class Req extends BaseReq {
		@Override
		public int getType() {
			return 4;
		}
	}
}
