/*
 * Declares the JNI entry points through which Java code passes sign-in, TV support, cloud-load,
 * save-buffer, expansion-file, joystick and command values to native code. Calling one before its
 * native library is loaded throws UnsatisfiedLinkError. ReportSignInSucceeded wraps one of them
 * and reports a signed-in state that the user did not start.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

import java.nio.ByteBuffer;

public final class MGJ_Native {

  public static native void native_ReportSignInState(boolean signedIn, boolean userInitiated);

  public static void ReportSignInSucceeded() {
      MGJ_Log.p("<<Sign-in>> succeeded. Reporting to native code.");
      native_ReportSignInState(true, false);
      MGJ_Log.p("<<Sign-in>> Reported.");
  }

  public static native void native_ReportTVSupport(int devicemode);
  public static native void native_ReportCloudLoadResult(boolean successful, int dataSize);
  public static native void native_ReportSaveBufferCreated(ByteBuffer saveBuffer);
  public static native void native_ReportExpansionFilesStatus(int deliveredN, String szMainFilename, String szPatchFilename);
  public static native void native_ReportJoystickPresent(boolean joystickIsPresent);
  public static native void native_ReportAmazonGameCircleStatus(int value);
  public static native void native_CommandJVM(int parameter1, int parameter2, int parameter3, int parameter4);
}
