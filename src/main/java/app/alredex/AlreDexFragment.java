/*
 * Adds Hilt injection to AlreDex metadata fragments. Each attach checks the host activity, builds
 * a context wrapper once and injects once through a lazily created fragment component. getContext,
 * the layout inflater and the default view-model factory all go through Hilt wrappers tied to this
 * fragment.
 */
package app.alredex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactories;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt plumbing for AlreDex fragments. inject() casts this to AlreDexMetadataFragment, so
 * any other subclass fails with ClassCastException.
 */
public abstract class AlreDexFragment<T extends ViewDataBinding, V extends AlreDexMetadataViewModel>
        extends eldavel.AlreDexMetadataFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily in generatedComponent; volatile so readers see it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    // Context wrapper handed out by getContext(), created on first attach.
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    public boolean injected = false;

    //region Android overriding methods
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes since no wrapper exists yet; a later one must come from the
        // activity the existing wrapper resolves to, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking under componentLock: only the first callers take the lock, and
        // the inner check keeps two racing threads from each creating a manager.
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
        // Null only before any attach; once built, the wrapper is returned even if
        // super.getContext() later becomes null.
        if(super.getContext() == null && contextWrapper == null) {
            return null;
        }else{
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    //endregion

    /**
     * Injecting Fragment. This method called only the first time this object will be attached to activity
     */
    public void inject() {
        if(!injected) {
            // The flag is set before the call so re-entry does nothing; the component must
            // implement AlreDexInjector for the cast to succeed.
            injected = true;
            ((AlreDexInjector)generatedComponent()).inject((AlreDexMetadataFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() since this class's getContext() calls back here and would
            // recurse.
            Context realContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(realContext, this);
        }
    }
}
