package com.google.firebase.heartbeatinfo;

import kotlin.jvm.internal.Intrinsics;
import app.di4.AppDependencies;
import integration.data.Integration;
import kotlin.Unit;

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

    @Override
    public final Object call() {
        Object obj = this.n;
        switch (this.m) {
            // Handles m == 7, set only by the AppDependencies constructor. The steps run in order.
            // If one throws, the later steps are skipped and call() propagates the exception
            // instead of returning Unit.INSTANCE.
            default:
                AppDependencies this$02 = (AppDependencies) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getPreferenceStore().clearPreferences();
                this$02.getConfigStore().clearCompanies();
                this$02.getDatabaseHelper().deleteAll();
                this$02.getDatabaseHelper().invalidate();
                this$02.getLoggingService().reset();
                this$02.getAnalyticsTracker().clearSession();
                // The integration id is read from syncScheduler before clearCache on the next
                // line. The active integration is set from whatever id it holds at this point.
                this$02.getAccountRepository().onTypeEnabled(Integration.fromId(this$02.getSyncScheduler().getVersion()));
                this$02.getSyncScheduler().clearCache();
                this$02.getApiClient().refreshView();
                return Unit.INSTANCE;
        }
    }

    public b_2(AppDependencies appDependencies) {
        this.m = 7;
        this.n = appDependencies;
    }
}