/*
 * Builds a Hilt fragment component on demand, wraps the fragment's context and layout inflater
 * with that component, and injects the fragment once when it attaches. generatedComponent creates
 * the FragmentComponentManager at most once, using componentLock. Both onAttach overloads create
 * the context wrapper first and then run injection. Injection casts the component to
 * HiltFragmentInjector and this fragment to TokenRevokeFragment, so any other subclass fails with
 * ClassCastException. getContext hands out the wrapper instead of the raw host context, and the
 * default ViewModel factory is routed through HiltViewModelFactories.
 */
package app.tokenrevoke;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import base.fragment.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base for binding fragments that supply their own component. */
public abstract class HiltBindingFragment<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BaseBindingFragment<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built manager;
     * generatedComponent needs this for its double-checked creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * Keeps injection to a single run even when both onAttach overloads execute for the same
     * attach.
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

    public void injectIfNeeded() {
        if (!injected) {
            // Set before the injector call, so injection is not started again even if that call
            // throws.
            injected = true;
            ((HiltFragmentInjector) generatedComponent()).injectTokenRevokeFragment((TokenRevokeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching; a fragment
        // re-attached to a different activity throws IllegalStateException here instead of keeping
        // a wrapper bound to the old host.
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

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check stops two racing threads from both creating one.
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
        // Returns null only before the first attach. Once a wrapper exists, it is returned even
        // when super.getContext() has become null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
