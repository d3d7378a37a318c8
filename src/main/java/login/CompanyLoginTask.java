/*
 * A deferred task that bundles a Connect login session with the chosen company and its context
 * into one ConnectLoginData when it is run. The constructor only stores the inputs. The null
 * checks and the object construction happen in call, on whatever thread runs the Callable.
 */
package login;

import com.torrinex.blue.domain.company.Company;

import app.connect.model.ConnectLoginData;
import app.connect.model.ConnectSession;
import connect.auth.ConnectUserData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import checks.Preconditions;

public final class CompanyLoginTask implements Callable {
    public final Company company;
    public final ConnectSession loginData;
    public final String displayName;
    public final Map refreshTokens;
    public final List companies;
    public final ConnectUserData dataSource;

    public CompanyLoginTask(ConnectSession loginData, Company company, String displayName, Map refreshTokens, List companies, ConnectUserData dataSource) {
        this.loginData = loginData;
        this.company = company;
        this.displayName = displayName;
        this.refreshTokens = refreshTokens;
        this.companies = companies;
        this.dataSource = dataSource;
    }

    @Override
    public final Object call() {
                ConnectSession loginData = this.loginData;
                Company company = this.company;
                String displayName = this.displayName;
                Map refreshTokens = this.refreshTokens;
                List companies = this.companies;
                ConnectUserData dataSource = this.dataSource;
                // Only the session, the refresh-token map and the company list are checked. The
                // company, the display name and the data source go into the result unchecked and
                // may be null.
                Preconditions.checkNotNullParameter(loginData, "$loginData");
                Preconditions.checkNotNullParameter(refreshTokens, "$selectedCompaniesRefreshTokens");
                Preconditions.checkNotNullParameter(companies, "$selectedCompanies");

                // Only the app id is taken from the session. The other fields pass through
                // unchanged.
                return new ConnectLoginData(loginData.getAppId(), company, displayName, refreshTokens, companies, dataSource);
    }
}
