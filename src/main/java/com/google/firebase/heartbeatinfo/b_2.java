package com.google.firebase.heartbeatinfo;

import checks.NullChecks;
import common.Done;
import app.di4.AppDependencies;
import events.ViewEvent;
import integration.data.Integration;
import app.session.CompanyLoaderImpl;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that runs one of eight tasks on the single argument n. Each constructor fixes m and the
 * type of n, and call() casts n back to that type, so a new task needs its own m value and its own
 * case.
 */
public final class b_2 implements Callable {
    // Selects which task call() runs.
    public final int m;
    public final Object n;

    public b_2(CompanyLoaderImpl companyLoaderImpl) {
        this.m = 6;
        this.n = companyLoaderImpl;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        Object obj = this.n;
        switch (this.m) {
            case 0:
                return DefaultHeartBeatInfo.b((DefaultHeartBeatInfo) obj);
            case 1:
                return CampaignCacheClient.a((CampaignCacheClient) obj);
            case 2:
                return DisplayCallbacksImpl.a((ViewEvent) obj);
            case 3:
                return FirebaseInstallations.d((FirebaseInstallations) obj);
            case 4:
                return ((RemoteConfigComponent) obj).getDefault();
            case 5:
                return ((ConfigStorageClient) obj).read();
            case 6:
                CompanyLoaderImpl this$0 = (CompanyLoaderImpl) obj;
                NullChecks.checkParameter(this$0, "this$0");
                return this$0.sessionManager.loadCompanies();
            // Handles m == 7, set only by the AppDependencies constructor. The steps run in order.
            // If one throws, the later steps are skipped and call() propagates the exception
            // instead of returning Done.INSTANCE.
            default:
                AppDependencies this$02 = (AppDependencies) obj;
                NullChecks.checkParameter(this$02, "this$0");
                this$02.preferenceStore.clearPreferences();
                this$02.configStore.clearConfig();
                this$02.databaseHelper.clearAllTables();
                this$02.databaseHelper.clearCache();
                this$02.loggingService.clearLogs();
                this$02.analyticsTracker.resetTracking();
                // The integration id is read from syncScheduler before cancelSync on the next
                // line. The active integration is set from whatever id it holds at this point.
                this$02.accountRepository.setActiveIntegration(Integration.Companion.fromId(this$02.syncScheduler.getIntegrationId()));
                this$02.syncScheduler.cancelSync();
                this$02.apiClient.resetClient();
                return Done.INSTANCE;
        }
    }

    public b_2(DefaultHeartBeatInfo defaultHeartBeatInfo) {
        this.m = 0;
        this.n = defaultHeartBeatInfo;
    }

    public b_2(RemoteConfigComponent remoteConfigComponent) {
        this.m = 4;
        this.n = remoteConfigComponent;
    }

    public b_2(ViewEvent viewEvent) {
        this.m = 2;
        this.n = viewEvent;
    }

    public b_2(ConfigStorageClient configStorageClient) {
        this.m = 5;
        this.n = configStorageClient;
    }

    public b_2(CampaignCacheClient campaignCacheClient) {
        this.m = 1;
        this.n = campaignCacheClient;
    }

    public b_2(FirebaseInstallations firebaseInstallations) {
        this.m = 3;
        this.n = firebaseInstallations;
    }

    public b_2(AppDependencies appDependencies) {
        this.m = 7;
        this.n = appDependencies;
    }
}
