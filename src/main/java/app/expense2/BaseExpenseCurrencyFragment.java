/*
 * Hilt-style injection base for the expense-currency bottom sheet. On attach it wraps the
 * fragment's context with its component's context and then injects the fragment once through the
 * lazily built FragmentComponentManager. The same wrapper is returned by getContext and used for
 * layout inflation. Views and dependencies therefore see the component-aware context. View models
 * come from a Hilt factory layered over the default one. The order wrap then inject matters,
 * because injection reads the generated component the manager builds.
 */
package app.expense2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import app.document.BottomSheetDetails;

import app.viewmodel.hilt.HiltViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseExpenseCurrencyFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BottomSheetDetails<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Built at most once, on first attach or first getContext, then reused for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so it runs once even though both onAttach overloads can fire for one
     * attachment.
     */
    public boolean injected = false;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Creates the component manager on first use.
     *
     * @return The component managing the injection of the parent class.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // locked recheck stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    // The ContextWrapper is only created once.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext because the overridden getContext calls back into this method
            // and would recurse.
            Context realContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(realContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            // The cast only succeeds when this instance is an ExpenseCurrenciesBottomSheet; any
            // other subclass throws ClassCastException here.
            injected = true;
            ((ExpenseCurrencyInjector)generatedComponent()).inject((ExpenseCurrenciesBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Marks the lifecycle callback as handled
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails when a wrapper already exists for a different activity, as happens if the fragment
        // instance is re-attached to a new activity after being retained.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same wrap-then-inject sequence as the Activity overload, without the same-activity
        // check.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated by this fragment resolve through the
        // component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only before any context exists; once a wrapper has been built it is
        // returned even when the fragment itself has no context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created by the returned factory, which falls back to the default
        // factory for the rest.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
