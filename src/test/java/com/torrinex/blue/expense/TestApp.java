package com.torrinex.blue.expense;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.domain.server.ServerData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import androidkeystore.AndroidKeyStoreProvider;
import app.auth4.GetRefreshTokenFromApiUseCase;
import app.connect.model.ConnectSession;
import app.data.repository.ServerPresenter;
import app.di3.AppComponent;
import app.session.IntegrationPreferences;
import backend.BackendStandIn;
import company2.CompaniesState;
import company2.LoginSession;
import integration.data.Integration;
import io.reactivex.rxjava3.observers.TestObserver;
import ui.invalidtoken.RefreshTokenRequests;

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
     * Logs in as the credentials login screen of the Administration integration does with one company picked:
     * customersng, the first company's token (tokensng), then the login flow that stores the session.
     */
    static void logIn(String email, String password) throws InterruptedException {
        AppComponent c = component();
        ConnectSession session = new ConnectSession(Integration.ADMINISTRATION.getId());
        session.setUserName(email);
        session.setPassword(password);
        CompaniesState companies = new IntegrationPreferences(c.companyPresenter()).fetchCompanies(session).blockingGet();
        c.integrationDataManager().select(session.getAppId());
        session.applyLoginData(companies);
        String id = companies.getCompanies().get(0).getCompanyId();
        LoginSession token = new GetRefreshTokenFromApiUseCase(c.sessionPresenter())
                .execute(RefreshTokenRequests.create(session, id)).blockingGet();
        id = session.updateCompanyId(id, token);
        session.putCompanyToken(id, token);
        session.setCompanyStateAndSelect(id, CompanyState.ADDED);
        session.restoreSelectedCompany();
        // The flow's stores run on the main thread while the flow waits on them, as LoginActivity subscribes to it.
        TestObserver<Void> done = c.loginFlow().run(session).test();
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            ShadowLooper.idleMainLooper();
        }
        done.assertComplete();
    }
}
