/*
 * Base class that prepares a country-select login fragment for Hilt injection. Either onAttach
 * overload wraps the fragment's context in componentContext and then runs injectOnce, which takes
 * the component from generatedComponent and injects the fragment as an AlreDexLoginFragment. The
 * same wrapper is what getContext returns, and onGetLayoutInflater builds its own wrapper so
 * inflated views see one too. getDefaultViewModelProviderFactory passes the superclass factory to
 * HiltViewModelFactories and uses the factory it returns.
 */
package alredex.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import login.ui.BaseLoginFragment;
import login.ui.LoginViewModel;

public abstract class HiltCountrySelectFragment<T extends ViewDataBinding, V extends LoginViewModel> extends BaseLoginFragment<T, V> implements GeneratedComponentManager<Object> {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Built on first need and never cleared in this class, so later attaches reuse the first
     * wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile with double-checked locking on componentLock, so concurrent callers of
     * generatedComponent create at most one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A later attach to a different activity fails this check rather than reusing a wrapper
        // built for the old one; the first attach always passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext is read here because this class's own getContext override calls
            // back into this method.
            Context context = super.getContext();
            componentContext =
                    FragmentComponentManager.createContextWrapper(
                            context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh inflater around this fragment, separate from componentContext.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so both onAttach overloads or repeated attaches
            // inject only once; the cast requires this to be an AlreDexLoginFragment.
            injected = true;
            ((CountrySelectComponent) generatedComponent()).inject((AlreDexLoginFragment) this);
        }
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
        // Before attach both are null, so callers get null; after the superclass context goes
        // away, the stored wrapper is still returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
