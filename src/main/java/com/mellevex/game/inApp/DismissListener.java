/*
 * Dismisses the dialog whichever button is pressed and holds an InAppWeChatShare reference given
 * at construction.
 */
package com.mellevex.game.inApp;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
	final InAppWeChatShare share;

	DismissListener(InAppWeChatShare share)
	{
		this.share = share;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
