/*
 * Robolectric tests drive the e-mail login form of the login screen against the backend started in
 * setUp. Each test opens the login screen and selects the expense integration to show the login
 * fragment. It then types into the data-bound fields and clicks Log in. The answer arrives from
 * other threads, so await polls a condition while advancing the main looper. A success shows as a
 * started main screen and then as a launcher that goes straight there; a failure is read from the
 * error dialog's text and mapped back to a string resource id.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.MainLoginBindingBase;
import backend.BackendStandIn;
import integration.data.Integration;
import login.ui2.LoginFragment;

/** J10: e-mail and password typed into the login form log in against the backend. */
@RunWith(RobolectricTestRunner.class)
public class J10EmailLoginTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aUserWithOneCompanyLogsStraightIn() throws Exception {
        try (ActivityScenario<LoginActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), LoginActivity.class))) {
            scenario.onActivity(a -> {
                // onIntegrationSelected commits the fragment change, and
                // executePendingTransactions runs it at once, so the holder already holds the
                // login fragment.
                a.onIntegrationSelected(Integration.EXPENSE_MANAGER.getId());
                a.getSupportFragmentManager().executePendingTransactions();
                LoginFragment login = (LoginFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                MainLoginBindingBase form = (MainLoginBindingBase) login.getBinding();
                form.usernameField.setText("bo@example.com");
                form.passwordField.setText("secret2");
                form.loginButton.performClick();
            });
            Intent[] next = new Intent[1];
            // The assignment inside the condition keeps the first non-null intent, which
            // getNextStartedActivity has taken off the queue.
            await(() -> (next[0] = shadowOf(TestApp.app()).getNextStartedActivity()) != null);
            assertEquals(MainAppActivity.class.getName(), next[0].getComponent().getClassName());
        }
        // The launcher now finds the user logged in.
        try (ActivityScenario<BlueMainActivity> ignored = ActivityScenario.launch(
                TestApp.app().getPackageManager().getLaunchIntentForPackage(TestApp.app().getPackageName()))) {
            // The launcher going straight to the main screen shows that the login was stored.
            assertEquals(MainAppActivity.class.getName(),
                    shadowOf(TestApp.app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void wrongOrMissingInputShowsTheCodesMessage() throws Exception {
        try (ActivityScenario<LoginActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), LoginActivity.class))) {
            // Each case changes one input of a valid pair: an empty e-mail, an e-mail without an
            // at sign, an empty password, and a password the backend rejects. The expected ids
            // differ, so a message from the wrong check fails.
            assertEquals(R.string.torrinex_blue_error_empty_username, tryLogin(scenario, "", "secret2"));
            assertEquals(R.string.torrinex_blue_error_alredex_login_email, tryLogin(scenario, "bo.example.com", "secret2"));
            assertEquals(R.string.torrinex_blue_error_empty_password, tryLogin(scenario, "bo@example.com", ""));
            assertEquals(R.string.torrinex_blue_error_server, tryLogin(scenario, "bo@example.com", "wrong"));
            // None of the failed attempts may start an activity.
            assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        }
    }

    /** Types the input, taps Log in and returns the message the error dialog shows, as a resource id. */
    private int tryLogin(ActivityScenario<LoginActivity> scenario, String email, String password) throws Exception {
        scenario.onActivity(a -> {
            // Dismisses the previous attempt's dialog, so the await below can't read its old text.
            a.dismissDialog();
            // The login fragment is selected only when the holder doesn't already show it, so
            // repeated calls reuse the same form.
            if (!(a.getSupportFragmentManager().findFragmentById(R.id.content_holder) instanceof LoginFragment)) {
                a.onIntegrationSelected(Integration.EXPENSE_MANAGER.getId());
                a.getSupportFragmentManager().executePendingTransactions();
            }
            LoginFragment login = (LoginFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
            MainLoginBindingBase form = (MainLoginBindingBase) login.getBinding();
            form.usernameField.setText(email);
            form.passwordField.setText(password);
            form.loginButton.performClick();
        });
        // The dialog's text view leaves the await lambda through this array.
        TextView[] message = new TextView[1];
        await(() -> {
            // getLatestDialog can be null before any dialog has shown, and can return an old
            // dismissed one, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            message[0] = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.errorTextView);
            // A dialog counts only once its error text is visible and non-empty.
            return message[0] != null && message[0].getVisibility() == View.VISIBLE && message[0].length() > 0;
        });
        String text = message[0].getText().toString();
        // Compares the text with each of the four resolved strings to map it back to its id; 0
        // means no match, which fails the caller's assertEquals.
        for (int id : new int[] {R.string.torrinex_blue_error_empty_username, R.string.torrinex_blue_error_alredex_login_email,
                R.string.torrinex_blue_error_empty_password, R.string.torrinex_blue_error_server}) {
            if (TestApp.app().getString(id).equals(text)) return id;
        }
        return 0;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall clock; each pass advances the main looper by 20 ms and sleeps
        // 20 ms, so background work can post back.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline has passed and the condition is
            // still false.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The main looper's clock moves with the wall clock, so animations and delayed posts run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
