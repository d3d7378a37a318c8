/*
 * Logs a user in and asks the app's token provider for a push token. The service intent that
 * request starts is fed into BlueFcmListenerService, and the test waits until the backend lists
 * that token among its registered devices. A second intent carrying a messaging event of type
 * inboundEmail goes to the same service class. Exactly one notification must then appear, and its
 * content intent must name BlueMainActivity. The callback writes the token through an
 * AtomicReference, and backend reads take a lock on the backend.
 */
package com.torrinex.blue.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.launcher.BlueMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import integration.data.Integration;
import kotlin.Unit;

/**
 * J66: a new push token reaches the app's push service (as FCM hands it over) and is registered with the backend
 * for the logged-in user; an incoming push message shows the notification that opens the app's launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class J66PushTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewTokenIsRegisteredAndAMessageShowsTheNotification() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
        AtomicReference<String> token = new AtomicReference<>();
        // The callback keeps the token and returns Unit.INSTANCE to satisfy the Kotlin function
        // type the provider takes.
        TestApp.component().tokenProvider().requestToken(t -> {
            token.set(t);
            return Unit.INSTANCE;
        });
        // The token request leaves a recorded service start. That intent is what hands the token
        // to the listener service, as FCM would.
        Intent newToken = shadowOf(TestApp.app()).getNextStartedService();
        assertNotNull(newToken);
        // Building and creating the service by hand delivers the intent with no FCM client
        // running; start ids 1 and 2 tell the two deliveries apart.
        Robolectric.buildService(BlueFcmListenerService.class, newToken).create().startCommand(0, 1);

        long deadline = System.currentTimeMillis() + 10_000;
        while (!registered(token.get()) && System.currentTimeMillis() < deadline) Thread.sleep(50);
        assertTrue(String.valueOf(backend.requests), registered(token.get()));

        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("type", "inboundEmail");
        Robolectric.buildService(BlueFcmListenerService.class, message).create().startCommand(0, 2);

        NotificationManager notifications =
                (NotificationManager) TestApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Counting all notifications also checks that the token delivery itself posted none.
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(BlueMainActivity.class.getName(), open.getComponent().getClassName());
    }

    private boolean registered(String token) {
        synchronized (backend) {
            // A null token counts as not registered, since the callback may not have fired yet.
            return token != null && backend.registeredDevices.contains(token);
        }
    }
}
