/*
 * Adds Hilt injection to a data-binding fragment whose concrete type must be PreviewFragment.
 * Either onAttach overload first wraps the host context once through FragmentComponentManager. It
 * then injects the fragment through the component from generatedComponent(), which is created
 * lazily under componentLock. getContext() and the layout inflater hand out wrapped contexts, so
 * views and callers see Hilt's context. The view-model factory is wrapped by Hilt's fragment
 * factory. The injected flag and the null check on contextWrapper keep repeated attaches from
 * injecting or wrapping a second time.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;

import base.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for {@link PreviewFragment}: wraps the fragment context and injects the fragment on attach.
 */
public abstract class InjectableFragment<T extends ViewDataBinding, V extends DisposableViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach from super.getContext() and kept afterwards. getContext()
     * returns this wrapper instead of the raw context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context applicationContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
        }
    }

    /**
     * Runs at most once per instance. The cast to PreviewFragment throws ClassCastException if a
     * different subclass reaches here.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((PreviewFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a Hilt-wrapped context rather than the
        // plain inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Before the first attach, both the raw context and the wrapper are null, so null is
        // returned. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default for view models requested by this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
