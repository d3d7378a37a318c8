/*
 * Gives the single-list archive screen its Hilt setup. The constructor registers a
 * SingleListArchiveInjector. Once a context is available, that injector casts generatedComponent()
 * to SingleListArchiveComponent and injects the concrete activity. generatedComponent() builds one
 * ActivityComponentManager under componentLock and reuses it after that. The view-model factory is
 * wrapped by Hilt's activity factory.
 */
package app.archive.singlelist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SingleListArchiveBindingBase;
import com.torrinex.blue.archive.singlelist.SingleListArchiveViewModel;

import archive.BaseSearchFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link com.torrinex.blue.archive.singlelist.SingleListArchiveActivity}: injects the
 * activity once its context is available.
 */
public abstract class SingleListArchiveBaseActivity extends BaseSearchFragment<SingleListArchiveBindingBase, SingleListArchiveViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by generatedComponent(). It is volatile so the double-checked lock below hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager. Later calls read the volatile field
     * without taking the lock.
     */
    public final Object componentLock = new Object();
    /**
     * Set to true by SingleListArchiveInjector before it injects, so a repeated context-available
     * callback does nothing.
     */
    public boolean injected = false;

    public SingleListArchiveBaseActivity() {
        super();
        // Registered in the constructor so the listener is already in place when a context first
        // becomes available.
        addOnContextAvailableListener(new SingleListArchiveInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through this class come from Hilt's factory, which wraps the
        // superclass default.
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

    /**
     * Ends the pull-to-refresh indicator.
     */
    @Override
    public void finishRefresh() {
        getBinding().refreshLayout.setRefreshing(false);
    }
}
