/*
 * Robolectric tests of the expense type sheet opened from an Expense manager form for a logged-in
 * user. The first test runs the custom data update and waits for the form to receive types. It
 * then clicks the type box, finds the sheet by its tag, checks the adapter's names, filters them
 * through the sheet's search view, clicks the only remaining row and checks the view model. The
 * second test skips the update, so the view model has no types. It calls checkExpenseTypeList
 * directly and gets a message event instead of a sheet. The names helper reads the adapter rows
 * that both comparisons use.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.domain.integration.expense.model.ExpenseType;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ExpenseSmartScanBinding;
import app.databinding.ExpenseTypesBinding2;
import app.expense.metadata.ExpenseMetadataEvent;
import app.expense.type.ExpenseTypesFragment;
import app.expensetype.list.ExpenseTypeAdapter;
import backend.BackendStandIn;
import expense.ExpenseMetadataFragment;
import integration.data.Integration;

/**
 * J38: the form's type box opens the type sheet with the types the custom data update stored for the user and
 * company; a search narrows the list and the picked type becomes the form's type. Without stored types the box shows
 * the empty-list message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class J38ExpenseTypeSheetTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        // Uses logIn rather than logInToSelectedIntegration; the update is left to each test, so
        // the second test can run without stored types.
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logIn("olav@example.com", "secret4");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSheetListsTheSyncedTypesASearchNarrowsItAndThePickIsTheFormsType() {
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                FormJobs.await(() -> !form.getViewModel().getExpenseTypes().isEmpty());
                ((ExpenseSmartScanBinding) form.getBinding()).sendBox.performClick(); // the type box
                ShadowLooper.idleMainLooper();
                // The sheet is looked up in the activity's fragment manager under
                // "ExpenseTypeDialog", not through a PickerTag.
                ExpenseTypesFragment sheet = (ExpenseTypesFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("ExpenseTypeDialog");
                ExpenseTypeAdapter list = sheet.getExpenseTypeAdapter();
                // Waits for one known name first, so the containsAll check runs on a filled list.
                FormJobs.await(() -> names(list).contains("Train ticket"));
                assertTrue(names(list).toString(), names(list).containsAll(List.of("Taxi", "Hotel", "Lunch with client")));

                ((ExpenseTypesBinding2) sheet.getBinding()).searchView.setQuery("ta", false);
                FormJobs.await(() -> names(list).equals(List.of("Taxi")));

                RecyclerView rows = ((ExpenseTypesBinding2) sheet.getBinding()).recyclerView;
                // measure(0, 0) asks for an unspecified size; the fixed 480 by 800 layout then
                // creates the holder for position 0 that is clicked.
                rows.measure(0, 0);
                rows.layout(0, 0, 480, 800);
                rows.findViewHolderForAdapterPosition(0).itemView.performClick();
                ShadowLooper.idleMainLooper();
                // The form shows the type name, while the invoice data keeps its code.
                assertEquals("Taxi", form.getViewModel().getSourceValue().get());
                assertEquals("TAXI", form.getViewModel().getInvoiceData().getExpense().getExpenseType().getCode());
            });
        }
    }

    @Test
    public void typeBoxWithoutTypesShowsTheEmptyListMessage() {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                // Called directly on the view model, in place of a tap on the type box, to get its
                // result for an empty list.
                form.getViewModel().checkExpenseTypeList();
                // The validation result holds a wrapper whose getValue is the event; the cast
                // below fails if that event is not a ShowMessage.
                ExpenseMetadataEvent shown = form.getViewModel().getValidationResult().getValue().getValue();
                assertEquals(R.string.torrinex_blue_error_empty_expense_types_list, ((ExpenseMetadataEvent.ShowMessage) shown).messageRes);
                // No sheet may be added when there is nothing to list.
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExpenseTypeDialog"));
            });
        }
    }

    /** The names of the types the sheet lists, section headers left out. */
    private static List<String> names(ExpenseTypeAdapter list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            // Asks each row for an ExpenseType; the null and isEmptyValue checks drop rows that
            // give none or an empty value.
            ExpenseType type = list.getDataSource().getItemValue(i, ExpenseType.class);
            if (type != null && !type.isEmptyValue()) names.add(type.getName());
        }
        return names;
    }
}
