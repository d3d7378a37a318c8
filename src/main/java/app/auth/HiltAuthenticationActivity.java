/*
 * Base activity that supplies Hilt injection and Hilt view-model creation for the authentication
 * screen, with injection triggered from a context-available listener and the activity component
 * built lazily.
 */
package app.auth;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import app.viewmodel.hilt.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseBindingActivity;

public abstract class HiltAuthenticationActivity<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingActivity<T, V>
    implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by AuthenticationInjectionListener.
     */
    public boolean injected = false;

    public HiltAuthenticationActivity() {
        // Registered in the constructor so the listener, which shares the injected flag, is in
        // place before the activity gets its context.
        addOnContextAvailableListener(new AuthenticationInjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking; volatile lets the unlocked read see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
