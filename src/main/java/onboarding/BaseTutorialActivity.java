/*
 * Gives the tutorial screen its Hilt wiring and maps the base activity's layout, binding-variable
 * and tracking-name hooks onto the screen's own abstract methods. The activity component is built
 * lazily on first use, and the same instance is returned on every later call. Injection runs from
 * a context-available listener and depends on generatedComponent().
 */
package onboarding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import com.torrinex.blue.login.tutorial.LoginTutorialActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseBindingActivity;

/**
 * Hilt base of {@link LoginTutorialActivity}: injects it through {@link LoginTutorialInjector} once
 * its context is available. The screen names its layout, layout variable and screen name with
 * getLayoutId(), getScreenType() and getScreenName().
 */
public abstract class BaseTutorialActivity extends BaseBindingActivity<ViewDataBinding, DisposableViewModel>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock in generatedComponent() still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second context-available callback; the fields from the first injection are
     * kept.
     */
    public boolean injected = false;

    public BaseTutorialActivity() {
        // The listener fires once a context is attached, before onCreate, so injected fields are
        // ready there.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LoginTutorialInjector) generatedComponent()).inject((LoginTutorialActivity) this);
            }
        });
    }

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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt knows come from Hilt; all others fall back to the default factory.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked check is the fast path, and the second check inside the
        // lock stops two threads from each creating a manager.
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
