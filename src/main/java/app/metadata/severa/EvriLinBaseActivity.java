package app.metadata.severa;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.f0_2;

import app.viewmodel.hilt.HiltViewModelFactories;
import ui.base.BaseBindingActivity;
import adapter.holder.DisposableViewModel;

/**
 * Base for activities that inject themselves through the component returned by f().
 */
public abstract class EvriLinBaseActivity<T extends ViewDataBinding, V extends DisposableViewModel>
    extends BaseBindingActivity<T, V>
    implements mn.b_2 {

    /**
     * Volatile so that the unlocked null check in f() sees a fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public EvriLinBaseActivity() {
        // Registered from the superclass constructor, so the callback is in place before any
        // subclass constructor code runs.
        I(new EvriLinInjectCallback(this));
    }

    // Routes view model creation through the Hilt view model factory.
    @Override
    public f0_2.b_2 K() {
        return HiltViewModelFactories.getActivityFactory(this, super.K());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                        new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.f();
    }
}
