/*
 * Base for Hilt data-binding fragments that creates their dependency component lazily and injects
 * them once. On attach, the fragment wraps its context and then injects itself through the
 * component. generatedComponent builds one FragmentComponentManager under a lock. The wrapped
 * context is handed out by getContext and used for layout inflation, so views are created through
 * the component-aware context. View models get a factory built from that component.
 */
package app.installid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import base.fragment.BaseBindingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import adapter.holder.DisposableViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Guards injectOnce so a second onAttach does not inject again.
     */
    public boolean injected;
    /**
     * Volatile, so double-checked locking in generatedComponent sees a fully built manager without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseHiltFragment() {
        injected = false;
    }

    /**
     * Builds the wrapper only once, from the platform context. Later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }

    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((InstallIdFragment) this);
        }

    }

    @Override
    public void onAttach(Activity paramActivity) {
        // marks the attach callback as handled without calling the base implementation
        super.onAttach(paramActivity);
        // Passes on first attach. On a later attach it passes only if the wrapper's activity is
        // the same one, so a retained fragment moved to a new activity fails the check.
        boolean bol = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity;

        Preconditions.checkState(bol, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        android.content.ContextWrapper fcontext = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.from(fcontext);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before any attach. Once a wrapper exists it is returned even when the
        // platform context is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the fragment component, and the default factory serves the
        // rest.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
