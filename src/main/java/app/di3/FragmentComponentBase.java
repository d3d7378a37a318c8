/*
 * Joins every fragment-level injector and the fragment view-model entry point into one abstract
 * component type. This lets a single generated component serve all fragments. BaseHiltFragment
 * casts its generated component to app.installid.FragmentInjector, which is listed here.
 * HiltViewModelFactories.getFragmentFactory reaches the component through the view-model
 * FragmentEntryPoint.
 */
package app.di3;

public abstract class FragmentComponentBase implements about.AboutFragmentInjector,
        licenses.LicensesFragmentInjector, archive.ArchiveUiInjector, history.HistoryFragmentInjector,
        selmera.ArchiveFragmentInjector, unsent.UnsentFragmentInjector,
        app.ui.fragment.FragmentInjector,
        app.tokenrevoke.HiltFragmentInjector, app.camera2.CameraFragmentInjector,
        app.crop.Injector, app.base.fragment.FragmentComponent, addcompanies.BaseFragmentInjector,
        app.ui.dialog.DialogInjector, app.ui.hilt.FragmentInjector,
        app.installid.FragmentInjector, app.integrations.HiltFragmentInjector,
        alredex.login.CountrySelectComponent,
        login.ui2.LoginFragmentInjector,
        alredex.AlreDexFragmentInjector, app.alredex.AlreDexInjector, app.alredex.ui.ComponentInjector,
        app.alredex.ui2.AlreDexFragmentInjector,
        app.expense2.ExpenseCurrencyInjector, expense.ExpenseFragmentInjector,
        app.expense.type.ExpenseTypeComponent,
        dravotix.DocumentFragmentInjector,
        settings.SettingsFragmentInjector, app.ui.inboundemail.PreferenceComponent,
        accountview.FragmentInjector, administration.AdministrationFormInjector,
        administration.AdministrationFragmentInjector, app.auth2.TokenRefreshInjector, app.currency.CurrencySheetInjector,
        app.fragment.FragmentInjector, app.galnolix.GalnolixInjector, app.hilt.fragment.FragmentInjector,
        app.login.connect.FragmentInjector, app.metadata.melvidor.MelviDorInjector, app.priledex.ui.FragmentInjector,
        app.severa.FragmentInjector, app.ui.FragmentInjector, app.zennera.ZenneraInjector,
        forgotpass.ui.ForgotPassFragmentInjector,
        app.viewmodel.hilt.HiltViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
