package app.di3;

import integration.data.IntegrationDataManager;

/**
 * The application as the component injects it: BaseApplication casts itself to App and hands it to
 * AppInjector before the rest of onCreate runs.
 */
public abstract class App extends BaseApplication {

    public IntegrationDataManager mIntegrationManager;
}
