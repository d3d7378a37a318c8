/*
 * Carries the Hilt setup for AlreDexMetadataFragment. Attaching creates one context wrapper and
 * runs injection once through a component manager that is built lazily under a lock. Later calls
 * to getContext() and the layout inflater reuse that fragment-bound context. The view model
 * factory is taken from HiltViewModelFactories with the default factory passed in.
 */
package alredex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

/**
 * Hilt base for AlreDexMetadataFragment. It wraps the context, injects once, and supplies the
 * Hilt view model factory.
 */
public abstract class AlreDexBaseFragment<T extends ViewDataBinding, V extends AlreDexMetadataViewModel> extends eldavel.AlreDexMetadataFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Created by ensureContextWrapper on first need and never replaced, so it outlives the base
     * context returned by super.getContext().
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated from this fragment see a context bound
        // to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a wrapper already made for this same activity may exist; a second attach to a
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Returns null only while neither a base context nor a wrapper exists; in every other case
        // the wrapper is returned, built here if still absent.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every view model request that uses the default factory goes through the factory built
        // here from this fragment and the default one.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectFragment() {
        // Both onAttach overloads reach here. The flag limits injection to one run. The cast means
        // only AlreDexMetadataFragment may extend this class.
        if (!injected) {
            injected = true;
            ((AlreDexFragmentInjector) generatedComponent()).injectAlreDexFragment((AlreDexMetadataFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the fast path skip the lock; the recheck inside the lock keeps a
        // single FragmentComponentManager when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
