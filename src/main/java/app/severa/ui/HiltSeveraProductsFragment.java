package app.severa.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import app.document.BottomSheetDetails;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of the Severa products sheet: the sheet is injected through its component on its first attach (only
 * SeveraProductsFragment may extend this class), and its view model comes from the Hilt factory.
 */
public abstract class HiltSeveraProductsFragment<T extends ViewDataBinding, V extends DisposableViewModel>
        extends BottomSheetDetails<T, V> implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((SeveraProductsInjector) generatedComponent()).inject((SeveraProductsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
}
