/*
 * Stand-in for the game's native library libhellocpp, which is served nowhere: the natives of
 * com.valvavan.jni.JavaCallCpp that the game calls, each writing one line to stderr that names
 * the call.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_valvavan_jni_JavaCallCpp_iapResultSuccess(JNIEnv *env, jclass cls, jint payType, jboolean success) {
	fprintf(stderr, "hellocpp: iapResultSuccess(%d, %s)\n", payType, success ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_valvavan_jni_JavaCallCpp_platformSetVoiceSwitch(JNIEnv *env, jclass cls, jboolean flag) {
	fprintf(stderr, "hellocpp: platformSetVoiceSwitch(%s)\n", flag ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_valvavan_jni_JavaCallCpp_platformResumeMusic(JNIEnv *env, jclass cls) {
	fprintf(stderr, "hellocpp: platformResumeMusic()\n");
}

JNIEXPORT void JNICALL Java_com_valvavan_jni_JavaCallCpp_platformPauseMusic(JNIEnv *env, jclass cls) {
	fprintf(stderr, "hellocpp: platformPauseMusic()\n");
}
