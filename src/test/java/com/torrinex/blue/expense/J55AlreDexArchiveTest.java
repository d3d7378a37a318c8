/*
 * Checks that an invoice state set on the test backend reaches the AlreDex single-list archive.
 * setUp starts the backend, puts the app online and logs in to AlreDex. The test sends one
 * document from the metadata form and marks its PhotoId as paid on the backend. It then opens the
 * archive through the main screen's drawer and polls the archive's rows until one reads the
 * paid-state string. Last, it checks that the backend was asked for invoicestates.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity;
import com.torrinex.blue.main.MainAppActivity;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bottomslide.DocumentViewerFragment;
import app.databinding.AlreDexArchiveBinding;
import app.databinding.AlreDexMetadataBindingBase;
import backend.BackendStandIn;
import download.DeliveryStatus;

/**
 * J55: an AlreDex user's drawer "Archive" opens the single-list archive, which shows each sent invoice with the state
 * the stand-in holds for it (GET invoicestates).
 */
@RunWith(RobolectricTestRunner.class)
public class J55AlreDexArchiveTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
        TestApp.logInToAlreDex("5566778899", "SE", "olle@example.com");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theArchiveShowsTheStateTheBackendHoldsForTheInvoice() throws Exception {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                DocumentViewerFragment<?, ?, ?> form = FormJobs.form(activity);
                ((AlreDexMetadataBindingBase) form.getBinding()).simple.editText.setText("Taxi to the fair");
                form.getBlueButton().performClick();
            });
            // sentDocument returns the JSON the backend received; its PhotoId is what the invoice
            // state is set for.
            JsonObject sent = FormJobs.sentDocument(backend);
            // The invoice was delivered and paid meanwhile.
            backend.setInvoiceState(sent.get("PhotoId").getAsString(), DeliveryStatus.PAID.getValue());
        }

        MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class,
                new Intent(TestApp.app(), MainAppActivity.class)).setup().get();
        // Clears the activity starts recorded so far, so the next started activity read below is
        // the one the drawer causes.
        shadowOf(TestApp.app()).clearNextStartedActivities();
        // Selects the Archive item, then signals the drawer as shown. Idling the main looper runs
        // any work the app posted, after which the start is read.
        main.getViewModel().setSelectedMenuItemId(R.id.menu_archive_list);
        main.onDrawerShown();
        ShadowLooper.idleMainLooper();
        Intent archive = shadowOf(TestApp.app()).getNextStartedActivity();
        assertEquals(SingleListArchiveActivity.class.getName(), archive.getComponent().getClassName());

        // Launches the exact intent the drawer built, so its extras reach the archive.
        try (ActivityScenario<SingleListArchiveActivity> scenario = ActivityScenario.launch(archive)) {
            String paid = TestApp.app().getString(R.string.torrinex_blue_invoice_state_paid);
            // This is polled because the rows fill in only after more main-looper work; each round
            // lays the list out again and searches it for the paid text.
            FormJobs.await(() -> {
                boolean[] shown = {false};
                scenario.onActivity(a -> {
                    Fragment list = a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                    RecyclerView rows = ((AlreDexArchiveBinding) ((app.archive.ui.SelmeRaFragment) list).getBinding()).recyclerView;
                    // Nothing lays the RecyclerView out here, and it binds no rows until it is
                    // laid out. It is measured with zero (unspecified) specs, then placed in a
                    // 1080 by 2000 frame.
                    rows.measure(0, 0);
                    rows.layout(0, 0, 1080, 2000);
                    // Lets 20 ms of main-looper time pass so posted adapter updates run before the
                    // tree is searched.
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    shown[0] = shows(rows, paid);
                });
                return shown[0];
            });
        }
        // Checked after the archive has closed: the request log must hold a GET of invoicestates.
        assertTrue(backend.requests.contains("GET " + BackendStandIn.API + "invoicestates"));
    }

    /**
     * Searches depth-first for a TextView whose text equals text exactly; a substring does not
     * count. Stops at the first match and returns false when no view matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
