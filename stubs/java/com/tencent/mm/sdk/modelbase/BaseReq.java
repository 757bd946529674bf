/*
 * Stand-in for the WeChat SDK's request type (the SDK is not served by any registry).
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Only getType is kept; the SDK's BaseReq also carries transaction and openId and converts to and
 * from a Bundle.
 */
public abstract class BaseReq {
	public abstract int getType();
}
