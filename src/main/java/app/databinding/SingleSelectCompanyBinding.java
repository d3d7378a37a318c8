/*
 * Binds a LinearLayoutCompat root holding a RecyclerView of companies without binding any data to
 * it. executeBindings only clears the dirty flags, so pending state lasts from invalidateAll until
 * the next pass. Variable id 4 is accepted and returns true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel;
import com.torrinex.blue.expense.R;

public class SingleSelectCompanyBinding extends RecyclerListBinding2 {

	/**
	 * The map tells mapBindings to put the view with id listViewCompanies in slot 1. Slot 0 holds
	 * the LinearLayoutCompat root, so two views are mapped in all.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.listViewCompanies, 1);
	}
	public long dirtyFlags = -1L;

	public SingleSelectCompanyBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
	}

	// Receives the views found by mapBindings, indexed as in the layout
	private SingleSelectCompanyBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The 0 passed here means no observable slots, which is why onFieldChange has nothing to
		// handle.
		super(component, root, 0, (RecyclerView) bindings[1]);
		((LinearLayoutCompat) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object v) {
		boolean result = true;
		if (4 == variableId) {
			SingleSelectCompanyViewModel viewModel = (SingleSelectCompanyViewModel) v;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the only bit used. It keeps hasPendingBindings true until executeBindings
			// resets the flags to 0.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object needsViewModel, int ni) {
		// No observables are registered here, so every field change is declined and never causes a
		// rebind.
		return false;
	}
}
