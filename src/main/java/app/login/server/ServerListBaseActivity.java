/*
 * Base activity that gives the server-list screen Hilt injection and forwards binding setup to
 * abstract hooks. Subclasses supply the layout id, binding variable id and tracking name through
 * getLayoutId, getScreenType and getScreenName. The BaseBindingActivity overrides only return
 * those values. The constructor registers a ServerListInjector, which injects the activity once
 * its context is available. It uses the component that generatedComponent() builds lazily under
 * componentLock.
 */
package app.login.server;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.base.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link com.torrinex.blue.login.server.ServerListActivity}: injects the activity once
 * its context is available.
 */
public abstract class ServerListBaseActivity extends BaseBindingActivity<ViewDataBinding, DisposableViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Set lazily in generatedComponent(). It is volatile so the double-checked lock publishes a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Used only to serialize the first creation of componentManager. Later reads skip the lock.
     */
    public final Object componentLock = new Object();
    /**
     * Set by ServerListInjector before injecting, so only the first context callback performs
     * injection.
     */
    public boolean injected = false;

    protected abstract int getLayoutId();

    /** Id of the layout variable that receives the view model. */
    protected abstract int getScreenType();

    protected abstract String getScreenName();

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected int getBindingVariableId() {
        return getScreenType();
    }

    @Override
    protected String getTrackingName() {
        return getScreenName();
    }

    public ServerListBaseActivity() {
        super();
        // Registered before any context exists, so injection cannot be missed on the first
        // callback.
        addOnContextAvailableListener(new ServerListInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one for view models obtained through this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
