package com.google.firebase.heartbeatinfo;

import connect.auth.UserCredentials;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import company2.CompanyRepository;
import app.connect.model.ConnectSession;
import currency.CurrencyRateRepository;
import integration.data.Integration;
import login.DefaultLoginFlow;
import app.data.repository.PreferencesPresenter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.torrinex.blue.domain.company.Company;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Callable that runs one of twelve tasks, chosen by m. Each constructor fixes m and stores its two
 * arguments in n and o, and call() casts them back to that constructor's types. A new task
 * therefore needs a new constructor and a matching case, and must not reuse an existing m.
 */
public final class c_2 implements Callable {
    // Selects which task call() runs.
    public final int m;
    public final Object n;
    public final Object o;

    public c_2(PreferencesPresenter preferencesPresenter, UserCredentials userCredentials) {
        this.m = 8;
        this.n = preferencesPresenter;
        this.o = userCredentials;
    }

    @Override
    public final Object call() {
        Object obj = this.n;
        Object obj2 = this.o;
        switch (this.m) {
            case 8:
                PreferencesPresenter this$04 = (PreferencesPresenter) obj;
                UserCredentials $user = (UserCredentials) obj2;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter($user, "$user");
                this$04.getHeartbeatStore().saveUserSession($user);
                return Unit.INSTANCE;
            case 10:
                DefaultLoginFlow this$06 = (DefaultLoginFlow) obj;
                ConnectSession $loginData = (ConnectSession) obj2;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter($loginData, "$loginData");
                // loadApp reads the id back through getAppId, so setAppId must run first.
                this$06.getIntegrationDataManager().select($loginData.getAppId());
                this$06.getIntegrationDataSync().fetchData(this$06.getIntegrationDataManager().getSelectedId()).subscribeOn(Schedulers.io()).blockingAwait();
                this$06.getServerSettingsStore().setRefreshToken($loginData.getRefreshToken());
                String str = $loginData.getUserEmail();
                this$06.getServerSettingsStore().setUserEmail(str);
                this$06.getServerSettingsStore().setAccessTokenExpiration($loginData.getTokenExpiryMillis());
                // Company tokens are stored only when the email is neither null nor empty. With an
                // email of "" the tokens are never saved.
                if (str != null && str.length() > 0) {
                    this$06.getServerSettingsStore().setCompanyRefreshTokens($loginData.getCompanyTokens());
                }
                CompanyRepository companyRepository = this$06.getCompanyRepository();
                Company selectedCompany = $loginData.getSelectedCompany();
                // The selected company is fetched again before each of the three setters, and each
                // copy goes through Intrinsics.checkNotNull before use.
                Intrinsics.checkNotNull(selectedCompany);
                companyRepository.setCompanyName(selectedCompany.getCompanyDisplayName());
                CompanyRepository companyRepository2 = this$06.getCompanyRepository();
                Company selectedCompany2 = $loginData.getSelectedCompany();
                Intrinsics.checkNotNull(selectedCompany2);
                companyRepository2.setCountryCode(selectedCompany2.getCountryCodeAlpha2());
                CompanyRepository companyRepository3 = this$06.getCompanyRepository();
                Company selectedCompany3 = $loginData.getSelectedCompany();
                Intrinsics.checkNotNull(selectedCompany3);
                companyRepository3.setCompanyId(selectedCompany3.getCompanyId());
                this$06.getCompanyRepository().saveCompanies($loginData.getCompaniesList());
                // AlreDex logins are keyed by the company's organisation number.
                if ($loginData.getAppId() == Integration.ALREDEX.getId()) {
                    Company selectedCompany4 = $loginData.getSelectedCompany();
                    Intrinsics.checkNotNull(selectedCompany4);
                    String orgNo = selectedCompany4.getOrgNo();
                    Intrinsics.checkNotNull(orgNo);
                    UserCredentials user = new UserCredentials(orgNo, "", $loginData.getLoginUserName());
                    this$06.getCurrencyRateRepository().saveUser(user).subscribeOn(Schedulers.io()).blockingAwait();
                    CurrencyRateRepository currencyRateRepository = this$06.getCurrencyRateRepository();
                    Company selectedCompany5 = $loginData.getSelectedCompany();
                    Intrinsics.checkNotNull(selectedCompany5);
                    String orgNo2 = selectedCompany5.getOrgNo();
                    Intrinsics.checkNotNull(orgNo2);
                    currencyRateRepository.registerCompany(orgNo2, $loginData.getAppId());
                    this$06.getCurrencyRateRepository().setAlreDex(true);
                } else {
                    // Other logins are keyed by lastCompanyId. A null password is replaced by "",
                    // so this branch never builds UserCredentials with a null password.
                    String lastCompanyId = $loginData.getLastCompanyId();
                    Intrinsics.checkNotNull(lastCompanyId);
                    String password = $loginData.getPassword();
                    if (password == null) {
                        password = "";
                    }
                    UserCredentials user2 = new UserCredentials(lastCompanyId, password);
                    // In both branches saveUser is awaited before registerCompany runs for the
                    // same key.
                    this$06.getCurrencyRateRepository().saveUser(user2).subscribeOn(Schedulers.io()).blockingAwait();
                    CurrencyRateRepository currencyRateRepository2 = this$06.getCurrencyRateRepository();
                    String lastCompanyId2 = $loginData.getLastCompanyId();
                    Intrinsics.checkNotNull(lastCompanyId2);
                    currencyRateRepository2.registerCompany(lastCompanyId2, $loginData.getAppId());
                }
                // These calls come after every session, company and credential value above
                // has been written.
                this$06.getAppTypeListener().onTypeEnabled(this$06.getIntegrationDataManager().getSelectedItem());
                this$06.getDocumentMetadataContract().refreshView();
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    public c_2(DefaultLoginFlow defaultLoginFlow, ConnectSession connectSession) {
        this.m = 10;
        this.n = defaultLoginFlow;
        this.o = connectSession;
    }
}