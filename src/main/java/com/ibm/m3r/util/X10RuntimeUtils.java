package com.ibm.m3r.util;

/**
 * Helpers for tuning the X10 runtime.
 */
public class X10RuntimeUtils {

    /** Sets how many native worker threads the runtime keeps. */
    public static void setTargetNativeThreads(int n) {
        x10.lang.Runtime.setTargetNativeThreads(n);
    }
}
