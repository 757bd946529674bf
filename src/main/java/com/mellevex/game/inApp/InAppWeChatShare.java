package com.mellevex.game.inApp;

/**
 * WeChat sharing; DismissListener holds it for the share dialog.
 */
public class InAppWeChatShare extends InAppBase {
}
