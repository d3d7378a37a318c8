package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.metadata.MetadataActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.bottomslide.DocumentViewerFragment;
import app.connect.model.ConnectSession;
import app.session.IntegrationPreferences;
import company2.CompaniesState;

import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J47 (partly): an AlreDex user logged in with the organisation number gets the form of the company's country (Sweden)
 * for a new document, and its send button uploads the document to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J47AlreDexFormTest {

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
    public void alreDexUserGetsTheFormOfItsCountry() throws Exception {
        // The AlreDex login: organisation number, country and e-mail find the organisation (as J12's login screen).
        TestApp.component().integrationDataManager().select(Integration.ALREDEX.getId());
        ConnectSession session = new ConnectSession(Integration.ALREDEX.getId());
        session.setUserName("5566778899");
        session.setCountryCode("SE");
        session.setEmail("olle@example.com");
        CompaniesState companies = onMain(new IntegrationPreferences(TestApp.component().companyPresenter())
                .fetchCompanies(session).toObservable());
        session.applyLoginData(companies);
        session.setCompanyStateAndSelect(companies.getCompanies().get(0).getCompanyId(), CompanyState.ADDED);
        onMain(TestApp.component().loginFlow().run(session).<Object>toObservable());

        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            String[] shown = new String[1];
            scenario.onActivity(activity -> {
                Fragment form = FormJobs.form(activity);
                shown[0] = form == null ? null : form.getClass().getName() + (form.isResumed() ? " shown" : "");
                if (form != null) ((DocumentViewerFragment<?, ?, ?>) form).getBlueButton().performClick();
            });
            assertEquals("app.alredex.ui2.AlreDexMetadataFragment shown", shown[0]);
            // The send button uploads the document (a receipt needs no invoice fields).
            FormJobs.await(() -> backend.requests.contains("POST " + BackendStandIn.API + "photosngmultipart"));
        }
    }

    /** The stream's last value; the main looper runs meanwhile. */
    private static <T> T onMain(Observable<T> stream) throws InterruptedException {
        TestObserver<T> result = stream.test();
        for (int i = 0; i < 2000 && !result.await(10, TimeUnit.MILLISECONDS); i++) ShadowLooper.idleMainLooper();
        result.assertComplete();
        return result.values().isEmpty() ? null : result.values().get(result.values().size() - 1);
    }
}
