/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a wakeup (the app
 * started from WeChat or QQ).
 */
package com.tencent.msdk.api;

public class WakeupRet {
	public int flag;
	public String desc;
	public int platform;
}
