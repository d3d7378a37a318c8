package com.torrinex.blue.expense;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.domain.server.ServerData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.file.Paths;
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
        BackendStandIn backend = BackendStandIn.start(0, Paths.get("stubs/backend/seed.json"));
        ServerData server = new ServerData("Backend stand-in", backend.apiUrl(), false, "OTHER");
        ServerPresenter servers = component().serverPresenter();
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
        return backend;
    }

    /**
     * Logs a user in to Expense manager as the e-mail login does (LoginFragment, LoginCallback, LoginActivity): the user's companies
     * (GET customersng), the first company's token (POST tokensng), then the app's login flow stores the session.
     */
    public static void logIn(String email, String password) throws InterruptedException {
        AppComponent c = component();
        ConnectSession login = new ConnectSession(Integration.MELVIDOR.getId());
        login.setUserName(email);
        login.setPassword(password);
        login.applyLoginData(c.companyPresenter().fetchCompanies(login).blockingGet());
        String company = login.getCompanies().get(0).getCompanyId();
        LoginSession token = new GetRefreshTokenFromApiUseCase(c.sessionPresenter())
                .execute(RefreshTokenRequests.create(login, company)).blockingGet();
        company = login.updateCompanyId(company, token);
        login.putCompanyToken(company, token);
        login.setCompanyStateAndSelect(company, CompanyState.ADDED);
        TestObserver<Void> done = c.loginFlow().run(login).test();
        for (int i = 0; i < 500 && !done.await(20, TimeUnit.MILLISECONDS); i++) ShadowLooper.idleMainLooper();
        done.assertComplete();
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
}
