/*
 * Stand-in for Tencent MSDK (sign-in and sharing; not served by any registry): the callbacks that
 * MSDK makes to the game.
 */
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	void OnShareNotify(ShareRet ret);

	void OnWakeupNotify(WakeupRet ret);

	void OnRelationNotify(RelationRet ret);

	void OnLocationNotify(RelationRet ret);

	void OnLocationGotNotify(LocationRet ret);

	void OnFeedbackNotify(int flag, String desc);

	void OnAddWXCardNotify(CardRet ret);

	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();
}
