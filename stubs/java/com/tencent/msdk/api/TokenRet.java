/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): one token of a login.
 */
package com.tencent.msdk.api;

public class TokenRet {
	public int type;
	public String value;
	public long expiration;
}
