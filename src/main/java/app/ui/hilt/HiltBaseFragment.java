package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import adapter.holder.DisposableViewModel;
import base.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base that builds its component lazily and injects once. Its context and inflater are
 * wrapped with a FragmentContextWrapper.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BaseFragment<T, V> implements GeneratedComponentManager {

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field makes the unlocked read valid, so only one
        // FragmentComponentManager is ever created for this fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.f();
    }

    /** Initializes the fragment member if necessary. */
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            // This calls super.o() and not o(). The override calls back into this method, so using
            // it here would recurse.
            Context superContext = super.o();
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
        }
    }

    @Override
    public ViewModelProvider.b_2 p() {
        return DefaultViewModelFactories.b(this, super.p());
    }

    @Override
    public Context o() {
        // Returns null only before any context exists. Once the wrapper is built it keeps being
        // returned, even if the base context later reads null.
        if (super.o() == null && fragmentContextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public void T(Activity activity) {
        P = true;
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A second attach passes only if it is to the same activity that the existing wrapper is
        // based on.
        Preconditions.c(
                fragmentContextWrapper == null
                        || FragmentComponentManager.b(fragmentContextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void U(Context context) {
        super.U(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // Both attach paths call this. The flag makes injection happen once.
        if (!injected) {
            injected = true;
            ((FragmentInjector) f())
                    .injectFragment2((SingleSelectCompanyFragment) this);
        }
    }

    @Override
    public LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        // Inflated views get the fragment-wrapped context and not the raw inflater's one.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public ContextWrapper fragmentContextWrapper;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;
}
