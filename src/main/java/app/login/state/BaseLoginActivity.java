/*
 * Hilt-style injection base for the login activity. The constructor registers a context-available
 * listener, and that listener triggers a one-time injection through the lazily created
 * ActivityComponentManager. View models come from a Hilt factory layered over the default one.
 */
package app.login.state;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import app.viewmodel.hilt.HiltViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseBindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseLoginActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by LoginInjectListener so the activity is injected only once, even if the context
     * becomes available more than once.
     */
    public boolean injected = false;

    public BaseLoginActivity() {
        // Registered in the constructor so injection happens as soon as the activity has a
        // context, before subclasses use injected fields.
        addOnContextAvailableListener(new LoginInjectListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager on first use.
     *
     * @return The component managing the injection of the parent class.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the locked recheck stops two threads from each creating a
        // manager, and the volatile field publishes it safely.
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
