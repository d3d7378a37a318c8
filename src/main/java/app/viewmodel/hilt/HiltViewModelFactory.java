package app.viewmodel.hilt;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import javax.inject.Provider;


public final class HiltViewModelFactory
    implements ViewModelProvider.Factory {

    public final AbstractSavedStateViewModelFactory delegateFactory;

    public final Set<String> hiltViewModelKeys;

    public final ViewModelProvider.Factory fallbackFactory;

    public HiltViewModelFactory
        (SavedStateRegistryOwner owner,
        Bundle defaultArgs,
        Set<String> hiltViewModelKeys,
        ViewModelProvider.Factory fallbackFactory,
         ViewModelComponentBuilder defaultFactories) {

        this.hiltViewModelKeys = hiltViewModelKeys;
        this.fallbackFactory = fallbackFactory;
        this.delegateFactory =
            new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                // A view model registered with Hilt comes from a new view-model component that
                // holds this owner's SavedStateHandle.
                @Override
                @SuppressWarnings("unchecked")
                protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                    ViewModelComponent component = defaultFactories.savedStateHandle(handle).build();
                    Provider<ViewModel> provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint.class)
                            .getViewModelProviders().get(modelClass.getName());
                    if (provider == null) {
                        throw new IllegalStateException("No view model provider for " + modelClass.getName());
                    }
                    return (T) provider.get();
                }
            };
    }

    // View models registered with Hilt use the delegate, all others the fallback.
    @Override
    public <T extends ViewModel> T create
        (Class<T> modelClass) {

        // Keys are compared with getName(), so a nested class must be listed in its binary form,
        // for example Outer$Inner rather than Outer.Inner.
        if (hiltViewModelKeys.contains
            (modelClass.getName())) {
            return
                delegateFactory.create(modelClass);
        } else {
            return
                fallbackFactory.create(modelClass);
        }
    }

    public interface ViewModelFactoriesEntryPoint {

        Map<String, Provider<ViewModel>>
        getViewModelProviders();
    }
}
