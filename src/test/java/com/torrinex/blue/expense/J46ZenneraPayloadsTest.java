/*
 * A Robolectric test that logs a Zennera user in and opens a new document's form. It then taps the
 * form's payloads view to capture the intent, and builds ZenneraPayloadsActivity from that intent
 * by hand. The test selects position 2 in both dimension spinners, confirms with the FAB, and
 * sends from the form's blue button. It checks that the backend's document holds the two picked
 * value ids. The backend is started before the test and stopped after it.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.AbstractFabBinding;
import app.databinding.SmartScanExpenseBindingImpl2;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J46: from the Zennera form the payloads screen opens with a spinner per custom dimension the form downloaded; the
 * values picked there and confirmed with the FAB are sent with the document and the stand-in holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class J46ZenneraPayloadsTest {

    /**
     * This backend is replaced by a new instance before each test, so sentDocument sees only this
     * test's document.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedPayloadValuesAreSentWithTheDocument() throws Exception {
        // The Zennera integration is selected before logging in, so the new document opens the
        // Zennera form.
        TestApp.component().integrationDataManager().select(Integration.ZENNERA.getId());
        TestApp.logInToSelectedIntegration("bo@example.com", "secret2");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            // This is a one-element array so the lambda running on the main thread can hand the
            // started intent out.
            Intent[] opened = new Intent[1];
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                ((SmartScanExpenseBindingImpl2) form.getBinding()).mboundView26.performClick();
                ShadowLooper.idleMainLooper();
                // This reads the intent the form started; Robolectric does not run that activity
                // itself.
                opened[0] = shadowOf(activity).getNextStartedActivity();
            });
            // The payloads screen is created from the captured intent, so it receives whatever
            // extras the form put there.
            ZenneraPayloadsActivity payloads =
                    Robolectric.buildActivity(ZenneraPayloadsActivity.class, opened[0]).setup().get();
            // The form downloaded the dimensions when it opened; the screen adds a spinner per dimension.
            FormJobs.await(() -> payloads.customSpinners.size() == 2);
            // Position 2 of each spinner is expected to yield the value ids p-200 and cc-20 that
            // the final assertion looks for.
            pick(payloads.customSpinners.get("dim-project"), 2);
            pick(payloads.customSpinners.get("dim-cost"), 2);
            AbstractFabBinding binding = (AbstractFabBinding) payloads.getBinding();
            // The container is measured and laid out at 1080 by 2000, and the looper idled, so the
            // FAB has been laid out when it is clicked.
            binding.container.measure(0, 0);
            binding.container.layout(0, 0, 1080, 2000);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            binding.floatingButton.performClick();
            // A finishing screen shows the FAB confirmed the picks; no result is handed back to
            // the form here.
            assertTrue(payloads.isFinishing());

            // The blue button of the still-open form sends the document.
            scenario.onActivity(activity -> ((DocumentViewerFragment<?, ?, ?>) FormJobs.form(activity)).getBlueButton().performClick());
            String sent = FormJobs.sentDocument(backend).toString();
            // The sent JSON is searched as text, so the test passes wherever in the document the
            // two value ids sit.
            assertTrue(sent, sent.contains("\"ValueId\":\"p-200\"") && sent.contains("\"ValueId\":\"cc-20\""));
        }
    }

    /**
     * This fails on a disabled spinner before selecting, so the test does not set a value that the
     * screen will not read.
     */
    private static void pick(Spinner spinner, int position) {
        assertTrue(spinner.isEnabled());
        spinner.setSelection(position);
    }
}
