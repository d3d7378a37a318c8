/*
 * STAND-IN for com.google.firebase:firebase-analytics (not served by the Maven registry). It holds
 * only the members the app calls. Events and user properties go to a local sink, the Android log
 * under the tag "FirebaseAnalytics", so that they can be observed (logcat, Robolectric's ShadowLog);
 * nothing leaves the device. While collection is disabled nothing is recorded, as with the real SDK.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {

    /** Tag of the log lines this stand-in writes. */
    public static final String LOG_TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(LOG_TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i(LOG_TAG, "event " + name + " " + format(params));
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.i(LOG_TAG, "user_property " + name + "=" + value);
        }
    }

    /** The parameters as {key=value, ...}, keys sorted, so that a line reads the same each time. */
    private static String format(Bundle params) {
        StringBuilder text = new StringBuilder("{");
        if (params != null) {
            for (String key : new TreeSet<>(params.keySet())) {
                if (text.length() > 1) text.append(", ");
                text.append(key).append('=').append(params.get(key));
            }
        }
        return text.append('}').toString();
    }

    /** Names of the predefined events the app logs. */
    public static class Event {
        public static final String APP_OPEN = "app_open";
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    /** Names of the predefined parameters the app sets. */
    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
