package app.di3;

/**
 * Exposes the view model factories entry point for providers.
 */
public abstract class ProviderComponentBase
        implements app.viewmodel.hilt.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        hilt.GeneratedComponent {
}
