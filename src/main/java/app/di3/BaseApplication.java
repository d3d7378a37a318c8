/*
 * Base application that owns the application-level dependency component and injects the app
 * instance when it starts. The supplier runs when the component manager first needs the component.
 * It builds every module, checks the data store and constructs the AppComponent. onCreate asks for
 * that component and injects the app before the platform's onCreate runs.
 */
package app.di3;

import android.app.Application;

import appsupport.SupportModule;
import checks.Preconditions;
import compat.CompatModule;
import context.DataStore;
import core.CoreModule;
import dagger.hilt.internal.GeneratedComponentManager;
import runtime.RuntimeModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Public and final, so every caller shares this one manager and the component it supplies.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The data store is built from this application instance, so the component is
                    // bound to this app's context.
                    DataStore dataStore = new DataStore(BaseApplication.this);
                    CoreModule coreModule = new CoreModule(10);
                    // Dagger's builder check throws if the data store is null, which stops the
                    // component from being built without one.
                    dagger.internal.Preconditions.checkBuilderRequirement(dataStore, DataStore.class);
                    SupportModule supportModule = new SupportModule(3);
                    Preconditions preconditions = new Preconditions(3);
                    CompatModule compatModule = new CompatModule(4);
                    RuntimeModule runtimeModule = new RuntimeModule(4);
                    CoreModule secondCoreModule = new CoreModule(7);
                    CoreModule thirdCoreModule = new CoreModule(11);
                    return new AppComponent(coreModule, dataStore, supportModule, preconditions, compatModule,
                            runtimeModule, secondCoreModule, thirdCoreModule, null);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        super.onCreate();
    }
}
