package company.description;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import injection.GeneratedComponentOwner;
import ui.base.BaseBindingActivity;

public abstract class HiltBaseActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentOwner {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so injection runs once a context exists; the listener
        // casts this to RemoveCompanyActivity, so only that type may extend this class.
        addOnContextAvailableListener(new RemoveCompanyInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check stops two threads from building two managers.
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
