/*
 * Base binding activity that sets up dependency injection. Its constructor registers a listener
 * that injects when the context arrives, generatedComponent builds the component manager lazily
 * under componentLock, and the view-model factory is wrapped by the Hilt activity factory.
 */
package app.country;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.viewmodel.hilt.HiltViewModelFactories;
import adapter.holder.DisposableViewModel;

public abstract class InjectedActivity<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectedActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new CountrySelectionContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a volatile read first, then a second check under the lock, so
        // only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
