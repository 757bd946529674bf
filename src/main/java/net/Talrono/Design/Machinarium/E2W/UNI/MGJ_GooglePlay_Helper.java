/*
 * Keeps the activity it was made for and, on connect, hands the sign-in start to that activity's
 * UI thread. Its signed-in flag starts false and this class never sets it, so isSignedIn stays
 * false.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

//#########################################################################
/**
 * Google Play games sign-in for the activity it was created with. Google Play is off in this
 * build (MGJ_GOOGLE_PLAY_EnabledB), so a connection only reports that sign-in started.
 */
class MGJ_GooglePlay_Helper {
    final ActivityBase activity;
    private boolean SignedIn_m = false;

    MGJ_GooglePlay_Helper(ActivityBase instance) {
        activity = instance;
    }

    boolean isSignedIn() {
        return SignedIn_m;
    }

    void connect() {
        MGJ_Log.p("<GP> connect");
        activity.runOnUiThread(new SignInStartRunnable(activity));
    }
}
