/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a share result.
 */
package com.tencent.msdk.api;

public class ShareRet {
	public int flag;
	public String desc;

	@Override
	public String toString() {
		return "flag=" + flag + " desc=" + desc;
	}
}
