package context;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application to the component: the application context every singleton is built with.
 */
public final class DataStore {

    private final Application application;

    public DataStore(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }
}
