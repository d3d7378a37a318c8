package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.domain.integration.expense.model.ExpenseType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.di3.AppComponent;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J40: the custom data update of an Expense manager user stores the expense types and currencies for the user and the
 * selected company (Room); a second update replaces them, an update that can't reach the backend keeps them, they are
 * read back with the stand-in gone, and another company of the same user has none.
 */
@RunWith(RobolectricTestRunner.class)
public class J40ExpenseCustomDataCacheTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.component().integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        TestApp.logIn("anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void typesAndCurrenciesAreKeptPerUserAndCompanyAndReadBackOffline() {
        AppComponent c = TestApp.component();
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();
        List<Object> idle = new java.util.concurrent.CopyOnWriteArrayList<>();
        c.customDataSyncPresenter().getPendingItems().filter(state -> state instanceof customdata2.UiState.Idle).subscribe(idle::add);
        c.customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        FormJobs.await(() -> idle.size() == 1);
        c.customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        FormJobs.await(() -> idle.size() == 2);
        backend.stop();
        backend = null;
        // An update that can't reach the backend reports the error and keeps what was stored.
        List<Object> failed = new java.util.concurrent.CopyOnWriteArrayList<>();
        c.customDataSyncPresenter().getPendingItems().filter(state -> state instanceof customdata2.UiState.Error).subscribe(failed::add);
        c.customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        FormJobs.await(() -> failed.size() == 1);

        List<String> types = new ArrayList<>();
        for (ExpenseType type : read(c.expenseTypes().getExpenseTypes(user, company))) types.add(type.getCode());
        // The four most used first, then all four by name: the second update replaced the first.
        assertEquals(List.of("TAXI", "LUNCH", "HOTEL", "TRAIN", "HOTEL", "LUNCH", "TAXI", "TRAIN"), types);
        List<String> currencies = new ArrayList<>();
        for (ExpenseCurrency currency : read(c.expenseCurrencies().getCurrencies(user, company))) currencies.add(currency.getGuid());
        assertEquals(List.of("cur-sek", "cur-eur", "cur-nok", "cur-usd", "cur-eur", "cur-nok", "cur-sek", "cur-usd"), currencies);

        String otherCompany = c.companyPresenter().getCompanies().stream().map(com.torrinex.blue.domain.company.Company::getCompanyId)
                .filter(id -> !id.equals(company)).findFirst().get();
        assertTrue(read(c.expenseTypes().getExpenseTypes(user, otherCompany)).isEmpty());
        assertTrue(read(c.expenseCurrencies().getCurrencies(user, otherCompany)).isEmpty());
    }

    /** The list the stored data gives once observed, as the forms observe it. */
    private static <T> List<T> read(LiveData<List<T>> data) {
        List<List<T>> seen = new ArrayList<>();
        data.observeForever(seen::add);
        FormJobs.await(() -> !seen.isEmpty());
        return seen.get(seen.size() - 1);
    }
}
