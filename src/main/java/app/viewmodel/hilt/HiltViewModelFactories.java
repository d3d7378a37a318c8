/*
 * Builds view model factories for activities and fragments from a Hilt component. Each entry
 * method fetches a HiltViewModelFactoryProvider through an entry point on the component. It then
 * picks default arguments, which are the activity's intent extras or the fragment's arguments.
 * Finally the provider wraps the given delegate in a HiltViewModelFactory.
 */
package app.viewmodel.hilt;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.Set;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;


public final class HiltViewModelFactories {

    public HiltViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity componentActivity, ViewModelProvider.Factory delegateFactory) {
        ViewModelProvider.Factory factory;
        // EntryPoints.get needs the activity's generated component to implement
        // ActivityEntryPoint, and the provider it returns must not be null.
        ActivityEntryPoint activityEntryPoint = EntryPoints.get(componentActivity, ActivityEntryPoint.class);
        HiltViewModelFactoryProvider hiltViewModelFactoryProvider = activityEntryPoint.getFactories();
        Objects.requireNonNull(hiltViewModelFactoryProvider);
        Bundle defaultArgs = null;
        // An activity with no intent gets null default arguments, and an intent without extras
        // also yields null.
        if (componentActivity.getIntent() != null) {
            defaultArgs = componentActivity.getIntent().getExtras();
        }
        factory = hiltViewModelFactoryProvider.createFactory(componentActivity, defaultArgs, delegateFactory);
        return factory;
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        ViewModelProvider.Factory factory;
        FragmentEntryPoint fragmentEntryPoint = EntryPoints.get(fragment, FragmentEntryPoint.class);
        HiltViewModelFactoryProvider hiltViewModelFactoryProvider = fragmentEntryPoint.getFactories();
        Objects.requireNonNull(hiltViewModelFactoryProvider);
        // Fragment arguments may be null, which passes null default arguments.
        factory = hiltViewModelFactoryProvider.createFactory(fragment, fragment.getArguments(), delegateFactory);
        return factory;
    }
    public interface ActivityEntryPoint {
        HiltViewModelFactoryProvider getFactories();
    }
    public interface FragmentEntryPoint {
        HiltViewModelFactoryProvider getFactories();
    }
    /**
     * Holds the application, the class names of Hilt view models and the component builder, and
     * passes all three on to each factory it creates.
     */
    public static final class HiltViewModelFactoryProvider {
        public final Application application;
        public final Set<String> hiltViewModelKeys;
        public final ViewModelComponentBuilder defaultFactories;
        public HiltViewModelFactoryProvider(Application application, Set<String> keys, ViewModelComponentBuilder defaultFactories) {
            this.application = application;
            this.hiltViewModelKeys = keys;
            this.defaultFactories = defaultFactories;
        }
        // Without a delegate, falls back to a saved-state factory for the owner.
        public final ViewModelProvider.Factory createFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegateSupplier) {
            ViewModelProvider.Factory factory;
            // With a null delegate, view models outside the key set come from a
            // SavedStateViewModelFactory bound to the application, owner and arguments.
            if (delegateSupplier == null) {
                factory = new SavedStateViewModelFactory(this.application, owner, defaultArgs);
            } else {
                factory = delegateSupplier;
            }
            // Each call builds a new HiltViewModelFactory; the provider keeps no per-owner state.
            HiltViewModelFactory hiltViewModelFactory = new HiltViewModelFactory(owner, defaultArgs, this.hiltViewModelKeys, factory, this.defaultFactories);
            return hiltViewModelFactory;
        }
    }
}
