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
 * J41 (up to the form): a Severa user's new document opens the Severa form from the metadata screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J41SeveraFormTest {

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
    public void severaUserGetsTheSeveraForm() throws Exception {
        assertEquals("app.severa.SeveraMetadataFragment shown", FormJobs.openedForm(Integration.SEVERA, "bo@example.com", "secret2"));
    }
}
