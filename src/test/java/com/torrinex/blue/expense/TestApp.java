package com.torrinex.blue.expense;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.torrinex.blue.domain.server.ServerData;

import org.robolectric.Robolectric;

import java.nio.file.Paths;

import androidkeystore.AndroidKeyStoreProvider;
import app.data.repository.ServerPresenter;
import app.di3.AppComponent;
import backend.BackendStandIn;

/**
 * What the platform gives the app before a test runs it: the Android keystore, the manifest's content providers
 * (Robolectric creates those only on first use; Firebase's initializes it) and a backend, the stand-in, chosen as
 * the server screen chooses a server.
 */
final class TestApp {

    private TestApp() {
    }

    static ExpenseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    static AppComponent component() {
        return (AppComponent) app().generatedComponent();
    }

    /** Starts the backend stand-in with the seed data and points the app at it; stop it in the test's tear-down. */
    static BackendStandIn startWithBackend() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.torrinex.blue.expense.firebaseinitprovider");
        BackendStandIn backend = BackendStandIn.start(0, Paths.get("stubs/backend/seed.json"));
        ServerData server = new ServerData("Backend stand-in", backend.apiUrl(), false, "OTHER");
        ServerPresenter servers = component().serverPresenter();
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
        return backend;
    }

    /**
     * A user logged in to the selected integration as the login screen does it: the credentials fetch the companies,
     * the first is selected (MainLoginViewModel's one-company branch) and the login flow stores the session.
     */
    static void logIn(String email, String password) throws InterruptedException {
        app.connect.model.ConnectSession session =
                new app.connect.model.ConnectSession(component().integrationDataManager().getSelectedId());
        session.setUserName(email);
        session.setPassword(password);
        company2.CompaniesState companies =
                new app.session.IntegrationPreferences(component().companyPresenter()).fetchCompanies(session).blockingGet();
        session.applyLoginData(companies);
        session.setCompanyStateAndSelect(companies.getCompanies().get(0).getCompanyId(),
                com.torrinex.blue.domain.company.CompanyState.ADDED);
        // The flow stores the user on the main thread: run the main looper until it completes.
        io.reactivex.rxjava3.observers.TestObserver<Void> flow = component().loginFlow().run(session).test();
        for (int i = 0; i < 2000 && !flow.await(10, java.util.concurrent.TimeUnit.MILLISECONDS); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        flow.assertComplete();
    }
}
