/*
 * Adds Hilt member injection to BaseFragment: on attach it wraps the fragment context through
 * FragmentComponentManager, then injects once through the lazily built generated component.
 * getContext and the layout inflater both hand out the wrapped context, and the default ViewModel
 * factory is replaced by Hilt's.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import base.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager {

    /**
     * Built once from the base context and then kept; getContext returns it in place of the raw
     * context.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    // Injects the fragment through the generated component only on the first call.
    public void injectOnce() {
        if (!injected) {
            injected = true;
            // The generated component must implement FragmentInjector, and only a
            // CompanySelectionFragment instance passes the cast.
            final FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectCompanySelectionFragment((CompanySelectionFragment) BaseHiltFragment.this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws when a wrapper from an earlier attach belongs to a different activity; the first
        // attach has no wrapper and always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater see the Hilt-wrapped context rather than the plain
        // one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, makes
        // concurrent callers share one manager.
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
        // Null only while detached with no wrapper built; once the wrapper exists it is returned
        // even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
