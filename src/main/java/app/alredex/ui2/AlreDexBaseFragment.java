/*
 * Hilt injection base for the metadata fragments: it wraps the host context in a component-aware
 * ContextWrapper, builds one FragmentComponentManager on demand and injects the fragment once when
 * it attaches. Each onAttach runs initContext before inject, so the wrapper exists before the
 * component is requested. getContext and the layout inflater then hand out that wrapper, and the
 * default ViewModel factory goes through the Hilt fragment factory.
 */
package app.alredex.ui2;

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

public abstract class AlreDexBaseFragment<T extends ViewDataBinding, V extends AlreDexMetadataViewModel> extends eldavel.AlreDexMetadataFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity fails here, because the wrapper made on
        // the first attach stays tied to that first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers share a single
        // manager and the lock is only taken on first use.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so callers get null instead of a wrapper around a
        // null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Reads the superclass context, since this class's own getContext would call back into
            // initContext.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so a later onAttach does not inject again; the cast requires
            // the component to implement AlreDexFragmentInjector.
            injected = true;
            ((AlreDexFragmentInjector) generatedComponent()).inject((AlreDexMetadataFragment)this);
        }
    }
}
