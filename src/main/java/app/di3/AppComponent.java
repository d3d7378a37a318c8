/*
 * Builds the app-wide object graph by hand, one object at a time and only on demand. Each
 * synchronized accessor with a backing field creates its object on the first call, stores it and
 * returns that same instance afterwards. Accessors without a field build a fresh object on every
 * call, wrapped around the cached ones. The nested components receive this component directly or
 * through ActivityRetainedC and ActivityC. They take app-wide objects from it and cache only their
 * own scoped objects: the rating chain per retained component and the archive navigator per
 * activity. ViewModelC maps view-model class names to providers that reach these accessors only
 * when a view model is actually created.
 */
package app.di3;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import appsupport.SupportModule;
import checks.Preconditions;
import compat.CompatModule;
import context.DataStore;
import core.CoreModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import runtime.RuntimeModule;

/**
 * The application (singleton) component that BaseApplication builds: it creates every object the app shares, each
 * once and on first use, and hands out the builders of the activity-retained and service components (the other
 * components are nested below).
 */
public final class AppComponent extends ComponentBase {

    final CoreModule coreModule;
    /**
     * This is the only stored module the accessors read: application() and context() take the
     * Application and Context from it on every call.
     */
    final DataStore dataStore;
    final SupportModule supportModule;
    final Preconditions preconditions;
    final CompatModule compatModule;
    final RuntimeModule runtimeModule;
    final CoreModule secondCoreModule;
    final CoreModule thirdCoreModule;

    /**
     * The constructor only assigns fields. Building the component creates no objects, so all graph
     * construction happens on the first accessor call.
     */
    public AppComponent(CoreModule coreModule, DataStore dataStore, SupportModule supportModule,
                        Preconditions preconditions, CompatModule compatModule, RuntimeModule runtimeModule,
                        CoreModule secondCoreModule, CoreModule thirdCoreModule, Object unused) {
        this.coreModule = coreModule;
        this.dataStore = dataStore;
        this.supportModule = supportModule;
        this.preconditions = preconditions;
        this.compatModule = compatModule;
        this.runtimeModule = runtimeModule;
        this.secondCoreModule = secondCoreModule;
        this.thirdCoreModule = thirdCoreModule;
    }

    @Override
    public void inject(App app) {
        // Reads through the cached accessor, so this App field holds the same IntegrationSelector
        // instance as every other consumer of integrationDataManager().
        app.mIntegrationManager = integrationDataManager();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call creates a new builder, and each ActivityRetainedC it builds fills its own
        // fields. Retained-scoped objects such as countdownPresenter() are therefore shared only
        // within one retained component.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Builds a new builder on each call. ServiceC caches nothing of its own and resolves every
        // dependency through this component.
        return new ServiceCBuilder(this);
    }

    public Application application() {
        return dataStore.getApplication();
    }

    public Context context() {
        // Context-dependent accessors call this at construction time rather than keeping a Context
        // field of their own.
        return dataStore.getContext();
    }

    // ---- platform, formats, preferences -------------------------------------------------------------------

    private schedulers.SchedulerProvider schedulerProvider;
    private util.resources.ResourceProvider resourceProvider;
    private app.date.format.DateFormatter dateFormatter;
    private Gson gson;
    private app.json.JsonParser jsonParser;
    private preferences.PreferenceStore preferenceStore;
    private app.util.date.DateOperations dateOperations;
    private app.network.connectivity.ConnectivityChecker connectivityChecker;

    /**
     * This is the pattern every synchronized accessor here follows. The monitor is this component,
     * so two threads calling at once cannot create two instances. Java monitors are reentrant, so
     * an accessor may call other accessors inside its own lock. Because the field is assigned only
     * after construction returns, an accessor whose construction reached itself again would
     * recurse without end. The chains below therefore must not form a cycle.
     */
    public synchronized schedulers.SchedulerProvider schedulerProvider() {
        if (schedulerProvider == null) schedulerProvider = new schedulers.SchedulerProviderImpl();
        return schedulerProvider;
    }

    public synchronized util.resources.ResourceProvider resourceProvider() {
        if (resourceProvider == null) {
            // The Resources come from the context that dataStore supplies. They are fetched once,
            // when this provider is first built, and the same provider then serves every screen.
            resourceProvider = new util.resources.AndroidResourceProvider(context().getResources());
        }
        return resourceProvider;
    }

    public synchronized app.date.format.DateFormatter dateFormatter() {
        if (dateFormatter == null) {
            // The provider passed here creates a new yyyy-MM-dd SimpleDateFormat in Locale.US each
            // time its property is read. The shared formatter therefore never hands one
            // SimpleDateFormat object to two callers.
            dateFormatter = new app.date.format.DateFormatterImpl(new app.date.format.DateFormatterProviderImpl());
        }
        return dateFormatter;
    }

    public synchronized Gson gson() {
        if (gson == null) {
            // Every Date that this Gson deserializes goes through DateTypeDeserializer built on
            // dateFormatter(). The same rule applies wherever this one Gson is passed:
            // jsonParser(), networkModule(), customDataProvider(), blueServiceHolder() and
            // connectGateway().
            gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class,
                            new com.torrinex.blue.parser.json.serializer.DateTypeDeserializer(dateFormatter()))
                    .create();
        }
        return gson;
    }

    public synchronized app.json.JsonParser jsonParser() {
        // Wraps the shared Gson. Preferences and the mappers that take jsonParser() therefore
        // parse dates the same way as network responses.
        if (jsonParser == null) jsonParser = new app.json.GsonJsonParser(gson(), new app.json.TypeKeyResolver());
        return jsonParser;
    }

    /** The app's preferences: the default shared preferences, which the settings screen also writes. */
    public synchronized preferences.PreferenceStore preferenceStore() {
        if (preferenceStore == null) {
            // Stores values in the context's default shared preferences, so this store and any
            // screen that writes through PreferenceManager use one file. The token, company,
            // session, currency, expense and feature stores built below are separate objects, all
            // over this single instance.
            preferenceStore = new preferences.PreferenceStore(
                    PreferenceManager.getDefaultSharedPreferences(context()), jsonParser());
        }
        return preferenceStore;
    }

    public synchronized app.util.date.DateOperations dateOperations() {
        if (dateOperations == null) dateOperations = new app.util.date.GregorianDateOperations();
        return dateOperations;
    }

    public synchronized app.network.connectivity.ConnectivityChecker connectivityChecker() {
        if (connectivityChecker == null) {
            // Built from the context supplied at first call. networkStateProvider(), the screens
            // and the document viewer all use this single checker.
            connectivityChecker = new app.network.connectivity.SystemConnectivityChecker(context());
        }
        return connectivityChecker;
    }

    // ---- Firebase services (stand-ins in stubs/) --------------------------------------------------------------

    private app.crashreport.CrashReporter crashReporter;
    private app.remoteconfig.RemoteConfigController remoteConfigController;
    private app.push.TokenProvider tokenProvider;
    private app.notification.NotificationHelper notificationHelper;

    public synchronized app.crashreport.CrashReporter crashReporter() {
        if (crashReporter == null) {
            // Wraps the process-wide FirebaseCrashlytics instance. Firebase must be initialized
            // before the first call reaches getInstance().
            crashReporter = new app.crashreport.CrashlyticsReporter(
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance());
        }
        return crashReporter;
    }

    /** The remote config with the app's in-app defaults loaded, as on every start. */
    public synchronized app.remoteconfig.RemoteConfigController remoteConfigController() {
        if (remoteConfigController == null) {
            remoteConfigController = new app.remoteconfig.FirebaseRemoteConfigController(
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance());
            // fetchDefaults runs once, inside the null check and before the field is returned, so
            // no caller ever gets a controller that has skipped it. It runs under this component's
            // lock, so while it is in progress every other synchronized accessor waits.
            remoteConfigController.fetchDefaults();
        }
        return remoteConfigController;
    }

    public synchronized app.push.TokenProvider tokenProvider() {
        if (tokenProvider == null) {
            tokenProvider = new app.push.FirebaseTokenProvider(
                    com.google.firebase.messaging.FirebaseMessaging.getInstance());
        }
        return tokenProvider;
    }

    public synchronized app.notification.NotificationHelper notificationHelper() {
        if (notificationHelper == null) {
            // The system NotificationManager is cast from getSystemService, and the builder gets
            // the same context. The FCM service and MainAppActivity's FcmController share this one
            // helper.
            notificationHelper = new app.notification.AndroidNotificationHelper(
                    (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE),
                    new sendButtonParent.NotificationBuilder(context()));
        }
        return notificationHelper;
    }

    // ---- integration ----------------------------------------------------------------------------------------

    private integration.data.IntegrationDataManager integrationDataManager;
    private app.data.repository.IntegrationStatePresenter integrationStatePresenter;

    public synchronized app.data.repository.IntegrationStatePresenter integrationStatePresenter() {
        if (integrationStatePresenter == null) {
            // Combines the schedulers with an id store over the shared preferences.
            // integrationDataManager() is built on top of it, so asking for the manager creates
            // this presenter first.
            integrationStatePresenter = new app.data.repository.IntegrationStatePresenter(schedulerProvider(),
                    new app.settings.AppIdStoreImpl(preferenceStore()));
        }
        return integrationStatePresenter;
    }

    public synchronized integration.data.IntegrationDataManager integrationDataManager() {
        if (integrationDataManager == null) {
            // Wraps integrationStatePresenter() in a store and then in an IntegrationSelector.
            // This single manager is what inject(App), the request executor, the header
            // interceptor, the forms, the view models and the sync job all receive.
            integrationDataManager = new app.integration2.IntegrationSelector(
                    new integration.storage.IntegrationDataStore(integrationStatePresenter()));
        }
        return integrationDataManager;
    }

    // ---- network --------------------------------------------------------------------------------------------

    private net.lorrivex.TraceStore traceStore;
    private app.logging.ResponseHandler responseHandler;
    private requests.RequestExecutor plainRequestExecutor;
    private requests.RequestExecutor requestExecutor;
    private network.NetworkModule networkModule;
    private blue.provider.BlueServiceHolder blueServiceHolder;
    private app.connect2.ConnectGateway connectGateway;
    private app.server.config.ServerConfig serverConfig;
    private server.ServerRepository serverRepository;
    private network.headers.HeaderInterceptor headerInterceptor;
    private app.text.wrap.CustomDataProvider customDataProvider;
    private app.network2.NetworkStateProvider networkStateProvider;

    public synchronized net.lorrivex.TraceStore traceStore() {
        // Starts from an empty ArrayList. responseHandler() and the method resolver inside
        // eventSink() are given this same store instance.
        if (traceStore == null) traceStore = new net.lorrivex.ListTraceStore(new ArrayList<>());
        return traceStore;
    }

    public synchronized app.logging.ResponseHandler responseHandler() {
        // Each executor and connectClient() wraps this one handler, and the handler writes into
        // traceStore().
        if (responseHandler == null) responseHandler = new app.logging.ErrorEventReporter(traceStore());
        return responseHandler;
    }

    /** Executor of the calls that carry no access token (server list). */
    public synchronized requests.RequestExecutor plainRequestExecutor() {
        // Wraps only the response handler and has none of the token manager, refresh API or token
        // store that requestExecutor() adds. serverPresenter() uses it for the server list.
        if (plainRequestExecutor == null) plainRequestExecutor = new app.connect2.NetworkErrorResponse(responseHandler());
        return plainRequestExecutor;
    }

    /** Executor of the backend calls: keeps the access token fresh and retries once on a refused token. */
    public synchronized requests.RequestExecutor requestExecutor() {
        if (requestExecutor == null) {
            // Wires a token manager, a refresh API and the token store around the response
            // handler. The refresh API gets its tokens through blueServiceHolder() and
            // connectGateway(), and neither of those calls requestExecutor(), so building it does
            // not recurse. The token manager and the token source factory receive the same cached
            // tokenPrefMediator().
            requestExecutor = new accesstoken.AccessTokenRequestExecutor(responseHandler(),
                    new accesstoken.TokenManagerImpl(tokenPrefMediator(), integrationDataManager()),
                    new accesstoken.TokenRefreshApiImpl(integrationDataManager(),
                            new app.company.DefaultTokenSourceFactory(blueServiceHolder(), connectGateway(),
                                    new blue.token.DefaultBlueTokenMapper(), tokenPrefMediator())),
                    tokenStore(), integrationDataManager());
        }
        return requestExecutor;
    }

    public synchronized network.NetworkModule networkModule() {
        // Takes the shared Gson, so server-list responses follow the same Date handling as the
        // rest of the network code.
        if (networkModule == null) networkModule = new network.NetworkModule(gson());
        return networkModule;
    }

    /** The stored current server; the app's Retrofit clients take their base URL from it. */
    public synchronized server.ServerRepository serverRepository() {
        if (serverRepository == null) {
            // Building it also calls remoteConfigController(). Whichever of the two is asked for
            // first therefore triggers the one-time fetchDefaults.
            serverRepository = new server.ServerRepositoryImpl(preferenceStore(), jsonParser(), remoteConfigController());
        }
        return serverRepository;
    }

    public synchronized app.server.config.ServerConfig serverConfig() {
        // The config reads through serverRepository(). blueServiceHolder() and connectGateway()
        // both receive this one instance, so they see the same current server.
        if (serverConfig == null) serverConfig = new app.server.config.ServerConfigImpl(serverRepository());
        return serverConfig;
    }

    public synchronized app.text.wrap.CustomDataProvider customDataProvider() {
        if (customDataProvider == null) {
            customDataProvider = new app.text.wrap.DeviceCustomDataProvider(gson());
        }
        return customDataProvider;
    }

    public synchronized network.headers.HeaderInterceptor headerInterceptor() {
        if (headerInterceptor == null) {
            // Headers come from device custom data, the selected integration and the token
            // mediator. blueServiceHolder() requires this interceptor, so it is built first when
            // the Retrofit provider is created.
            headerInterceptor = new network.headers.HeaderInterceptor(customDataProvider(), integrationDataManager(),
                    tokenPrefMediator());
        }
        return headerInterceptor;
    }

    public synchronized blue.provider.BlueServiceHolder blueServiceHolder() {
        if (blueServiceHolder == null) {
            // Needs serverConfig(), headerInterceptor() and gson(), so the first request for it
            // builds those three chains. The remote sources below pair it with requestExecutor()
            // so their calls go through the token handling.
            blueServiceHolder = new blue.provider.BlueRetrofitProvider(serverConfig(), headerInterceptor(), gson());
        }
        return blueServiceHolder;
    }

    public synchronized app.connect2.ConnectGateway connectGateway() {
        // This gateway is given no header interceptor, only the config and Gson. It is the second
        // route, besides blueServiceHolder(), that the token source factory and server data
        // dispatcher receive.
        if (connectGateway == null) connectGateway = new app.connect2.ConnectGatewayImpl(serverConfig(), gson());
        return connectGateway;
    }

    public synchronized app.network2.NetworkStateProvider networkStateProvider() {
        if (networkStateProvider == null) {
            // Wraps the shared connectivity checker. eventSink() is the consumer here.
            networkStateProvider = new app.network2.NetworkStateProvider(connectivityChecker());
        }
        return networkStateProvider;
    }

    // ---- database -------------------------------------------------------------------------------------------

    private com.torrinex.blue.database.BlueDatabase database;

    /** The encrypted database, opened once; the key is made by the Android keystore on first use. */
    public synchronized com.torrinex.blue.database.BlueDatabase database() {
        // The key generator is created only on the first open. It combines a keystore encryptor
        // under the alias blue_db_key, which reports through crashReporter(), with key storage in
        // the context. Every DAO-based repository below calls database(), so whichever runs first
        // opens the database while holding this component's lock.
        if (database == null) {
            app.crypto.KeyGenerator2 keyGenerator = new app.crypto.KeyGeneratorImpl(
                    new security.cipher.KeystoreEncryptor("blue_db_key", crashReporter()),
                    new storage.KeyStorageImpl(context()));
            database = new app.crypto.BlueDatabaseProvider(context(), keyGenerator, crashReporter()).getDatabase();
        }
        return database;
    }

    // ---- session, tokens, companies, servers ----------------------------------------------------------------

    private token.TokenStore tokenStore;
    private app.company2.CompanyStore companyStore;
    private storage.session.SessionStorage sessionStorage;
    private app.session.SessionStore sessionStore;
    private app.data.repository.AlredexKeyPresenter alredexKeyPresenter;
    private tokenpref.TokenPrefMediator tokenPrefMediator;
    private connect.ConnectClient connectClient;
    private app.data.repository.SessionPresenter sessionPresenter;
    private app.data.repository.SessionPresenter2 sessionPresenter2;
    private app.data.repository.CompanyPresenter companyPresenter;
    private app.data.repository.ServerPresenter serverPresenter;
    private app.data.repository.PreferencesPresenter preferencesPresenter;
    private app.data.repository.FeaturePresenter featurePresenter;
    private app.data.repository.FeatureFlagPresenter featureFlagPresenter;
    private app.data.repository.AuthSettingsPresenter authSettingsPresenter;
    private app.data.repository.SyncPresenter syncPresenter;
    private app.data.repository.IntegrationPresenter integrationPresenter;
    private repository.CompanyRepository launcherCompanyRepository;
    private counter.CounterImpl companiesCounter;
    private logout.LogoutController logoutController;

    public synchronized token.TokenStore tokenStore() {
        // tokenStore, companyStore, sessionStorage and sessionStore are four separate cached
        // objects. Each one reads and writes through the same preferenceStore().
        if (tokenStore == null) tokenStore = new token.TokenStoreImpl(preferenceStore());
        return tokenStore;
    }

    public synchronized app.company2.CompanyStore companyStore() {
        if (companyStore == null) companyStore = new app.company2.PreferencesCompanyStore(preferenceStore());
        return companyStore;
    }

    public synchronized storage.session.SessionStorage sessionStorage() {
        if (sessionStorage == null) sessionStorage = new storage.session.SessionStorageImpl(preferenceStore());
        return sessionStorage;
    }

    public synchronized app.session.SessionStore sessionStore() {
        if (sessionStore == null) sessionStore = new app.session.SessionStore(preferenceStore());
        return sessionStore;
    }

    public synchronized app.data.repository.AlredexKeyPresenter alredexKeyPresenter() {
        if (alredexKeyPresenter == null) {
            // Combines the token store and remote config. tokenPrefMediator() and the server
            // environment objects wrap this single instance.
            alredexKeyPresenter = new app.data.repository.AlredexKeyPresenter(schedulerProvider(), tokenStore(),
                    remoteConfigController());
        }
        return alredexKeyPresenter;
    }

    public synchronized tokenpref.TokenPrefMediator tokenPrefMediator() {
        if (tokenPrefMediator == null) {
            // requestExecutor(), headerInterceptor() and DefaultTokenSourceFactory all receive
            // this one mediator. It reads tokens, companies and alredexKeyPresenter() together.
            tokenPrefMediator = new tokenpref.TokenPrefMediator(tokenStore(), companyStore(), alredexKeyPresenter());
        }
        return tokenPrefMediator;
    }

    public synchronized connect.ConnectClient connectClient() {
        if (connectClient == null) {
            // Builds its own NetworkErrorResponse around the shared response handler. It is a
            // distinct object from plainRequestExecutor(), but both report the same way.
            connectClient = new connect.ConnectClientImpl(connectGateway(),
                    new app.connect2.NetworkErrorResponse(responseHandler()));
        }
        return connectClient;
    }

    /** The login session (ServerSettingsStore). */
    public synchronized app.data.repository.SessionPresenter sessionPresenter() {
        if (sessionPresenter == null) {
            // BlueTokenService calls the backend through requestExecutor(), so session calls get
            // token refresh and retry. logoutController(), loginFlow() and many view-model use
            // cases wrap this single presenter.
            sessionPresenter = new app.data.repository.SessionPresenter(schedulerProvider(),
                    new blue.token2.BlueTokenService(blueServiceHolder(), requestExecutor()),
                    new token.mapping.TokenMapperImpl(), integrationDataManager(), tokenStore(), connectClient());
        }
        return sessionPresenter;
    }

    /** The inbound e-mail of the companies (ConnectAuthDataSource). */
    public synchronized app.data.repository.SessionPresenter2 sessionPresenter2() {
        if (sessionPresenter2 == null) {
            // Reads e-mail data through requestExecutor() and keeps it in sessionStore(). The item
            // loaders and counters of the main screen and settings wrap this instance.
            sessionPresenter2 = new app.data.repository.SessionPresenter2(schedulerProvider(),
                    new email2.EmailProviderImpl(blueServiceHolder(), requestExecutor()),
                    new email.EmailMapperImpl(), sessionStore());
        }
        return sessionPresenter2;
    }

    /** The companies of the user (company2.CompanyRepository). */
    public synchronized app.data.repository.CompanyPresenter companyPresenter() {
        if (companyPresenter == null) {
            // The company holder is seeded through BehaviorSubject.createDefault with an empty
            // list. A subscriber therefore gets an empty list at once, before companies are loaded
            // or stored.
            companyPresenter = new app.data.repository.CompanyPresenter(schedulerProvider(),
                    new app.companies.CompaniesRemoteSource(blueServiceHolder(), requestExecutor()),
                    new company.mapping.DefaultCompanyResponseMapper(), companyStore(),
                    new app.companies2.CompaniesHolderImpl(
                            BehaviorSubject.createDefault(Collections.<com.torrinex.blue.domain.company.Company>emptyList())));
        }
        return companyPresenter;
    }

    /** The server list and the selected server (server2.ServerRepository). */
    public synchronized app.data.repository.ServerPresenter serverPresenter() {
        if (serverPresenter == null) {
            // Gets the stored server from serverRepository() and server data through both
            // blueServiceHolder() and connectGateway(). The server list is fetched through
            // networkModule() and the token-free plainRequestExecutor().
            serverPresenter = new app.data.repository.ServerPresenter(schedulerProvider(), serverRepository(),
                    new app.serverdata.ServerDataDispatcher(blueServiceHolder(), connectGateway()),
                    new serverlist.ServerListRepositoryImpl(networkModule(), plainRequestExecutor()),
                    new app.serverdata2.ServerDataMapperImpl());
        }
        return serverPresenter;
    }

    /** The logged-in user (currency.CurrencyRateRepository). */
    public synchronized app.data.repository.PreferencesPresenter preferencesPresenter() {
        if (preferencesPresenter == null) {
            // Reads the logged-in user from sessionStorage(). Most delivery helpers pair this
            // presenter with companyPresenter() to scope documents to the user and company.
            preferencesPresenter = new app.data.repository.PreferencesPresenter(schedulerProvider(), sessionStorage());
        }
        return preferencesPresenter;
    }

    /** What the companies may send (DocumentMetadataContract). */
    public synchronized app.data.repository.FeaturePresenter featurePresenter() {
        if (featurePresenter == null) {
            // The feature repository is built over companyPresenter(), so creating this presenter
            // also creates the company chain and its request executor.
            featurePresenter = new app.data.repository.FeaturePresenter(schedulerProvider(),
                    new feature.FeatureRepository(companyPresenter()), connectClient());
        }
        return featurePresenter;
    }

    /** The app's feature flags (SessionSettings). */
    public synchronized app.data.repository.FeatureFlagPresenter featureFlagPresenter() {
        if (featureFlagPresenter == null) {
            // This AppPreferencesImpl is not the one MainAppActivity receives. Both are built over
            // the same preferenceStore().
            featureFlagPresenter = new app.data.repository.FeatureFlagPresenter(schedulerProvider(),
                    new app.prefs.AppPreferencesImpl(preferenceStore(), crashReporter()));
        }
        return featureFlagPresenter;
    }

    public synchronized app.data.repository.AuthSettingsPresenter authSettingsPresenter() {
        if (authSettingsPresenter == null) {
            // A single preference switch keyed analytics_collection_enabled. SessionStatus inside
            // eventSink() reads it through this presenter.
            authSettingsPresenter = new app.data.repository.AuthSettingsPresenter(schedulerProvider(),
                    new featureswitch.FeatureSwitch(preferenceStore(), "analytics_collection_enabled", true));
        }
        return authSettingsPresenter;
    }

    public synchronized app.data.repository.SyncPresenter syncPresenter() {
        if (syncPresenter == null) {
            // Unlike the presenters around it, the key-value store here is built without
            // preferenceStore().
            syncPresenter = new app.data.repository.SyncPresenter(schedulerProvider(), new app.keyvalue.KeyValueStoreImpl());
        }
        return syncPresenter;
    }

    /** The integration currencies (currency.CurrencyRepository). */
    public synchronized app.data.repository.IntegrationPresenter integrationPresenter() {
        if (integrationPresenter == null) {
            // Remote currencies come through requestExecutor() and are kept in a preference-backed
            // integration currency repository. The ElreTix, currencies and AlreDex view models
            // wrap this instance.
            integrationPresenter = new app.data.repository.IntegrationPresenter(schedulerProvider(),
                    new app.currencies.CurrencyRepositoryImpl(blueServiceHolder(), requestExecutor()),
                    new currency.mapper.CurrencyMapperImpl(),
                    new app.currency.prefs.IntegrationCurrencyRepositoryImpl(preferenceStore()));
        }
        return integrationPresenter;
    }

    public synchronized repository.CompanyRepository launcherCompanyRepository() {
        if (launcherCompanyRepository == null) {
            // Built over featureFlagPresenter(). The launcher's linking handler and the company
            // removal and selection view models share this instance.
            launcherCompanyRepository = new repository.CompanyRepository(featureFlagPresenter());
        }
        return launcherCompanyRepository;
    }

    /** Counts the companies picked on the company screens (CompaniesCountSubject and CountProvider). */
    public synchronized counter.CounterImpl companiesCounter() {
        // BehaviorSubject.create() has no seed, so a subscriber gets nothing until the first count
        // arrives and then gets the latest one. AddCompaniesViewModel and companyStrategyFactory()
        // hold this same counter.
        if (companiesCounter == null) companiesCounter = new counter.CounterImpl(BehaviorSubject.<Integer>create());
        return companiesCounter;
    }

    public synchronized logout.LogoutController logoutController() {
        if (logoutController == null) {
            // Three of the four collaborators wrap sessionPresenter() alone. The token resolver
            // also needs serverPresenter(), so building the controller creates both presenter
            // chains.
            logoutController = new logout.LogoutControllerImpl(
                    new itemflow.TotalsFlowProviderImpl(sessionPresenter()),
                    new app.auth4.ServerSyncFreshness(sessionPresenter()),
                    new app.auth4.ServerTokenResolver(sessionPresenter(), serverPresenter()),
                    new app.auth4.ServerItemProvider(sessionPresenter()));
        }
        return logoutController;
    }

    // ---- settings, features, analytics ----------------------------------------------------------------------

    private app.data.repository.IntegrationSettingsPresenter integrationSettingsPresenter;
    private app.data.repository.CustomTextPresenter customTextPresenter;
    private app.custom.CustomTextRepository customTextRepository;
    private app.repository.AppRepository appRepository;
    private integration.state.StateSource stateSource;
    private app.analytics.EventSink eventSink;

    /** The employee settings of the integration (IntegrationSettingsContract, SettingsStore). */
    public synchronized app.data.repository.IntegrationSettingsPresenter integrationSettingsPresenter() {
        if (integrationSettingsPresenter == null) {
            // Combines the remote settings client with interpretation and document settings over
            // preferenceStore() and remote config. integrationChecker() and the settings view
            // model read this instance.
            integrationSettingsPresenter = new app.data.repository.IntegrationSettingsPresenter(schedulerProvider(),
                    new app.settings2.SettingsApiClient(blueServiceHolder(), requestExecutor()),
                    new settings.mapping.SettingsMapperImpl(),
                    new interpretation.InterpretationPrefsImpl(preferenceStore()),
                    new documents.DocumentSettingsImpl(preferenceStore()), remoteConfigController());
        }
        return integrationSettingsPresenter;
    }

    public synchronized app.custom.CustomTextRepository customTextRepository() {
        if (customTextRepository == null) customTextRepository = new app.custom.CustomTextRepositoryImpl(preferenceStore());
        return customTextRepository;
    }

    /** The texts of the backend, e.g. the user terms (CustomTextApi2). */
    public synchronized app.data.repository.CustomTextPresenter customTextPresenter() {
        if (customTextPresenter == null) {
            // Stores fetched texts through customTextRepository(). ServiceTermsViewModel receives
            // that same repository, so it reads what this presenter wrote.
            customTextPresenter = new app.data.repository.CustomTextPresenter(schedulerProvider(),
                    new api.custom.CustomTextRequest(blueServiceHolder(), requestExecutor()),
                    new app.customtext.CustomTextMapperImpl(), customTextRepository());
        }
        return customTextPresenter;
    }

    public synchronized app.repository.AppRepository appRepository() {
        if (appRepository == null) appRepository = new app.repository.AppRepositoryImpl(preferenceStore());
        return appRepository;
    }

    public synchronized integration.state.StateSource stateSource() {
        if (stateSource == null) {
            // appRepository() is passed twice: directly and through the message flow factory. Both
            // paths read the same repository.
            stateSource = new integration.state.ConditionalStateSource(appRepository(),
                    new integration.state.DefaultMessageFlowFactory(appRepository()), integrationDataManager());
        }
        return stateSource;
    }

    public delivery.IntegrationChecker integrationChecker() {
        // Not cached: each call returns a new checker over the one cached
        // integrationSettingsPresenter(). Callers share the settings state but not the checker
        // object. The uncached accessors below work the same way.
        return new delivery.IntegrationChecker(integrationSettingsPresenter());
    }

    public app.session.AccessTokenProvider accessTokenProvider() {
        // Not cached, so eventSink(), the sync job and the metadata navigator each get their own
        // provider over the same company presenter.
        return new app.session.AccessTokenProvider(companyPresenter());
    }

    /** The analytics of the app (the logger of every screen). */
    public synchronized app.analytics.EventSink eventSink() {
        if (eventSink == null) {
            // The first call builds a wide graph, including the integration manager, the company,
            // session and settings presenters, traceStore() and networkStateProvider().
            // accessTokenProvider() is called twice here, so the account info and the feature
            // factory hold two distinct providers. Every activity injection reads eventSink(), so
            // the first injected screen pays this cost.
            eventSink = new app.analytics.AnalyticsTracker(integrationDataManager(),
                    com.google.firebase.analytics.FirebaseAnalytics.getInstance(context()),
                    new app.account.AccountInfoImpl(accessTokenProvider(),
                            new app.session.SettingsPreferences(companyPresenter())),
                    new feature.FeatureRegistryImpl(new delivery.SettingsHolder(integrationSettingsPresenter()),
                            integrationChecker(), new integration.state.DocumentHolder(appRepository()),
                            new app.state3.PrefsHolder(sessionPresenter2())),
                    new app.methods.MethodResolverImpl(traceStore()), networkStateProvider(),
                    new validation.ValidatorImpl(new email.validation.EmailValidator()),
                    new app.camera.flash.FlashModeLabels(), new text.StringLengthMeasurer(),
                    new app.document.labels.DocumentTypeLabeler(), new contenttype.ContentTypeLabeler(),
                    new auth.session.SessionStatus(authSettingsPresenter()),
                    new integration.features.DefaultFeatureFactory(accessTokenProvider()));
        }
        return eventSink;
    }

    // ---- documents ------------------------------------------------------------------------------------------

    private app.uri2.UriResolver uriResolver;
    private pdf.files.FileStorage fileStorage;
    private app.image.decode.BitmapDecoder bitmapDecoder;
    private documentcache.DocumentCache documentCache;
    private camera.flash.FlashStore flashStore;
    private tempdocument.TempDocumentRepository tempDocumentRepository;
    private pdf.files.PdfComponentToggle pdfComponentToggle;
    private app.expense.mapping.ExpenseCustomDataMapper expenseCustomDataMapper;
    private app.severa.mapping.SeveraDataMapper severaDataMapper;
    private document.mapping.DocumentMapper documentMapper;
    private app.documents2.DocumentRepositoryImpl documentRepository;
    private document.source.DocumentRepository documentSource;
    private app.data.repository.UploadStatePresenter uploadStatePresenter;
    private app.upload.DocumentStore documentStore;
    private attachments.AttachmentHandler attachmentHandler;
    private app.di2.AppComponentImpl documentComponent;
    private di.DependencyComponent dependencyComponent;
    private app.data.repository.UserPresenter userPresenter;

    public synchronized app.uri2.UriResolver uriResolver() {
        // Built from the context. fileStorage() and bitmapDecoder() share this single resolver.
        if (uriResolver == null) uriResolver = new app.uri2.ContextUriResolver(context());
        return uriResolver;
    }

    public synchronized pdf.files.FileStorage fileStorage() {
        if (fileStorage == null) fileStorage = new pdf.files.FileStorageImpl(uriResolver());
        return fileStorage;
    }

    public synchronized app.image.decode.BitmapDecoder bitmapDecoder() {
        if (bitmapDecoder == null) bitmapDecoder = new app.image.decode.AndroidBitmapDecoder(uriResolver());
        return bitmapDecoder;
    }

    /** The capture cache of the camera screens. */
    public synchronized documentcache.DocumentCache documentCache() {
        // Holds captures for the camera, preview, crop and document viewer. They all receive this
        // single cache, so an image cached by one screen is the instance the next one reads.
        if (documentCache == null) documentCache = new documentcache.DocumentCacheImpl();
        return documentCache;
    }

    public synchronized camera.flash.FlashStore flashStore() {
        if (flashStore == null) flashStore = new camera.flash.FlashStoreImpl();
        return flashStore;
    }

    public synchronized tempdocument.TempDocumentRepository tempDocumentRepository() {
        if (tempDocumentRepository == null) {
            // Needs database(). If nothing has opened the database yet, the first camera, preview
            // or crop view model to create a repository over this one opens it.
            tempDocumentRepository = new tempdocument.TempDocumentDbRepository(database().tempDocumentDao());
        }
        return tempDocumentRepository;
    }

    public synchronized pdf.files.PdfComponentToggle pdfComponentToggle() {
        if (pdfComponentToggle == null) {
            // Built from the package manager, the package name and remote config. The metadata
            // activity, the document extractor and appTypeListener() share this instance.
            pdfComponentToggle = new pdf.files.PdfComponentToggleImpl(context().getPackageManager(),
                    context().getPackageName(), remoteConfigController());
        }
        return pdfComponentToggle;
    }

    public session.components.AppTypeListener appTypeListener() {
        // Not cached: each call builds a new delegate over the cached file storage and PDF toggle.
        return new app.integration.IntegrationDelegate(fileStorage(), pdfComponentToggle());
    }

    public app.picker2.DocumentExtractor documentExtractor() {
        // Each call also builds a new intent type resolver through intentTypeResolver(), and a new
        // PDF validator over the integration manager.
        return new app.picker2.DefaultDocumentExtractor(intentTypeResolver(), fileStorage(), bitmapDecoder(),
                new app.picker2.DefaultPdfValidator(integrationDataManager()));
    }

    public app.picker2.IntentTypeResolver intentTypeResolver() {
        return new app.picker2.DefaultIntentTypeResolver(pdfComponentToggle(), uriResolver(), integrationDataManager());
    }

    public app.injection2.IntegrationFragmentFactory integrationFragmentFactory() {
        // Each call builds a new factory with nine freshly created providers. The metadata
        // activity, camera capture and preview each hold their own copy.
        return new app.injection2.IntegrationFragmentFactory(new accountview.AccountViewProvider(),
                new dravotix.DravotixProvider(), new app.severa.SeveraProvider(), new app.invoice.AdministrationProvider(),
                new app.zennera.ZenneraProvider(), new app.expense.metadata.ExpenseProvider(),
                new eldavel.AlreDexProvider(), new app.metadata.melvidor.MelviDorProvider(),
                new app.galnolix.GalnolixProvider());
    }

    public synchronized app.expense.mapping.ExpenseCustomDataMapper expenseCustomDataMapper() {
        if (expenseCustomDataMapper == null) {
            // jsonParser() is the shared parser, so expense custom data is decoded with the same
            // date rules as everything else.
            expenseCustomDataMapper = new app.expense.mapping.ExpenseCustomDataMapperImpl(
                    new app.expense.mapping.ExpenseTypeMapperImpl(), new app.expense.mapping.ExpenseCurrencyMapperImpl(),
                    jsonParser());
        }
        return expenseCustomDataMapper;
    }

    public synchronized app.severa.mapping.SeveraDataMapper severaDataMapper() {
        if (severaDataMapper == null) {
            // jsonParser() is passed twice: to the EvriLin mapper and to the data mapper itself.
            // Both receive the one cached parser.
            severaDataMapper = new app.severa.mapping.SeveraDataMapperImpl(
                    new app.severa.mapping.EvriLinMapperImpl(jsonParser()), new app.severa.mapping.SeveraProductMapperImpl(),
                    new app.severa.mapping.PrileDexMapperImpl(), jsonParser());
        }
        return severaDataMapper;
    }

    public synchronized document.mapping.DocumentMapper documentMapper() {
        if (documentMapper == null) {
            // The converter factory takes expenseCustomDataMapper() and severaDataMapper(), the
            // same instances customDataSyncPresenter() uses. Stored documents and downloaded
            // custom data are therefore converted by one set of mappers.
            documentMapper = new document.mapping.DefaultDocumentMapper(
                    new quaveren.IntegrationConverterFactory(
                            new app.integration.columns.ExportColumnsProvider(integrationDataManager()), dateFormatter(),
                            new app.zennera.convert.ZenneraCustomDataMapperImpl(jsonParser()), severaDataMapper(),
                            expenseCustomDataMapper()),
                    integrationDataManager());
        }
        return documentMapper;
    }

    /** The one document repository (storage.MetadataDao) every delivery holder works on. */
    public synchronized app.documents2.DocumentRepositoryImpl documentRepository() {
        if (documentRepository == null) {
            // The selection store starts from an empty list and three BehaviorSubjects without
            // seeds, so its subscribers get nothing until the first selection update. The delivery
            // helpers below each wrap this single instance, which is how the forms, archive
            // screens and sync job work on the same documents.
            documentRepository = new app.documents2.DocumentRepositoryImpl(schedulerProvider(),
                    new app.metadata.RoomMetadataRepository(database()),
                    new app.documents3.DocumentApiClient(blueServiceHolder(), requestExecutor()),
                    new mapping.MetadataMapper(documentMapper()),
                    new document.preferences.DocumentPreferencesImpl(preferenceStore()),
                    new document.selection.DocumentSelectionStoreImpl(new ArrayList<>(), BehaviorSubject.create(),
                            BehaviorSubject.create(), BehaviorSubject.create(), new document.selection.DocumentSelection()),
                    tempDocumentRepository());
        }
        return documentRepository;
    }

    /** The shown documents' photo cache (document.source.DocumentRepository). */
    public synchronized document.source.DocumentRepository documentSource() {
        if (documentSource == null) {
            // Built over preferenceStore() and the schedulers. The document viewer and the Picasso
            // loaders all receive this instance.
            documentSource = new document.source.DocumentRepository(preferenceStore(), schedulerProvider());
        }
        return documentSource;
    }

    /** The upload states, shared by the sink the uploads write and the source the forms read. */
    public synchronized app.data.repository.UploadStatePresenter uploadStatePresenter() {
        if (uploadStatePresenter == null) {
            // The BehaviorSubject has no seed: readers get nothing until the first upload state,
            // then the latest. The writer is the ItemSinkImpl in documentStore() and the reader is
            // the ItemSourceImpl in dependencyComponent().
            uploadStatePresenter = new app.data.repository.UploadStatePresenter(schedulerProvider(),
                    BehaviorSubject.create());
        }
        return uploadStatePresenter;
    }

    public synchronized app.upload.DocumentStore documentStore() {
        if (documentStore == null) {
            // Builds its own DocumentUploader and DocumentLoader over documentRepository(). It
            // also pulls in eventSink(), so the first request for the store can build the whole
            // analytics graph.
            documentStore = new app.upload.DocumentStoreImpl(new delivery.DocumentUploader(documentRepository()),
                    schedulerProvider(), integrationChecker(), new app.auth4.MetadataSyncManager(sessionPresenter()),
                    new app.server.gateway.ServerEnvironmentHolder(alredexKeyPresenter()),
                    new delivery.DocumentLoader(documentRepository(), companyPresenter()), integrationDataManager(),
                    eventSink(), connectivityChecker(), new datasource.ItemSinkImpl(uploadStatePresenter()));
        }
        return documentStore;
    }

    public synchronized attachments.AttachmentHandler attachmentHandler() {
        if (attachmentHandler == null) {
            // Creates another DocumentUploader over the same repository, separate from the one
            // inside documentStore(). Building the handler also builds documentStore() and a new
            // documentOpener().
            attachmentHandler = new attachments.AttachmentHandlerImpl(documentOpener(), integrationChecker(),
                    schedulerProvider(), new delivery.DocumentUploader(documentRepository()), fileStorage(),
                    integrationDataManager(), bitmapDecoder(), documentStore());
        }
        return attachmentHandler;
    }

    public pdf.files.DocumentOpener documentOpener() {
        // Not cached: every call gives a new opener with a new ReportHolder, over the cached
        // resolver, file storage and repository.
        return new pdf.files.DocumentOpenerImpl(uriResolver(), fileStorage(),
                new delivery.ReportHolder(documentRepository()));
    }

    /** The document draft and its holders, shared by every form (app.di2.AppComponent). */
    public synchronized app.di2.AppComponentImpl documentComponent() {
        if (documentComponent == null) {
            // The repository is read into a local once, so every holder on the following lines is
            // given the same instance.
            app.documents2.DocumentRepositoryImpl repo = documentRepository();
            // All the delivery holders here wrap repo. The ByteHolderImpl is created once,
            // together with this component, and lives as long as this cached object.
            documentComponent = new app.di2.AppComponentImpl(resourceProvider(), new delivery.ConfigHolder(repo),
                    new delivery.TokenHolder(repo), new delivery.DocumentContext(repo, preferencesPresenter(), companyPresenter()),
                    new delivery.VoucherBuilder(repo, preferencesPresenter(), companyPresenter()),
                    new delivery.LogHolder(repo), new delivery.ClientHolder(repo), integrationDataManager(), eventSink(),
                    schedulerProvider(), new calvito.ByteHolderImpl(),
                    new delivery.ApiMetadataFactory(repo, integrationDataManager()));
        }
        return documentComponent;
    }

    /** What the form view models build on (di.DependencyComponent). */
    public synchronized di.DependencyComponent dependencyComponent() {
        if (dependencyComponent == null) {
            // Requires documentComponent() and attachmentHandler(). The first form view model to
            // ask for it therefore triggers the document store, the uploader and eventSink().
            dependencyComponent = new di.DependencyComponentImpl(new app.network.ApiHolder(documentRepository()),
                    new app.network.ApiSessionHolder(documentRepository()), integrationChecker(), documentComponent(),
                    attachmentHandler(),
                    new app.document.load.PicassoDocumentLoader(bitmapDecoder(), documentSource(), fileStorage()),
                    new datasource.ItemSourceImpl(uploadStatePresenter()));
        }
        return dependencyComponent;
    }

    /** The invoice states of the sent documents (sync.SyncRepository). */
    public synchronized app.data.repository.UserPresenter userPresenter() {
        if (userPresenter == null) {
            // A second RoomMetadataRepository over the same database as documentRepository(). The
            // PublishSubject keeps no last value, so only subscribers present when an event is
            // pushed receive it.
            userPresenter = new app.data.repository.UserPresenter(
                    new app.invoices.InvoiceStatesClient(blueServiceHolder(), requestExecutor()),
                    new app.metadata.RoomMetadataRepository(database()),
                    new invoice.mapping.InvoiceMapperAdapter(documentMapper()), PublishSubject.create(),
                    schedulerProvider());
        }
        return userPresenter;
    }

    public delivery.IntegrationSourceResolver sourceResolver() {
        // The local keeps one repository reference for the resolver and its period calculator.
        // Each call still builds a new resolver and a new item loader.
        app.documents2.DocumentRepositoryImpl repo = documentRepository();
        return new delivery.IntegrationSourceResolver(repo,
                new delivery.PeriodCalculator(repo, preferencesPresenter(), companyPresenter()),
                new app.state3.ItemLoaderImpl(sessionPresenter2()), integrationDataManager());
    }

    public delivery.MetadataBuilder metadataBuilder() {
        // Not cached: each caller gets a new builder with a new counter holder and new integration
        // settings.
        return new delivery.MetadataBuilder(integrationDataManager(), new delivery.CounterHolder(documentRepository()),
                new app.session.IntegrationSettings(companyPresenter(), integrationDataManager()));
    }

    public qrscan.QrScanner qrScanner() {
        // getSelectedItem() is read once, when the scanner is built. A scanner kept across an
        // integration change keeps the earlier selection, while a new call reads the current one.
        return new qrscan.QrScannerImpl(
                new app.textutil.DefaultJsonTextHelper(integrationDataManager().getSelectedItem()), jsonParser());
    }

    public qr.QrHelper qrHelper() {
        // Each call builds a new scanner through qrScanner(), so every new helper sees the
        // integration selected at that moment.
        return new qr.QrHelper(qrScanner(), integrationDataManager());
    }

    public scheduling.BackgroundJobScheduler backgroundJobScheduler() {
        // The JobScheduler is cast from getSystemService and paired with the package name. Each
        // call returns a new scheduler wrapper.
        return new scheduling.PlatformBackgroundJobScheduler(
                (JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE), context().getPackageName());
    }

    // ---- custom data and the integrations' own data ---------------------------------------------------------

    private data.customdata.CustomDataSyncPresenter customDataSyncPresenter;
    private customdata.CustomDataSyncer customDataSyncer;
    private app.expense.viewmodel.ExpenseTypeViewModel expenseTypes;
    private app.expense.viewmodel.ExpenseCurrencyViewModel expenseCurrencies;
    private app.severa2.SeveraPresenter severaPresenter;
    private app.syvono.ZenneraRepository zenneraRepository;
    private app.devices.DeviceRegistration deviceRegistration;

    /** The custom data download (GET v2/customData) and its states (SyncApi). */
    public synchronized data.customdata.CustomDataSyncPresenter customDataSyncPresenter() {
        if (customDataSyncPresenter == null) {
            // The sync state subject has no seed, and timestamps go to lastSyncTimestampDao. The
            // mapper reuses the cached expense and Severa mappers but builds its own Zennera
            // converter.
            customDataSyncPresenter = new data.customdata.CustomDataSyncPresenter(schedulerProvider(),
                    new api.custom.CustomDataRequest(blueServiceHolder(), requestExecutor()),
                    new data.customdata.CustomDataMapperImpl(expenseCustomDataMapper(),
                            new app.zennera.convert.ZenneraPayloadConverterAdapter(
                                    new app.zennera.convert.ZenneraPayloadMapperImpl(jsonParser())),
                            severaDataMapper()),
                    new store.CustomDataStoreImpl(database().lastSyncTimestampDao()), BehaviorSubject.create());
        }
        return customDataSyncPresenter;
    }

    /**
     * The custom-data update per integration: the loader downloads the data and stores it where the forms read it
     * (expense types and currencies, Severa cases/products/taxes, Zennera payloads) for the user and company.
     */
    public synchronized customdata.CustomDataSyncer customDataSyncer() {
        if (customDataSyncer == null) {
            com.torrinex.blue.database.BlueDatabase db = database();
            // The loader is built only to take its updates(), which the syncer consumes. The
            // expense sync view model gets its own type and currency repositories on the same DAOs
            // that expenseTypes() and expenseCurrencies() use. Severa and Zennera data go through
            // the cached severaPresenter() and zenneraRepository().
            customDataSyncer = new customdata.CustomDataSyncerImpl(new customdata.CustomDataLoaderImpl(
                    customDataSyncPresenter(), preferencesPresenter(), companyPresenter(),
                    new app.expense.viewmodel.ExpenseSyncViewModel(schedulerProvider(),
                            new expense.repository.ExpenseSyncRepositoryImpl(
                                    new expense.repository.ExpenseTypeRepositoryImpl(db.expenseTypeDao()),
                                    new expense.repository.ExpenseCurrencyRepositoryImpl(db.expenseCurrencyDao())),
                            expenseCustomDataMapper()),
                    severaPresenter(), zenneraRepository()).updates());
        }
        return customDataSyncer;
    }

    public customdata.CustomDataDeleter customDataDeleter() {
        // Not cached. Its timestamp store is a new object on the same lastSyncTimestampDao as
        // customDataSyncPresenter(), so clearing through it affects what the sync presenter reads.
        return new customdata.CustomDataDeleter(new store.CustomDataStoreImpl(database().lastSyncTimestampDao()),
                sessionStorage(), companyStore());
    }

    /** The expense types of the expense manager (ExpenseTypeRepository). */
    public synchronized app.expense.viewmodel.ExpenseTypeViewModel expenseTypes() {
        if (expenseTypes == null) {
            // The default expense type lives in preferences, while the list comes from the
            // database. The ExpenseTypesFragment injection reads the default through a separate
            // ExpenseTypePreferences over the same store.
            expenseTypes = new app.expense.viewmodel.ExpenseTypeViewModel(schedulerProvider(),
                    new app.expense.settings.ExpenseTypePreferences(preferenceStore()),
                    new expense.repository.ExpenseTypeRepositoryImpl(database().expenseTypeDao()),
                    new app.expense.mapping.ExpenseTypeMapperImpl());
        }
        return expenseTypes;
    }

    /** The expense currencies of the expense manager (ExpenseCurrencyRepository). */
    public synchronized app.expense.viewmodel.ExpenseCurrencyViewModel expenseCurrencies() {
        if (expenseCurrencies == null) {
            // Like expenseTypes(): preference default, DAO-backed list. metadataDependencies()
            // passes this instance to three holders.
            expenseCurrencies = new app.expense.viewmodel.ExpenseCurrencyViewModel(schedulerProvider(),
                    new app.expense.settings.ExpenseCurrencyPreferences(preferenceStore()),
                    new expense.repository.ExpenseCurrencyRepositoryImpl(database().expenseCurrencyDao()),
                    new app.expense.mapping.ExpenseCurrencyMapperImpl());
        }
        return expenseCurrencies;
    }

    /** The Severa data: the form, the case picker and the phase picker share its state. */
    public synchronized app.severa2.SeveraPresenter severaPresenter() {
        if (severaPresenter == null) {
            com.torrinex.blue.database.BlueDatabase db = database();
            // One local store over three DAOs of the same database, plus an in-memory cache that
            // lives as long as this presenter. Every Severa use case built in ViewModelC reaches
            // this instance through severa().
            severaPresenter = new app.severa2.SeveraPresenter(schedulerProvider(),
                    new severa.local.SeveraLocalStoreImpl(db.caseAccess(), db.productAccess(), db.prileDexDao()),
                    new app.integration.severa.InMemorySeveraCache(), severaDataMapper());
        }
        return severaPresenter;
    }

    /** The Zennera payloads: the form and the payloads screen share the picked values. */
    public synchronized app.syvono.ZenneraRepository zenneraRepository() {
        if (zenneraRepository == null) {
            // The Zennera form and payloads view models reach this instance through several
            // holders. Its custom data store is app.zennera.customdata.CustomDataStoreImpl, a
            // different class from the timestamp store used for sync.
            zenneraRepository = new app.syvono.ZenneraRepository(schedulerProvider(),
                    new zennera.ZenneraPayloadRepositoryImpl(database().zenneraPayloadDao()),
                    new app.zennera.convert.ZenneraPayloadConverterAdapter(
                            new app.zennera.convert.ZenneraPayloadMapperImpl(jsonParser())),
                    new app.zennera.customdata.CustomDataStoreImpl());
        }
        return zenneraRepository;
    }

    public synchronized app.devices.DeviceRegistration deviceRegistration() {
        if (deviceRegistration == null) {
            // Calls go through requestExecutor(). The launcher, the main screen's FCM controller
            // and the FCM service share this instance.
            deviceRegistration = new app.devices.DeviceRegistrationApi(blueServiceHolder(), requestExecutor());
        }
        return deviceRegistration;
    }

    /** The camera of the capture screens: CameraX on a device; the stand-in camera (stubs/) on the JVM test host. */
    public camera.CameraStateHolder cameraStateHolder() {
        // Robolectric reports robolectric as Build.FINGERPRINT. Only then does the holder read a
        // JPEG in the app's files directory instead of using CameraX. Not cached: each call builds
        // a new holder.
        if ("robolectric".equals(android.os.Build.FINGERPRINT)) {
            return new camera.standin.StandInCameraStateHolder(new java.io.File(context().getFilesDir(), "stand_in_camera.jpg"));
        }
        return new camera.CameraXControllerFactory(new camera3.DefaultFlashModeMapper());
    }

    public String versionName() {
        try {
            // Flags 0 request only the basic package info, which is enough for versionName.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // The only failure handled is a missing package. It yields null, and AboutViewModel is
            // given that value as is.
            return null;
        }
    }

    // ---- login --------------------------------------------------------------------------------------------

    public login.LoginFlow loginFlow() {
        // Not cached. Each login flow gets a new app type listener and a validator over the
        // session, company and preferences presenters.
        return new login.DefaultLoginFlow(integrationStatePresenter(), sessionPresenter(), companyPresenter(),
                preferencesPresenter(), featurePresenter(), documentRepository(), appTypeListener(),
                integrationDataManager(),
                new login.CompanyLoginValidator(sessionPresenter(), companyPresenter(), preferencesPresenter()));
    }

    public logout.SessionCompletableProvider sessionCompletableProvider() {
        // Not cached. AppDependencies bundles nine collaborators, and the provider adds a new item
        // loader and a connection provider over the shared repository.
        return new logout.SessionCompletableFactory(
                new app.di4.AppDependencies(schedulerProvider(), featurePresenter(), preferencesPresenter(),
                        companyPresenter(), documentRepository(), sessionPresenter(), sessionPresenter2(),
                        integrationStatePresenter(), appTypeListener()),
                new app.state3.ItemLoaderImpl(sessionPresenter2()), new delivery.ConnectionProvider(documentRepository()));
    }

    public app.session.CompanyIdentificationSaver companyIdentificationSaver() {
        // Not cached. The launcher, main and remove-company view models each get their own saver
        // over the same presenters.
        return new app.session.CompanyIdentificationSaver(companyPresenter(), sessionPresenter(), integrationDataManager());
    }

    // ==== components below the application component ========================================================

    /** Builds the activity-retained component of an activity (ActivityRetainedComponentManager). */
    static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent app;

        ActivityRetainedCBuilder(AppComponent app) {
            this.app = app;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Every build() returns a new retained component with empty caches, all backed by this
            // AppComponent.
            return new ActivityRetainedC(app);
        }
    }

    /**
     * Lives as long as an activity across configuration changes: the parent of the activity and view-model
     * components. It holds what one archive screen shares between its view models and fragments.
     */
    static final class ActivityRetainedC extends ServiceComponentBase
            implements dagger.hilt.android.components.ActivityRetainedComponent {
        final AppComponent app;
        /**
         * Created once per retained component through the factory, and returned as is by
         * getActivityRetainedLifecycle().
         */
        private final dagger.hilt.android.ActivityRetainedLifecycle lifecycle =
                dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        private app.data.repository.CountdownPresenter countdownPresenter;
        private app.apprate.AppRateHandler appRateHandler;
        private apprate.AppRatePresenter appRatePresenter;
        private archivedata.ArchiveRepository archiveRepository;

        ActivityRetainedC(AppComponent app) {
            this.app = app;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // The builder keeps this retained component, so each ActivityC it builds, and that
            // activity's fragments, reach this component's cached objects.
            return new ActivityCBuilder(this);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        /** Counts the sent documents towards the rating prompt (RatingPromptNavigator). */
        synchronized app.data.repository.CountdownPresenter countdownPresenter() {
            // Scoped to this retained component. The four rating stores in appRateHandler() and
            // the PostponeStore of MainAppActivity all wrap this one presenter, so they share its
            // count of sent documents.
            if (countdownPresenter == null) {
                countdownPresenter = new app.data.repository.CountdownPresenter(app.schedulerProvider(),
                        new app.feedback.PrefsSentDocTracker(app.preferenceStore()));
            }
            return countdownPresenter;
        }

        synchronized app.apprate.AppRateHandler appRateHandler() {
            if (appRateHandler == null) {
                app.data.repository.CountdownPresenter c = countdownPresenter();
                // Reads countdownPresenter() once into c, so all four rating stores share one
                // instance. Connectivity and remote config come from the app component.
                appRateHandler = new app.apprate.AppRateHandlerImpl(new rating.FeedbackNavigator(c),
                        new rating.StoreNavigator(c), new rating.PostponeStore(c), new rating.RateStore(c),
                        app.connectivityChecker(), app.remoteConfigController());
            }
            return appRateHandler;
        }

        synchronized apprate.AppRatePresenter appRatePresenter() {
            if (appRatePresenter == null) appRatePresenter = new apprate.AppRatePresenter(appRateHandler());
            return appRatePresenter;
        }

        synchronized archivedata.ArchiveRepository archiveRepository() {
            // archiveRepository, appRatePresenter, appRateHandler and countdownPresenter form a
            // cached chain. Archive view models under one retained component therefore share one
            // ArchiveRepository.
            if (archiveRepository == null) archiveRepository = new archivedata.ArchiveRepository(appRatePresenter());
            return archiveRepository;
        }
    }

    static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final ActivityRetainedC retained;
        private android.app.Activity activity;

        ActivityCBuilder(ActivityRetainedC retained) {
            this.retained = retained;
        }

        @Override
        public ActivityCBuilder activity(android.app.Activity activity) {
            // Dagger's checkNotNull throws a NullPointerException at once, so a null activity
            // fails here rather than in build().
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            // Fails if activity() was not called first. The cast that follows accepts only a
            // FragmentActivity: a plain Activity makes it throw ClassCastException.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
            return new ActivityC(retained, (androidx.fragment.app.FragmentActivity) activity);
        }
    }

    /** One per activity: injects the activity and builds the components of its fragments and views. */
    static final class ActivityC extends ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, severa.phases.ui.SeveraPhaseInjector {
        final AppComponent app;
        final ActivityRetainedC retained;
        final androidx.fragment.app.FragmentActivity activity;
        private com.torrinex.blue.archive.navigation.ArchiveNavigatorImpl archiveNavigator;

        ActivityC(ActivityRetainedC retained, androidx.fragment.app.FragmentActivity activity) {
            // The AppComponent comes from the retained component, so this activity and its
            // fragments resolve app-wide objects from the same component as the retained scope.
            this.app = retained.app;
            this.retained = retained;
            this.activity = activity;
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(this);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new ViewModelCBuilder bound to this activity's retained component.
            // View models created through it can therefore reach retained-scoped objects such as
            // archiveRepository().
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
                    .newInstance(app.application(), ViewModelC.KEYS, new ViewModelCBuilder(retained));
        }

        @Override
        public app.viewmodel.hilt.HiltViewModelFactories.HiltViewModelFactoryProvider getFactories() {
            return new app.viewmodel.hilt.HiltViewModelFactories.HiltViewModelFactoryProvider(app.application(),
                    ViewModelC.KEYS, new ViewModelCBuilder(retained));
        }

        String resultKey(Class<?> launcherType) {
            // The key is the fully qualified class name. Every call site passes
            // ResultLauncher.class, so all NavigatorWitResultImpl instances of one activity
            // register under the same key, including those FragmentC.resultLauncher builds.
            return launcherType.getName();
        }

        /** The image picker of an archive screen, shared by its fragments (its result key is fixed). */
        synchronized com.torrinex.blue.archive.navigation.ArchiveNavigatorImpl archiveNavigator() {
            if (archiveNavigator == null) {
                // Cached per activity and registered on that activity's result registry. Every
                // archive fragment of the activity gets this one navigator.
                archiveNavigator = new com.torrinex.blue.archive.navigation.ArchiveNavigatorImpl(
                        activity.getActivityResultRegistry());
            }
            return archiveNavigator;
        }

        @Override
        public void inject(com.torrinex.blue.launcher.BlueMainActivity a) {
            // The linking handler combines session, company, feature and integration objects. The
            // company presenter is wrapped four times in separate objects, but it is the same
            // presenter each time.
            a.mAppOpenController = new app.linking.DefaultLinkingHandler(
                    new login.ApiClientWrapper(app.featurePresenter()), app.integrationDataManager(),
                    app.launcherCompanyRepository(), new app.session.CompanyPreferences(app.companyPresenter()),
                    new app.state2.StateHolder(app.preferencesPresenter()),
                    new app.session.LoginStateProvider(app.companyPresenter()),
                    new app.session.SessionCleanerImpl(app.companyPresenter(), app.sessionPresenter()));
            a.mRemoteConfigController = app.remoteConfigController();
            a.logger = app.eventSink();
            // Registers against the activity's own registry, so its results reach this activity.
            a.navigator = new com.torrinex.blue.launcher.navigation.BlueMainNavigatorImpl(a.getActivityResultRegistry());
            a.crashReporter = app.crashReporter();
        }

        @Override
        public void injectBaseActivity(base.BaseActivity a) {
            // Every BaseActivity gets the logger. Only QrActivity and ElreTixActivity get more,
            // chosen by runtime type with QrActivity checked first.
            a.logger = app.eventSink();
            if (a instanceof com.torrinex.blue.qr.QrActivity) {
                com.torrinex.blue.qr.QrActivity qr = (com.torrinex.blue.qr.QrActivity) a;
                qr.permissionHandler = new app.permission.CameraCaptureController();
                // cameraStateHolder() is not cached, so each QrActivity gets its own holder,
                // chosen by Build.FINGERPRINT.
                qr.permissionHelper = app.cameraStateHolder();
                qr.crashReporter = app.crashReporter();
                qr.viewModelDelegate = new camera.preview.CameraController();
            } else if (a instanceof com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity) {
                ((com.torrinex.blue.metadata.content.alredex.currency.ElreTixActivity) a).currencyAdapter =
                        new elretix.ElreTixAdapter(a);
            }
        }

        @Override
        public void inject(com.torrinex.blue.login.tutorial.LoginTutorialActivity a) {
            // The tutorial pager adapter is given the activity itself.
            a.mAdapter = new app.fragment.TutorialPagerAdapter(a);
            a.crashReporter = app.crashReporter();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.login.LoginActivity a) {
            a.crashReporter = app.crashReporter();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.login.server.ServerListActivity a) {
            // The adapter is new per activity. Connectivity is the shared checker.
            a.serverListAdapter = new serverlist2.ServerListAdapter();
            a.networkUtils = app.connectivityChecker();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.login.country.CountrySelectionActivity a) {
            // The country adapter is given the activity itself.
            a.mCountryAdapter = new app.countries.CountryAdapter(a);
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity a) {
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.authentication.AuthenticationNavigationActivity a) {
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity a) {
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.main.MainAppActivity a) {
            a.navigator = new com.torrinex.blue.main.navigation.MainAppNavigatorImpl(a.getActivityResultRegistry());
            // The navigator registers its result launcher when the screen is created (add company, remove company).
            a.getLifecycle().addObserver(((com.torrinex.blue.main.navigation.MainAppNavigatorImpl) a.navigator).getLifecycleObserver());
            a.companiesAdapter = new app.company.ui.CompanyListAdapter();
            // The receiver combines the application context with the shared connectivity checker.
            a.mNetworkStateReceiver = new network.NetworkStateReceiver(app.context(), app.connectivityChecker());
            // tokenProvider() and deviceRegistration() are cached, so the FCM controller and its
            // Play Services checker hold the same instances as BlueFcmListenerService.
            a.mFcmController = new fcm.FcmController(
                    new app.push.PlayServicesCheckerImpl(new app.auth4.MetadataSyncManager(app.sessionPresenter()),
                            app.integrationDataManager(), com.google.android.gms.common.GoogleApiAvailability.getInstance(),
                            app.resourceProvider(), app.notificationHelper(),
                            new app.document.loader.DocumentLoaderImpl(new app.data.repository.DetailsPresenter(
                                    app.schedulerProvider(), app.deviceRegistration(),
                                    new responsemapping.ResponseMapperImpl())),
                            app.tokenProvider()),
                    app.tokenProvider(), app.deviceRegistration(), app.crashReporter());
            // Wraps the retained scope's countdownPresenter(), the same instance that the rating
            // stores of appRateHandler() count with.
            a.mAppRateController = new apprate.AppRateController(new rating.PostponeStore(retained.countdownPresenter()));
            // A new AppPreferencesImpl per activity, over the same preference store as
            // featureFlagPresenter().
            a.appSettings = new app.prefs.AppPreferencesImpl(app.preferenceStore(), app.crashReporter());
            a.mainAppDataLogger = new logging.MainAppDataLogger(app.crashReporter(), app.integrationDataManager(),
                    app.companyPresenter());
            // backgroundJobScheduler() is not cached, so this activity holds its own wrapper
            // around the system JobScheduler.
            a.mJobScheduler = app.backgroundJobScheduler();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.companies.remove.RemoveCompanyActivity a) {
            a.companyAdapter = new company.CompanyListAdapter();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorActivity a) {
            a.logger = app.eventSink();
        }

        @Override
        public void injectActivity(com.torrinex.blue.metadata.MetadataActivity a) {
            // The file share manager field receives the cached pdfComponentToggle().
            a.mFileShareManager = app.pdfComponentToggle();
            // A new fragment factory for each MetadataActivity.
            a.mMetadataFragFactory = app.integrationFragmentFactory();
            a.navigator = new com.torrinex.blue.metadata.navigator.MetadataActivityNavigatorImpl(
                    a.getActivityResultRegistry());
            a.documentExtractor = app.documentExtractor();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity a) {
            a.evriLinAdapter = new app.evrilin.EvriLinAdapter(a);
            // The key comes from resultKey, so this navigator shares its registry key with the
            // other ResultLauncher-keyed navigators of the activity.
            a.navigator = new com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl(
                    a.getActivityResultRegistry(), resultKey(activity.result.ResultLauncher.class));
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity a) {
            // The phase adapter is given the activity. Its navigator uses the same shared result
            // key as EvriLinActivity's.
            a.severaPhaseAdapter = new app.amount.SeveraPhaseAdapter(a);
            a.navigator = new com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl(
                    a.getActivityResultRegistry(), resultKey(activity.result.ResultLauncher.class));
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity a) {
            // A new WeakHashMap per activity. ZenneraPayloadsViewModel is given a different
            // WeakHashMap of its own.
            a.customSpinners = new java.util.WeakHashMap<>();
            a.logger = app.eventSink();
        }

        @Override
        public void inject(com.torrinex.blue.archive.singlelist.SingleListArchiveActivity a) {
            a.mNetworkUtils = app.connectivityChecker();
            a.logger = app.eventSink();
        }

        @Override
        public void injectTabbedArchiveActivity(com.torrinex.blue.archive.tabs.TabbedArchiveActivity a) {
            // The tab adapter is given the activity. Connectivity and job scheduling mirror
            // MainAppActivity's injection.
            a.mTabAdapter = new tabs.ArchiveTabsAdapter(a);
            a.mNetworkUtils = app.connectivityChecker();
            a.mJobScheduler = app.backgroundJobScheduler();
            a.logger = app.eventSink();
        }
    }

    static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final ActivityC activityC;
        private androidx.fragment.app.Fragment fragment;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(androidx.fragment.app.Fragment fragment) {
            // A null fragment fails here at once with a NullPointerException.
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            // Fails when fragment() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
            return new FragmentC(activityC, fragment);
        }
    }

    /** One per fragment: injects the fragment; its pickers show their dialogs where it listens for results. */
    static final class FragmentC extends FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, app.severa.ui.SeveraProductsInjector {
        final AppComponent app;
        final ActivityC activityC;
        final androidx.fragment.app.Fragment fragment;

        FragmentC(ActivityC activityC, androidx.fragment.app.Fragment fragment) {
            this.app = activityC.app;
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragment view models come from the same retained scope
            // as the activity's.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public app.viewmodel.hilt.HiltViewModelFactories.HiltViewModelFactoryProvider getFactories() {
            return activityC.getFactories();
        }

        private android.os.Bundle arguments() {
            android.os.Bundle arguments = fragment.getArguments();
            // When the fragment has no arguments, an empty Bundle stands in. getString then
            // returns null and containsKey returns false instead of throwing.
            return arguments != null ? arguments : new android.os.Bundle();
        }

        private app.dialogs.FragmentTagStore fragmentTagStore() {
            // Each call builds a new tag store over the parent fragment manager. The date, type
            // and bottom-sheet pickers below each get their own store over that manager.
            return new app.dialogs.FragmentTagStoreImpl(fragment.getParentFragmentManager());
        }

        private app.datepicker.DatePickerController datePicker() {
            // The date picker works with the shared dateOperations().
            return new app.datepicker.DatePickerPresenter(fragmentTagStore(), app.dateOperations());
        }

        private app.dialog.TypePickerLauncher typePicker() {
            return new app.dialog.TypePickerLauncherImpl(fragmentTagStore());
        }

        private ui.bottomsheet.BottomSheetShower bottomSheets() {
            return new ui.bottomsheet.NavigatorBottomSheetShower(fragmentTagStore());
        }

        private activity.result.ResultLauncher resultLauncher(Class<?> launcherType) {
            // Registers on the hosting activity's registry under activityC.resultKey. The launcher
            // therefore shares its key with the activity's ResultLauncher-keyed navigators.
            return new com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl(
                    fragment.requireActivity().getActivityResultRegistry(), activityC.resultKey(launcherType));
        }

        /** What every document form shows its document with (DocumentViewerFragment). */
        private void injectDocumentViewer(app.bottomslide.DocumentViewerFragment<?, ?, ?> f) {
            app.documents2.DocumentRepositoryImpl repo = app.documentRepository();
            // Builds the presenter factory from the shared repository, the photo cache, the
            // capture cache and documentOpener(). documentSource() is called twice and both calls
            // return the same cached instance.
            f.documentRetrieverFactory = new app.document2.DocumentPresenterFactoryImpl(new delivery.FormatLookup(repo),
                    new photocache.CachedPhotoUrlUseCase(app.documentSource()), new delivery.CacheHolder(repo),
                    app.documentCache(), new delivery.ReceiptBuilder(repo, app.preferencesPresenter(), app.companyPresenter()),
                    app.documentSource(), app.documentOpener(), app.schedulerProvider(), app.fileStorage());
            f.mStatusViewModel = new app.slide.ScanStateHolder(app.resourceProvider());
            // The callback is given a NetworkRequest that asks only for the INTERNET capability,
            // together with the shared connectivity checker.
            f.networkStateReceiver = new app.network.connectivity.NetworkAvailabilityCallback(app.connectivityChecker(),
                    new android.net.NetworkRequest.Builder()
                            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET).build());
            f.networkUtils = app.connectivityChecker();
            // A new PicassoDocumentLoader per fragment, separate from the one inside
            // dependencyComponent(), but over the same decoder, photo cache and file storage.
            f.documentLoader = new app.document.load.PicassoDocumentLoader(app.bitmapDecoder(), app.documentSource(),
                    app.fileStorage());
            f.bitmapConverter = app.bitmapDecoder();
            f.analyticsLogger = app.crashReporter();
        }

        private void injectExpenseForm(app.invoice.ExpenseFormFragment<?, ?> f) {
            // Administration forms take this path: a result launcher, three pickers, then the
            // shared document viewer wiring.
            f.resultLauncher = resultLauncher(activity.result.ResultLauncher.class);
            f.datePickerController = datePicker();
            f.typePickerController = typePicker();
            f.bottomSheetController = bottomSheets();
            injectDocumentViewer(f);
        }

        private void injectAlreDexForm(eldavel.AlreDexMetadataFragment<?, ?> f) {
            f.datePickerController = datePicker();
            f.amountController = typePicker();
            // The currency navigator registers on the hosting activity's registry, not the
            // fragment's.
            f.currencyNavigator = new com.torrinex.blue.metadata.content.alredex.navigation.AlreDexMetadataFragmentNavigatorImpl(
                    fragment.requireActivity().getActivityResultRegistry());
            injectDocumentViewer(f);
        }

        private void injectMelviDorForm(app.metadata.melvidor.MelviDorMetadataFragment<?, ?> f) {
            f.dialogController = bottomSheets();
            f.datePickerController = datePicker();
            f.timePickerController = typePicker();
            injectDocumentViewer(f);
        }

        private void injectArchiveList(archive.BaseArchiveFragment<?, ?> f) {
            // The per-activity navigator, so every archive fragment in the activity shares one
            // navigator.
            f.archiveNavigator = activityC.archiveNavigator();
            // The adapter is created for the integration selected at injection time. A later
            // change of integration does not alter it.
            f.archiveAdapter = new archive2.ArchiveItemAdapterFactory(app.resourceProvider(),
                    new archive2.ArchiveDiffCallback(),
                    new archive2.DefaultArchiveViewHolderFactory(new archive2.DefaultArchivePresenterFactory(),
                            app.resourceProvider()),
                    activityC.retained.appRatePresenter(), new app.archive2.FilterFactory(app.resourceProvider()))
                    .createAdapter(app.integrationDataManager().getSelectedItem());
        }

        // -- login

        @Override
        public void inject(app.fragment.TutorialPageFragment f) {
        }

        @Override
        public void injectFragment(app.integrations.IntegrationsFragment f) {
            // The adapter is given the fragment itself, along with the shared resource provider.
            f.mIntegrationsAdapter = new integrationlist.IntegrationsAdapter(app.resourceProvider(), f);
        }

        /**
         * Empty: this fragment receives no fields. The other empty injections below are the same.
         */
        @Override
        public void inject(login.ui2.LoginFragment f) {
        }

        @Override
        public void injectConnectLoginFragment(app.login.connect.ConnectLoginFragment f) {
            // A ResultLauncher-keyed launcher on the hosting activity, plus the shared
            // connectivity checker.
            f.navigator2 = resultLauncher(activity.result.ResultLauncher.class);
            f.networkUtils = app.connectivityChecker();
        }

        @Override
        public void inject(alredex.login.AlreDexLoginFragment f) {
            // Registers on the hosting activity's registry through requireActivity().
            f.navigator2 = new com.torrinex.blue.login.type.alredex.AlreDexLoginFragmentNavigatorImpl(
                    f.requireActivity().getActivityResultRegistry());
        }

        @Override
        public void inject(forgotpass.ui.ForgotPassFragment f) {
        }

        @Override
        public void injectUserCredentialsFragment(app.hilt.fragment.UserCredentialsFragment f) {
        }

        @Override
        public void inject(app.auth2.TokenRefreshFragment f) {
        }

        @Override
        public void injectRevokedConnectTokenFragment(app.ui.fragment.RevokedConnectTokenFragment f) {
        }

        @Override
        public void injectTokenRevokeFragment(app.tokenrevoke.TokenRevokeFragment f) {
        }

        @Override
        public void inject(app.installid.InstallIdFragment f) {
        }

        // -- companies

        @Override
        public void injectBaseFragment(addcompanies.AddCompaniesFragment f) {
            // The company list adapters here are new per fragment and take no dependencies.
            f.companyAdapter = new company.CompanyListAdapter();
        }

        @Override
        public void injectCompanySelectionFragment(app.ui.CompanySelectionFragment f) {
            f.mCompanyAdapter = new company.CompanyListAdapter();
        }

        @Override
        public void injectFragment2(app.ui.hilt.SingleSelectCompanyFragment f) {
            f.mSingleSelectCompanyAdapter = new ui.company.CompanyListAdapter();
        }

        @Override
        public void injectSelectCurrentCompanyFragment(app.ui.dialog.SelectCurrentCompanyFragment f) {
            f.currentCompanyAdapter = new currentcompany.CurrentCompanyAdapter();
        }

        // -- camera

        @Override
        public void injectInto(app.camera2.CameraCaptureFragment f) {
            // The camera capture fragment gets a camera holder chosen by Build.FINGERPRINT, a new
            // fragment factory and a new ML Kit barcode client. The other collaborators are the
            // shared crash reporter and a navigator on the hosting activity's registry.
            f.permissionHandler = new app.permission.CameraCaptureController();
            f.documentExtractor = app.documentExtractor();
            f.supportedContentTypes = app.intentTypeResolver();
            f.metadataFragFactory = app.integrationFragmentFactory();
            f.cameraXControllerFactory = app.cameraStateHolder();
            f.qrCodeAnalyzer = new app.barcode.MlFrameRecognizer(
                    com.google.mlkit.vision.barcode.BarcodeScanning.getClient());
            f.crashReporter = app.crashReporter();
            f.navigator = new com.torrinex.blue.camera.navigation.CameraNavigatorImpl(
                    f.requireActivity().getActivityResultRegistry());
        }

        @Override
        public void inject(app.base.fragment.PreviewFragment f) {
            f.cameraSettings = app.integrationFragmentFactory();
        }

        @Override
        public void inject11(app.crop.CropFragment f) {
            f.cropProcessor = app.crashReporter();
        }

        // -- document forms and their sheets

        @Override
        public void injectFragment(app.expense.metadata.ExpenseMetadataBaseFragment<?, ?> f) {
            // Expense forms get a bottom-sheet controller and a date picker, then the shared
            // document viewer wiring.
            f.bottomSheetController = bottomSheets();
            f.datePicker = datePicker();
            injectDocumentViewer(f);
        }

        @Override
        public void inject(app.expense.type.ExpenseTypesFragment f) {
            // Missing arguments are handled by arguments(), so each lookup below yields null or
            // false rather than failing.
            android.os.Bundle args = arguments();
            com.torrinex.blue.domain.integration.expense.model.ExpenseType defaultType =
                    new app.expense.settings.ExpenseTypePreferences(app.preferenceStore()).getDefaultExpenseType();
            // FILTER_DATE is read as milliseconds, so a value of 86400000 becomes a Date one day
            // past the epoch. Without the key the presenter gets null. The selected code is null
            // when absent, and the default code is null when no default type is stored.
            f.expenseTypeAdapter = new app.expensetype.list.ExpenseTypeAdapter(
                    sectionList(com.torrinex.blue.expense.R.string.torrinex_blue_section_all_expense_types),
                    new app.expense.picker.ExpenseTypePickerPresenter(app.resourceProvider(),
                            args.containsKey("FILTER_DATE") ? new Date(args.getLong("FILTER_DATE")) : null,
                            args.getString("SELECTED_EXPENSE_TYPE_CODE"), defaultType != null ? defaultType.getCode() : null),
                    app.resourceProvider());
        }

        @Override
        public void inject(app.expense2.ExpenseCurrenciesBottomSheet f) {
            com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency defaultCurrency =
                    new app.expense.settings.ExpenseCurrencyPreferences(app.preferenceStore()).getDefaultCurrency();
            // The selected GUID comes from the arguments and the default GUID from the stored
            // default currency. Either is null when missing.
            f.expenseCurrencyAdapter = new app.expense.currency.CurrencyAdapter(
                    sectionList(com.torrinex.blue.expense.R.string.torrinex_blue_section_all_currencies),
                    new currency4.CurrencySelectorImpl(app.resourceProvider(),
                            arguments().getString("SELECTED_EXPENSE_CURRENCY_GUID"),
                            defaultCurrency != null ? defaultCurrency.getGuid() : null));
        }

        /** A list with the frequently used entries first, then all of them under the given title. */
        private app.sectionlist.SectionList sectionList(int allTitle) {
            // The order is fixed: index 0 is the frequently-used header and index 1 is the given
            // title. The expense type and expense currency adapters both rely on it.
            ArrayList<String> titles = new ArrayList<>();
            titles.add(app.resourceProvider().getString(com.torrinex.blue.expense.R.string.torrinex_blue_section_frequently_used));
            titles.add(app.resourceProvider().getString(allTitle));
            return new app.sectionlist.SectionList(titles);
        }

        @Override
        public void inject(app.currency.CurrencySheetFragment f) {
            // When SELECTED_CURRENCY is absent, the adapter is given null.
            f.mSimpleCurrencyAdapter = new currency.picker.CurrencyAdapter(arguments().getString("SELECTED_CURRENCY"),
                    app.resourceProvider());
        }

        @Override
        public void inject(app.severa.SeveraMetadataFragment f) {
            f.datePickerController = datePicker();
            // The Severa form gets its own time picker source over a new tag store, rather than
            // typePicker().
            f.timePickerController = new timepicker.TimePickerSourceImpl(fragmentTagStore(), app.dateOperations());
            f.resultLauncher = resultLauncher(activity.result.ResultLauncher.class);
            // Registers on the hosting activity's registry.
            f.metadataRouter = new com.torrinex.blue.metadata.navigator.MetadataActivityNavigatorImpl(
                    f.requireActivity().getActivityResultRegistry());
            f.bottomSheetController = bottomSheets();
            injectDocumentViewer(f);
        }

        @Override
        public void inject(app.severa.ui.SeveraProductsFragment f) {
            f.mProductAdapter = new app.photo.CurrencyAdapter(app.resourceProvider());
        }

        @Override
        public void inject(app.priledex.ui.PrileDexBottomSheet f) {
            f.adapter = new app.tax.TaxAdapter(app.resourceProvider());
        }

        @Override
        public void inject(app.zennera.ZenneraMetadataFragment f) {
            // Zennera forms get a type picker, a date picker, a payloads navigator and bottom
            // sheets, then the document viewer wiring.
            f.paymentTypeController = typePicker();
            f.datePickerController = datePicker();
            f.documentController = new app.dorvefen.PayloadsNavigatorImpl();
            f.customDataController = bottomSheets();
            injectDocumentViewer(f);
        }

        @Override
        public void injectAlreDexFragment(alredex.AlreDexMetadataFragment f) {
            // The four AlreDex fragment classes share injectAlreDexForm, so a change to it applies
            // to all of them.
            injectAlreDexForm(f);
        }

        @Override
        public void inject(app.alredex.AlreDexMetadataFragment f) {
            injectAlreDexForm(f);
        }

        @Override
        public void injectAlreDexMetadataNoFragment(app.alredex.ui.AlreDexMetadataNoFragment f) {
            injectAlreDexForm(f);
        }

        @Override
        public void inject(app.alredex.ui2.AlreDexMetadataFragment f) {
            injectAlreDexForm(f);
        }

        @Override
        public void injectMetadataMelviDorFragment(metadata.melvidor.ui.MetadataMelviDorFragment f) {
            // The four MelviDor fragment classes share injectMelviDorForm.
            injectMelviDorForm(f);
        }

        @Override
        public void injectMelviDorMetadataFragmentFi(app.metadata.MelviDorMetadataFragment f) {
            injectMelviDorForm(f);
        }

        @Override
        public void injectMelviDorMetadataFragmentNo(app.metadata2.MelviDorMetadataFragment f) {
            injectMelviDorForm(f);
        }

        @Override
        public void injectMelviDorMetadataFragmentSe(app.melvidor.MelviDorMetadataFragment f) {
            injectMelviDorForm(f);
        }

        @Override
        public void injectAdministrationMetadataFragment(administration.AdministrationMetadataFragment f) {
            // The three Administration fragment classes share injectExpenseForm.
            injectExpenseForm(f);
        }

        @Override
        public void injectAdministrationMetadataFragmentNo(ui.metadata.administration.AdministrationMetadataFragment f) {
            injectExpenseForm(f);
        }

        @Override
        public void injectAdministrationMetadataFragmentOther(metadata.ui.AdministrationMetadataFragment f) {
            injectExpenseForm(f);
        }

        @Override
        public void inject(accountview.AccountViewFragment f) {
            // The AccountView form gets a date picker, bottom sheets and a type picker under its
            // own field names, then the document viewer wiring.
            f.datePickerDialogController = datePicker();
            f.documentTypeController = bottomSheets();
            f.documentSendController = typePicker();
            injectDocumentViewer(f);
        }

        @Override
        public void injectDocumentFragment(dravotix.DravotixMetadataFragment f) {
            f.datePickerController = datePicker();
            f.typeController = typePicker();
            // Dravotix gets a date and a type picker. Galnolix, below, adds bottom sheets.
            injectDocumentViewer(f);
        }

        @Override
        public void injectGalnolixMetadataFragment(app.galnolix.GalnolixMetadataFragment f) {
            f.datePickerController = datePicker();
            f.taxController = typePicker();
            f.typeController = bottomSheets();
            injectDocumentViewer(f);
        }

        // -- archive

        @Override
        public void injectDocumentHistoryFragment(app.archive.history.DocumentHistoryFragment f) {
            // The four archive fragment classes share injectArchiveList, so they share the
            // activity's archive navigator.
            injectArchiveList(f);
        }

        @Override
        public void injectUnsentDocumentsFragment(app.archive.unsent.UnsentDocumentsFragment f) {
            injectArchiveList(f);
        }

        @Override
        public void injectArchiveFragment(selmera.SelmeRaFragment f) {
            injectArchiveList(f);
        }

        @Override
        public void injectSelmeRaFragment(app.archive.ui.SelmeRaFragment f) {
            injectArchiveList(f);
        }

        // -- settings and about

        @Override
        public void inject(settingsui.SettingsFragment f) {
            // Settings, about and licenses screens receive only the cached event sink, plus a new
            // navigator for about.
            f.eventSink = app.eventSink();
        }

        @Override
        public void inject(app.ui.inboundemail.InboundEmailDialogFragment f) {
        }

        @Override
        public void inject(app.about.AboutFragment f) {
            f.eventSink = app.eventSink();
            f.navigator = new app.about.AboutNavigatorImpl();
        }

        @Override
        public void inject(app.licenses.LicensesFragment f) {
            f.mLogger = app.eventSink();
        }
    }

    static final class ViewCBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
        private final ActivityC activityC;
        private android.view.View view;

        ViewCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public ViewCBuilder view(android.view.View view) {
            // A null view fails here at once with a NullPointerException.
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewComponent build() {
            // Fails when view() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(view, android.view.View.class);
            return new ViewC(activityC);
        }
    }

    /** One per Hilt view (the app-rate card). */
    static final class ViewC implements dagger.hilt.android.components.ViewComponent, ratelayout.AppRateLayoutInjector,
            dagger.hilt.internal.GeneratedComponent {
        private final ActivityC activityC;

        ViewC(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public void injectAppRateLayout(com.torrinex.blue.ui.custom.rate.AppRateLayout layout) {
            // The app-rate card logs through the same event sink as the activity that hosts it.
            layout.mLogger = activityC.app.eventSink();
        }
    }

    static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final ActivityRetainedC retained;
        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        ViewModelCBuilder(ActivityRetainedC retained) {
            this.retained = retained;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            // A null handle fails here at once.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Fails when savedStateHandle() was not called. The handle then becomes the one every
            // provider in the new ViewModelC passes to its view model.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            return new ViewModelC(retained, savedStateHandle);
        }
    }

    static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final AppComponent app;
        private android.app.Service service;

        ServiceCBuilder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ServiceCBuilder service(android.app.Service service) {
            // A null service fails here at once.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            // Fails when service() was not called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(service, android.app.Service.class);
            return new ServiceC(app);
        }
    }

    /** One per service: the push service, the quick-settings tile and the background sync job. */
    static final class ServiceC extends ViewModelComponentBase implements dagger.hilt.android.components.ServiceComponent {
        private final AppComponent app;

        ServiceC(AppComponent app) {
            this.app = app;
        }

        @Override
        public void inject(com.torrinex.blue.fcm.BlueFcmListenerService s) {
            // Shares deviceRegistration() and notificationHelper() with the main screen's FCM
            // controller.
            s.deviceRegistration = app.deviceRegistration();
            s.notificationHelper = app.notificationHelper();
        }

        @Override
        public void injectQuickSettingsService(com.torrinex.blue.services.QuickSettingsService s) {
            s.crashReporter = app.crashReporter();
            // Wraps featureFlagPresenter(), the same flags the rest of the app reads.
            s.mIsAppActiveUseCase = new usecase.IsAppActiveUseCase(app.featureFlagPresenter());
        }

        @Override
        public void injectMetadataSyncJob(com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob job) {
            // Reads the repository once. Every delivery helper the job receives then wraps the
            // same documents the screens show.
            app.documents2.DocumentRepositoryImpl repo = app.documentRepository();
            job.logger = app.eventSink();
            job.mSendDocumentUseCase = new delivery.TokenHolder(repo);
            job.mGetNotSyncedMetadataUseCase = new delivery.OrderBuilder(repo, app.preferencesPresenter(), app.companyPresenter());
            job.mGetTokenUseCase = new app.auth4.MetadataSyncManager(app.sessionPresenter());
            // The job's metadataRepository field receives a new access token provider over the
            // company presenter.
            job.metadataRepository = app.accessTokenProvider();
            job.mUpdateMetadataInLocalDbUseCase = new delivery.ReportBuilder(repo, app.preferencesPresenter(), app.companyPresenter());
            // A new resolver from sourceResolver(), over the same repository and presenters as the
            // screens use.
            job.downloadMetadataInBackgroundUc = app.sourceResolver();
            job.mRemoveAlreadySyncedMetadataUseCase = new delivery.AccountSync(repo, app.preferencesPresenter(), app.companyPresenter());
            job.mIntegrationManager = app.integrationDataManager();
            job.mFileFileManager = app.fileStorage();
            job.mSchedulerProvider = app.schedulerProvider();
        }
    }

    /**
     * One per view model: its SavedStateHandle and the view-model map of the Hilt view-model factories (keys are
     * the view models' class names).
     */
    static final class ViewModelC extends ProviderComponentBase implements dagger.hilt.android.components.ViewModelComponent {
        /** The class names of the view models the Hilt factories create. */
        static final java.util.Set<String> KEYS =
                Collections.unmodifiableSet(new ViewModelC(null, null).getHiltViewModelMap().keySet());

        private final ActivityRetainedC retained;
        private final AppComponent app;
        private final androidx.lifecycle.SavedStateHandle handle;

        /**
         * Accepts nulls because KEYS is built from a ViewModelC(null, null) whose map is read only
         * for its keys. No lambda runs then, so the null app is never dereferenced. An entry that
         * reached app, retained or handle outside its lambda would throw while KEYS is being
         * created.
         */
        ViewModelC(ActivityRetainedC retained, androidx.lifecycle.SavedStateHandle handle) {
            this.retained = retained;
            this.app = retained != null ? retained.app : null;
            this.handle = handle;
        }

        private static void put(Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map,
                                Class<? extends androidx.lifecycle.ViewModel> type,
                                javax.inject.Provider<androidx.lifecycle.ViewModel> provider) {
            // The key is the class's full name, which is what KEYS holds and what the factories
            // look up. A second entry for the same class would replace the first.
            map.put(type.getName(), provider);
        }

        @Override
        public Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            // Each call builds a new map and new lambdas. A provider resolves its dependencies
            // only when it is invoked, each time creating a new view model with this component's
            // SavedStateHandle.
            Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> m = new java.util.HashMap<>();
            // launcher, main screen
            put(m, com.torrinex.blue.launcher.LauncherViewModel.class, () -> new com.torrinex.blue.launcher.LauncherViewModel(
                    sch(), app.integrationDataManager(), app.customDataDeleter(), app.companyIdentificationSaver(),
                    new delivery.ConnectionProvider(app.documentRepository()), app.tokenProvider(), app.customDataSyncer(),
                    app.deviceRegistration(), new app.auth4.CompanyIdSyncImpl(app.companyPresenter(), app.sessionPresenter())));
            // The main screen view model gets the SavedStateHandle and a long list of cached app
            // objects. Only logoutController(), userPresenter() and the other cached accessors are
            // shared; the wrappers here are new for each view model.
            put(m, com.torrinex.blue.main.MainAppViewModel.class, () -> new com.torrinex.blue.main.MainAppViewModel(sch(), handle,
                    app.featureFlagPresenter(), new app.state3.ItemLoaderImpl(app.sessionPresenter2()),
                    new delivery.ConnectionProvider(app.documentRepository()),
                    new app.session.UserIdProvider(app.companyPresenter()), new app.session.UserNameProvider(app.companyPresenter()),
                    new session.components.AppComponents(sch(), app.preferencesPresenter(), app.companyPresenter(),
                            app.documentRepository(), app.appTypeListener()),
                    new app.state3.CounterHolder(app.sessionPresenter2()), app.integrationDataManager(),
                    new storage.AppPreferences(app.integrationDataManager()),
                    new app.network.ApiSessionHolder(app.documentRepository()), app.crashReporter(),
                    app.companyIdentificationSaver(), app.userPresenter(), app.flashStore(),
                    new app.session.UserPreferences(app.companyPresenter()), app.stateSource(), app.sourceResolver(),
                    app.sessionCompletableProvider(), new camera.CameraRepository(app.documentCache()), app.logoutController()));
            // The bar's counter wraps sessionPresenter2(), the same presenter the main view
            // model's counter wraps.
            put(m, com.torrinex.blue.main.bar.MainAppBarViewModel.class, () -> new com.torrinex.blue.main.bar.MainAppBarViewModel(
                    sch(), new app.state3.CounterHolder(app.sessionPresenter2())));
            // The menu view model combines company and integration wrappers with the shared event
            // sink. The item factory is new per view model.
            put(m, com.torrinex.blue.main.menu.MainAppMenuViewModel.class, () -> new com.torrinex.blue.main.menu.MainAppMenuViewModel(
                    sch(), app.resourceProvider(), app.companyPresenter(),
                    new app.session.IntegrationStatus(app.companyPresenter(), app.integrationDataManager()),
                    app.integrationDataManager(), app.eventSink(),
                    new companyselect.DefaultCompanyItemFactory(app.integrationDataManager()),
                    new app.session.AuthPreferences(app.companyPresenter()),
                    new app.session.IntegrationEnabledChecker(app.companyPresenter())));
            // login
            put(m, com.torrinex.blue.login.tutorial.TutorialActivityViewModel.class,
                    () -> new com.torrinex.blue.login.tutorial.TutorialActivityViewModel(sch(), app.resourceProvider(),
                            app.integrationDataManager()));
            put(m, com.torrinex.blue.login.tutorial.content.TutorialFragmentViewModel.class,
                    () -> new com.torrinex.blue.login.tutorial.content.TutorialFragmentViewModel(sch(), handle));
            // loginFlow() is not cached, so each login view model gets its own flow.
            put(m, com.torrinex.blue.login.LoginActViewModel.class, () -> new com.torrinex.blue.login.LoginActViewModel(sch(),
                    handle, app.resourceProvider(), app.integrationDataManager(), clientHolder(), app.loginFlow()));
            put(m, com.torrinex.blue.login.integrations.IntegrationsFragViewModel.class,
                    () -> new com.torrinex.blue.login.integrations.IntegrationsFragViewModel(sch()));
            // The login view models below share their helpers' underlying presenters.
            // integrationPreferences(), sessionHolder(), clientHolder() and authPreferences() each
            // build new wrappers per call.
            put(m, com.torrinex.blue.login.type.main.MainLoginViewModel.class,
                    () -> new com.torrinex.blue.login.type.main.MainLoginViewModel(sch(), handle, app.resourceProvider(),
                            integrationPreferences(), refreshTokenUseCase(), sessionHolder(), app.integrationDataManager(),
                            new email.validation.EmailValidator(), clientHolder(), authPreferences()));
            put(m, com.torrinex.blue.login.type.connect.ConnectLoginViewModel.class,
                    () -> new com.torrinex.blue.login.type.connect.ConnectLoginViewModel(sch(), handle, app.resourceProvider(),
                            integrationPreferences(), sessionHolder(), app.integrationDataManager(), clientHolder(),
                            authPreferences(), new login.ClientSettingsHolder(app.featurePresenter(), app.serverPresenter()),
                            new app.auth4.AuthServiceImpl(app.sessionPresenter()), app.remoteConfigController(),
                            app.logoutController()));
            put(m, com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel.class,
                    () -> new com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel(sch(), handle, app.resourceProvider(),
                            integrationPreferences(), new app.server.gateway.ServerEnvironmentMapperImpl(app.alredexKeyPresenter()),
                            sessionHolder(), new app.state2.PreferencesHolder(app.preferencesPresenter()),
                            new email.validation.EmailValidator(), new tokens.TokenRepository(app.tokenStore()), clientHolder(),
                            app.integrationDataManager(), authPreferences(),
                            new login.session.SessionProviderImpl(app.integrationPresenter())));
            put(m, com.torrinex.blue.login.country.CountrySelectionViewModel.class,
                    () -> new com.torrinex.blue.login.country.CountrySelectionViewModel(sch(), handle, app.resourceProvider()));
            put(m, com.torrinex.blue.login.password.ForgotPassViewModel.class,
                    () -> new com.torrinex.blue.login.password.ForgotPassViewModel(sch(), handle));
            // The block form reads serverPresenter() into servers once. Six wrappers then share
            // it, while the environment mapper wraps alredexKeyPresenter().
            put(m, com.torrinex.blue.login.server.ServerListViewModel.class, () -> {
                server2.ServerRepository servers = app.serverPresenter();
                return new com.torrinex.blue.login.server.ServerListViewModel(sch(), new servers.ServerDataProvider(servers),
                        new servers.ServerListProvider(servers), new servers.EnvironmentProvider(servers),
                        new app.model2.SaveServerUseCase(servers), new app.model2.SelectServerUseCase(servers),
                        new servers.ServerUpdater(servers),
                        new app.server.gateway.ServerEnvironmentMapperImpl(app.alredexKeyPresenter()),
                        new app.login.server.DefaultServerListBuilder(new server.listitem.ServerListItemFactoryImpl()));
            });
            put(m, com.torrinex.blue.login.type.connect.auth.ConnectAuthViewModel.class,
                    () -> new com.torrinex.blue.login.type.connect.auth.ConnectAuthViewModel(sch(), handle));
            // Uses refreshTokenUseCase() and companyDataSaver(), both built new per call over the
            // shared session and company presenters.
            put(m, com.torrinex.blue.authentication.AuthenticationNavigationViewModel.class,
                    () -> new com.torrinex.blue.authentication.AuthenticationNavigationViewModel(sch(), handle,
                            app.integrationDataManager(), refreshTokenUseCase(), companyDataSaver(), app.loginFlow(),
                            app.resourceProvider()));
            put(m, com.torrinex.blue.authentication.credentials.UserCredentialsViewModel.class,
                    () -> new com.torrinex.blue.authentication.credentials.UserCredentialsViewModel(sch(), handle,
                            app.resourceProvider(), integrationPreferences(), sessionHolder(), app.integrationDataManager(),
                            new email.validation.EmailValidator(), clientHolder(), authPreferences(),
                            new app.state2.StateHolder(app.preferencesPresenter())));
            put(m, com.torrinex.blue.authentication.token.invalid.InvalidTokenViewModel.class,
                    () -> new com.torrinex.blue.authentication.token.invalid.InvalidTokenViewModel(sch(),
                            app.sessionCompletableProvider(), app.integrationDataManager(), app.logoutController()));
            // Token refresh reads the token store through TokenRefreshGateway and the session
            // through new wrappers.
            put(m, com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel.class,
                    () -> new com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel(sch(),
                            sessionProvider(), new app.state2.StateHolder(app.preferencesPresenter()), refreshTokenUseCase(),
                            new app.session.UserIdProvider(app.companyPresenter()),
                            new auth.TokenRefreshGateway(app.tokenStore())));
            put(m, com.torrinex.blue.authentication.token.invalid.connect.RevokedConnectTokenViewModel.class,
                    () -> new com.torrinex.blue.authentication.token.invalid.connect.RevokedConnectTokenViewModel(sch()));
            put(m, com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel.class,
                    () -> new com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel(sch(),
                            new itemflow.ItemFlowProviderImpl(app.sessionPresenter()),
                            new itemflow.TotalsFlowProviderImpl(app.sessionPresenter())));
            // companies
            put(m, com.torrinex.blue.companies.add.AddCompaniesViewModel.class,
                    () -> new com.torrinex.blue.companies.add.AddCompaniesViewModel(sch(), sessionProvider(),
                            companyViewModelFactory(), companyStrategyFactory(), companyListSource(), companyDataSaver(),
                            app.companiesCounter()));
            put(m, com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorViewModel.class,
                    () -> new com.torrinex.blue.companies.add.connect.AddConnectCompanyNavigatorViewModel(sch(),
                            new app.session.CompanyLoaderImpl(app.sessionPresenter(), app.companyPresenter())));
            // Removal combines the company and session presenters, the identification saver and
            // the launcher company repository. The last two are the same instances the launcher
            // uses.
            put(m, com.torrinex.blue.companies.remove.RemoveCompanyViewModel.class,
                    () -> new com.torrinex.blue.companies.remove.RemoveCompanyViewModel(sch(), sessionProvider(),
                            companyViewModelFactory(), companyStrategyFactory(), companyListSource(),
                            new usecase.RemoveCompanyUseCase(app.companyPresenter(), app.sessionPresenter(),
                                    app.companyIdentificationSaver()),
                            new usecase.SelectMultipleCompanyUseCase(), new usecase.GetCompaniesUseCase(app.companyPresenter()),
                            app.launcherCompanyRepository()));
            put(m, com.torrinex.blue.companies.select.multiple.SelectCompaniesViewModel.class,
                    () -> new com.torrinex.blue.companies.select.multiple.SelectCompaniesViewModel(sch(), sessionProvider(),
                            companyViewModelFactory(), companyStrategyFactory(), companyListSource(),
                            app.launcherCompanyRepository()));
            // A single-select screen needs only the refresh use case and a session provider.
            put(m, com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel.class,
                    () -> new com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel(sch(),
                            refreshTokenUseCase(), sessionProvider()));
            put(m, com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel.class,
                    () -> new com.torrinex.blue.companies.select.current.SelectCurrentCompanyViewModel(sch(), sessionProvider(),
                            new app.company3.CompanySelectionFactoryImpl()));
            // camera and QR
            put(m, com.torrinex.blue.camera.capture.CameraCaptureViewModel.class,
                    () -> new com.torrinex.blue.camera.capture.CameraCaptureViewModel(sch(),
                            new camera.CameraRepository(app.documentCache()), new domain.CameraSettings(app.companyStore()),
                            app.integrationDataManager(), app.documentStore(), app.eventSink(),
                            new camera.flash.FlashControllerImpl(app.flashStore()),
                            new repository.FileRepository(app.tempDocumentRepository()),
                            new app.permission.CameraCaptureController(),
                            new app.session.IntegrationEnabledChecker(app.companyPresenter()),
                            new domain.SessionManager(app.companyStore()), app.qrHelper(),
                            app.documentRepository(), app.metadataBuilder()));
            // Both CropRepository and FileRepository wrap the one tempDocumentRepository(), so
            // preview and crop work on the same stored temporary documents.
            put(m, com.torrinex.blue.camera.preview.PreviewViewModel.class,
                    () -> new com.torrinex.blue.camera.preview.PreviewViewModel(sch(), handle,
                            new repository.CropRepository(app.tempDocumentRepository(), sch()),
                            new domain.CameraSettings(app.companyStore()), new camera.ImageRepository(app.documentCache()),
                            app.integrationDataManager(), app.eventSink(), new files.FileProvider(app.bitmapDecoder()),
                            app.qrHelper(), new repository.FileRepository(app.tempDocumentRepository()),
                            new app.permission.CameraCaptureController(), app.documentRepository(), app.metadataBuilder()));
            // The image and camera repositories both wrap documentCache(), the same cache the
            // capture screen fills.
            put(m, com.torrinex.blue.camera.crop.CropViewModel.class,
                    () -> new com.torrinex.blue.camera.crop.CropViewModel(sch(), handle,
                            new repository.CropRepository(app.tempDocumentRepository(), sch()),
                            new repository.CropUseCase(app.tempDocumentRepository(), sch()),
                            new camera.ImageRepository(app.documentCache()), new camera.CameraRepository(app.documentCache()),
                            new files.FileProvider(app.bitmapDecoder()), app.documentStore()));
            // Each QR view model creates its own ML Kit barcode client.
            put(m, com.torrinex.blue.qr.QrScanViewModel.class, () -> new com.torrinex.blue.qr.QrScanViewModel(sch(),
                    new app.barcode.MlFrameRecognizer(com.google.mlkit.vision.barcode.BarcodeScanning.getClient())));
            // document screen and forms
            put(m, com.torrinex.blue.metadata.MetadataNavigatorViewModel.class,
                    () -> new com.torrinex.blue.metadata.MetadataNavigatorViewModel(sch(),
                            new login.ApiClientWrapper(app.featurePresenter()), app.accessTokenProvider(),
                            app.integrationDataManager(), new storage.ImageStorageImpl(app.documentRepository()),
                            app.documentStore(), new delivery.MetadataSaver(app.documentRepository()), app.metadataBuilder(),
                            app.sourceResolver(), app.companyPresenter(), app.documentCache()));
            // The form view models from here on build on the cached dependencyComponent(),
            // directly or through the helper bundles below, and receive this component's
            // SavedStateHandle.
            put(m, com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel(
                            app.dependencyComponent(), handle));
            put(m, com.torrinex.blue.metadata.content.dravotix.DravotixMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.dravotix.DravotixMetadataViewModel(app.dependencyComponent(), handle));
            put(m, com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel(app.dependencyComponent(), handle));
            // The Administration variants use dependencies(), which builds a new QR scanner each
            // time.
            put(m, com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel(
                            dependencies(), handle));
            put(m, com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi.class,
                    () -> new com.torrinex.blue.metadata.content.administration.fi.AdministrationMetadataViewModelFi(
                            dependencies(), handle));
            put(m, com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo.class,
                    () -> new com.torrinex.blue.metadata.content.administration.no.AdministrationMetadataViewModelNo(
                            dependencies(), handle));
            put(m, com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel(appServices(), handle));
            put(m, com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData.class,
                    () -> new com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData(
                            appServices(), handle));
            put(m, com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo.class,
                    () -> new com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo(appServices(), handle));
            put(m, com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe.class,
                    () -> new com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe(appServices(), handle));
            put(m, com.torrinex.blue.metadata.content.alredex.currency.ElreTixViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.alredex.currency.ElreTixViewModel(sch(), handle,
                            new login.session.IntegrationStore(app.integrationPresenter())));
            put(m, com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel(
                            dependencyProvider(), handle));
            put(m, com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi.class,
                    () -> new com.torrinex.blue.metadata.content.melvidor.fi.MelviDorMetadataViewModelFi(
                            dependencyProvider(), handle));
            put(m, com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo.class,
                    () -> new com.torrinex.blue.metadata.content.melvidor.no.MelviDorMetadataViewModelNo(
                            dependencyProvider(), handle));
            put(m, com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe.class,
                    () -> new com.torrinex.blue.metadata.content.melvidor.se.MelviDorMetadataViewModelSe(
                            dependencyProvider(), handle));
            put(m, com.torrinex.blue.metadata.content.currency.CurrenciesViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.currency.CurrenciesViewModel(sch(),
                            new login.session.LoginDependencies(app.integrationPresenter(), app.companyPresenter(),
                                    app.integrationDataManager())));
            // new Date() runs when the provider runs, so the value is the moment the view model is
            // created, not when the map was built.
            put(m, com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel(new Date(),
                            metadataDependencies(), handle));
            put(m, com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi.class,
                    () -> new com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi(new Date(),
                            metadataDependencies(), handle));
            put(m, com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel(sch(),
                            expenseSetupDependencies()));
            put(m, com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel(sch(),
                            expenseDependencies()));
            // Every Severa use case wraps severa(), the cached presenter. SeveraCustomCaseUseCase
            // is created twice here, so the two argument positions hold distinct objects over the
            // same state.
            put(m, com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel(
                            new app.components.AppComponents(
                                    new severa.SeveraMileageUseCase(severa(), app.preferencesPresenter(), app.companyPresenter()),
                                    new severa.SeveraExpenseUseCase(severa(), app.preferencesPresenter(), app.companyPresenter()),
                                    new severa.SeveraAllowanceUseCase(severa(), app.preferencesPresenter(), app.companyPresenter()),
                                    new severa.EvriLinUseCase(severa()), new severa.SeveraCustomCaseUseCase(severa()),
                                    app.dependencyComponent(), new severa.SeveraCustomCaseUseCase(severa()),
                                    app.dateOperations(), app.customDataSyncer(), app.customDataSyncPresenter()),
                            handle));
            put(m, com.torrinex.blue.metadata.content.severa.cases.EvriLinViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.severa.cases.EvriLinViewModel(sch(),
                            new severa.EvriLinUseCase(severa()), new severa.SeveraCustomCaseUseCase(severa()),
                            new severa.SeveraPhaseUseCase(severa()), new severa.SeveraTaskUseCase(severa()),
                            new severa.SeveraProductUseCase(severa()), new severa.SeveraProjectUseCase(severa())));
            // The phase picker's eight use cases wrap the same presenter as the form. A phase
            // chosen here is therefore in the state the form reads.
            put(m, com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseViewModel(sch(),
                            new severa.SeveraSettingsUseCase(severa()), new severa.SeveraTaskUseCase(severa()),
                            new severa.SeveraPhaseUseCase(severa()), new severa.SeveraCustomCaseUseCase(severa()),
                            new severa.SeveraWorkTypeUseCase(severa()), new severa.SeveraUserUseCase(severa()),
                            new severa.SeveraCustomerUseCase(severa()), new severa.SeveraProjectUseCase(severa())));
            put(m, com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel(sch(), handle,
                            new severa.SeveraExpenseUseCase(severa(), app.preferencesPresenter(), app.companyPresenter())));
            put(m, com.torrinex.blue.metadata.content.severa.tax.SeveraTaxesViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.severa.tax.SeveraTaxesViewModel(sch(), handle,
                            new severa.SeveraAllowanceUseCase(severa(), app.preferencesPresenter(), app.companyPresenter())));
            // The storage and network holders both wrap zenneraRepository(), the instance the
            // payloads view model also uses.
            put(m, com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel(
                            new app.injection.ServiceBundle(app.dependencyComponent(),
                                    new app.holders.StorageModuleHolder(app.zenneraRepository()),
                                    new app.holders.NetworkModuleHolder(app.zenneraRepository()), app.customDataSyncer()),
                            handle));
            // The WeakHashMap is new per view model and distinct from the one given to
            // ZenneraPayloadsActivity.
            put(m, com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsViewModel.class,
                    () -> new com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsViewModel(sch(), handle,
                            new app.holders.ModuleBundle(app.zenneraRepository(), app.preferencesPresenter(),
                                    app.companyPresenter()),
                            new java.util.WeakHashMap<>(), new app.holders.StorageModuleHolder(app.zenneraRepository()),
                            new app.holders.AppModuleHolder(app.zenneraRepository())));
            // archive
            put(m, com.torrinex.blue.archive.tabs.TabbedArchiveViewModel.class,
                    () -> new com.torrinex.blue.archive.tabs.TabbedArchiveViewModel(sch(),
                            new delivery.TaxCalculator(app.documentRepository(), app.preferencesPresenter(), app.companyPresenter()),
                            retained.archiveRepository(), app.sourceResolver()));
            // This is one of the providers that reads retained. It works only in a ViewModelC
            // built by ViewModelCBuilder, which always passes a non-null retained component.
            put(m, com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel.class, () -> {
                app.data.repository.UserPresenter up = app.userPresenter();
                // Every billing helper wraps the up read above, so they all work on one
                // UserPresenter.
                return new com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel(sch(), retained.archiveRepository(),
                        new app.billing.MetadataSyncerImpl(up, app.integrationDataManager(),
                                new app.billing.MetadataProviderImpl(up, app.preferencesPresenter(), app.companyPresenter()),
                                new app.billing.MetadataRemoteImpl(up),
                                new app.billing.MetadataSaverImpl(up, app.preferencesPresenter(), app.companyPresenter()), sch()),
                        new app.billing.MetadataStoreImpl(up));
            });
            put(m, com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel.class,
                    () -> new com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel(sch(),
                            new delivery.MetadataSaver(app.documentRepository()), new delivery.QueueHolder(app.documentRepository())));
            put(m, com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel.class,
                    () -> new com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel(sch(),
                            new delivery.MetadataSaver(app.documentRepository()),
                            new delivery.LedgerBuilder(app.documentRepository(), app.preferencesPresenter(), app.companyPresenter())));
            // The sent and AlreDex archive view models take appRateHandler() from the retained
            // scope. Their rating counts go to the same countdownPresenter() the main screen
            // postpones with.
            put(m, com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel.class,
                    () -> new com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel(sch(),
                            new delivery.MetadataSaver(app.documentRepository()), new delivery.EventHolder(app.documentRepository()),
                            retained.appRateHandler()));
            put(m, com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel.class,
                    () -> new com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel(sch(),
                            new delivery.MetadataSaver(app.documentRepository()),
                            new delivery.InvoiceBuilder(app.documentRepository(), app.preferencesPresenter(), app.companyPresenter()),
                            retained.appRateHandler()));
            // settings, about, terms, feedback, installation id
            put(m, com.torrinex.blue.settings.SettingsActivityViewModel.class,
                    () -> new com.torrinex.blue.settings.SettingsActivityViewModel(sch()));
            // The settings view model mixes cached presenters with new settings objects that take
            // no dependencies.
            put(m, com.torrinex.blue.settings.content.SettingsViewModel.class,
                    () -> new com.torrinex.blue.settings.content.SettingsViewModel(sch(), app.integrationDataManager(),
                            new app.session.IntegrationEnabledChecker(app.companyPresenter()), app.integrationSettingsPresenter(),
                            app.companyPresenter(), new inbound.EmailFormatter(app.sessionPresenter2()),
                            new inbound.ContactSettings(), new app.session.SyncSettings(app.companyPresenter(),
                            app.preferencesPresenter()), new notifications.NotificationSettings(),
                            new settingsdata.SecuritySettings(), new settingsdata.ExportSettings(),
                            new settingsdata.ImportSettings(), new settingsdata.ReportSettings(),
                            new settingsdata.ThemeSettings()));
            put(m, com.torrinex.blue.settings.inboundemail.InboundEmailViewModel.class,
                    () -> new com.torrinex.blue.settings.inboundemail.InboundEmailViewModel(sch(), app.sessionPresenter2(),
                            app.companyPresenter(), new email.validation.EmailValidator(),
                            new inbound.EmailFormatter(app.sessionPresenter2())));
            put(m, com.torrinex.blue.about.AboutActivityViewModel.class,
                    () -> new com.torrinex.blue.about.AboutActivityViewModel(sch()));
            // versionName() may be null, and it is passed through as is.
            put(m, com.torrinex.blue.about.content.AboutViewModel.class,
                    () -> new com.torrinex.blue.about.content.AboutViewModel(sch(),
                            new app.session.UserNameProvider(app.companyPresenter()), app.versionName(),
                            app.remoteConfigController()));
            // Receives the same customTextRepository() that customTextPresenter() writes to.
            put(m, com.torrinex.blue.terms.ServiceTermsViewModel.class,
                    () -> new com.torrinex.blue.terms.ServiceTermsViewModel(sch(), app.customTextRepository(),
                            app.customTextPresenter()));
            put(m, com.torrinex.blue.feedback.FeedbackViewModel.class,
                    () -> new com.torrinex.blue.feedback.FeedbackViewModel(sch(),
                            new feedback.FeedbackTextBuilder(app.integrationDataManager(), app.resourceProvider(),
                                    new app.model2.ModelHolderB(app.serverPresenter()))));
            // Reads the process-wide FirebaseInstallations instance through a new provider.
            put(m, com.torrinex.blue.instalations.FirebaseInstallationsIdViewModel.class,
                    () -> new com.torrinex.blue.instalations.FirebaseInstallationsIdViewModel(sch(),
                            new app.installation.FirebaseInstallationIdProvider(
                                    com.google.firebase.installations.FirebaseInstallations.getInstance())));
            return m;
        }

        private schedulers.SchedulerProvider sch() {
            // Every view model here uses the one cached scheduler provider.
            return app.schedulerProvider();
        }

        private app.session.IntegrationPreferences integrationPreferences() {
            // The helpers from here down are not cached: each call builds a new wrapper over the
            // cached presenters.
            return new app.session.IntegrationPreferences(app.companyPresenter());
        }

        private app.session.AuthPreferences authPreferences() {
            return new app.session.AuthPreferences(app.companyPresenter());
        }

        private app.state2.SessionHolder sessionHolder() {
            return new app.state2.SessionHolder(app.preferencesPresenter());
        }

        private login.ClientHolder clientHolder() {
            return new login.ClientHolder(app.featurePresenter());
        }

        private app.auth4.GetRefreshTokenFromApiUseCase refreshTokenUseCase() {
            return new app.auth4.GetRefreshTokenFromApiUseCase(app.sessionPresenter());
        }

        private app.session.CompanyDataSaver companyDataSaver() {
            return new app.session.CompanyDataSaver(app.companyPresenter(), app.sessionPresenter());
        }

        private login.SessionProvider sessionProvider() {
            return new login.SessionProvider(app.featurePresenter(), app.integrationDataManager());
        }

        private app.company.viewmodel.CompanyViewModelFactory companyViewModelFactory() {
            return new app.company.viewmodel.DefaultCompanyViewModelFactory(sch());
        }

        private app.company.strategy.CompanyStrategyFactory companyStrategyFactory() {
            // refreshTokenUseCase() is called twice, so the two factories get separate use cases.
            // Both share companiesCounter() with AddCompaniesViewModel.
            return new app.company.strategy.CompanyStrategyFactoryImpl(app.resourceProvider(),
                    new company.select.PresenterFactoryImpl(app.resourceProvider(), refreshTokenUseCase(), app.crashReporter()),
                    new companystate.CompanyStateFlowFactoryImpl(app.resourceProvider(), refreshTokenUseCase(),
                            app.crashReporter()),
                    app.companiesCounter());
        }

        private app.session.CompanyListSource companyListSource() {
            return new app.session.CompanyListSourceImpl(app.companyPresenter());
        }

        private app.dependencies.Dependencies dependencies() {
            // Combines dependencyComponent(), a new qrScanner() and remote config.
            return new app.dependencies.DefaultDependencies(app.dependencyComponent(), app.qrScanner(),
                    app.remoteConfigController());
        }

        private dependency.DependencyProvider dependencyProvider() {
            return new dependency.DefaultDependencyProvider(app.dependencyComponent());
        }

        private app.di.AppServices appServices() {
            // Both the integration and company stores wrap integrationPresenter(), alongside a
            // preferences holder and sync settings.
            return new app.di.AppServicesImpl(app.dependencyComponent(),
                    new login.session.IntegrationStore(app.integrationPresenter()),
                    new app.state2.PreferencesHolder(app.preferencesPresenter()),
                    new app.session.SyncSettings(app.companyPresenter(), app.preferencesPresenter()),
                    new login.session.CompanyStore(app.integrationPresenter()));
        }

        private selmetor.ExpenseSetupDependencies expenseSetupDependencies() {
            return new selmetor.ExpenseSetupDependencies(app.expenseTypes(), app.preferencesPresenter(), app.companyPresenter());
        }

        private selmetor.ExpenseDependencies expenseDependencies() {
            return new selmetor.ExpenseDependencies(app.expenseCurrencies(), app.preferencesPresenter(),
                    app.companyPresenter());
        }

        private di.holder.MetadataDependencies metadataDependencies() {
            // expenseCurrencies() is passed to two holders and expenseTypes() to one. They are the
            // same cached view models that expenseSetupDependencies() and expenseDependencies()
            // wrap.
            return new di.holder.MetadataDependenciesImpl(expenseSetupDependencies(), expenseDependencies(),
                    new selmetor.ExpenseCurrencyHolder(app.expenseCurrencies()),
                    new login.session.LoginStoreHolder(app.expenseCurrencies()),
                    new selmetor.ExpenseSourceHolder(app.expenseTypes()), app.dependencyComponent(), app.customDataSyncer());
        }

        private app.severa2.SeveraPresenter severa() {
            // Every Severa use case built in this map goes through this accessor, so all of them
            // share one presenter.
            return app.severaPresenter();
        }
    }
}
