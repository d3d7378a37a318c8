/*
 * Gives a form fragment Hilt injection and forwards the view getters its superclass needs to
 * abstract methods that a subclass supplies. Either onAttach overload first makes sure a context
 * wrapper bound to this fragment exists, then injects once. getContext and the layout inflater
 * hand out contexts wrapped through FragmentComponentManager, so lookups reach the fragment's
 * component. The component manager itself is created lazily on first use.
 */
package administration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.invoice.DocumentViewModel;
import app.invoice.ExpenseFormFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.viewmodel.hilt.HiltViewModelFactories;
import android.view.ViewGroup;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltUiFragment<T extends ViewDataBinding, V extends
        DocumentViewModel> extends ExpenseFormFragment<T, V> implements
        GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the activity now attaching.
        // Reattaching to a different activity fails this check rather than keeping a wrapper bound
        // to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Get the generated component for this class.
     *
     * @return The generated component for this class.
     */
    @Override
    public final Object generatedComponent() {
        // This is double-checked creation. If two threads both see null, the first to take the
        // lock builds the manager, and the second rechecks inside the lock, finds it set and
        // reuses it.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is neither a host context nor a wrapper. Once the wrapper
        // exists, it is returned even after the fragment loses its host.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** The form's views and content height under its own names. */
    public abstract BottomSlideLayout getSwipeLayout();

    public abstract ViewGroup getSendButtonParent();

    public abstract CircularProgressButton getRemoveButton();

    public abstract CircularProgressButton getSendButton();

    /** Measured height of the form's content; 0 until it has been measured. */
    public abstract int getListHeight();

    /**
     * These overrides map the superclass's names onto the subclass's. The bottom slide layout
     * becomes the swipe layout, the content holder becomes the send-button parent, the red button
     * becomes the remove button and the blue button becomes the send button.
     */
    @Override
    public BottomSlideLayout getBottomSlideLayout() {
        return getSwipeLayout();
    }

    @Override
    public ViewGroup getContentHolder() {
        return getSendButtonParent();
    }

    @Override
    public CircularProgressButton getRedButton() {
        return getRemoveButton();
    }

    @Override
    public CircularProgressButton getBlueButton() {
        return getSendButton();
    }

    @Override
    public int getContentLayoutId() {
        return getListHeight();
    }

    public void inject() {
        // The flag is set before the injector runs, so any later call skips injection, and nothing
        // shown clears it.
        if (!injected) {
            injected = true;
            ((AdministrationFragmentInjector) generatedComponent())
                    .injectAdministrationMetadataFragment((AdministrationMetadataFragment) this);
        }
    }
}
