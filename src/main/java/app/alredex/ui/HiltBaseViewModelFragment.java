/*
 * Gives AlreDexMetadataFragment subclasses Hilt injection through a lazily built
 * FragmentComponentManager. On attach, the fragment wraps its host context with that manager and
 * then injects itself once through the generated component. getContext and onGetLayoutInflater
 * hand out the wrapped context, so callers and inflated views get it rather than the bare one.
 * View models come from a Hilt factory layered over the default factory. The attach callbacks must
 * set the wrapper and injected flag before the other methods rely on them.
 */
package app.alredex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactories;
import eldavel.AlreDexMetadataFragment;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseViewModelFragment<T extends ViewDataBinding, V extends AlreDexMetadataViewModel>
extends AlreDexMetadataFragment<T, V>
implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a later onAttach call from either overload
            // skips injection.
            this.injected = true;
            ComponentInjector componentInjector = (ComponentInjector)this.generatedComponent();
            // Only an AlreDexMetadataNoFragment subclass passes this cast.
            AlreDexMetadataNoFragment alreDexMetadataNoFragment = (AlreDexMetadataNoFragment)((Object)this);
            componentInjector.injectAlreDexMetadataNoFragment(alreDexMetadataNoFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper yet and passes; a later one passes only when the wrapper's
        // activity is the one being attached, otherwise checkState fails with the message.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null test inside the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is neither a base context nor an earlier wrapper; once a
        // wrapper exists, it is returned even after the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
