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
import integration.data.Integration;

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
     * the first is selected (MainLoginViewModel's one-company branch), the company token is fetched where
     * LoginFragment fetches it (LoginCallback stores it) and the login flow stores the session.
     */
    static void logIn(String email, String password) throws InterruptedException {
        int appId = component().integrationDataManager().getSelectedId();
        app.connect.model.ConnectSession session = new app.connect.model.ConnectSession(appId);
        session.setUserName(email);
        session.setPassword(password);
        company2.CompaniesState companies =
                onMain(new app.session.IntegrationPreferences(component().companyPresenter()).fetchCompanies(session).toObservable());
        session.applyLoginData(companies);
        String companyId = companies.getCompanies().get(0).getCompanyId();
        session.setCompanyStateAndSelect(companyId, com.torrinex.blue.domain.company.CompanyState.ADDED);
        if (appId != Integration.ALREDEX.getId() && (android.text.TextUtils.isEmpty(session.getUserEmail())
                || appId == Integration.EXPENSE_MANAGER.getId())) {
            company2.LoginSession token = onMain(new app.auth4.GetRefreshTokenFromApiUseCase(component().sessionPresenter())
                    .execute(ui.invalidtoken.RefreshTokenRequests.create(session)).toObservable());
            companyId = session.updateCompanyId(companyId, token);
            session.putCompanyToken(companyId, token);
            session.selectCompany(companyId);
            session.setCompanyState(companyId, com.torrinex.blue.domain.company.CompanyState.ADDED);
        }
        onMain(component().loginFlow().run(session).<Object>toObservable());
    }

    /** The stream's last value; the main looper runs meanwhile (the login stores part of the session on it). */
    private static <T> T onMain(io.reactivex.rxjava3.core.Observable<T> stream) throws InterruptedException {
        io.reactivex.rxjava3.observers.TestObserver<T> result = stream.test();
        for (int i = 0; i < 2000 && !result.await(10, java.util.concurrent.TimeUnit.MILLISECONDS); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        result.assertComplete();
        return result.values().isEmpty() ? null : result.values().get(result.values().size() - 1);
    }
}
