/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): a WeChat card result.
 */
package com.tencent.msdk.api;

public class CardRet {
}
