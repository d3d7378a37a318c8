package logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.di3.AppComponent;
import backend.BackendStandIn;
import delivery.DocumentContext;
import integration.data.Integration;
import io.reactivex.rxjava3.observers.TestObserver;

/**
 * J7 (data side): the main screen's logout runs the session completable; afterwards the tokens, companies, the
 * user and the documents kept on the device are gone, and the launcher finds nobody to send documents for.
 */
@RunWith(RobolectricTestRunner.class)
public class J07LogoutSessionTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.ADMINISTRATION.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        new DocumentContext(c.documentRepository(), c.preferencesPresenter(), c.companyPresenter())
                .saveDocument(c.metadataBuilder().buildMetadata(), "scan".getBytes(StandardCharsets.UTF_8)).blockingAwait();
        String user = c.preferencesPresenter().getStoredString();
        String company = c.companyPresenter().getSelectedCompanyId();
        assertTrue(c.featurePresenter().isDocumentSendable(Integration.ADMINISTRATION));
        assertEquals(1, c.database().metadataDao().countByOwner(user, company));

        TestObserver<Void> done = c.sessionCompletableProvider().getCompletable().test();
        while (!done.await(20, TimeUnit.MILLISECONDS)) ShadowLooper.idleMainLooper();
        done.assertComplete();

        assertFalse(c.featurePresenter().isDocumentSendable(Integration.ADMINISTRATION));
        assertNull(c.tokenStore().getRefreshToken());
        assertNull(c.tokenStore().getAccessToken());
        assertTrue(c.companyPresenter().getCompanies().isEmpty());
        assertEquals(0, c.database().metadataDao().countByOwner(user, company));
    }
}
