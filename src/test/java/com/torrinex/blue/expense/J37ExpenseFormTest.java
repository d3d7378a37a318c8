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
 * J37 (up to the form): an Expense manager user's new document opens, from the metadata screen, the form of
 * the company's country: the main form for a Norwegian company, the SE/FI form (injected like the main one) for a
 * Swedish one.
 */
@RunWith(RobolectricTestRunner.class)
public class J37ExpenseFormTest {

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
    public void norwegianCompanyGetsTheMainForm() throws Exception {
        assertEquals("expense.ExpenseMetadataFragment shown", FormJobs.openedForm(Integration.EXPENSE_MANAGER, "olav@example.com", "secret4"));
    }

    @Test
    public void swedishCompanyGetsTheSeFiForm() throws Exception {
        assertEquals("app.expense.metadata2.ExpenseMetadataFragment shown", FormJobs.openedForm(Integration.EXPENSE_MANAGER, "bo@example.com", "secret2"));
    }
}
