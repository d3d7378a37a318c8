/*
 * Robolectric tests of the expense currency sheet and of the currency that a new Expense manager
 * form starts with, for a logged-in user. The first two tests follow the type sheet's pattern.
 * After the custom data update, the currency box opens the sheet, found by its tag; a search
 * narrows its adapter, and a row click sets the view model's currency. Without the update,
 * checkCurrencyList yields the empty-list message and no sheet is added. The third test opens two
 * documents in turn and, between them, stores the first form's currency the way the closed form
 * would.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.metadata.MetadataActivity;
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ExpenseCurrenciesBindingBase;
import app.databinding.ExpenseSmartScanBinding;
import app.expense.currency.CurrencyAdapter;
import app.expense.metadata.ExpenseMetadataEvent;
import app.expense2.ExpenseCurrenciesBottomSheet;
import backend.BackendStandIn;
import expense.ExpenseMetadataFragment;
import integration.data.Integration;

/**
 * J39: the form's currency box opens the currency sheet with the currencies the custom data update stored for the
 * user and company; a search narrows the list and the picked currency becomes the form's currency. Without stored
 * currencies the box shows the empty-list message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class J39ExpenseCurrencySheetTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        // Each test decides whether to run the update, so the empty-list test starts without
        // stored currencies.
        TestApp.logIn("olav@example.com", "secret4");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theSheetListsTheSyncedCurrenciesASearchNarrowsItAndThePickIsTheFormsCurrency() {
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                FormJobs.await(() -> !form.getViewModel().getCurrencies().isEmpty());
                ((ExpenseSmartScanBinding) form.getBinding()).informationSmartScanBox.performClick(); // the currency box
                ShadowLooper.idleMainLooper();
                ExpenseCurrenciesBottomSheet sheet = (ExpenseCurrenciesBottomSheet) activity.getSupportFragmentManager()
                        .findFragmentByTag("ExpenseCurrencyDialog");
                CurrencyAdapter list = sheet.getExpenseCurrencyAdapter();
                // Waits for one code before checking the rest, so the list is filled.
                FormJobs.await(() -> codes(list).contains("USD"));
                assertTrue(codes(list).toString(), codes(list).containsAll(List.of("SEK", "EUR", "NOK")));

                ((ExpenseCurrenciesBindingBase) sheet.getBinding()).searchView.setQuery("nor", false);
                FormJobs.await(() -> codes(list).equals(List.of("NOK")));

                RecyclerView rows = ((ExpenseCurrenciesBindingBase) sheet.getBinding()).recyclerView;
                // Unspecified measure and a fixed layout make the list create the holder for
                // position 0 before it is clicked.
                rows.measure(0, 0);
                rows.layout(0, 0, 480, 800);
                rows.findViewHolderForAdapterPosition(0).itemView.performClick();
                ShadowLooper.idleMainLooper();
                // The form shows the code, while the invoice data keeps the currency's guid.
                assertEquals("NOK", form.getViewModel().getCurrencyDisplay().get());
                assertEquals("cur-nok", form.getViewModel().getInvoiceData().getExpense().getExpenseCurrency().getGuid());
            });
        }
    }

    @Test
    public void currencyBoxWithoutCurrenciesShowsTheEmptyListMessage() {
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataFragment form = FormJobs.form(activity);
                // Runs the view model's list check directly; with no update, there are no stored
                // currencies for it to find.
                form.getViewModel().checkCurrencyList();
                ExpenseMetadataEvent shown = form.getViewModel().getValidationResult().getValue().getValue();
                assertEquals(R.string.torrinex_blue_error_empty_expense_currency_list, ((ExpenseMetadataEvent.ShowMessage) shown).messageRes);
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExpenseCurrencyDialog"));
            });
        }
    }

    /**
     * The form's currency: a new expense gets the most used currency, a picked one stays when the stored list comes
     * again (another update), and the next new expense gets the last used one.
     */
    @Test
    public void aNewExpenseGetsTheMostUsedThenTheLastUsedCurrencyAndAPickStays() {
        TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        ExpenseCurrency[] lastUsed = new ExpenseCurrency[1];
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataViewModel viewModel = FormJobs.<ExpenseMetadataFragment>form(activity).getViewModel();
                FormJobs.await(() -> !viewModel.getCurrencies().isEmpty());
                // Before any pick, the form must start with cur-sek as the most used entry from
                // the update.
                assertEquals("cur-sek", currency(viewModel));
                // Picks cur-eur the way the sheet's result would.
                FormJobs.<ExpenseMetadataFragment>form(activity).onFragmentResult("EXPENSE_CURRENCY", picked("cur-eur"));
                // Keeps the current list reference, so the wait below can tell when the next
                // update has delivered a new list.
                List<ExpenseCurrency> shown = viewModel.getCurrencies();
                TestApp.component().customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
                // Compares references, not contents: the update may bring the same currencies, and
                // only a new list instance shows that it arrived.
                FormJobs.await(() -> viewModel.getCurrencies() != shown);
                // The pick must survive the list arriving again.
                assertEquals("cur-eur", currency(viewModel));
                // Carried out of the lambda in a one-element array, for the store step after the
                // scenario closes.
                lastUsed[0] = viewModel.getInvoiceData().getExpense().getExpenseCurrency();
            });
        }
        // What the closed form keeps as the last used currency (its view model's onCleared).
        TestApp.component().expenseCurrencies().getCurrencyRates(lastUsed[0]).blockingAwait();
        // The second document opens only after blockingAwait has let the store call complete.
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                ExpenseMetadataViewModel viewModel = FormJobs.<ExpenseMetadataFragment>form(activity).getViewModel();
                FormJobs.await(() -> !viewModel.getCurrencies().isEmpty());
                // With a stored last-used currency, the new form must start with cur-eur instead
                // of the most used cur-sek.
                assertEquals("cur-eur", currency(viewModel));
            });
        }
    }

    private static String currency(ExpenseMetadataViewModel viewModel) {
        ExpenseCurrency currency = viewModel.getInvoiceData().getExpense().getExpenseCurrency();
        // Returns null when the form has no currency, so assertEquals reports a mismatch instead
        // of throwing.
        return currency == null ? null : currency.getGuid();
    }

    private static android.os.Bundle picked(String guid) {
        android.os.Bundle result = new android.os.Bundle();
        // Uses the same bundle key that the form's EXPENSE_CURRENCY result handler is given in the
        // other tests.
        result.putString("SELECTED_EXPENSE_CURRENCY_GUID", guid);
        return result;
    }

    /** The codes of the currencies the sheet lists, section headers left out. */
    private static List<String> codes(CurrencyAdapter list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            ExpenseCurrency currency = list.getCurrencyList().getItemValue(i, ExpenseCurrency.class);
            // Asks each row for an ExpenseCurrency; the null and isEmptyValue checks drop rows
            // that give none or an empty value.
            if (currency != null && !currency.isEmptyValue()) codes.add(currency.getCurrencyCode());
        }
        return codes;
    }
}
