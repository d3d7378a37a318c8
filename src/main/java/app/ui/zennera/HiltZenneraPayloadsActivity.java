/*
 * Base activity that injects the payloads screen through Hilt. The constructor registers a
 * ZenneraPayloadsInjector, which later uses generatedComponent to reach a ZenneraPayloadsComponent
 * and inject the activity; the injected flag is shared with that injector so injection runs only
 * once.
 */
package app.ui.zennera;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseBindingActivity;

public abstract class HiltZenneraPayloadsActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come from the factory HiltViewModelFactories builds around the superclass
        // default factory.
        return HiltViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created lazily under componentLock; volatile makes a fully built manager visible to other
     * threads after the unlocked null check.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Written by ZenneraPayloadsInjector, not by this class.
     */
    public boolean injected = false;

    public HiltZenneraPayloadsActivity() {
        // Registered in the constructor so injection runs once a context exists; only
        // ZenneraPayloadsActivity may extend this class, because the listener casts to it.
        addOnContextAvailableListener(new ZenneraPayloadsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
