package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * J47: an AlreDex user logged in with the organisation number gets the form of the company's country (Sweden, Norway,
 * the Netherlands, the default form for others) for a new document; what the user types there is sent with the AlreDex token, and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class J47AlreDexFormTest {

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
    public void swedishUserSendsFromTheSwedishForm() throws Exception {
        sendsFromTheFormOfItsCountry("5566778899", "SE", "app.alredex.ui2.AlreDexMetadataFragment");
    }

    @Test
    public void norwegianUserSendsFromTheNorwegianForm() throws Exception {
        sendsFromTheFormOfItsCountry("912345678", "NO", "app.alredex.ui.AlreDexMetadataNoFragment");
    }

    @Test
    public void dutchUserSendsFromTheDutchForm() throws Exception {
        sendsFromTheFormOfItsCountry("87654321", "NL", "app.alredex.AlreDexMetadataFragment");
    }

    @Test
    public void danishUserSendsFromTheDefaultForm() throws Exception {
        sendsFromTheFormOfItsCountry("11223344", "DK", "alredex.AlreDexMetadataFragment");
    }

    @Test
    public void aReceiptsCommentIsSentAsTheComment() throws Exception {
        TestApp.logInToAlreDex("5566778899", "SE", "olle@example.com");
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                eldavel.AlreDexMetadataFragment<?, ?> form = FormJobs.form(activity);
                form.getAmountBox().setText("Taxi to the fair");
                form.getBlueButton().performClick();
            });
            assertEquals("Taxi to the fair", FormJobs.sentDocument(backend).get("Comment").getAsString());
        }
    }

    /** The organisation's user gets the form of its country; a receipt's comment typed there reaches the stand-in. */
    private void sendsFromTheFormOfItsCountry(String organisationNumber, String country, String form) throws Exception {
        TestApp.logInToAlreDex(organisationNumber, country, "olle@example.com");

        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment opened = FormJobs.form(activity);
                shown[0] = opened == null ? null : opened.getClass().getName() + (opened.isResumed() ? " shown" : "");
                if (opened == null) return;
                eldavel.AlreDexMetadataFragment<?, ?> viewer = (eldavel.AlreDexMetadataFragment<?, ?>) opened;
                // A receipt needs no invoice fields: the simple view's comment box is typed into.
                viewer.getAmountBox().setText("Taxi to the fair");
                viewer.getBlueButton().performClick();
            });
            assertEquals(form + " shown", shown[0]);
            String sent = FormJobs.sentDocument(backend).toString();
            assertTrue(sent, sent.contains("Taxi to the fair"));
        }
    }
}
