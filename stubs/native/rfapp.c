/*
 * Stand-in for the game's native engine, librfapp (not served by any registry; the engine that
 * draws the game is not rebuilt here). It holds the native methods of MGJ_Native, and each one
 * prints its call and arguments on stderr.
 */
#include <jni.h>
#include <stdio.h>

#define RFAPP(name) JNICALL Java_net_Talrono_Design_Machinarium_E2W_UNI_MGJ_1Native_native_1##name

static void rfapp_print_string(JNIEnv *env, jstring s)
{
    const char *chars;
    if (s == NULL) { fprintf(stderr, "null"); return; }
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    fprintf(stderr, "\"%s\"", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void RFAPP(ReportSignInState)(JNIEnv *env, jclass cls, jboolean signedIn, jboolean userInitiated)
{
    fprintf(stderr, "[rfapp] native_ReportSignInState(%d, %d)\n", signedIn, userInitiated);
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportTVSupport)(JNIEnv *env, jclass cls, jint devicemode)
{
    fprintf(stderr, "[rfapp] native_ReportTVSupport(%d)\n", devicemode);
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportCloudLoadResult)(JNIEnv *env, jclass cls, jboolean successful, jint dataSize)
{
    fprintf(stderr, "[rfapp] native_ReportCloudLoadResult(%d, %d)\n", successful, dataSize);
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportSaveBufferCreated)(JNIEnv *env, jclass cls, jobject saveBuffer)
{
    fprintf(stderr, "[rfapp] native_ReportSaveBufferCreated(direct buffer of %lld bytes at %p)\n",
            (long long) (*env)->GetDirectBufferCapacity(env, saveBuffer),
            (*env)->GetDirectBufferAddress(env, saveBuffer));
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportExpansionFilesStatus)(JNIEnv *env, jclass cls, jint deliveredN, jstring mainFile, jstring patchFile)
{
    fprintf(stderr, "[rfapp] native_ReportExpansionFilesStatus(%d, ", deliveredN);
    rfapp_print_string(env, mainFile);
    fprintf(stderr, ", ");
    rfapp_print_string(env, patchFile);
    fprintf(stderr, ")\n");
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportJoystickPresent)(JNIEnv *env, jclass cls, jboolean present)
{
    fprintf(stderr, "[rfapp] native_ReportJoystickPresent(%d)\n", present);
    fflush(stderr);
}

JNIEXPORT void RFAPP(ReportAmazonGameCircleStatus)(JNIEnv *env, jclass cls, jint value)
{
    fprintf(stderr, "[rfapp] native_ReportAmazonGameCircleStatus(%d)\n", value);
    fflush(stderr);
}

JNIEXPORT void RFAPP(CommandJVM)(JNIEnv *env, jclass cls, jint p1, jint p2, jint p3, jint p4)
{
    fprintf(stderr, "[rfapp] native_CommandJVM(%d, %d, %d, %d)\n", p1, p2, p3, p4);
    fflush(stderr);
}
