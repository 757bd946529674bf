/*
 * Stand-in for the WeChat SDK's response type (the SDK is not served by any registry): the error
 * code that WeChat returns to the app.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * This class is concrete and holds errCode only; the SDK's BaseResp is abstract and also holds
 * errStr, transaction and openId.
 */
public class BaseResp {
	/** The intent extra that carries errCode back to the entry activity. */
	public static final String EXTRA_ERR_CODE = "wechat_resp_errcode";

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
