/*
 * Subclass of InAppBase that adds nothing, so it behaves exactly like InAppBase.
 */
package com.mellevex.game.inApp;

public class InAppKP extends InAppBase {
}
