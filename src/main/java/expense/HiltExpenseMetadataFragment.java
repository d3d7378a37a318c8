/*
 * Adds Hilt injection to expense metadata fragments whose view model is an
 * ExpenseMetadataViewModel. Attaching makes a single context wrapper bound to this fragment, then
 * injects once through the component, which is created lazily on first request. getContext and
 * every layout inflater hand out wrapped contexts, and view models come from Hilt's fragment
 * factory layered over the default one.
 */
package expense;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.expense.metadata.ExpenseMetadataBaseFragment;

import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltExpenseMetadataFragment<T extends ViewDataBinding, V extends ExpenseMetadataViewModel>
        extends ExpenseMetadataBaseFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Stays true once injection has started, and nothing shown clears it, so a later attach does
     * not inject again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the activity now attaching; a
        // different activity fails the check.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager
                .findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find the field null under the lock creates the manager, and
        // volatile lets other callers skip the lock once it is set.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only before any context or wrapper exists; the wrapper outlives a detached
        // host.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        // No cast is needed here because the injector accepts this base type with any type
        // arguments.
        if (!this.injected) {
            this.injected = true;
            ((ExpenseFragmentInjector) generatedComponent()).injectFragment(this);
        }
    }
}
