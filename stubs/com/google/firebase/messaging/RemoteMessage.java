/*
 * STAND-IN for com.google.firebase:firebase-messaging (not served by the Maven registry): an incoming
 * push message, made from the extras of the intent that delivers it. The app reads nothing from it
 * yet, so it only holds the bundle.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }
}
