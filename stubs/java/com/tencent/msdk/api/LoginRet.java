/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a login result.
 */
package com.tencent.msdk.api;

import java.util.Vector;

public class LoginRet {
	public int flag;
	public String desc;
	public int platform;
	public String open_id;
	public String user_id;
	public String pf;
	public String pf_key;
	public Vector<TokenRet> token = new Vector<TokenRet>();
}
