/*
 * Observes two kinds of values for the single-company selection fragment. Kind 0 reacts to a
 * tapped company: it reports a click event, then either marks the company added and calls the
 * login callback at once, or shows a loading dialog and requests a refresh token for the company.
 * Any other kind receives a token result event and either shows its error or calls the login
 * callback.
 */
package app.ui.hilt;

import android.text.TextUtils;

import com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel;
import com.torrinex.blue.domain.company.Company;

import app.analytics.EventSink;
import app.analytics.UiEvent;
import app.common.UniqueEvent;
import app.connect.model.ConnectSession;
import app.login.state.LoginResultHandler;
import integration.data.Integration;
import ui.invalidtoken.RefreshTokenRequests;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CompanySelectConsumer implements Observer {
    public final int kind;
    public final SingleSelectCompanyFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SingleSelectCompanyFragment fragment = this.fragment;
                Company company = (Company) o;
                EventSink analytics = fragment.getNavigator();
                // The navigator may be null; the click then goes unreported, but the selection
                // still goes ahead.
                if (analytics != null) {
                    analytics.handleEvent(new UiEvent.GenericEvent("click_company_cell"));
                }
                ConnectSession session = fragment.getViewModel().getCompanyRepository();
                // The pending token may be null; the token string is then null as well, which
                // TextUtils.isEmpty treats as empty.
                String refreshToken = session.getCompanyStore().getPendingToken() == null ? null : session.getCompanyStore().getPendingToken().getToken();
                int integrationId = session.getAppId();
                // AlreDex, or a stored token outside Expense Manager, can log in right away
                boolean needsToken = integrationId != Integration.ALREDEX.getId()
                        && (TextUtils.isEmpty(refreshToken) || integrationId == Integration.EXPENSE_MANAGER.getId());
                if (!needsToken) {
                    SingleSelectCompanyViewModel model = fragment.getViewModel();
                    String companyId = company.getCompanyId();
                    // The company id must be on the session before the session is handed to the
                    // login callback; the tapped company is the one added (as with a fetched token).
                    model.getCompanyRepository().setCompanyStateAndSelect(companyId, com.torrinex.blue.domain.company.CompanyState.ADDED);
                    LoginResultHandler loginCallback = fragment.loginCallback;
                    loginCallback.onSuccess(fragment.getViewModel().getCompanyRepository());
                } else {
                    fragment.showLoadingDialog();
                    SingleSelectCompanyViewModel model = fragment.getViewModel();
                    String companyId = company.getCompanyId();
                    // The token result is observed on the view model's main scheduler and handled
                    // by a CompanySelectObserver that gets the model and the company id; this
                    // callback returns without waiting for it.
                    model.getCompanyDataSource().execute(RefreshTokenRequests.create(model.getCompanyRepository(), companyId))
                            .observeOn(model.getMainScheduler())
                            .subscribe(new CompanySelectObserver(model, companyId));
                }
                return;
            }
            default: {
                SingleSelectCompanyFragment fragment = this.fragment;
                UniqueEvent event = (UniqueEvent) o;
                TokenReceiveResult result = (TokenReceiveResult) event.getValue();
                if (result instanceof TokenReceiveResult.TokenReceiveError) {
                    fragment.showErrorMessage(((TokenReceiveResult.TokenReceiveError) result).getError());
                } else {
                    // Loading is the only value accepted besides an error, and it leads to the
                    // login callback; any other result throws NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(result, TokenReceiveResult.Loading.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LoginResultHandler loginCallback = fragment.loginCallback;
                    loginCallback.onSuccess(fragment.getViewModel().getCompanyRepository());
                }
                return;
            }
        }
    }

    public CompanySelectConsumer(SingleSelectCompanyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
