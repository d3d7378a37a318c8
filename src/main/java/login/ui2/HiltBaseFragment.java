/*
 * Login-screen counterpart of the Hilt fragment base. It lazily creates a FragmentComponentManager
 * under componentLock and wraps the context and inflater with the fragment's component. On attach
 * it injects dependencies once. Each onAttach overload sets up the wrapper before injecting.
 * Injection casts the component to LoginFragmentInjector and this to LoginFragment, so only a
 * LoginFragment subclass can attach without a ClassCastException. ViewModels get their default
 * factory from HiltViewModelFactories, which wraps the superclass factory.
 */
package login.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import login.ui.BaseLoginFragment;
import login.ui.LoginViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends LoginViewModel> extends BaseLoginFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Volatile publication lets generatedComponent read it without locking once it is set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    /**
     * Creates the fragment's context wrapper on first use.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means first attach. Otherwise the wrapper's activity must be the one now
        // attaching, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the inflater so that its context is a FragmentContextWrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is raised before injecting, so a failing injection is not retried on a
            // later attach.
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock, so two threads that both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only while neither a host context nor a wrapper exists. After the first attach, the
        // wrapper is returned even if the host context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
