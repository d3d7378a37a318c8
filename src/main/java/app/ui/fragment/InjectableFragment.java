/*
 * Wires Hilt injection into RevokedConnectTokenFragment. Each onAttach overload wraps the host
 * context and then injects the fragment once through a lazily built component. getContext and the
 * layout inflater both hand out Hilt context wrappers. The default view model factory is replaced
 * by one from HiltViewModelFactories. The activity overload also checks that a later attach does
 * not come from a different activity.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.viewmodel.hilt.HiltViewModelFactories;
import base.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up Hilt injection for {@link RevokedConnectTokenFragment}.
 */
public abstract class InjectableFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    // ContextWrapper for this Fragment, created on first attach or context request.
    public ContextWrapper fragmentContext;

    // The component manager for this Fragment.
    public volatile FragmentComponentManager componentManager;

    // Lock object to ensure that componentManager is only created once.
    public final Object componentManagerLock = new Object();

    // Boolean to ensure inject is only called once.
    public boolean injected = false;

    // Creates the ContextWrapper if needed
    public final void ensureContextWrapper() {
        // The wrapper is built once; later calls keep the first one, even if the host context
        // changes.
        if (fragmentContext == null) {
            Context context = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectOnce() {
        // The flag makes repeated attaches skip injection; the cast requires the concrete class to
        // be RevokedConnectTokenFragment, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectRevokedConnectTokenFragment((RevokedConnectTokenFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContext;
        // True on the first attach, or when the earlier wrapper belongs to the same activity;
        // otherwise checkState throws.
        boolean wrapperNullOrFragment = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(
                wrapperNullOrFragment,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Both overloads end with these two steps, so either attach path leaves a wrapper and a
        // single injection.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get an inflater built on a component-aware wrapper of the parent
        // inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; after that the wrapper is returned, and it is
        // created if it does not exist yet.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // HiltViewModelFactories is given the superclass default factory, and its result is
        // returned in place of that default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
