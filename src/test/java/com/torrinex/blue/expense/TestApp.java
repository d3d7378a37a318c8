package com.torrinex.blue.expense;

import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.torrinex.blue.domain.server.ServerData;

import androidx.fragment.app.Fragment;

import com.torrinex.blue.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import androidkeystore.AndroidKeyStoreProvider;
import app.data.repository.ServerPresenter;
import app.databinding.MainLoginBindingBase;
import app.databinding.SelectCompaniesBaseBinding;
import app.ui.CompanySelectionFragment;
import app.di3.AppComponent;
import backend.BackendStandIn;
import base.fragment.BaseFragment;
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
        // The setting that points the server-list host and the Connect sign-in service at the stand-in.
        System.setProperty(app.server.config.ServiceHosts.SERVER_LIST_URL, backend.rootUrl());
        System.setProperty(app.server.config.ServiceHosts.CONNECT_URL, backend.rootUrl());
        ServerData server = new ServerData("Backend stand-in", backend.apiUrl(), false, "OTHER");
        ServerPresenter servers = component().serverPresenter();
        servers.saveServer(server).andThen(servers.selectServer(server)).blockingAwait();
        return backend;
    }

    /**
     * Logs the user in through the app's own login screen (Expense manager's e-mail login) against the started
     * stand-in; with several companies the first one is ticked in the company choice. Returns once the login flow has
     * stored the session and opened the main screen (left in the started-activity queue).
     */
    static void logIn(String email, String password) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        activity.onIntegrationSelected(Integration.EXPENSE_MANAGER.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        MainLoginBindingBase form = (MainLoginBindingBase)
                ((BaseFragment<?, ?>) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder)).getBinding();
        form.usernameField.setText(email);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        for (long deadline = System.currentTimeMillis() + 20_000; shadowOf(app()).peekNextStartedActivity() == null; ) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("the login did not finish");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
            if (shown instanceof CompanySelectionFragment && shown.getView() != null) {
                CompanySelectionFragment choice = (CompanySelectionFragment) shown;
                SelectCompaniesBaseBinding list = (SelectCompaniesBaseBinding) choice.getBinding();
                if (choice.getViewModel().getLoginData().countAddedCompanies() == 1) {
                    list.continueButton.performClick();
                } else if (list.companiesList.findViewHolderForAdapterPosition(0) != null) {
                    list.companiesList.findViewHolderForAdapterPosition(0).itemView.performClick();
                }
            }
        }
        login.pause().stop().destroy();
    }
}
