/*
 * Turns a companies response into a single-valued stream of companies state by passing the
 * response to the presenter's company cache. Because it returns a Single, it fits a step that
 * expects an inner stream for each response. All three branches of apply run the same conversion,
 * so the kind given to the constructor does not change the result.
 */
package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse;
import company2.CompaniesState;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class CompaniesFunction implements Function<GetCompaniesResponse, Single<CompaniesState>> {
    public final int kind;
    public final CompanyPresenter owner;

    public CompaniesFunction(CompanyPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Single<CompaniesState> apply(GetCompaniesResponse obj) {
        // Kinds 0, 1 and every other value take identical paths. Each wraps the converted state
        // with Single.just, so the conversion runs when apply is called, not when the Single is
        // subscribed.
        switch (kind) {
            case 0: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                return Single.just(companyPresenter.getCompanyCache().toCompanies(getCompaniesResponse));
            }
            case 1: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                return Single.just(companyPresenter.getCompanyCache().toCompanies(getCompaniesResponse));
            }
            default: {
                CompanyPresenter companyPresenter = this.owner;
                GetCompaniesResponse getCompaniesResponse = (GetCompaniesResponse) obj;
                return Single.just(companyPresenter.getCompanyCache().toCompanies(getCompaniesResponse));
            }
        }
    }
}
