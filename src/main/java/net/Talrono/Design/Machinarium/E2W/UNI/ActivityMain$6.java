package net.Talrono.Design.Machinarium.E2W.UNI;

import android.app.AlertDialog;

/**
 * Builds the Google Play sign-in notice. It must run on the UI thread, so it is posted through
 * runOnUiThread.
 */
class ActivityMain$6 implements Runnable {
    final ActivityMain activity;

    ActivityMain$6(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Built on MGJ_Activity_Context, which must already be set by onCreate. A null listener
        // means OK just dismisses the dialog.
        AlertDialog errorDialog = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context)
            .setMessage("Google Play\n\nPlease Sign-In for Achievements & Cloud Save")
            .setNeutralButton(android.R.string.ok, null)
            .create();
        errorDialog.show();
    MGJ_Log.p("<JAVA> GP_Network_WarningDialog shown!");
    }
}
