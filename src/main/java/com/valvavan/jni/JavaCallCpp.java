/*
 * Declares native entry points that Java calls to report purchase results and to set the tip
 * level, sound switch and music state.
 */
package com.valvavan.jni;

public class JavaCallCpp {
	
	public static native void iapResultSuccess(int pay_type,boolean bSuccess); 
	public static native void platformSetTipClarity(int level);
	public static native void platformSetVoiceSwitch(boolean bFlag);
	public static native void platformResumeMusic();
	public static native void platformPauseMusic();
}
