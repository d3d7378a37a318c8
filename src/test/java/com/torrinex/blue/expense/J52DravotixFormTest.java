package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J52 (up to the form): a Dravotix user's new document opens the Dravotix form.
 */
@RunWith(RobolectricTestRunner.class)
public class J52DravotixFormTest {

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
    public void dravotixUserGetsItsForm() throws Exception {
        assertEquals("dravotix.DravotixMetadataFragment shown", FormJobs.openedForm(Integration.DRAVOTIX, "bo@example.com", "secret2"));
    }
}
