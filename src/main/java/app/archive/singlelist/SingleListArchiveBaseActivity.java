package app.archive.singlelist;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import archive.BaseSearchFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link com.torrinex.blue.archive.singlelist.SingleListArchiveActivity}: injects the
 * activity once its context is available.
 */
public abstract class SingleListArchiveBaseActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseSearchFragment<T, V> implements GeneratedComponentManager {

    /**
     * Created lazily by f(). It is volatile so the double-checked lock below hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SingleListArchiveBaseActivity() {
        super();
        I(new SingleListArchiveInjector(this));
    }

    @Override
    public ViewModelProvider.Factory K() {
        return DefaultViewModelFactories.a(
                this, super.K());
    }

    @Override
    public final Object f() {
        // Double-checked locking: at most one component manager is ever created, even if several
        // threads reach this first.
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
