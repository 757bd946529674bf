/*
 * Runnable that logs a sign-in start and reports sign-in state (false, true) to native code, the
 * same values onStart and onStop send.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

//#########################################################################    
class SignInStartRunnable implements Runnable {
    final ActivityBase activity;

SignInStartRunnable(ActivityBase instance) 
{
activity = instance;
}

@Override
public void run()
 {
 MGJ_Log.p("<<Sign-in>> Sign-in started.");
 MGJ_Native.native_ReportSignInState(false, true);
 }    
}
