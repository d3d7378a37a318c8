/*
 * Adds Hilt injection to a bottom-sheet fragment whose concrete type must be ExpenseTypesFragment.
 * On attach, it wraps the host context once through FragmentComponentManager. It then injects the
 * fragment via the component that generatedComponent() creates lazily under componentLock and
 * caches. getContext() and onGetLayoutInflater() both hand out Hilt-wrapped contexts. View models
 * come from Hilt's fragment factory layered over the default. The injected flag and the null check
 * on contextWrapper make every later attach reuse the first wrapper and skip injection.
 */
package app.expense.type;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import app.document.BottomSheetDetails;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for {@link ExpenseTypesFragment}: wraps the fragment context and injects the fragment on attach.
 */
public abstract class ExpenseTypeBaseFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BottomSheetDetails<T, V> implements GeneratedComponentManager {

    /**
     * Built once from super.getContext() on the first attach. After that, getContext() returns it
     * in place of the raw context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call wraps the context; later calls keep the existing wrapper.
        if (this.contextWrapper == null) {
            Context appContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(appContext, this);
        }

    }

    public void inject() {
        // Injection happens at most once per instance. The cast to ExpenseTypesFragment throws
        // ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ExpenseTypeComponent component = (ExpenseTypeComponent) this.generatedComponent();
            component.inject((ExpenseTypesFragment) this);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, it must point at this same activity. Otherwise checkState
        // throws IllegalStateException, because the fragment would keep a context from an older
        // host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is re-wrapped, so views inflated by this fragment get the Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // The volatile field and the second null check inside the lock ensure only one
                    // manager is ever built and that other threads see it fully constructed.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach, when both the raw context and the wrapper are
        // missing.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
