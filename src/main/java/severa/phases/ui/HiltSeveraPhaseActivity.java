package severa.phases.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torrinex.blue.metadata.content.severa.phases.SeveraPhaseActivity;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseBindingActivity;

/**
 * The Hilt base of the Severa phase picker: the activity is injected through its component once its context exists
 * (only SeveraPhaseActivity may extend this class), and its view model comes from the Hilt factory.
 */
public abstract class HiltSeveraPhaseActivity<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public HiltSeveraPhaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SeveraPhaseInjector) generatedComponent()).inject((SeveraPhaseActivity) this);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
