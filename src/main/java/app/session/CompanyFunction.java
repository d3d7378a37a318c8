/*
 * One Function class covers two steps on the owner's preferences, chosen by kind. Kind 0 maps an
 * access token to the companies loaded for it, and any other kind saves the companies list from a
 * CompaniesState and returns Unit.
 */
package app.session;

import company2.CompaniesState;
import core.Unit;
import functions.Function;
import intrinsics.Intrinsics;

public final class CompanyFunction implements Function {
    public final int kind;
    public final CompanyLoaderImpl owner;

    @Override
    public final Object apply(Object value) {
        // Owner and argument are null-checked before use; for example kind 0 with token "abc"
        // returns preferences.loadCompanies("abc").
        switch (this.kind) {
            case 0: {
                CompanyLoaderImpl owner = this.owner;
                String accessToken = (String) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                return owner.preferences.loadCompanies(accessToken);
            }
            // Any kind other than 0 ends up here, not only kind 1.
            default: {
                CompanyLoaderImpl owner = this.owner;
                CompaniesState companies = (CompaniesState) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(companies, "companies");
                owner.preferences.saveCompanies(companies.companies);
                return Unit.INSTANCE;
            }
        }
    }

    public CompanyFunction(CompanyLoaderImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
