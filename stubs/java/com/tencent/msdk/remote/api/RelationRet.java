/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a friends and
 * profile result.
 */
package com.tencent.msdk.remote.api;

import java.util.Vector;

public class RelationRet {
	public int flag;
	public Vector<PersonInfo> persons = new Vector<PersonInfo>();

	@Override
	public String toString() {
		return "flag=" + flag + " persons=" + persons.size();
	}
}
