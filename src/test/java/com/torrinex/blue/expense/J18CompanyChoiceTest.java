/*
 * Covers two login paths on the Expense manager form for a user with several companies.
 * showCompanyChoice fills in the form and waits until CompanySelectionFragment is shown; tapRow
 * lays out the company list and clicks a row by adapter position. The first test ticks rows 0 and
 * 1, waits until the session counts two added companies, continues, and checks that the
 * current-company dialog appears and that every company in state ADDED has a company token. The
 * second test ticks only row 1 and checks that, after continuing, an activity starts and that
 * company is the selected one. J19 reuses these static helpers.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

import app.connect.model.ConnectSession;
import app.databinding.MainLoginBindingBase;
import app.databinding.SelectCompaniesBaseBinding;
import app.ui.CompanySelectionFragment;
import app.ui.dialog.SelectCurrentCompanyFragment;
import backend.BackendStandIn;
import integration.data.Integration;
import login.ui2.LoginFragment;

/**
 * J18: a user with several companies logs in, ticks two of them (each fetches its company token) and continues;
 * the two go back to the login screen, which offers the current-company choice.
 */
@RunWith(RobolectricTestRunner.class)
public class J18CompanyChoiceTest {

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
    public void tickingTwoCompaniesKeepsThoseTwoWithTheirTokens() throws Exception {
        LoginActivity activity = showCompanyChoice("anna@example.com", "secret1");
        CompanySelectionFragment choice = (CompanySelectionFragment) shown(activity);
        // The session is read once from the view model; the waits and checks below read its
        // added-company count, companies and tokens.
        ConnectSession login = choice.getViewModel().getLoginData();
        tapRow(choice, 0);
        tapRow(choice, 1);
        // Ticking a row fetches that company's token, so the test waits for the count instead of
        // reading it right after the clicks.
        J10EmailLoginTest.await(() -> login.countAddedCompanies() == 2);
        assertTrue("Continue is enabled once the companies show", ((SelectCompaniesBaseBinding) choice.getBinding()).continueButton.isEnabled());
        ((SelectCompaniesBaseBinding) choice.getBinding()).continueButton.performClick();

        J10EmailLoginTest.await(() -> shown(activity) instanceof SelectCurrentCompanyFragment);
        List<String> added = new ArrayList<>();
        for (Company company : login.getCompanies()) {
            if (company.getState() == CompanyState.ADDED) added.add(company.getCompanyId());
        }
        assertEquals(2, added.size());
        // The message lists the added ids if any lacks a token; containsAll on an empty list would
        // pass, which is why the size of two is asserted first.
        assertTrue(added.toString(), login.getCompanyTokens().keySet().containsAll(added));
    }

    @Test
    public void oneTickedCompanyBecomesTheCurrentOne() throws Exception {
        LoginActivity activity = showCompanyChoice("anna@example.com", "secret1");
        CompanySelectionFragment choice = (CompanySelectionFragment) shown(activity);
        ConnectSession login = choice.getViewModel().getLoginData();
        tapRow(choice, 1);
        J10EmailLoginTest.await(() -> login.countAddedCompanies() == 1);
        // Taking index 1 as the ticked company holds only if the list shows the companies in the
        // session's order.
        Company ticked = login.getCompanies().get(1);
        ((SelectCompaniesBaseBinding) choice.getBinding()).continueButton.performClick();

        // Unlike the two-company case, the test waits for a started activity rather than for
        // SelectCurrentCompanyFragment, then checks that the one ticked company became the
        // selected one.
        J10EmailLoginTest.await(() -> shadowOf(TestApp.app()).getNextStartedActivity() != null);
        assertEquals(ticked.getCompanyId(), TestApp.component().companyPresenter().getSelectedCompanyId());
    }

    /** Logs in on the Expense manager login form; the user's companies are offered. */
    static LoginActivity showCompanyChoice(String email, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        activity.onIntegrationSelected(Integration.EXPENSE_MANAGER.getId());
        // shown executes pending transactions first, so the login form put in by
        // onIntegrationSelected is already in place for the cast.
        MainLoginBindingBase form = (MainLoginBindingBase) ((LoginFragment) shown(activity)).getBinding();
        form.usernameField.setText(email);
        form.passwordField.setText(password);
        form.loginButton.performClick();
        J10EmailLoginTest.await(() -> shown(activity) instanceof CompanySelectionFragment);
        return activity;
    }

    static void tapRow(CompanySelectionFragment choice, int position) {
        RecyclerView list = ((SelectCompaniesBaseBinding) choice.getBinding()).companiesList;
        // Laying the list out at 1080 by 2000 creates its rows; findViewHolderForAdapterPosition
        // returns null for a row that was never bound, and the click would then throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the rows bind on the next frame
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Fragment shown(LoginActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }
}
