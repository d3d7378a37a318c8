/*
 * Creates view models by class name. Names in hiltViewModelKeys are built from a fresh view model
 * component, and all others go to the fallback factory. The constructor wires an
 * AbstractSavedStateViewModelFactory whose create gives each component the view model's
 * SavedStateHandle. It then takes the view model from the component's map of providers.
 */
package app.viewmodel.hilt;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import javax.inject.Provider;


public final class HiltViewModelFactory
    implements ViewModelProvider.b_2 {

    /**
     * Built once per factory from the owner and the default arguments.
     */
    public final AbstractSavedStateViewModelFactory delegateFactory;

    public final Set<String> hiltViewModelKeys;

    public final ViewModelProvider.b_2 fallbackFactory;

    public HiltViewModelFactory
        (SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        Set<String> hiltViewModelKeys,
        ViewModelProvider.b_2 fallbackFactory,
         ViewModelComponentBuilder defaultFactories) {

        this.hiltViewModelKeys = hiltViewModelKeys;
        this.fallbackFactory = fallbackFactory;
        this.delegateFactory =
            new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                // A view model component is built around the saved state, and the view model comes
                // from its provider of that class.
                @Override
                @SuppressWarnings("unchecked")
                protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                    // A new component is built for each created view model, so components are not
                    // shared between view models.
                    ViewModelComponent component = defaultFactories.savedStateHandle(handle).build();
                    // Lookup is by fully qualified class name. A name absent from the map makes
                    // get return null, and the chained get then throws NullPointerException.
                    return (T) EntryPoints.get(component, ViewModelFactoriesEntryPoint.class)
                            .getViewModelProviders().get(modelClass.getName()).get();
                }
            };
    }

    // View models registered with Hilt use the delegate, all others the fallback.
    @Override
    public <T extends ViewModel> T a
        (Class<T> modelClass) {

        // The set is matched against getName, so the same simple name in two packages gives two
        // different keys.
        if (hiltViewModelKeys.contains
            (modelClass.getName())) {
            return
                delegateFactory.a(modelClass);
        } else {
            return
                fallbackFactory.a(modelClass);
        }
    }

    public interface ViewModelFactoriesEntryPoint {

        Map<String, Provider<ViewModel>>
        getViewModelProviders();
    }
}
