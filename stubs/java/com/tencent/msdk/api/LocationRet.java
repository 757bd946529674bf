/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a location result.
 */
package com.tencent.msdk.api;

public class LocationRet {
}
