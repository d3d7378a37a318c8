/*
 * Starts the backend, logs in for an integration and runs that integration's custom-data syncer.
 * It waits on the pending-items stream of customDataSyncPresenter until a Loading state is
 * followed by a state that must be Idle. Results are then checked three ways: COUNT queries over
 * the database's open helper filtered by owner user and company, LiveData read from presenters
 * through read, and get and load calls on the settings presenter. The owner pair is read from the
 * preferences and company presenters after login, and every lookup uses it.
 */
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

    /**
     * Assigned at the start of each test; tearDown stops it.
     */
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
        // The stored user string and the selected company id form the owner pair that every
        // stored-row check below filters by.
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();

        sync(c, Integration.EXPENSE_MANAGER);
        assertEquals(4, count("expense_type", user, company));
        assertEquals(4, count("expense_currency", user, company));
        assertTrue(c.customDataSyncPresenter().countItems(1, user, company) > 0);

        assertEquals(1, c.customTextPresenter().loadCustomTexts().blockingGet().size());
        assertNotNull(c.customTextPresenter().findCustomText("UserTerms"));

        Settings settings = c.integrationSettingsPresenter().getSettings().blockingGet();
        // The new Settings sets the first two values to true and 2 and copies the rest from the
        // fetched settings, so only those two differ; blockingAwait waits for the update to
        // finish.
        c.integrationSettingsPresenter().loadSettingsFor(new Settings(true, 2, settings.getRequiresApproval(),
                settings.getInterpretationSupported(), settings.getScanDirectlyToSystemForced())).blockingAwait();
        // Fetching again after the update makes the assertions check the values the presenter
        // returns, not the object that was sent.
        Settings stored = c.integrationSettingsPresenter().getSettings().blockingGet();
        assertTrue(stored.getScanDirectlyToSystem());
        assertEquals(2, stored.getDefaultDocumentType());
    }

    /** The Severa and Zennera data as their forms read it back: cases with their task trees, products, taxes, payloads. */
    @Test
    public void severaAndZenneraDataAreStoredAsTheirFormsReadThem() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.SEVERA.getId(), "bo@example.com", "secret2");
        AppComponent c = TestApp.component();
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();

        sync(c, Integration.SEVERA);

        // read waits for the first non-null value of the LiveData.
        java.util.List<app.model.CaseItem> cases = read(c.severaPresenter().observeCases(user, company));
        assertEquals(2, cases.size());
        // The second task of the first case and its children are read by position, so the stored
        // task order must match what was served.
        app.model.TaskNode build = cases.get(0).getTasks().getTasks().get(1);
        assertEquals("Build", build.getName());
        assertEquals("Back end", build.getTasks().get(0).getName());
        assertTrue(build.getTasks().get(1).getDone());
        assertEquals(3, read(c.severaPresenter().observeProducts(user, company)).size());
        assertTrue(read(c.severaPresenter().observeTaxes(user, company)).get(0).isDefault());

        // A second sync, for Integration.ZENNERA, runs under the same login and owner pair.
        sync(c, Integration.ZENNERA);
        java.util.List<com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad> payloads =
                read(c.zenneraRepository().getPayloads(user, company));
        assertEquals(2, payloads.size());
        assertEquals("Project", payloads.get(0).getTitle());
        assertEquals(2, payloads.get(0).getValues().size());
    }

    /** Runs an integration's custom-data update as the launch does and waits for its download to end. */
    private static void sync(AppComponent c, Integration integration) throws InterruptedException {
        // The test subscribes before calling update so no state is missed. skipWhile drops
        // everything before the first Loading, filter drops Loading states, and take(1) keeps the
        // first other state. For example, Idle, Loading, Loading, Idle yields the final Idle.
        io.reactivex.rxjava3.observers.TestObserver<UiState> done = c.customDataSyncPresenter().getPendingItems()
                .skipWhile(state -> !(state instanceof UiState.Loading))
                .filter(state -> !(state instanceof UiState.Loading)).take(1).test();
        c.customDataSyncer().forIntegration(integration).update();
        // await returns false if no terminal event comes within ten seconds; take(1) completes the
        // stream after its one value.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        done.assertValue(UiState.Idle.INSTANCE);
    }

    private static <T> T read(androidx.lifecycle.LiveData<T> data) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        androidx.lifecycle.Observer<T> observer = value::set;
        data.observeForever(observer);
        // The deadline is ten seconds; if it passes, read returns null.
        long deadline = System.currentTimeMillis() + 10_000;
        while (value.get() == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper lets posted LiveData deliveries reach the observer, and the
            // sleep gives background work time to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Removing the observer stops the forever observation from outliving the call.
        data.removeObserver(observer);
        return value.get();
    }

    private int count(String table, String user, String company) {
        try (Cursor cursor = TestApp.component().database().getOpenHelper().getReadableDatabase().query(
                "SELECT COUNT(*) FROM " + table + " WHERE ownerUserId = ? AND ownerCompanyId = ?", new Object[] {user, company})) {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds even when nothing
            // matches.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
