/*
 * A base bottom sheet fragment that wires in Hilt injection. Each onAttach first makes a context
 * wrapper tied to this fragment, then injects once through FragmentInjector. Both getContext and
 * the layout inflater hand out wrapped contexts. The component manager is built lazily under a
 * lock and shared by every call to generatedComponent.
 */
package app.priledex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.document.BottomSheetDetails;
import adapter.holder.DisposableViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

public abstract class InjectableFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BottomSheetDetails<T, V> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Created once. Later calls keep the first wrapper, which wraps whatever context super
     * returned at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }

    /**
     * The flag is set before the cast, so injection runs at most once per instance even though
     * both onAttach overloads call this. Only a PrileDexBottomSheet instance passes the cast.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((PrileDexBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // When a wrapper already exists, its activity must be the one now being attached, or
        // checkState throws. On the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the super inflater in a new wrapper, so views inflated for this fragment
        // get the fragment-bound context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached if no wrapper was ever made. Once a wrapper exists, it is
        // returned even when super.getContext() is null.
        if (super.getContext() == null && contextWrapper == null) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
