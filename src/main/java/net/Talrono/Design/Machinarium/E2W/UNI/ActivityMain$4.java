package net.Talrono.Design.Machinarium.E2W.UNI;

import android.content.DialogInterface;

/**
 * Dialog click handler: whichever button is pressed, it reports a failed cloud load to native
 * code.
 */
class ActivityMain$4 implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    ActivityMain$4(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Reports failure with a data size of 0.
        MGJ_Native.native_ReportCloudLoadResult(false, 0);
    }
}
