/*
 * Loads the native library "megjb" as soon as the application process is created.
 */
package com.obteto.school;

import android.app.Application;

public class CmgameApplication extends Application {

	 @Override  
	 public void onCreate(){  
	  System.loadLibrary("megjb"); // load megjb library  
	 }  

}
