/*
 * Base activity that injects the company-removal screen through Hilt. The constructor registers a
 * RemoveCompanyInjector, which later uses generatedComponent and the shared injected flag to
 * inject the activity only once.
 */
package company.description;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseBindingActivity;

public abstract class HiltBaseActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentManager {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's DefaultViewModelFactories to wrap the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        // The injector casts this activity to RemoveCompanyActivity, so any other subclass fails
        // when the context becomes available.
        addOnContextAvailableListener(new RemoveCompanyInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field creates at most one
        // ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
