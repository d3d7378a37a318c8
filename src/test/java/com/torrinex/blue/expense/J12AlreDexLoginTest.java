package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.country.CountrySelectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import alredex.login.AlreDexLoginFragment;
import app.databinding.AlreDexLoginBindingBase;
import app.ui.hilt.SingleSelectCompanyFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/** J12: organisation number, e-mail and the country picked in the country list find the organisation, offered for login. */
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
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        activity.onIntegrationSelected(Integration.ALREDEX.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        AlreDexLoginFragment login = (AlreDexLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
        AlreDexLoginBindingBase form = (AlreDexLoginBindingBase) login.getBinding();
        ShadowLooper.idleMainLooper();
        form.passwordField.setText("5566778899");
        form.emailField.setText("olle@example.com");

        // The country field opens the country list; the user picks Sweden there.
        form.labelField.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult countries = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountrySelectionActivity.class.getName(), countries.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra("EXTRA_COUNTRY_CODE", "SE").putExtra("EXTRA_COUNTRY_NAME", "Sweden");
        shadowOf(activity).receiveResult(countries.intent, Activity.RESULT_OK, picked);

        shadowOf(TestApp.app()).clearNextStartedActivities();
        form.submitButton.performClick();
        J10EmailLoginTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_holder)
                instanceof SingleSelectCompanyFragment);
        assertEquals(1, login.getViewModel().getLoginData().getCompanies().size());
        assertEquals("c-north", login.getViewModel().getLoginData().getCompanies().get(0).getCompanyId());
    }
}
