/*
 * Binds a drawer layout whose app bar and navigation menu are separate included bindings, each
 * getting its own view model from here. Setting either model marks a bit and requests a rebind.
 * executeBindings passes each model to its child and then runs the pending bindings of both
 * children on every pass. Invalidation, pending-state checks and the lifecycle owner are passed
 * down to both children as well.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.main.MainAppViewModel;
import com.torrinex.blue.main.bar.MainAppBarViewModel;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;

public class MainAppBinding extends MainDrawerBinding {

	/**
	 * Four views are mapped. Slot 0, the drawer, includes the app bar at binding index 2, and slot
	 * 1, the navigation view, includes the menu at index 3, which is why those entries are cast to
	 * child bindings.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

	static {
		includes.setIncludes(0, new String[] {"activity_main_app_bar"}, new int[] {2}, new int[] {R.layout.activity_main_app_bar});
		includes.setIncludes(1, new String[] {"activity_main_app_menu"}, new int[] {3}, new int[] {R.layout.activity_main_app_menu});
	}

	/**
	 * The bits are: 0x1 menu child changed, 0x2 app bar child changed, 0x4 menu view model, 0x10
	 * app bar view model, and 0x20 full invalidation.
	 */
	public long dirtyFlags = -1L;

	public MainAppBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, null));
	}

	// Receives the views found by mapBindings, indexed as in the layout
	private MainAppBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 2, (DrawerLayout) bindings[0], (MainAppBarBinding) bindings[2], (MainAppMenuBinding) bindings[3], (NavigationView) bindings[1]);
		this.rootView.setTag(null);
		// The children are registered as contained bindings, so their rebinds are driven from this
		// binding's passes.
		setContainedBinding(this.appBar);
		setContainedBinding(this.appMenu);
		this.navType.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lo) {
		// The owner is passed to both included bindings so their observation follows the same
		// lifecycle as this one.
		super.setLifecycleOwner(lo);
		appBar.setLifecycleOwner(lo);
		appMenu.setLifecycleOwner(lo);
	}

	@Override
	public boolean setVariable(int variableId, Object v) {
		boolean result = true;
		if (2 == variableId) {
			setMenuViewModel((MainAppMenuViewModel) v);
		} else if (4 == variableId) {
			MainAppViewModel viewModel = (MainAppViewModel) v;
		} else if (1 == variableId) {
			setAppBarViewModel((MainAppBarViewModel) v);
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void setAppBarViewModel(MainAppBarViewModel aViewModel) {
		this.appBarViewModel = aViewModel;
		synchronized (this) { dirtyFlags |= 0x10L;}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void setMenuViewModel(MainAppMenuViewModel aViewModel) {
		this.menuViewModel = aViewModel;
		synchronized (this) { dirtyFlags |= 0x4L;}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long f = 0;
		synchronized (this) {
			f = dirtyFlags;
			dirtyFlags = 0;
		}
		MainAppMenuViewModel bm = this.menuViewModel;
		MainAppBarViewModel bb = this.appBarViewModel;

		// 0x24 combines the menu model bit with invalidation, and 0x30 combines the app bar model
		// bit with invalidation. For example, a new app bar model leaves f at 0x10, so only appBar
		// gets setViewModel, yet both children still run their own bindings.
		long d1 = f & 0x24L;

		if ((f & 0x30L) != 0) {
			appBar.setViewModel(bb);
		}
		if (d1 != 0) {
			appMenu.setViewModel(bm);
		}
		executeBindingsOn(appBar);
		executeBindingsOn(appMenu);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending state includes both children, so a dirty app bar counts even when this binding's
		// own flags are 0.
		if (appBar.hasPendingBindings()) {
			return true;
		}
		if (appMenu.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
		}
		appBar.invalidateAll();
		appMenu.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object needsViewModel, int ni) {
		// Local field 1 is the app bar binding and 0 is the menu binding. A change with property
		// id 0 sets 0x2 or 0x1, which matches neither mask in executeBindings, but the pass that
		// follows still runs both children.
		switch (mLocalFieldId) {
			case 1 :
				return localOnClick((MainAppBarBinding) needsViewModel, ni);
			case 0 :
				return onEditAccount((MainAppMenuBinding) needsViewModel, ni);
		}
		return false;
	}

	private boolean localOnClick(MainAppBarBinding needsViewModel, int ni) {
		if (ni == 0) {
			synchronized(this) { dirtyFlags |= 0x2L; }
			return true;
		}
		return false;
	}
	private boolean onEditAccount(MainAppMenuBinding needsViewModel, int ni) {
		if (ni == 0) {
			synchronized(this) { dirtyFlags |= 0x1L; }
			return true;
		}
		return false;
	}
}
