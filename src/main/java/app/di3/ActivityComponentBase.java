/*
 * An abstract type that joins, in one type, many activity-level injector interfaces and entry
 * points. A generated component that extends it can be cast to any one of them. Activities, login
 * screens and view-model factories can then each fetch their own interface from the same component
 * object.
 */
package app.di3;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The fragment and view component builder entry points let fragments and views in an activity
 * build their child components from this activity-level type.
 */
public abstract class ActivityComponentBase implements
        app.archive.singlelist.SingleListArchiveComponent, tabs.TabsActivityInjector,
        app.auth.AuthenticationInjector,
        company.description.RemoveCompanyComponent,
        launcher.LauncherActivityInjector, app.login.state.LoginActivityInjector, app.country.CountrySelectionEntryPoint,
        app.login.server.ServerListComponent,
        app.main.inject.MainAppInjectEntryPoint, app.injection2.MetadataActivityInjector,
        app.ui.zennera.ZenneraPayloadsComponent,
        app.metadata.severa.EvriLinInjectEntryPoint,
        onboarding.LoginTutorialInjector, connect.ConnectAuthInjector, invalidtoken.InvalidTokenInjector,
        com.torrinex.blue.companies.add.connect.AddConnectCompanyInjector,
        base.BaseActivityInjector, app.viewmodel.hilt.HiltViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
