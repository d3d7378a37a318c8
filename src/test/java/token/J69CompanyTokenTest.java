package token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di3.AppComponent;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * Rule of the token store J69 rests on: a login keeps each added company's token, so choosing the company again (as
 * the launcher's company switch does) makes its token the one sent, and its calls are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class J69CompanyTokenTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aChosenCompanySendsItsStoredToken() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(Integration.ADMINISTRATION.getId(), "anna@example.com", "secret1");
        AppComponent c = TestApp.component();
        String company = c.companyPresenter().getSelectedCompanyId();
        String token = c.tokenStore().getRefreshToken();
        assertEquals(token, c.tokenStore().findTokenForCompany(company));

        c.tokenStore().setRefreshToken(null);
        c.companyIdentificationSaver().saveCompanyIdentification(company);

        assertEquals(token, c.tokenStore().getRefreshToken());
        assertNotNull(c.integrationSettingsPresenter().getSettings().blockingGet());
    }
}
