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
 * J45 (up to the form): a Zennera user's new document opens the Zennera form from the metadata screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J45ZenneraFormTest {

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
    public void zenneraUserGetsTheZenneraForm() throws Exception {
        assertEquals("app.zennera.ZenneraMetadataFragment shown", FormJobs.openedForm(Integration.ZENNERA, "bo@example.com", "secret2"));
    }
}
