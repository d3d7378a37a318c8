/*
 * STAND-IN for com.google.firebase:firebase-crashlytics (not served by the Maven registry). It holds
 * only the members the app calls and writes what it is given to the Android log under the tag
 * "FirebaseCrashlytics" (custom keys, breadcrumbs and recorded exceptions with their stack trace);
 * no report leaves the device.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    /** Tag of the log lines this stand-in writes. */
    public static final String LOG_TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        Log.i(LOG_TAG, "key " + key + "=" + value);
    }

    public void log(String message) {
        Log.i(LOG_TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(LOG_TAG, "non-fatal exception", throwable);
    }
}
