/*
 * Runs one of several deferred tasks as a Callable built from up to two captured values: each
 * constructor fixes the task number m together with the values n and o, and call() switches on m,
 * casts both values back to the types that constructor took and runs that task. Some tasks hand
 * their values to Firebase heartbeat, in-app messaging proto storage and remote config helpers.
 * Others publish the companies and company tokens of a login, look up the company or the sorted
 * currencies of an Integration, pick and map a converter for a content type string, or encode a
 * Bitmap.
 */
package com.google.firebase.heartbeatinfo;

import android.graphics.Bitmap;

import attachments.AttachmentHandlerImpl;
import connect.auth.UserCredentials;
import checks.NullChecks;
import collections.ListUtils;
import company2.CompanyRepository;
import data.CurrencyData;
import data.Empty;
import app.documents2.DocumentRepositoryImpl;
import app.data.repository.CompanyPresenter;
import app.data.repository.CurrencyCodeComparator;
import app.data.repository.IntegrationPresenter;

import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.protobuf.a_2;
import com.google.protobuf.x0_2;
import com.torrinex.blue.authentication.AuthenticationNavigationViewModel;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.domain.currency.model.CurrencyIso4217;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The Callables that R8 merged into c_2 besides the app's login and user-credential tasks:
 * Firebase heartbeat, in-app messaging proto storage and remote config bodies (library-private;
 * those libraries hold them) and the lambdas of AuthenticationNavigationViewModel,
 * CompanyPresenter, IntegrationPresenter, DocumentRepositoryImpl and AttachmentHandlerImpl, whose
 * hosts now do that work inline with their own members. No caller creates these kinds, so this
 * file stays out of the build.
 */
public final class c_2 implements Callable {
    // Selects which task call() runs.
    public final int m;
    /**
     * The first captured value, whose type depends on m; for task 5 it is the ConnectSession,
     * while the view model sits in o.
     */
    public final Object n;
    /**
     * The second captured value; every constructor sets both n and o.
     */
    public final Object o;

    /**
     * Nothing is cached between calls: each invocation reruns the task of m with the values
     * captured at construction.
     */
    @Override
    public final Object call() throws IOException {
        Object obj = this.n;
        Object obj2 = this.o;
        switch (this.m) {
            // Cases 0 to 4 pass both values on to the Firebase helpers and return their result
            // unchanged.
            case 0:
                return DefaultHeartBeatInfo.d((DefaultHeartBeatInfo) obj, (String) obj2);
            case 1:
                return ProtoStorageClient.a((ProtoStorageClient) obj, (a_2) obj2);
            case 2:
                return ProtoStorageClient.b((ProtoStorageClient) obj, (x0_2) obj2);
            case 3:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) obj, (FirebaseRemoteConfigSettings) obj2);
            case 4:
                return ConfigCacheClient.a((ConfigCacheClient) obj, (ConfigContainer) obj2);
            case 5:
                ConnectSession loginData = (ConnectSession) obj;
                AuthenticationNavigationViewModel this$0 = (AuthenticationNavigationViewModel) obj2;
                NullChecks.checkParameter(loginData, "$loginData");
                NullChecks.checkParameter(this$0, "this$0");
                // The companies list and the company tokens go together into one CurrencyData,
                // which settings publishes; Empty.INSTANCE is then returned as the result, since
                // this task yields no data of its own.
                List list = loginData.getCompaniesList();
                Map tokens = loginData.getCompanyTokens();
                CurrencyData currencyData = new CurrencyData<>(list, tokens);
                this$0.settings.publish(currencyData);
                return Empty.INSTANCE;
            case 6:
                CompanyPresenter this$02 = (CompanyPresenter) obj;
                Integration $integration = (Integration) obj2;
                NullChecks.checkParameter(this$02, "this$0");
                NullChecks.checkParameter($integration, "$integration");
                // The company lookup for the integration is left to companyPrefs, and its result
                // is returned as it is.
                return this$02.companyPrefs.findByIntegration($integration);
            case 7:
                IntegrationPresenter this$03 = (IntegrationPresenter) obj;
                Integration $integration2 = (Integration) obj2;
                NullChecks.checkParameter(this$03, "this$0");
                NullChecks.checkParameter($integration2, "$integration");
                List<CurrencyIso4217> currencies = this$03.integrationSettings.getCurrencies($integration2);
                ArrayList arrayList = null;
                // A null currency list is returned as null; otherwise the currencies are copied
                // into a new list, so the sort reorders only the copy and not the list
                // getCurrencies returned.
                if (currencies != null) {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(currencies);
                    // A list of zero or one currency needs no sorting and is returned as copied;
                    // with two or more, the copy is sorted with CurrencyCodeComparator first.
                    if (arrayList2.size() > 1) {
                        ListUtils.sort(arrayList2, new CurrencyCodeComparator<>());
                    }
                    arrayList = arrayList2;
                }
                return arrayList;
            case 9:
                DocumentRepositoryImpl this$05 = (DocumentRepositoryImpl) obj;
                String $contentType = (String) obj2;
                NullChecks.checkParameter(this$05, "this$0");
                NullChecks.checkParameter($contentType, "$contentType");
                // The content type string picks a converter, which mapper then turns into the
                // result.
                return this$05.mapper.map(this$05.converter.forContentType($contentType));
            default:
                // Reached by every m that has no case, including the 11 set by the Bitmap
                // constructor, so that constructor's image is encoded here with imageEncoder.
                AttachmentHandlerImpl this$07 = (AttachmentHandlerImpl) obj;
                Bitmap image = (Bitmap) obj2;
                NullChecks.checkParameter(this$07, "this$0");
                NullChecks.checkParameter(image, "$image");
                return this$07.imageEncoder.encode(image);
        }
    }

    /**
     * Each constructor fixes m for its pair of argument types; the numbers used are 0 to 7, 9 and
     * 11.
     */
    public c_2(IntegrationPresenter integrationPresenter, Integration integration) {
        this.m = 7;
        this.n = integrationPresenter;
        this.o = integration;
    }

    public c_2(ProtoStorageClient protoStorageClient, a_2 protoObject) {
        this.m = 1;
        this.n = protoStorageClient;
        this.o = protoObject;
    }

    public c_2(DocumentRepositoryImpl documentRepositoryImpl, String str) {
        this.m = 9;
        this.n = documentRepositoryImpl;
        this.o = str;
    }

    public c_2(CompanyPresenter companyPresenter, Integration integration) {
        this.m = 6;
        this.n = companyPresenter;
        this.o = integration;
    }

    public c_2(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        this.m = 4;
        this.n = configCacheClient;
        this.o = configContainer;
    }

    /**
     * The session comes first and the view model second, matching the casts of case 5.
     */
    public c_2(ConnectSession connectSession, AuthenticationNavigationViewModel authenticationNavigationViewModel) {
        this.m = 5;
        this.n = connectSession;
        this.o = authenticationNavigationViewModel;
    }

    public c_2(ProtoStorageClient protoStorageClient, x0_2 protoHandler) {
        this.m = 2;
        this.n = protoStorageClient;
        this.o = protoHandler;
    }

    public c_2(AttachmentHandlerImpl attachmentHandlerImpl, Bitmap bitmap) {
        this.m = 11;
        this.n = attachmentHandlerImpl;
        this.o = bitmap;
    }

    public c_2(FirebaseRemoteConfig firebaseRemoteConfig, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
        this.m = 3;
        this.n = firebaseRemoteConfig;
        this.o = firebaseRemoteConfigSettings;
    }

    public c_2(DefaultHeartBeatInfo defaultHeartBeatInfo, String str) {
        this.m = 0;
        this.n = defaultHeartBeatInfo;
        this.o = str;
    }
}
