/*
 * A Robolectric test changes the current company through clicks on the main screen's drawer. It
 * reuses J05MainScreenTest.waitFor to wait for the three companies of the user that setUp logs in.
 * It reuses J07LogoutTest.openDrawer to open the drawer without animation frames. The result is
 * read from the company presenter in the test component and from the system JobScheduler. Rows are
 * matched by their text, so the position of the name view inside a row matters.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/**
 * J6: on the main screen of a logged-in user, the user opens the drawer, opens its company list and taps another
 * company: that company becomes the current one and the metadata sync is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class J06SwitchCompanyTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        // waitFor(main, 3) below expects this user's three companies.
        TestApp.logIn("anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tappingAnotherCompanyInTheDrawerMakesItCurrentAndSchedulesTheSync() throws Exception {
        try (ActivityScenario<MainAppActivity> main = ActivityScenario.launch(new Intent(app, MainAppActivity.class))) {
            J05MainScreenTest.waitFor(main, 3);
            J07LogoutTest.openDrawer(main);
            main.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.companies_list);
                ((ViewGroup) list.getParent().getParent()).getChildAt(0).performClick(); // the company header
            });
            // Gives the header click one second of looper time, so the company rows are shown
            // before they are searched.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            main.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.companies_list);
                // Only rows attached to the list as child views are searched, so the wanted
                // company must be laid out.
                for (int i = 0; i < list.getChildCount(); i++) {
                    ViewGroup row = (ViewGroup) list.getChildAt(i);
                    // The name is read from each row's second child; if a layout change moves it,
                    // no row matches and the assertion below fails.
                    if (((TextView) row.getChildAt(1)).getText().toString().equals("South Timber Oy")) {
                        row.performClick();
                    }
                }
            });
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            // The row named South Timber Oy is expected to carry the id c-south.
            assertEquals("c-south", TestApp.component().companyPresenter().getSelectedCompanyId());
            JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Any pending job passes; the check does not look at which job was scheduled.
            assertTrue(jobs.getAllPendingJobs().size() > 0);
        }
    }
}
