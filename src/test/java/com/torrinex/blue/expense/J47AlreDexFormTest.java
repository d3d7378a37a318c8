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

import app.bottomslide.DocumentViewerFragment;
import app.databinding.AlreDexMetadataBindingBase;
import backend.BackendStandIn;

/**
 * J47: an AlreDex user logged in with the organisation number gets the form of the company's country (Sweden) for a
 * new document; what the user types there is sent with the AlreDex token, and the stand-in holds it.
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
    public void alreDexUserGetsTheFormOfItsCountryAndSendsIt() throws Exception {
        TestApp.logInToAlreDex("5566778899", "SE", "olle@example.com");

        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment form = FormJobs.form(activity);
                shown[0] = form == null ? null : form.getClass().getName() + (form.isResumed() ? " shown" : "");
                if (form == null) return;
                DocumentViewerFragment<?, ?, ?> viewer = (DocumentViewerFragment<?, ?, ?>) form;
                // A receipt needs no invoice fields: the simple view's comment box is typed into.
                ((AlreDexMetadataBindingBase) viewer.getBinding()).simple.editText.setText("Taxi to the fair");
                viewer.getBlueButton().performClick();
            });
            assertEquals("app.alredex.ui2.AlreDexMetadataFragment shown", shown[0]);
            String sent = FormJobs.sentDocument(backend).toString();
            assertTrue(sent, sent.contains("Taxi to the fair"));
        }
    }
}
