package com.torrinex.blue.expense;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.domain.server.ServerData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidkeystore.AndroidKeyStoreProvider;
import app.auth4.GetRefreshTokenFromApiUseCase;
import app.connect.model.ConnectSession;
import app.data.repository.ServerPresenter;
import app.di3.AppComponent;
import backend.BackendStandIn;
import company2.LoginSession;
import integration.data.Integration;
import io.reactivex.rxjava3.observers.TestObserver;
import ui.invalidtoken.RefreshTokenRequests;

/**
 * What the platform gives the app before a test runs it: the Android keystore, the manifest's content providers
 * (Robolectric creates those only on first use; Firebase's initializes it) and a backend, the stand-in, chosen as
 * the server screen chooses a server.
 */
public final class TestApp {

    private TestApp() {
    }

    /** The stand-in the last startWithBackend started. */
    static BackendStandIn started;

    public static ExpenseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    public static AppComponent component() {
        return (AppComponent) app().generatedComponent();
    }

    /** Starts the backend stand-in with the seed data and points the app at it; stop it in the test's tear-down. */
    public static BackendStandIn startWithBackend() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.torrinex.blue.expense.firebaseinitprovider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.torrinex.blue.expense.com.squareup.picasso");
        BackendStandIn backend = BackendStandIn.start(0, Paths.get("stubs/backend/seed.json"));
        // The setting that points the server-list host and the Connect sign-in service at the stand-in.
        System.setProperty(app.server.config.ServiceHosts.SERVER_LIST_URL, backend.rootUrl());
        System.setProperty(app.server.config.ServiceHosts.CONNECT_URL, backend.rootUrl());
        ServerData server = new ServerData("Backend stand-in", backend.apiUrl(), false, "OTHER");
        ServerPresenter servers = component().serverPresenter();
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
        started = backend;
        return backend;
    }

    /**
     * Logs a user in to the integration of {@code appId} as the e-mail login does for its first company, against the
     * started stand-in: the integration is selected, the credentials fetch the companies (GET customersng), the
     * company's token is issued (POST tokensng) and the app's login flow stores the session.
     */
    public static void logIn(int appId, String email, String password) {
        AppComponent c = component();
        c.integrationDataManager().select(appId);
        app.connect.model.ConnectSession session = new app.connect.model.ConnectSession(appId);
        session.setUserName(email);
        session.setPassword(password);
        session.applyLoginData(c.companyPresenter().fetchCompanies(session).blockingGet());
        String companyId = session.getCompanies().get(0).getCompanyId();
        session.setCompanyStateAndSelect(companyId, com.torrinex.blue.domain.company.CompanyState.ADDED);
        company2.LoginSession token = new app.auth4.GetRefreshTokenFromApiUseCase(c.sessionPresenter())
                .execute(ui.invalidtoken.RefreshTokenRequests.create(session)).blockingGet();
        companyId = session.updateCompanyId(companyId, token);
        session.putCompanyToken(companyId, token);
        session.selectCompany(companyId);
        // The flow stores the user on the main thread (as after the login screen), so the main looper runs meanwhile.
        io.reactivex.rxjava3.observers.TestObserver<Void> stored = c.loginFlow().run(session).test();
        try {
            while (!stored.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        stored.assertComplete();
    }

    /**
     * Logs a user in to Expense manager (picked on the integration list) with every company of the user ticked on the
     * company choice, against the started stand-in: the credentials fetch the companies (GET customersng), each
     * ticked company gets its token (POST tokensng), the first is selected and the app's login flow stores the session.
     */
    static void logIn(String email, String password) throws InterruptedException {
        AppComponent c = component();
        c.integrationDataManager().select(Integration.EXPENSE_MANAGER.getId());
        ConnectSession session = new ConnectSession(Integration.EXPENSE_MANAGER.getId());
        session.setUserName(email);
        session.setPassword(password);
        session.applyLoginData(c.companyPresenter().fetchCompanies(session).blockingGet());
        for (Company company : new ArrayList<>(session.getCompanies())) {
            LoginSession token = new GetRefreshTokenFromApiUseCase(c.sessionPresenter())
                    .execute(RefreshTokenRequests.create(session, company.getCompanyId())).blockingGet();
            session.putCompanyToken(session.updateCompanyId(company.getCompanyId(), token), token);
            company.setState(CompanyState.ADDED);
        }
        session.selectCompany(session.getCompanies().get(0).getCompanyId());
        TestObserver<Void> stored = c.loginFlow().run(session).test();
        while (!stored.await(20, TimeUnit.MILLISECONDS)) ShadowLooper.idleMainLooper();
        stored.assertComplete();
    }

    /** The device's network, as a connected Wi-Fi network the platform has validated. */
    public static void online() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * A user logged in to the selected integration as the login screen does it: the credentials fetch the companies,
     * the first is selected (MainLoginViewModel's one-company branch), the company token is fetched where
     * LoginFragment fetches it (LoginCallback stores it) and the login flow stores the session.
     */
    static void logInToSelectedIntegration(String email, String password) throws InterruptedException {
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

    /**
     * An AlreDex user logged in as the AlreDex login screen logs in (J12): the organisation is found by its number
     * and country (GET customersng?country&search), tapped on the company choice (LoginActivity.onSuccess) and the
     * login flow stores the session. The remote config holds the stand-in's AlreDex API key for both server
     * environments, as the app maker's config holds the one the backend issued.
     */
    static void logInToAlreDex(String organisationNumber, String country, String email) throws InterruptedException {
        String key = started.alreDexApiKey();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of(
                app.remoteconfig.RemoteConfigKey.ALREDEX_API_KEY_TEST.getKey(), key,
                app.remoteconfig.RemoteConfigKey.ALREDEX_API_KEY_RELEASE.getKey(), key));
        component().integrationDataManager().select(Integration.ALREDEX.getId());
        ConnectSession session = new ConnectSession(Integration.ALREDEX.getId());
        session.setUserName(organisationNumber);
        session.setCountryCode(country);
        session.setEmail(email);
        company2.CompaniesState companies =
                onMain(new app.session.IntegrationPreferences(component().companyPresenter()).fetchCompanies(session).toObservable());
        session.applyLoginData(companies);
        session.setCompanyStateAndSelect(companies.getCompanies().get(0).getCompanyId(),
                com.torrinex.blue.domain.company.CompanyState.ADDED);
        session.restoreSelectedCompany();
        onMain(component().loginFlow().run(session).<Object>toObservable());
    }
}
