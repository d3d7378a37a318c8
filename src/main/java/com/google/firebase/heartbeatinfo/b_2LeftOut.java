package com.google.firebase.heartbeatinfo;

import checks.NullChecks;
import events.ViewEvent;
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
 * The Callables that R8 merged into b_2 besides the app's logout clean-up: Firebase heartbeat,
 * in-app messaging, installations and remote config bodies (library-private; those libraries hold
 * them) and CompanyLoaderImpl's loader, which its host now runs inline with its own private
 * member. No caller creates these kinds, so this file stays out of the build.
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
            default:
                return null;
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

}
