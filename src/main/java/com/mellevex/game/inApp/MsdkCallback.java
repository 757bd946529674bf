/*
 * Receives MSDK platform notifications and relays them to the game. Login, share and wakeup
 * results update static fields on InAppWXGAME and report string codes through LoginSResult. When a
 * relation result succeeds, the first person's name and picture go to Unity. The login, share and
 * wakeup callbacks each build a fresh InAppWXGAME, so any state that lasts between calls lives
 * only in static fields of InAppWXGAME, QinConst and this class. sendResult broadcasts text
 * locally, but only once the constructor has set the shared LocalBroadcastManager; before that,
 * results are dropped.
 */
package com.mellevex.game.inApp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.mellevex.game.E2WApp;
import com.mellevex.game.QinConst;
import com.tencent.msdk.api.CardRet;
import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;
import com.tencent.singlegame.adsdk.AdSDK;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class MsdkCallback implements WGPlatformObserver {
	/**
	 * Static so that sendResult can be called statically; each new instance overwrites it with its
	 * own manager.
	 */
	private static LocalBroadcastManager lbm;
	public static final String LOCAL_ACTION = "com.tencent.tmgp.thesandbox";
	public boolean show = false;
	/**
	 * Holds the flag of the last login notification handled while offline and is left unchanged
	 * while InAppWXGAME.online is true.
	 */
	public static int flag = 0;
	public static boolean isReLogin = false;
	public static boolean isonwakeup = false;


	public MsdkCallback(Activity activity) {
		lbm = LocalBroadcastManager.getInstance(activity.getApplicationContext());
	}

	/**
	 * Broadcasts the text under the extra key Result with action LOCAL_ACTION, so only receivers
	 * registered for that action with this manager get it.
	 */
	public static void sendResult(String msg) {
		if (lbm != null) {
			Intent intent = new Intent(LOCAL_ACTION);
			intent.putExtra("Result", msg);

			Log("send: " + msg);

			lbm.sendBroadcast(intent);
		}
	}


	/*
	 * WGPlatformObserver Callback接口 (消息回调接)
	 */
	@Override
	public void OnLoginNotify(LoginRet ret) {
		InAppWXGAME m_InApp = new InAppWXGAME();
		E2WApp.LogLocal("called----------------------inApp");
		E2WApp.LogLocal("ret.flag" + ret.flag);
        E2WApp.LogLocal("OnLoginNotify - user_id=" + ret.user_id);
        E2WApp.LogLocal("OnLoginNotify - open_id=" + ret.open_id);
        E2WApp.LogLocal("OnLoginNotify - platform=" + ret.platform);
        E2WApp.LogLocal("OnLoginNotify - pf=" + ret.pf);
        E2WApp.LogLocal("OnLoginNotify - pf_key=" + ret.pf_key);

        // Login results are only acted on when InAppWXGAME.online is false; while online, only the
        // logging above runs.
        if(!InAppWXGAME.online)
        {
			flag = ret.flag;
            switch (ret.flag) {
            case 0: // login succeeded
            	{
            	   // Platform 2 registers with the QQ app id and type 0; any other platform value,
            	   // not just WeChat, uses the WeChat app id and type 1.
            	   if (ret.platform == 2) { // QQ
            	       AdSDK.setLoginData("0", m_InApp.qqAppId,ret.open_id,0);
            	   } else {
            	       AdSDK.setLoginData("1", m_InApp.wxAppId,ret.open_id,1);
            	   }
				   m_InApp.stopWaiting();
				   InAppWXGAME.openId = ret.open_id;
				   InAppWXGAME.pf = ret.pf;
				   InAppWXGAME.pfKey = ret.pf_key;
				   InAppWXGAME.platform = ret.platform;

                   // token values are read but not used
                   for(TokenRet token:ret.token)
                    switch (token.type) {
            			case 3:
            				String value = token.value;
            				long expire = token.expiration;
            				break;
            			case 5:
            				value = token.value;
            				expire = token.expiration;
            				break;
            			default:
            				break;
            			}
                   m_InApp.letUserLogin();
                   // NoShowSucc skips the start ad once and is then reset to false, so the next
                   // successful login shows the ad again.
                   if (!InAppWXGAME.NoShowSucc) {
                       AdSDK.showStartAdView();
                   } else {
                       InAppWXGAME.NoShowSucc = false;
                   }
            }
                  break;
            case 1002:
                  E2WApp.LogLocal("[MsdkCallback]->eFlag_QQ_LoginFail");
                  Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
                  break;
            case 1003:
                  break;
            case 2000:
                  E2WApp.LogLocal("[MsdkCallback]->eFlag_WX_NotInstall");
                  Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
                  break;
            case 2001:
				  E2WApp.LogLocal("[MsdkCallback]->eFlag_WX_NotSupportApi");
                  Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
                  break;
        	// Flag 2002 reports 3 only when CourrentLogin is 1, and flag 1001 only when it is 2;
        	// otherwise they just log and show the toast.
        	case 2002:
			  if(InAppWXGAME.CourrentLogin == 1)  m_InApp.LoginSResult("3");
				  E2WApp.LogLocal("[MsdkCallback]->eFlag_WX_UserCancel");
				  Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
				  break;
			case 1001:
				if(InAppWXGAME.CourrentLogin == 2)  m_InApp.LoginSResult("3");
			  	E2WApp.LogLocal("[MsdkCallback]->eFlag_WX_UserCancel");
			  	Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
				break;
	        case 2004:
	              E2WApp.LogLocal("[MsdkCallback]->eFlag_WX_LoginFail");
	              Toast.makeText(InAppWXGAME.instance, "授权失败", Toast.LENGTH_SHORT).show();
	              break;
            case -2:
                  E2WApp.LogLocal("[MsdkCallback]->eFlag_Local_Invalid");
                  // falls through to the logout below
            default:
                  // Any flag not listed, including -2, logs the user out and reports 0 to the
                  // game.
                  E2WApp.LogLocal("[MsdkCallback]->default");
        		  m_InApp.letUserLogout();
        		  m_InApp.LoginSResult("0");
        	  break;
            }
        }
	}

	@Override
	public void OnShareNotify(ShareRet shareRet) {

		InAppWXGAME m_InApp = new InAppWXGAME();
		String content = null;

		switch (shareRet.flag) {
		case 0: {
			content = "Share success\n" + shareRet.toString();
			sendResult(content);
			break;
		}
		case 1001:
		case 2000:
		case 2001:
		// These four flags run their own step and then fall into default as well. On Unity,
		// LoginSResult("0") is therefore sent twice. Elsewhere, onLoginFailed is called twice:
		// first with eFlag_WX_NotSupportApi, then with default.
		case 2002:
			if (E2WApp.Platform == QinConst.Unity) m_InApp.LoginSResult("0");
			else {
				m_InApp.onLoginFailed("eFlag_WX_NotSupportApi");
			}
			// falls through to the common failure handling
		default: {
			Log(shareRet.desc);
			content = "Share faild: \n" + shareRet.toString();
			if (E2WApp.Platform == QinConst.Unity) m_InApp.LoginSResult("0");
			m_InApp.onLoginFailed("default");
			sendResult(content);
			break;
			}
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {

		InAppWXGAME m_InApp = new InAppWXGAME();
		E2WApp.LogLocal("called");
		E2WApp.LogLocal(ret.toString() + ":flag:" + ret.flag );
		E2WApp.LogLocal(ret.toString() + "desc:" +ret.desc );
		E2WApp.LogLocal(ret.toString() + "platform:" +ret.platform );

		// The platform is stored before the flag is checked, so even flags with no handling
		// overwrite it.
		InAppWXGAME.platform = ret.platform;

		E2WApp.LogLocal("[InAppWXGAME]->"+"OnWakeupNotify ret.flag=" + ret.flag);

		isonwakeup = true;

		// Flags 0, 3004 and 3001 act the same: they report 11 if already online and otherwise
		// start a WeChat login. Flag 3002 and unlisted flags do nothing beyond the logging and
		// setting isonwakeup.
		if(ret.flag == 0)
		{
			if (InAppWXGAME.online) {
				m_InApp.LoginSResult("11");
			} 
			else
			{
				m_InApp.WeChat_Login();
			}
		}
		else if(3004 == ret.flag)
		{
			
			if (InAppWXGAME.online) {
				m_InApp.LoginSResult("11");
			} 
			else
			{
				m_InApp.WeChat_Login();
			}
		}
		else if(3002 == ret.flag)
		{
		}
		else if(3003 == ret.flag)//拉起账号不一致时选择账号
		{
			InAppWXGAME.platform = ret.platform;
			Log.e("IAP", "diff account ret.platform=" + ret.platform);
			// Both branches send 5 for platform 1 and 6 for platform 2, and nothing for other
			// platforms. Only the logged-in QQ case on Unity also sends 6 directly to the Unity
			// object.
			if(!InAppWXGAME.isLogin)
			{
				if(ret.platform == 1) {
					Log.e("IAP", "eFlag_NeedSelectAccount 1");
					m_InApp.LoginSResult("5");
				}
				else if(ret.platform == 2) {
					Log.e("IAP", "eFlag_NeedSelectAccount 2");
					m_InApp.LoginSResult("6");
				}
			}
			else
			{
				if(ret.platform == 1 ){ // WeChat
					Log.e("IAP", "eFlag_NeedSelectAccount 3");
					m_InApp.LoginSResult("5");
				}
				else if(ret.platform == 2){ // QQ
					if( E2WApp.Platform == QinConst.Unity) m_InApp.QinUnityMessage("DontDestroy_Qin","TencentResult","6");
					Log.e("IAP", "eFlag_NeedSelectAccount 4");
					m_InApp.LoginSResult("6");
				}
			}
		}
		else if(3001 == ret.flag)
		{
			if (InAppWXGAME.online) {
				m_InApp.LoginSResult("11");
			} 
			else
			{
				m_InApp.WeChat_Login();
			}
		}
	}

	@Override
	public void OnLocationNotify(RelationRet relationRet) {
	}

	@Override
	public void OnFeedbackNotify(int flag, String desc) {
	}

	@Override
	public void OnAddWXCardNotify(CardRet cardRet) {
	}

	@Override
	public void OnLocationGotNotify(LocationRet locationRet) {
	}

	@Override
	public String OnCrashExtMessageNotify() {
		String resultMsg = null;
		Log("OnCrashExtMessageNotify called");
		Date date= new Date();
		// The timestamp uses the device's default time zone and locale and is formatted to the
		// second.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		String dateTxt = formatter.format(date);
		resultMsg = "new Upload extra crashing message for rqd1.7.8 on " + dateTxt;
		return resultMsg;
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		return null;
	}

	void Message(String news) {
	}

	@Override
	public void OnRelationNotify(RelationRet relationRet) {
		// Any non-zero flag skips the Unity update, but the result is still logged and broadcast
		// below.
		switch (relationRet.flag) {
		case 0: {
			Vector<PersonInfo> persons = relationRet.persons;
			// Only the first person is read; an empty vector leaves the name and picture as they were.
			for(int i=0; i<1 && i<persons.size(); i++) {
				PersonInfo person = persons.elementAt(i);
				QinConst.UserName = person.nickName;
				QinConst.PicUrl = person.pictureLarge;
				Logger.d("dbgwx---iii---" + person.nickName + "----"+ person.pictureLarge);
				Log.d("IAP",QinConst.UserName+"-----"+QinConst.PicUrl);
			}
			// The name and then the picture URL go as two separate messages to the same Unity
			// method, so the receiver must tell them apart by order; with an empty list, the
			// previous values are sent again.
			UnityPlayer.UnitySendMessage("DontDestroy_Qin","TencentResult",QinConst.UserName);
			UnityPlayer.UnitySendMessage("DontDestroy_Qin","TencentResult",QinConst.PicUrl);
			Log.d("IAP",QinConst.UserName+"-----"+QinConst.PicUrl);
			break;
		}
		default:
			break;
		}

		String resultString = relationRet.toString();
		Log("OnRelationNotify" + resultString);
		sendResult(resultString);
	}

	private static void Log(String strMessage) {
		Log.d(QinConst.TAG, "<MsdkCallback>" + strMessage);
	}

}
