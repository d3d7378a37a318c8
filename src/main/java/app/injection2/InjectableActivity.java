/*
 * A base activity that registers its own injection listener in the constructor, so injection
 * happens as soon as the context becomes available. It lazily builds one Hilt
 * ActivityComponentManager, whose component that listener casts in order to inject. View models
 * come from Hilt's activity factory, which wraps the default factory.
 */
package app.injection2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactories;
import adapter.holder.DisposableViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseBindingActivity;

public abstract class InjectableActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ActivityInjectionListener reads and sets this flag; it stays true after the first injection.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means only one manager is created, even under
        // concurrent calls.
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
