package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expense.metadata.ExpenseMetadataEvent;
import backend.BackendStandIn;
import expense.ExpenseMetadataFragment;
import integration.data.Integration;

/**
 * J38 (up to the sheet): with no expense types stored for the user and company, the form's type box shows the
 * empty-list message instead of opening the type sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class J38ExpenseTypeSheetTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logIn("olav@example.com", "secret4");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void typeBoxWithoutTypesShowsTheEmptyListMessage() {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                form.getViewModel().checkExpenseTypeList();
                ExpenseMetadataEvent shown = form.getViewModel().getValidationResult().getValue().getValue();
                assertEquals(R.string.torrinex_blue_error_empty_expense_types_list, ((ExpenseMetadataEvent.ShowMessage) shown).messageRes);
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExpenseTypeDialog"));
            });
        }
    }
}
