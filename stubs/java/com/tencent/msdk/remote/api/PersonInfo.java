/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): one person's profile.
 */
package com.tencent.msdk.remote.api;

public class PersonInfo {
	public String nickName;
	public String pictureLarge;
}
