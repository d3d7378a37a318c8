package app.viewmodel.hilt;

import app.picker.d_2;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.f0_2;

import java.util.Objects;
import java.util.Set;

import jn.f_2;

public final class HiltViewModelFactories {

    public HiltViewModelFactories() {
    }

    /**
     * super.K() arrives here as the delegate. When it is null, createFactory builds a saved-state
     * fallback instead.
     */
    public static f0_2.b_2 getActivityFactory(ComponentActivity componentActivity, f0_2.b_2 delegateFactory) {
        f0_2.b_2 factory;
        ActivityEntryPoint activityEntryPoint = d_2.a(componentActivity, ActivityEntryPoint.class);
        HiltViewModelFactoryProvider hiltViewModelFactoryProvider = activityEntryPoint.getFactories();
        // A null provider fails here with a NullPointerException rather than later inside
        // createFactory.
        Objects.requireNonNull(hiltViewModelFactoryProvider);
        Bundle defaultArgs = null;
        // An activity without an intent gets null default arguments. Otherwise the intent extras
        // are passed, and these may be null too.
        if (componentActivity.getIntent() != null) {
            defaultArgs = componentActivity.getIntent().getExtras();
        }
        factory = hiltViewModelFactoryProvider.createFactory(componentActivity, defaultArgs, delegateFactory);
        return factory;
    }

    public static f0_2.b_2 getFragmentFactory(Fragment fragment, f0_2.b_2 delegateFactory) {
        f0_2.b_2 factory;
        FragmentEntryPoint fragmentEntryPoint = d_2.a(fragment, FragmentEntryPoint.class);
        HiltViewModelFactoryProvider hiltViewModelFactoryProvider = fragmentEntryPoint.getFactories();
        Objects.requireNonNull(hiltViewModelFactoryProvider);
        factory = hiltViewModelFactoryProvider.createFactory(fragment, fragment.r, delegateFactory);
        return factory;
    }
    public interface ActivityEntryPoint {
        HiltViewModelFactoryProvider getFactories();
    }
    public interface FragmentEntryPoint {
        HiltViewModelFactoryProvider getFactories();
    }
    /**
     * Holds the application and the class names of the view models registered with Hilt, which are
     * used to build one factory per owner.
     */
    public static final class HiltViewModelFactoryProvider {
        public final Application application;
        public final Set<String> hiltViewModelKeys;
        public final f_2 defaultFactories;
        public HiltViewModelFactoryProvider(Application application, Set<String> keys, f_2 defaultFactories) {
            this.application = application;
            this.hiltViewModelKeys = keys;
            this.defaultFactories = defaultFactories;
        }
        // Without a delegate, falls back to a saved-state factory for the owner.
        public final f0_2.b_2 createFactory(androidx.savedstate.c_2 owner, Bundle defaultArgs, f0_2.b_2 delegateSupplier) {
            f0_2.b_2 factory;
            if (delegateSupplier == null) {
                factory = new b0_2(this.application, owner, defaultArgs);
            } else {
                factory = delegateSupplier;
            }
            // The chosen factory becomes the fallback for every view model whose class name is not
            // in hiltViewModelKeys.
            HiltViewModelFactory hiltViewModelFactory = new HiltViewModelFactory(owner, defaultArgs, this.hiltViewModelKeys, factory, this.defaultFactories);
            return hiltViewModelFactory;
        }
    }
}
