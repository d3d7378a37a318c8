/*
 * Runs the two-company login through to the main screen and checks what the company presenter then
 * holds. logInWithTwoCompanies reuses the J18 helpers to tick rows 0 and 1 and continue. In
 * SelectCurrentCompanyFragment it lays out the company list, clicks the row at position 1,
 * confirms, and waits until MainAppActivity is started. The test expects c-south as the selected
 * company and c-north followed by c-south as the stored companies.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.connect.model.ConnectSession;
import app.databinding.SelectCompaniesBaseBinding;
import app.databinding.SelectCompanyBinding;
import app.ui.CompanySelectionFragment;
import app.ui.dialog.SelectCurrentCompanyFragment;
import backend.BackendStandIn;

/** J19: with two companies added, the one picked and confirmed becomes the current company of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class J19CurrentCompanyTest {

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
    public void thePickedCompanyBecomesTheCurrentOne() throws Exception {
        logInWithTwoCompanies();
        // c-south is expected because the helper picks the dialog's row at position 1.
        assertEquals("c-south", TestApp.component().companyPresenter().getSelectedCompanyId());
        List<String> stored = new ArrayList<>();
        for (Company company : TestApp.component().companyPresenter().getCompanies()) stored.add(company.getCompanyId());
        // List.of equality also compares order, so the companies must be stored as c-north then
        // c-south, not merely both present.
        assertEquals(List.of("c-north", "c-south"), stored);
    }

    /** anna ticks her first two companies and picks the second as the current one; the main screen opens. */
    static void logInWithTwoCompanies() throws Exception {
        LoginActivity activity = J18CompanyChoiceTest.showCompanyChoice("anna@example.com", "secret1");
        CompanySelectionFragment choice = (CompanySelectionFragment) J18CompanyChoiceTest.shown(activity);
        ConnectSession login = choice.getViewModel().getLoginData();
        J18CompanyChoiceTest.tapRow(choice, 0);
        J18CompanyChoiceTest.tapRow(choice, 1);
        J10EmailLoginTest.await(() -> login.countAddedCompanies() == 2);
        ((SelectCompaniesBaseBinding) choice.getBinding()).continueButton.performClick();
        J10EmailLoginTest.await(() -> J18CompanyChoiceTest.shown(activity) instanceof SelectCurrentCompanyFragment);

        SelectCurrentCompanyFragment current = (SelectCurrentCompanyFragment) J18CompanyChoiceTest.shown(activity);
        SelectCompanyBinding form = (SelectCompanyBinding) current.getBinding();
        RecyclerView list = form.companyList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Idling up to 100 ms lets the laid-out rows bind before position 1 is looked up; an
        // unbound row gives a null view holder and the click throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the row click posted to the main thread before Confirm is clicked.
        ShadowLooper.idleMainLooper();
        form.confirmButton.performClick();

        // A lambda can capture only effectively final locals, so a one-element array carries the
        // intent out of it; getNextStartedActivity removes what it returns, so the intent must be
        // kept from the first non-null poll.
        Intent[] next = new Intent[1];
        J10EmailLoginTest.await(() -> (next[0] = shadowOf(TestApp.app()).getNextStartedActivity()) != null);
        assertEquals(MainAppActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
