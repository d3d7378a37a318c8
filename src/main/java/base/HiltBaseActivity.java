/*
 * Creates the activity's generated component lazily under double-checked locking, uses it to
 * inject the activity as a BaseActivity the first time a context becomes available, and routes
 * view-model creation through the component's factories.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base of {@link BaseActivity}: the activity component injects the activity once a context exists, and
 * the activity's view models come from the component's view-model factories.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the lock sees a fully built manager rather than a
     * half-set reference.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    protected HiltBaseActivity() {
        addOnContextAvailableListener(context -> {
            // Guards against injecting twice if the context-available callback fires again; the
            // cast throws ClassCastException for a subclass that is not a BaseActivity.
            if (!injected) {
                injected = true;
                ((BaseActivityInjector) generatedComponent()).injectBaseActivity((BaseActivity) this);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so the component's factories take part in creating view
        // models and the default factory is handed along as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
