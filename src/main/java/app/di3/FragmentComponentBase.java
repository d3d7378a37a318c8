package app.di3;

/**
 * BaseHiltFragment casts its generated component to app.installid.FragmentInjector, which is
 * listed here. Several interfaces share the simple name FragmentInjector, so only the package
 * tells them apart. Dropping one of them makes its cast fail with ClassCastException.
 */
public abstract class FragmentComponentBase implements about.AboutFragmentInjector,
        licenses.LicensesFragmentInjector, archive.ArchiveUiInjector, history.HistoryFragmentInjector,
        selmera.ArchiveFragmentInjector, unsent.UnsentFragmentInjector,
        overview.OverviewFragmentInjector, uifragment.FragmentInjector,
        authflow.AuthFlowFragmentInjector, token.HiltFragmentInjector, app.camera2.CameraFragmentInjector,
        app.crop.Injector, app.base.fragment.FragmentComponent, addcompanies.BaseFragmentInjector,
        app.ui.dialog.DialogInjector, app.invoice.FragmentInjector, hiltui.FragmentInjector,
        app.installid.FragmentInjector, loginhelp.LoginHelpFragmentInjector, loginform.HiltFragmentInjector,
        welcome.WelcomeFragmentInjector, password.PasswordFragmentInjector,
        alredex.login.CountrySelectComponent, companyselect.CompanySelectFragmentInjector,
        login.ui2.LoginFragmentInjector, menu.MenuFragmentInjector,
        inbox.InboxFragmentInjector, receipts.ReceiptsFragmentInjector, attachments.AttachmentsFragmentInjector,
        autoinvoicelist.AlreDexFragmentInjector, app.alredex.AlreDexInjector, app.alredex.ui.ComponentInjector,
        autoinvoicedetail.AlreDexFragmentInjector, approval.ApprovalFragmentInjector,
        categories.CategoriesFragmentInjector, mileage.MileageFragmentInjector, allowance.AllowanceFragmentInjector,
        app.expense2.ExpenseCurrencyInjector, expense.ExpenseFragmentInjector,
        projects.ProjectsFragmentInjector, app.expense.type.ExpenseTypeComponent, reports.ReportsFragmentInjector,
        dravotix.DocumentFragmentInjector, notifications.NotificationsFragmentInjector, payloadsui.PayloadsInjector,
        feedback.FeedbackFragmentInjector, sync.SyncFragmentInjector, tasks.TasksFragmentInjector,
        settings.SettingsFragmentInjector, app.ui.inboundemail.PreferenceComponent,
        app.viewmodel.hilt.HiltViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
