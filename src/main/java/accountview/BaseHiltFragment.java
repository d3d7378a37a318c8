/*
 * Supplies a document viewer fragment with its injection component: the component manager is
 * created lazily on first request, attachment wraps the host context so that getContext and the
 * layout inflater carry the component, and injection runs once after attach. The view-model
 * factory is routed through the Hilt fragment factory.
 */
package accountview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.bottomslide.DocumentDetailsViewModel;
import app.bottomslide.DocumentViewerFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.viewmodel.hilt.HiltViewModelFactories;
import invoice.InvoiceData;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends DocumentDetailsViewModel<M>, M extends InvoiceData>
        extends DocumentViewerFragment<T, V, M> implements GeneratedComponentManager<Object> {

    /**
     * Guards the double-checked creation of componentManager, which is volatile so that a manager
     * built on one thread is seen whole by others.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector call, so the two onAttach overloads or a repeated attach inject only
     * once.
     */
    public boolean injected = false;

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

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context wrapped = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(wrapped, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the activity now attaching, or
        // checkState fails.
        Context context = contextWrapper;
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Null only before any attach; once the wrapper exists it is returned even if the
        // superclass context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so that views inflated through it can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Measured height of the form's content; 0 until it has been measured. */
    public abstract int getLayoutId2();

    /**
     * Uses the subclass's getLayoutId2 value as the content layout id.
     */
    @Override
    public int getContentLayoutId() {
        return getLayoutId2();
    }

    /**
     * The casts require the component to implement FragmentInjector and this fragment to be an
     * AccountViewFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((AccountViewFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
