/*
 * Bundles callbacks for RxJava chains and for a data-binding search view, each instance bound to
 * one target whose type fixes its kind. The two-argument apply combines a company list with the
 * selected company and posts the menu state. The one-argument apply maps API responses, writes
 * login tokens and company data to storage, or builds integration state flows. onQueryTextChange
 * turns query text into search events. Every branch casts the target to the type its kind expects,
 * so each instance must be used only through the method written for its kind.
 */
package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse;
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse;
import com.torrinex.blue.api.provider.environment.GetServerListResponse;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;
import com.torrinex.blue.metadata.content.currency.CurrenciesViewModel;
import com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel;
import com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel;
import com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel;

import app.connect.model.ConnectLoginData;
import connect.auth.ConnectUserData;
import connect.auth.UserCredentials;
import delivery.IntegrationSourceResolver;
import integration.data.Integration;
import integration.model.IntegrationState;
import integration.state.ConditionalStateSource;
import integration.state.DefaultConditionalFlowFactory;
import login.CompanyLoginValidator;

import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;
import androidx.databinding.adapters.SearchViewBindingAdapter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One class for several callback interfaces. The constructor sets kind and target. Only apply()
 * and onQueryTextChange() switch on kind; apply(Object, Object) casts target directly.
 */
public final class MenuCallbacks implements Function, BiFunction, SearchViewBindingAdapter.OnQueryTextChange {
    // selects which callback body apply() runs
    public final int kind;
    /**
     * Held as Object and cast in each branch; the constructor used decides its type, and kind
     * follows from that.
     */
    public final Object target;

    @Override
    public Object apply(Object obj, Object obj2) {
        // obj must be a List and obj2 a Company, and company must not be null because its display
        // name is read twice.
        MainAppMenuViewModel mainAppMenuViewModel = (MainAppMenuViewModel) target;
        List list = (List) obj;
        Company company = (Company) obj2;
        mainAppMenuViewModel.getSelectedCompanyName().postValue(company.getCompanyDisplayName());
        // The second value is the display name under AlreDex and the company id for every
        // other integration.
        mainAppMenuViewModel.getMenuState().postValue(new Pair<>(mainAppMenuViewModel.getMenuItemProvider().buildCompanyItems(list, mainAppMenuViewModel.getSelectedCompany()),
                mainAppMenuViewModel.getIntegrationManager().getSelectedItem() == Integration.ALREDEX ? company.getCompanyDisplayName() : company.getCompanyId()));
        // Returns Boolean.TRUE as a fixed value; the work is the two posted updates, and neither
        // the list nor the company is passed on.
        return Boolean.TRUE;
    }

    @Override
    public Object apply(Object obj) {
        // Only kinds 0, 1, 2, 8, 9 and 10 have cases; kind 11 and any other value fall to the
        // default branch.
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1 and 2 each read one part of an API response and return the value
                // converted by a helper on the target.
                UserPresenter userPresenter = (UserPresenter) target;
                GetInvoiceStatesResponse getInvoiceStatesResponse = (GetInvoiceStatesResponse) obj;
                return userPresenter.getUserMapper().mapInvoiceStates(getInvoiceStatesResponse.getStates());
            }
            case 1: {
                ServerPresenter serverPresenter = (ServerPresenter) target;
                GetServerListResponse getServerListResponse = (GetServerListResponse) obj;
                return serverPresenter.getCredentialStore().fromApi(getServerListResponse.getServerList());
            }
            case 2: {
                IntegrationSettingsPresenter integrationSettingsPresenter = (IntegrationSettingsPresenter) target;
                GetSettingsResponse getSettingsResponse = (GetSettingsResponse) obj;
                return integrationSettingsPresenter.getKeyStore().fromResponse(getSettingsResponse);
            }
            case 8: {
                IntegrationSourceResolver integrationSourceResolver = (IntegrationSourceResolver) target;
                List list4 = (List) obj;
                // The list is handed to the api before the sequence number is read and the item
                // for it is loaded; the loaded item is returned, not the list.
                integrationSourceResolver.api.updateMetadataList(list4);
                int period = integrationSourceResolver.periodProvider.getSequenceNumber();
                return integrationSourceResolver.formatter.loadItem(period);
            }
            case 9: {
                CompanyLoginValidator companyLoginValidator = (CompanyLoginValidator) target;
                ConnectLoginData connectLoginData = (ConnectLoginData) obj;
                // Kind 9 copies a finished Connect login into local storage: the tokens go to the
                // server settings store, then the selected company's fields and the full company
                // list go to the company repository.
                String str = connectLoginData.getSelectedCompanyRefreshToken();
                Map<String, String> map = connectLoginData.getSelectedCompaniesRefreshTokens();
                ConnectUserData connectUserData = connectLoginData.getConnectUserData();
                companyLoginValidator.getServerSettingsStore().setRefreshToken(str);
                companyLoginValidator.getServerSettingsStore().setAccessToken(connectUserData.getAccessToken().getToken());
                companyLoginValidator.getServerSettingsStore().setAccessTokenExpiration(connectUserData.getAccessToken().getExpirationDate().getTime());
                companyLoginValidator.getServerSettingsStore().setUserRefreshToken(connectUserData.getRefreshToken());
                companyLoginValidator.getServerSettingsStore().setCompanyRefreshTokens(map);
                Company company = connectLoginData.getSelectedCompany();
                List<Company> list5 = connectLoginData.getCompaniesList();
                companyLoginValidator.getCompanyRepository().setCompanyName(company.getCompanyDisplayName());
                companyLoginValidator.getCompanyRepository().setCountryCode(company.getCountryCodeAlpha2());
                companyLoginValidator.getCompanyRepository().setCompanyId(company.getCompanyId());
                companyLoginValidator.getCompanyRepository().saveCompanies(list5);
                String str2 = connectLoginData.getConnectUserData().getIdToken();
                UserCredentials userCredentials = new UserCredentials("", str2);
                // Loads user info as a side job on the io scheduler. onErrorComplete swallows its
                // errors and the subscription is not kept, so this branch returns before the load
                // ends and a failure never reaches the caller.
                companyLoginValidator.getCurrencyRateRepository().loadUserInfo(userCredentials).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
                // Returns an already completed Completable, so a step that flattens it goes on at
                // once; the store writes above have already run synchronously by then.
                return Completable.complete();
            }
            case 10: {
                // Kinds 10 and 11 turn an integration state into a flow, either through the
                // source's flow factory or by observing the state in the factory's repository.
                ConditionalStateSource conditionalStateSource = (ConditionalStateSource) target;
                IntegrationState integrationState = (IntegrationState) obj;
                return conditionalStateSource.getFlowFactory().create(integrationState);
            }
            default: {
                DefaultConditionalFlowFactory defaultConditionalFlowFactory = (DefaultConditionalFlowFactory) target;
                IntegrationState integrationState = (IntegrationState) obj;
                return defaultConditionalFlowFactory.getRepository().observeState(integrationState);
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Kinds 13 to 16 are the search views of the currency, expense type and product lists:
        // each query text goes to the list's search events, and an empty text clears the search.
        boolean cleared = newText == null || newText.isEmpty();
        switch (this.kind) {
            case 13:
                ((CurrenciesViewModel) target).getCurrencies().setEvent(cleared ? app.currency.SearchState.Idle.INSTANCE : new app.currency.SearchState.Searched(newText));
                break;
            case 14:
                ((ExpenseCurrenciesViewModel) target).searchEvents.setEvent(cleared ? app.expense2.SearchState.Cleared.INSTANCE : new app.expense2.SearchState.Searched(newText));
                break;
            case 15:
                ((ExpenseTypesViewModel) target).events.setEvent(cleared ? app.expense.type.SearchState.EmptySearch.INSTANCE : new app.expense.type.SearchState.Searched(newText));
                break;
            // Covers kind 16; any other kind also lands here and casts the target to the products
            // view model.
            default:
                ((SeveraProductsViewModel) target).getSearchEvents().setEvent(cleared ? app.severa.ui.SearchEvent.ClearSearch.INSTANCE : new app.severa.ui.SearchEvent.Searched(newText));
                break;
        }
        // Returns true on every path, reporting the text change as handled.
        return true;
    }

    /**
     * Kinds 12 to 16 have no case in apply(Object). Their instances are used through
     * apply(Object, Object) or onQueryTextChange().
     */
    public MenuCallbacks(MainAppMenuViewModel target) {
        kind = 12;
        this.target = target;
    }

    public MenuCallbacks(CurrenciesViewModel target) {
        kind = 13;
        this.target = target;
    }

    public MenuCallbacks(ExpenseCurrenciesViewModel target) {
        kind = 14;
        this.target = target;
    }

    public MenuCallbacks(ExpenseTypesViewModel target) {
        kind = 15;
        this.target = target;
    }

    public MenuCallbacks(SeveraProductsViewModel target) {
        kind = 16;
        this.target = target;
    }

    public MenuCallbacks(IntegrationSourceResolver target) {
        kind = 8;
        this.target = target;
    }

    public MenuCallbacks(ServerPresenter target) {
        kind = 1;
        this.target = target;
    }

    public MenuCallbacks(IntegrationSettingsPresenter target) {
        kind = 2;
        this.target = target;
    }

    public MenuCallbacks(UserPresenter target) {
        kind = 0;
        this.target = target;
    }

    public MenuCallbacks(CompanyLoginValidator target) {
        kind = 9;
        this.target = target;
    }

    public MenuCallbacks(ConditionalStateSource target) {
        kind = 10;
        this.target = target;
    }

    public MenuCallbacks(DefaultConditionalFlowFactory target) {
        // Kind 11 has no case label, so its instance relies on the default branch of
        // apply(Object).
        kind = 11;
        this.target = target;
    }
}
