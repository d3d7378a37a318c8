/*
 * Gives binding activities a lazily built Hilt activity component and a one-time injection hook.
 * The constructor registers a MainAppInjectCallback, which reads the injected flag and injects the
 * activity through generatedComponent. Default view models are created through a factory that
 * wraps the superclass factory.
 */
package app.main.inject;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.base.BaseBindingActivity;
import adapter.holder.DisposableViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainAppBaseActivity<T extends ViewDataBinding, V extends DisposableViewModel>
    extends BaseBindingActivity<T, V>
    implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that skips the lock never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared with MainAppInjectCallback, which sets it before injecting so that a second context
     * callback does nothing.
     */
    public boolean injected = false;

    public MainAppBaseActivity() {
        addOnContextAvailableListener(new MainAppInjectCallback(this));
    }

    // Routes view model creation through the Hilt view model factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
            DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                        new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
