package app.data.repository;

import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse;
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
import app.expense.viewmodel.ExpenseCurrencyViewModel;
import app.expense.viewmodel.ExpenseTypeViewModel;
import app.syvono.ZenneraRepository;
import app.permission.CameraCaptureController;
import connect.auth.ConnectUserData;
import connect.auth.UserCredentials;
import customdata.CustomDataLoaderImpl;
import customdata2.CustomDataType;
import data.customdata.CustomDataSyncPresenter;
import delivery.IntegrationSourceResolver;
import integration.data.Integration;
import integration.model.IntegrationState;
import integration.state.ConditionalStateSource;
import integration.state.DefaultConditionalFlowFactory;
import login.CompanyLoginValidator;

import java.util.List;
import java.util.Map;

import app.callbacks.d1_2;
import androidx.activity.result.ActivityResultCallback;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

/**
 * One class for several callback interfaces. The constructor sets kind and target. Only apply()
 * switches on kind; a() and b() cast target directly.
 */
public final class MenuCallbacks implements Function, n.a_2, BiFunction, l1.c_2.b_2, ActivityResultCallback, en.a_2.b_2 {
    // selects which callback body apply() runs
    public final int kind;
    public final Object target;

    @Override
    public Object a(Object obj, Object obj2) {
        // Ignores kind. It works only on an instance built with a MainAppMenuViewModel.
        MainAppMenuViewModel mainAppMenuViewModel = (MainAppMenuViewModel) target;
        List list = (List) obj;
        Company company = (Company) obj2;
        mainAppMenuViewModel.companyNameLiveData.j(company.getCompanyDisplayName());
        // The second value is the display name under AlreDex and the company id for every
        // other integration.
        mainAppMenuViewModel.companyPairLiveData.j(new d1.b_2<>(mainAppMenuViewModel.companyMapper.map(list, mainAppMenuViewModel.selectedCompanyId),
                mainAppMenuViewModel.integrationProvider.getIntegration() == Integration.ALREDEX ? company.getCompanyDisplayName() : company.getCompanyId()));
        return Boolean.TRUE;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 11 reaches the default branch. Kinds 12 to 18 would too and cast target to
        // DefaultConditionalFlowFactory, so apply() fits only instances of kind 0 to 11.
        switch (this.kind) {
            case 0: {
                UserPresenter userPresenter = (UserPresenter) target;
                GetInvoiceStatesResponse getInvoiceStatesResponse = (GetInvoiceStatesResponse) obj;
                return userPresenter.userMapper.mapStates(getInvoiceStatesResponse.getStates());
            }
            case 1: {
                ServerPresenter serverPresenter = (ServerPresenter) target;
                GetServerListResponse getServerListResponse = (GetServerListResponse) obj;
                return serverPresenter.credentialStore.saveServers(getServerListResponse.getServerList());
            }
            case 2: {
                IntegrationSettingsPresenter integrationSettingsPresenter = (IntegrationSettingsPresenter) target;
                GetSettingsResponse getSettingsResponse = (GetSettingsResponse) obj;
                return integrationSettingsPresenter.keyStore.saveSettings(getSettingsResponse);
            }
            case 3: {
                CustomDataSyncPresenter customDataSyncPresenter = (CustomDataSyncPresenter) target;
                GetCustomDataResponse getCustomDataResponse = (GetCustomDataResponse) obj;
                return customDataSyncPresenter.customDataMapper.map(getCustomDataResponse);
            }
            case 4: {
                ExpenseCurrencyViewModel expenseCurrencyViewModel = (ExpenseCurrencyViewModel) target;
                List list = (List) obj;
                return expenseCurrencyViewModel.currencyDataSource.saveCurrencies(list);
            }
            case 5: {
                ExpenseTypeViewModel expenseTypeViewModel = (ExpenseTypeViewModel) target;
                List list2 = (List) obj;
                return expenseTypeViewModel.expenseTypeMapper.saveTypes(list2);
            }
            case 6: {
                ZenneraRepository zenneraRepository = (ZenneraRepository) target;
                List list3 = (List) obj;
                return zenneraRepository.payloadFactory.create(list3);
            }
            case 7: {
                CustomDataLoaderImpl customDataLoaderImpl = (CustomDataLoaderImpl) target;
                CustomDataType customDataType = (CustomDataType) obj;
                // Wrapping order: itemsSource, then itemsMapper, then typeMapper, then the
                // fallback outermost.
                Single itemsSource = customDataLoaderImpl.repository.getItemsSource();
                com.google.firebase.inappmessaging.a_2 itemsMapper = new com.google.firebase.inappmessaging.a_2(customDataLoaderImpl);
                lo.d_2 mappedItems = new lo.d_2<>(itemsSource, itemsMapper);
                d1_2 typeMapper = new d1_2(customDataLoaderImpl, customDataType);
                lo.j_2 mappedByType = new lo.j_2<>(mappedItems, typeMapper);
                Maybe maybe;
                // Both branches yield the same maybe type.
                if ((Object) mappedByType instanceof eo.c_2) {
                    maybe = ((eo.c_2) (Object) mappedByType).a();
                } else {
                    maybe = new io.l_2<>(mappedByType);
                }
                com.google.firebase.inappmessaging.internal.f_2 fallback = new com.google.firebase.inappmessaging.internal.f_2(customDataLoaderImpl);
                return new io.d_2<>(maybe, fallback);
            }
            case 8: {
                IntegrationSourceResolver integrationSourceResolver = (IntegrationSourceResolver) target;
                List list4 = (List) obj;
                // The metadata list is stored first. The returned value is the formatted period,
                // not the list.
                integrationSourceResolver.api.updateMetadataList(list4);
                int period = integrationSourceResolver.periodProvider.getPeriod();
                return integrationSourceResolver.formatter.format(period);
            }
            case 9: {
                CompanyLoginValidator companyLoginValidator = (CompanyLoginValidator) target;
                ConnectLoginData connectLoginData = (ConnectLoginData) obj;
                String str = connectLoginData.selectedCompanyRefreshToken;
                Map<String, String> map = connectLoginData.selectedCompaniesRefreshTokens;
                ConnectUserData connectUserData = connectLoginData.connectUserData;
                // Tokens are written before company data. A null token field, expiration or
                // selectedCompany throws partway through and leaves the earlier writes in place.
                companyLoginValidator.serverSettingsStore.setRefreshToken(str);
                companyLoginValidator.serverSettingsStore.setAccessToken(connectUserData.accessToken.value);
                companyLoginValidator.serverSettingsStore.setAccessTokenExpiration(connectUserData.accessToken.expiration.getTime());
                companyLoginValidator.serverSettingsStore.setUserRefreshToken(connectUserData.refreshToken);
                companyLoginValidator.serverSettingsStore.setCompanyRefreshTokens(map);
                Company company = connectLoginData.selectedCompany;
                List<Company> list5 = connectLoginData.companiesList;
                companyLoginValidator.companyRepository.setCompanyName(company.getCompanyDisplayName());
                companyLoginValidator.companyRepository.setCountryCode(company.getCountryCodeAlpha2());
                companyLoginValidator.companyRepository.setCompanyId(company.getCompanyId());
                // The company name, country code and id come from selectedCompany. Only the full
                // list is saved as a list.
                companyLoginValidator.companyRepository.saveCompanies(list5);
                String str2 = connectLoginData.connectUserData.idToken;
                UserCredentials userCredentials = new UserCredentials("", str2);
                companyLoginValidator.credentialsRepository.save(userCredentials).g(Schedulers.c).i();
                return go.d_2.a;
            }
            case 10: {
                ConditionalStateSource conditionalStateSource = (ConditionalStateSource) target;
                IntegrationState integrationState = (IntegrationState) obj;
                return conditionalStateSource.flowFactory.create(integrationState);
            }
            default: {
                DefaultConditionalFlowFactory defaultConditionalFlowFactory = (DefaultConditionalFlowFactory) target;
                IntegrationState integrationState = (IntegrationState) obj;
                return defaultConditionalFlowFactory.repository.observeState(integrationState);
            }
        }
    }

    @Override
    public void b(Object obj) {
        // Ignores kind. It works only on an instance built with a CameraCaptureController.
        CameraCaptureController cameraCaptureController = (CameraCaptureController) target;
        Boolean bool = (Boolean) obj;
        Function1 permissionCallback = cameraCaptureController.permissionCallback;
        // With no permission callback set, the result is dropped.
        if (permissionCallback != null) {
            permissionCallback.b(bool);
        }
    }

    /**
     * Kinds 12 to 18 have no case in apply(). Their instances are used through a(), b() or the
     * other interfaces.
     */
    public MenuCallbacks(CameraCaptureController target) {
        kind = 17;
        this.target = target;
    }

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

    public MenuCallbacks(com.wdullaer.materialdatetimepicker.date.d_2 target) {
        kind = 18;
        this.target = target;
    }

    public MenuCallbacks(CustomDataLoaderImpl target) {
        kind = 7;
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

    public MenuCallbacks(CustomDataSyncPresenter target) {
        kind = 3;
        this.target = target;
    }

    public MenuCallbacks(CompanyLoginValidator target) {
        kind = 9;
        this.target = target;
    }

    public MenuCallbacks(ExpenseCurrencyViewModel target) {
        kind = 4;
        this.target = target;
    }

    public MenuCallbacks(ExpenseTypeViewModel target) {
        kind = 5;
        this.target = target;
    }

    public MenuCallbacks(ZenneraRepository target) {
        kind = 6;
        this.target = target;
    }

    public MenuCallbacks(ConditionalStateSource target) {
        kind = 10;
        this.target = target;
    }

    public MenuCallbacks(DefaultConditionalFlowFactory target) {
        kind = 11;
        this.target = target;
    }
}
