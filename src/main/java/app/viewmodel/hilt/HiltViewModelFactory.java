package app.viewmodel.hilt;

import android.os.Bundle;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.f0_2;
import androidx.savedstate.c_2;

import java.util.Map;
import java.util.Set;

import jn.f_2;

public final class HiltViewModelFactory
    implements f0_2.b_2 {

    public final androidx.lifecycle.a_2 delegateFactory;

    public final Set<String> hiltViewModelKeys;

    public final f0_2.b_2 fallbackFactory;

    public HiltViewModelFactory
        (c_2 owner,
        Bundle defaultArgs,
        Set<String> hiltViewModelKeys,
        f0_2.b_2 fallbackFactory,
         f_2 defaultFactories) {

        this.hiltViewModelKeys = hiltViewModelKeys;
        this.fallbackFactory = fallbackFactory;
        this.delegateFactory =
            new androidx.lifecycle.a_2(owner, defaultArgs) { };
    }

    // View models registered with Hilt use the delegate, all others the fallback.
    @Override
    public <T extends d0_2> T a
        (Class<T> modelClass) {

        // Keys are compared with getName(), so a nested class must be listed in its binary form,
        // for example Outer$Inner rather than Outer.Inner.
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

        Map<String, uo.a_2<d0_2>>
        getViewModelProviders();
    }
}
