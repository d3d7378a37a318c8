/*
 * An abstract component type that exposes only the Hilt view-model factory entry point.
 */
package app.di3;

public abstract class ProviderComponentBase
        implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
