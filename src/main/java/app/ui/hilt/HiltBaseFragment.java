/*
 * Gives a data-binding fragment Hilt injection. The fragment's context is wrapped once through
 * FragmentComponentManager, and the component manager is created lazily on first use. inject runs
 * at most once, from onAttach, and casts the component to FragmentInjector and this fragment to
 * SingleSelectCompanyFragment, so any subclass must be that fragment. Layout inflaters and the
 * default view model factory are routed through Hilt too.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import adapter.holder.DisposableViewModel;
import base.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BaseFragment<T, V> implements GeneratedComponentManager {

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read valid, so only one
        // FragmentComponentManager is ever created for this fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Initializes the fragment member if necessary. */
    public final void ensureContextWrapper() {
        // The wrapper is created once and kept; later calls reuse it even if the base context
        // changes.
        if (fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach both are null and null is returned; once the wrapper exists, it is
        // returned even after the base context is gone.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A second attach is accepted only when the existing wrapper's activity is the same one;
        // otherwise checkState throws with the message below.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The flag makes repeated onAttach calls inject only once, and since it is set before
        // injecting, an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .injectFragment2((SingleSelectCompanyFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated through it get Hilt's fragment context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;
}
