/*
 * Base for fragments that wires them into Hilt before they run. On attach it builds a context
 * wrapper tied to this fragment, once only. It then asks the lazily created component to inject
 * the fragment as an IntegrationsFragment. The wrapper backs getContext and a fresh layout
 * inflater on each call, and view models come from Hilt's fragment factory wrapped around the
 * default one.
 */
package app.integrations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.fragment.BaseFragment;
import adapter.holder.DisposableViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment<T extends ViewDataBinding, V extends
        DisposableViewModel> extends BaseFragment<T, V> implements
        GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Set before the injector runs and never cleared in this class, so each instance is injected
     * at most once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach must reach the same activity the existing wrapper was built from; otherwise
        // the state check fails.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager
                                .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping on every call ties inflated views to this fragment's component.
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the recheck inside stops two
        // racing first calls from building two managers.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component
                            = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when the fragment has no host context and no wrapper was ever made.
        if (super.getContext() == null
                && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HiltFragmentInjector) generatedComponent()).injectFragment((IntegrationsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
