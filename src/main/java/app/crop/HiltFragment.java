/*
 * Base for Hilt-injected data-binding fragments. Each onAttach overload first builds a
 * component-aware wrapper around the attach context, then injects once through the generated
 * component, whose manager is created lazily on first request. getContext returns that wrapper,
 * layout inflation goes through a wrapper around the inflater, and view models come from Hilt's
 * fragment factory.
 */
package app.crop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.holder.DisposableViewModel;
import base.fragment.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<T extends ViewDataBinding, V extends DisposableViewModel>
		extends BaseFragment<T, V>
		implements GeneratedComponentManager<Object> {
	public ContextWrapper contextWrapper;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set before injecting, so when both onAttach overloads run during one attach the second call
	 * skips injection.
	 */
	public boolean injected = false;

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper =
					FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	public void inject() {
		if (!injected) {
			injected = true;
			((Injector) generatedComponent()).inject11((CropFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// An existing wrapper must belong to the activity this fragment is attached to.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		// Runs after the check, so a wrapper left from an earlier attach to the same activity is
		// kept rather than rebuilt.
		initContextWrapper();

		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(
				FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the generated component used to inject this class, creating its manager on first use.
	 */
	@Override
	public final Object generatedComponent() {
		// The volatile read skips the lock once the manager exists; the second check inside the
		// lock keeps two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		// Null only while unattached with no wrapper yet; a wrapper built earlier is returned even
		// after the fragment detaches.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
