package net.Talrono.Design.Machinarium.E2W.UNI;

import android.app.AlertDialog;

/**
 * Builds the GameCircle notice. It must run on the UI thread, so it is posted through
 * runOnUiThread.
 */
class ActivityMain$7 implements Runnable {
    final ActivityMain activity;

    ActivityMain$7(ActivityMain activity) {
        this.activity = activity;
    }

        @Override
        public void run() {
          // Built on MGJ_Activity_Context, which must already be set by onCreate. A null listener
          // means OK just dismisses the dialog.
          AlertDialog errorDialog = new AlertDialog.Builder(MGJ_Config.MGJ_Activity_Context)
           .setMessage("Amazon(TM) GameCircle not available.")
           .setNeutralButton(android.R.string.ok, null)
           .create();
          errorDialog.show();
      MGJ_Log.p("<JAVA> MGJ_Amazon_Dialog_Warning done!");
        }
}
