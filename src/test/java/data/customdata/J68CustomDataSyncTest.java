package data.customdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.di3.AppComponent;
import backend.BackendStandIn;
import customdata2.UiState;
import integration.data.Integration;
import settings.Settings;

/**
 * J68: for a logged-in Expense manager user the launch's custom-data sync downloads the data from the backend, maps
 * it and stores it in the tables the expense form reads; the custom texts are fetched and kept, and the employee
 * settings round-trip (PUT, then GET gives the change).
 */
@RunWith(RobolectricTestRunner.class)
public class J68CustomDataSyncTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void customDataTextsAndSettingsAreSyncedAndStored() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();

        c.customDataSyncer().forIntegration(Integration.EXPENSE_MANAGER).update();
        c.customDataSyncPresenter().getPendingItems().filter(state -> !(state instanceof UiState.Loading))
                .firstOrError().timeout(10, TimeUnit.SECONDS).blockingGet();
        assertEquals(4, count("expense_type", user, company));
        assertEquals(4, count("expense_currency", user, company));
        assertTrue(c.customDataSyncPresenter().countItems(1, user, company) > 0);

        assertEquals(1, c.customTextPresenter().loadCustomTexts().blockingGet().size());
        assertNotNull(c.customTextPresenter().findCustomText("UserTerms"));

        Settings settings = c.integrationSettingsPresenter().getSettings().blockingGet();
        c.integrationSettingsPresenter().loadSettingsFor(new Settings(true, 2, settings.getRequiresApproval(),
                settings.getInterpretationSupported(), settings.getScanDirectlyToSystemForced())).blockingAwait();
        Settings stored = c.integrationSettingsPresenter().getSettings().blockingGet();
        assertTrue(stored.getScanDirectlyToSystem());
        assertEquals(2, stored.getDefaultDocumentType());
    }

    /** The Severa data as the Severa form reads it back: the cases with their task trees, products and taxes. */
    @Test
    public void severaDataIsStoredAsTheSeveraFormReadsIt() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.SEVERA.getId(), "bo@example.com", "secret2");
        AppComponent c = TestApp.component();
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();

        c.customDataSyncer().forIntegration(Integration.SEVERA).update();
        c.customDataSyncPresenter().getPendingItems().filter(state -> !(state instanceof UiState.Loading))
                .firstOrError().timeout(10, TimeUnit.SECONDS).blockingGet();

        java.util.List<app.model.CaseItem> cases = read(c.severaPresenter().observeCases(user, company));
        assertEquals(2, cases.size());
        app.model.TaskNode build = cases.get(0).getTasks().getTasks().get(1);
        assertEquals("Build", build.getName());
        assertEquals("Back end", build.getTasks().get(0).getName());
        assertTrue(build.getTasks().get(1).getDone());
        assertEquals(3, read(c.severaPresenter().observeProducts(user, company)).size());
        assertTrue(read(c.severaPresenter().observeTaxes(user, company)).get(0).isDefault());
    }

    private static <T> T read(androidx.lifecycle.LiveData<T> data) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        androidx.lifecycle.Observer<T> observer = value::set;
        data.observeForever(observer);
        long deadline = System.currentTimeMillis() + 10_000;
        while (value.get() == null && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        data.removeObserver(observer);
        return value.get();
    }

    private int count(String table, String user, String company) {
        try (Cursor cursor = TestApp.component().database().getOpenHelper().getReadableDatabase().query(
                "SELECT COUNT(*) FROM " + table + " WHERE ownerUserId = ? AND ownerCompanyId = ?", new Object[] {user, company})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
