package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse;

/**
 * All kinds run the same body: the response is saved to the company cache and the result is
 * wrapped. The kind value does not change the behaviour.
 */
public final class CompaniesFunction implements bo.d_2 {
    public final int kind;
    public final CompanyPresenter owner;

    public CompaniesFunction(CompanyPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                // The input must be a GetCompaniesResponse, otherwise the cast throws.
                return xn.q_2.f(companyPresenter.companyCache.saveCompanies(getCompaniesResponse));
            }
            case 1: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                return xn.q_2.f(companyPresenter.companyCache.saveCompanies(getCompaniesResponse));
            }
            default: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                return xn.q_2.f(companyPresenter.companyCache.saveCompanies(getCompaniesResponse));
            }
        }
    }
}
