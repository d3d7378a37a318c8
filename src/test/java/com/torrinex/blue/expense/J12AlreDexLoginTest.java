/*
 * Robolectric tests drive the AlreDex login form, where the organisation number goes into the
 * form's passwordField. The country comes back as a result from the country list. submit fills the
 * form, answers the country list with a hand-built result, and clicks submit. It returns the
 * activity so each test can wait for its own outcome. An organisation that is found appears in a
 * single-choice company fragment whose row is clicked; an organisation the country lacks leads to
 * the error dialog.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.launcher.BlueMainActivity;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.country.CountrySelectionActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import alredex.login.AlreDexLoginFragment;
import app.databinding.AlreDexLoginBindingBase;
import app.databinding.RecyclerListBinding2;
import app.ui.hilt.SingleSelectCompanyFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J12: organisation number, e-mail and the country picked in the country list find the organisation; the user picks
 * it and lands on the main screen, logged in. An organisation the country doesn't have is reported not found.
 */
@RunWith(RobolectricTestRunner.class)
public class J12AlreDexLoginTest {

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
    public void theOrganisationOfTheCountryIsFoundAndLoggedIn() throws Exception {
        // With SE this organisation number finds one organisation; the other test's NO finds none.
        LoginActivity activity = submit("5566778899", "SE");
        // The lookup runs asynchronously, so await polls until the company choice fills the
        // holder.
        J10EmailLoginTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_holder)
                instanceof SingleSelectCompanyFragment);
        SingleSelectCompanyFragment choice =
                (SingleSelectCompanyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
        RecyclerView list = ((RecyclerListBinding2) choice.getBinding()).recyclerView;
        // Robolectric lays nothing out on its own; measuring and laying out at a fixed 1080 by
        // 2000 creates the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the rows bind on the next frame
        assertEquals(1, list.getAdapter().getItemCount());
        // Position 0 is the only row, and clicking it picks the organisation.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent[] next = new Intent[1];
        // submit cleared the queue before Log in, so the first started activity read here is the
        // one that follows the pick.
        J10EmailLoginTest.await(() -> (next[0] = shadowOf(TestApp.app()).getNextStartedActivity()) != null);
        assertEquals(MainAppActivity.class.getName(), next[0].getComponent().getClassName());
        // The login is saved with the organisation as the AlreDex company documents are sent for.
        assertEquals("c-north", TestApp.component().companyPresenter().findCompany(Integration.ALREDEX).getCompanyId());
        // The launcher now finds the user logged in.
        try (ActivityScenario<BlueMainActivity> ignored = ActivityScenario.launch(
                TestApp.app().getPackageManager().getLaunchIntentForPackage(TestApp.app().getPackageName()))) {
            // The launcher going straight to the main screen shows that the login was stored.
            assertEquals(MainAppActivity.class.getName(),
                    shadowOf(TestApp.app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anOrganisationTheCountryLacksIsNotFound() throws Exception {
        submit("5566778899", "NO");
        TextView[] message = new TextView[1];
        // Reads the error text the same way as J10EmailLoginTest.tryLogin: only a showing dialog
        // with a visible, non-empty error text counts.
        J10EmailLoginTest.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            message[0] = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.errorTextView);
            return message[0] != null && message[0].getVisibility() == View.VISIBLE && message[0].length() > 0;
        });
        assertEquals(TestApp.app().getString(R.string.torrinex_blue_error_organisation_not_found), message[0].getText().toString());
    }

    /** Types the organisation number and e-mail, picks the country in the country list and taps Log in. */
    private static LoginActivity submit(String organisationNumber, String country) {
        // setup creates, starts and resumes the activity before the integration is selected.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        activity.onIntegrationSelected(Integration.ALREDEX.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        AlreDexLoginFragment login = (AlreDexLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
        AlreDexLoginBindingBase form = (AlreDexLoginBindingBase) login.getBinding();
        // Runs the work posted while the fragment was created, before the fields are filled.
        ShadowLooper.idleMainLooper();
        // The organisation number is typed into the field named passwordField.
        form.passwordField.setText(organisationNumber);
        form.emailField.setText("olle@example.com");

        // The country field opens the country list; the user picks the country there.
        form.labelField.performClick();
        // Runs the click, so the country list has been started for a result before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult countries = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountrySelectionActivity.class.getName(), countries.intent.getComponent().getClassName());
        // Code and name are both set to the country code; the form receives the country only
        // through this result.
        Intent picked = new Intent().putExtra("EXTRA_COUNTRY_CODE", country).putExtra("EXTRA_COUNTRY_NAME", country);
        // Handing the result back with RESULT_OK acts as the user's pick in the country list.
        shadowOf(activity).receiveResult(countries.intent, Activity.RESULT_OK, picked);

        // Empties the queue of started activities, so the country list started above can't be
        // mistaken for the screen the login opens.
        shadowOf(TestApp.app()).clearNextStartedActivities();
        // The click only starts the lookup; each caller waits for its outcome.
        form.submitButton.performClick();
        return activity;
    }
}
