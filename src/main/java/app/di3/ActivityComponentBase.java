package app.di3;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A single type implementing every activity injector and entry point. Casting the generated
 * component to one of these interfaces needs that interface listed here.
 */
public abstract class ActivityComponentBase implements intro.IntroActivityInjector,
        app.archive.singlelist.SingleListArchiveComponent, tabs.TabsActivityInjector,
        app.auth.AuthenticationInjector, invalidtoken.InvalidTokenActivityInjector,
        state.StateActivityInjector, company.description.RemoveCompanyComponent, entry.EntryActivityInjector,
        launcher.LauncherActivityInjector, app.login.state.LoginActivityInjector, app.country.CountrySelectionEntryPoint,
        app.login.server.ServerListComponent, account.AccountActivityInjector, connectscreen.ConnectActivityInjector,
        app.main.inject.MainAppInjectEntryPoint, app.injection2.MetadataActivityInjector,
        picker.PickerActivityInjector, payloads.PayloadsComponent,
        cases.CaseInjectEntryPoint, phases.PhasesActivityInjector,
        upload.UploadActivityInjector, share.ShareActivityInjector, terms.TermsActivityInjector,
        app.viewmodel.hilt.HiltViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
