package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.authentication.AuthenticationNavigationActivity;
import com.torrinex.blue.authentication.AuthenticationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import addcompanies.AddCompaniesFragment;
import app.databinding.AddCompaniesBindingBase;
import app.databinding.UserCredentialsBinding;
import app.hilt.fragment.UserCredentialsFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J15: a user logged in with one of several companies adds a company manually (as the drawer's "Add company" opens
 * the screen): the password fetches the companies, the other ones are offered, the ticked one is added and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class J15AuthenticateCompanyTest {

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
    public void aManuallyAuthenticatedCompanyIsAdded() throws Exception {
        TestApp.logIn(Integration.EXPENSE_MANAGER.getId(), "anna@example.com", "secret1");
        assertEquals(1, TestApp.component().companyPresenter().getCompanies().size());
        // The intent MainAppNavigatorImpl.showSheet builds for a login that is not a Connect one.
        Intent intent = new Intent(TestApp.app(), AuthenticationNavigationActivity.class)
                .putExtra("EXTRA_COMPANY_AUTHENTICATION_TYPE", AuthenticationType.MANUAL.getType());
        AuthenticationNavigationActivity activity = addACompanyNotAddedYet(intent);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals(2, TestApp.component().companyPresenter().getCompanies().size());
    }

    /** Opens the screen, types the logged-in user's password, ticks a company not added yet and taps Add. */
    static AuthenticationNavigationActivity addACompanyNotAddedYet(Intent intent) throws Exception {
        AuthenticationNavigationActivity activity =
                Robolectric.buildActivity(AuthenticationNavigationActivity.class, intent).setup().get();
        UserCredentialsFragment credentials = (UserCredentialsFragment) shown(activity);
        UserCredentialsBinding form = credentials.getBinding();
        form.inputField.setText("secret1");
        ShadowLooper.idleMainLooper();
        form.submitButton.performClick();
        J10EmailLoginTest.await(() -> shown(activity) instanceof AddCompaniesFragment);
        AddCompaniesFragment offer = (AddCompaniesFragment) shown(activity);
        AddCompaniesBindingBase list = (AddCompaniesBindingBase) offer.getBinding();
        RecyclerView rows = list.recyclerView;
        J10EmailLoginTest.await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2;
        });
        // Sorted by name, the last row is one the user has not added yet.
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.performClick();
        J10EmailLoginTest.await(() -> list.addButton.isEnabled());
        list.addButton.performClick();
        J10EmailLoginTest.await(activity::isFinishing);
        return activity;
    }

    static Fragment shown(AuthenticationNavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.company_add_frag_container);
    }
}
