/*
 * Adds Hilt dependency injection to a DocumentViewerFragment that must in the end be a
 * SeveraMetadataFragment. On attach it wraps the host context through FragmentComponentManager and
 * then injects once through the fragment component. That component is built on first use and
 * shared under a lock. The wrapper is then served by getContext and used for inflation, and view
 * models come from Hilt's fragment factory.
 */
package app.severa;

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

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends DocumentDetailsViewModel<M>, M extends InvoiceData> extends DocumentViewerFragment<T, V, M> implements GeneratedComponentManager<Object> {

   /**
    * Created on the first attach and kept afterwards, which is what lets onAttach compare a later
    * attach against the activity it was made for.
    */
   public ContextWrapper contextWrapper;

   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   /**
    * Set before inject runs, so if both onAttach overloads run, injection still happens once; if
    * inject throws, the flag stays true.
    */
   public boolean injected = false;

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A kept wrapper must belong to the activity now attaching, so a fragment reattached to
      // another activity fails here rather than keep the old dependencies.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment get a context bound to it, so they can reach the
      // fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking: only the first caller builds the manager, and the volatile
         // field lets later callers skip the lock.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when the fragment has no context and no wrapper yet; once the wrapper
      // exists it is returned even if the superclass context is gone.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory creates its own view models and hands the rest to the superclass factory.
      return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The cast below only succeeds when the concrete class is a SeveraMetadataFragment, since
         // FragmentInjector accepts only that type.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((SeveraMetadataFragment)(BaseHiltFragment)this);
      }

   }
}
