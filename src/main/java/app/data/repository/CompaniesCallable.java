/*
 * Reads the company list from the presenter's company preferences at the moment it is called. Kind
 * 0 returns that list sorted with the name comparator, and any other kind returns it as stored.
 */
package app.data.repository;

import java.util.List;
import java.util.concurrent.Callable;
import com.torrinex.blue.domain.company.Company;
import kotlin.collections.CollectionsKt;

public final class CompaniesCallable implements Callable<List<Company>> {
    public final int kind;
    public final CompanyPresenter owner;

    public CompaniesCallable(CompanyPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final List<Company> call() {
        switch (kind) {
            case 0: {
                CompanyPresenter companyPresenter = this.owner;
                // sorted copy of the stored companies
                return CollectionsKt.sortedWith(companyPresenter.getCompanyPrefs().getCompanies(), new CompanyNameComparator<>());
            }
            // Any kind other than 0, negative values included, lands here and skips the sorting.
            default: {
                CompanyPresenter companyPresenter = this.owner;
                return companyPresenter.getCompanyPrefs().getCompanies();
            }
        }
    }
}
