/*
 * Wraps android.util.Log so that every message goes out under one fixed tag. Every method except
 * println prefixes the message with the calling class's simple name and method. All output is
 * gated by the DEBUG constant.
 */
package com.example.superclean.utils;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "LogUtil";
    public static final boolean DEBUG = true;

    public static void d(String msg) {
        if (DEBUG)
            Log.d(TAG, createMessage(msg));
    }

    public static void e(String msg) {
        if (DEBUG)
            Log.e(TAG, createMessage(msg));
    }

    public static void i(String msg) {
        if (DEBUG)
            Log.i(TAG, createMessage(msg));
    }

    public static void v(String msg) {
        if (DEBUG)
            Log.v(TAG, createMessage(msg));
    }

    public static void w(String msg) {
        if (DEBUG)
            Log.w(TAG, createMessage(msg));
    }

    public static void wtf(String msg) {
        if (DEBUG)
            Log.wtf(TAG, createMessage(msg));
    }

    /**
     * Logs the raw message at INFO level, without the caller prefix.
     */
    public static void println(String msg) {
        if (DEBUG)
            Log.println(Log.INFO, TAG, msg);
    }

    public static String createMessage(String log) {
        // Index 2 skips createMessage (frame 0) and the LogUtil wrapper (frame 1) to reach the
        // wrapper's caller. A call from MainActivity.onCreate to d("x") gives
        // "MainActivity.onCreate(): x". Calling createMessage directly shifts the result one frame
        // further up.
        StackTraceElement traceElement = ((new Throwable()).getStackTrace())[2];
        String className = traceElement.getClassName();
        int lastDotPosition = className.lastIndexOf(".");
        // Strips the package, so "com.example.Foo" becomes "Foo". A nested class keeps its suffix,
        // as in "Outer$Inner". A name with no dot is kept whole.
        if (lastDotPosition != -1)
            className = className.substring(lastDotPosition + 1);

        return className + "." + traceElement.getMethodName() + "(): " + log;
    }
}
