package com.obteto.schoolForgsdz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
