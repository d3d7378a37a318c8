/*
 * Tests the inbound e-mail dialog opened from SettingsActivity for an Administration login. The
 * test opens the dialog, waits until its message contains ADDRESS, presses the positive button and
 * reads the clipboard. It then counts GET inboundEmail requests, opens the dialog again and
 * requires that count to be unchanged. openDialogShowingTheAddress and waitFor do the polling,
 * since the address reaches the dialog only after backend and main-looper work.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * J60: Settings' inbound e-mail entry opens the dialog, which shows the address the backend gives an Administration
 * user's company (GET inboundEmail);
 * Copy puts it on the clipboard; opened again, it shows the stored address.
 */
@RunWith(RobolectricTestRunner.class)
public class J60InboundEmailTest {

    /**
     * The address the backend is expected to give this login's company. It is matched as a
     * substring of the dialog message and exactly against the clipboard.
     */
    private static final String ADDRESS = "c-north.inbox.scan.example";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        // An Administration user: its calls are signed with the login's own token, which names no company.
        TestApp.component().integrationDataManager().select(integration.data.Integration.ADMINISTRATION.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dialogShowsTheInboundAddressAndCopiesIt() throws Exception {
        try (ActivityScenario<SettingsActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), SettingsActivity.class))) {
            // Lets the settings fragment attach before its preference is looked up.
            ShadowLooper.idleMainLooper();
            Dialog dialog = openDialogShowingTheAddress(scenario);

            // Presses the dialog's positive button; idling afterwards runs its click work before
            // the clipboard is read.
            scenario.onActivity(a -> ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
            ShadowLooper.idleMainLooper();

            ClipboardManager clipboard = (ClipboardManager) TestApp.app().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first clip item is compared, as plain text.
            assertEquals(ADDRESS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // Opened again, the dialog shows the address stored for the company without asking the backend again.
            int fetches = Collections.frequency(backend.requests, "GET " + BackendStandIn.API + "inboundEmail");
            // The second open must also reach a message containing ADDRESS, or the wait inside
            // fails.
            openDialogShowingTheAddress(scenario);
            assertEquals(fetches, Collections.frequency(backend.requests, "GET " + BackendStandIn.API + "inboundEmail"));
        }
    }

    /**
     * Clicks the PREF_INBOUND_EMAIL preference, then polls until the fragment tagged
     * InboundEmailDialogFragment has a dialog whose android.R.id.message view contains ADDRESS.
     * Until the fragment and its dialog exist, the probe yields null and the wait goes on. The
     * dialog found last is returned.
     */
    private Dialog openDialogShowingTheAddress(ActivityScenario<SettingsActivity> scenario) throws InterruptedException {
        scenario.onActivity(a -> ((PreferenceFragmentCompat) a.getSupportFragmentManager()
                .findFragmentById(R.id.content_holder)).findPreference("PREF_INBOUND_EMAIL").performClick());
        // A one-slot array lets the onActivity lambda hand the dialog out.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> {
            scenario.onActivity(a -> {
                DialogFragment shown = (DialogFragment) a.getSupportFragmentManager()
                        .findFragmentByTag("InboundEmailDialogFragment");
                dialog[0] = shown == null ? null : shown.getDialog();
            });
            TextView message = dialog[0] == null ? null : dialog[0].findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains(ADDRESS);
        });
        return dialog[0];
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 50 ms each round. The condition
     * gets a final check after the deadline, and the request log is the failure message.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(backend.requests), condition.getAsBoolean());
    }
}
