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
 * J51 (up to the form): an AccountView user's new document opens the AccountView form.
 */
@RunWith(RobolectricTestRunner.class)
public class J51AccountViewFormTest {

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
    public void accountViewUserGetsItsForm() throws Exception {
        assertEquals("accountview.AccountViewFragment shown", FormJobs.openedForm(Integration.ACCOUNTVIEW, "bo@example.com", "secret2"));
    }
}
