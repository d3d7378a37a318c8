package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.companies.remove.RemoveCompanyActivity;
import com.torrinex.blue.domain.company.Company;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.AbstractRemoveCompanyBinding;
import backend.BackendStandIn;

/** J21: the remove-company screen removes the ticked company from the stored ones; the last one can't be removed. */
@RunWith(RobolectricTestRunner.class)
public class J21RemoveCompanyTest {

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
    public void theTickedCompanyIsRemoved() throws Exception {
        // Row 0 must hold the company other than "c-south", since after its removal only "c-south"
        // is expected to remain.
        J19CurrentCompanyTest.logInWithTwoCompanies();
        removeRow(0);
        assertEquals(List.of("c-south"), storedCompanies());
    }

    @Test
    public void theOnlyCompanyStays() throws Exception {
        TestApp.logIn("bo@example.com", "secret2");
        // This precondition pins bo to exactly one company, so the unchanged list after the tap
        // shows that the removal was refused.
        assertEquals(List.of("c-north"), storedCompanies());
        removeRow(0);
        assertEquals(List.of("c-north"), storedCompanies());
    }

    /** Opens the screen as the drawer's "Remove company" does, ticks the row and taps Remove. */
    private static void removeRow(int position) {
        RemoveCompanyActivity screen = Robolectric.buildActivity(RemoveCompanyActivity.class,
                new Intent(TestApp.app(), RemoveCompanyActivity.class)).setup().get();
        AbstractRemoveCompanyBinding form = (AbstractRemoveCompanyBinding) screen.getBinding();
        RecyclerView list = form.companyList;
        // Runs main-looper tasks due within 100 ms, so that work the screen posted on start can
        // run before the list is laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The list is measured and laid out by hand at a fixed 1080 by 2000 size; without a
        // layout, findViewHolderForAdapterPosition returns null and the click below throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Lets work posted by the layout run before a row is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue("Remove is enabled once the companies show", form.removeButton.isEnabled());
        form.removeButton.performClick();
        // Lets the removal's posted work run before storedCompanies reads the presenter.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static List<String> storedCompanies() {
        List<String> ids = new ArrayList<>();
        // Ids are kept in the presenter's order, so the List.of comparisons also check order.
        for (Company company : TestApp.component().companyPresenter().getCompanies()) ids.add(company.getCompanyId());
        return ids;
    }
}
