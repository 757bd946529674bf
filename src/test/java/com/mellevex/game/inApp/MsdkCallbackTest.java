/*
 * Drives MsdkCallback directly with MSDK result objects and checks the static sign-in state in
 * InAppWXGAME, the toasts and the game's log. The game is started first, so the callback has a
 * real activity to work with.
 */
package com.mellevex.game.inApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mellevex.game.QinConst;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;

import net.Talrono.Design.Machinarium.E2W.UNI.ActivityMain;
import net.Talrono.Design.Machinarium.E2W.UNI.GameHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MSDK's callbacks, registered by E2WApp.InitChannel at the game start. */
@RunWith(RobolectricTestRunner.class)
public class MsdkCallbackTest {
    private ActivityMain game;

    @Before
    public void startOffline() throws Exception {
        game = GameHost.start();
        // The sign-in fields are static and outlive a single test, so each test starts offline
        // with no login under way.
        InAppWXGAME.online = false;
        InAppWXGAME.CourrentLogin = 0;
    }

    @After
    public void endTheWaitingDialog() {
        // A wakeup while offline opens the waiting dialog through WeChat_Login; closing it here
        // keeps it from reaching the next test.
        new InAppWXGAME().stopWaiting();
    }

    private static LoginRet login(int flag) {
        LoginRet ret = new LoginRet();
        ret.flag = flag;
        ret.platform = 1;
        ret.open_id = "open-1";
        ret.pf = "wechat_wx";
        return ret;
    }

    @Test
    public void loginResultsSetTheStateAndReachTheGame() {
        MsdkCallback callback = new MsdkCallback(game);
        // Flag 1002 shows the failure toast and leaves the state offline.
        callback.OnLoginNotify(login(1002));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(InAppWXGAME.online);

        // Flag 0 copies the open ID, pf and platform and hands the open ID to the game, whose log
        // line shows it.
        callback.OnLoginNotify(login(0));
        assertTrue(InAppWXGAME.online);
        assertEquals("open-1", InAppWXGAME.openId);
        assertEquals("wechat_wx", InAppWXGAME.pf);
        assertEquals(1, InAppWXGAME.platform);
        assertEquals("onCreate onLoginSuccessCallBack arg0=open-1", GameHost.lastLog("E2W"));

        InAppWXGAME.online = false;
        // Flag -2 is passed on as function code "0" and keeps the state offline.
        callback.OnLoginNotify(login(-2));
        assertFalse(InAppWXGAME.online);
        assertEquals("onCreate onFunctionCallBack arg0=0", GameHost.lastLog("E2W"));
    }

    @Test
    public void wakeupReportsWhenOnlineAndLogsInWhenOffline() {
        WakeupRet wakeup = new WakeupRet();
        wakeup.platform = 1;
        new MsdkCallback(game).OnWakeupNotify(wakeup);
        // Offline: a WeChat login through MSDK, which answers on this machine that WeChat is missing.
        assertEquals(1, InAppWXGAME.CourrentLogin);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        InAppWXGAME.online = true;
        new MsdkCallback(game).OnWakeupNotify(wakeup);
        // Once online, a wakeup is reported as function code 11 instead of starting a new login.
        assertEquals("onCreate onFunctionCallBack arg0=11", GameHost.lastLog("E2W"));
    }

    @Test
    public void relationResultSetsTheUserProfile() {
        PersonInfo person = new PersonInfo();
        person.nickName = "Josef";
        person.pictureLarge = "https://example.org/josef.png";
        RelationRet relation = new RelationRet();
        relation.persons.add(person);
        new MsdkCallback(game).OnRelationNotify(relation);
        assertEquals("Josef", QinConst.UserName);
        assertEquals("https://example.org/josef.png", QinConst.PicUrl);

        // A result with no persons keeps the stored profile and is only logged.
        new MsdkCallback(game).OnRelationNotify(new RelationRet());
        assertEquals("Josef", QinConst.UserName);
        assertEquals("<MsdkCallback>send: flag=0 persons=0", GameHost.lastLog(QinConst.TAG));
    }
}
