/*
 * Gives DravotixMetadataFragment its Hilt setup. Attaching creates one context wrapper and injects
 * the fragment once via a component manager that is built lazily and shared. getContext() and
 * inflated views then use that wrapper or one like it. View models come from Hilt's fragment
 * factory wrapped around the default one.
 */
package dravotix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.bottomslide.DocumentDetailsViewModel;
import app.bottomslide.DocumentViewerFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import invoice.InvoiceData;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * M ties the view model's data type to InvoiceData; T and V pass through to
 * DocumentViewerFragment.
 */
public abstract class DocumentBaseFragment<T extends ViewDataBinding, V extends DocumentDetailsViewModel<M>, M extends InvoiceData> extends DocumentViewerFragment<T, V, M> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Private here, so only this class's attach and getContext paths create the wrapper.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper made for another activity is still present,
        // since the fragment is being attached to a new host.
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
        // Gives null only before any context exists; otherwise the wrapper, created lazily here if
        // needed.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injection runs at most once; the flag is set before the call, and the cast throws
     * ClassCastException unless this is a DravotixMetadataFragment.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((DocumentFragmentInjector) generatedComponent()).injectDocumentFragment((DravotixMetadataFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the manager is created once even if
        // threads race.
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
