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
        // The setting that points the server-list host and the Connect sign-in service at the stand-in.
        System.setProperty(app.server.config.ServiceHosts.SERVER_LIST_URL, backend.rootUrl());
        System.setProperty(app.server.config.ServiceHosts.CONNECT_URL, backend.rootUrl());
        ServerData server = new ServerData("Backend stand-in", backend.apiUrl(), false, "OTHER");
        ServerPresenter servers = component().serverPresenter();
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
        return backend;
    }
}
