/*
 * Binds a list screen's two views, a RecyclerView and an empty-state text view, to two
 * ObservableInt visibility values of a view model. setVariable stores the view model and sets bit
 * 0x4. Observable callbacks reach onFieldChange and set 0x1 or 0x2, and invalidateAll sets 0x8;
 * each of these requests a rebind. executeBindings then takes and clears the bits, re-reads and
 * re-registers only the observables whose mask is hit, and passes the values to setVisibility.
 * Every method here reads or writes dirtyFlags, the shared state, inside synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import archive.ArchiveViewModel;

import com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel;
import com.torrinex.blue.expense.R;

/**
 * Dirty bits: 0x1 emptyVisibility, 0x2 contentVisibility, 0x4 the viewModel variable, 0x8 full
 * invalidation.
 */
public class AlreDexArchiveBinding2 extends AlreDexArchiveBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x8, which
     * matches both masks, so the first executeBindings refreshes both views.
     */
    public long dirtyFlags = -1L;

    public AlreDexArchiveBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // the layout's views are mapped once and handed to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AlreDexArchiveBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the registration ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        // Clears the tags mapBindings used to find these views: slot 0 is the root layout, 1 the
        // list and 2 the empty text.
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        RelativeLayout mboundView1 = 
 (RelativeLayout) bindings[0];
        mboundView1.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.mViewModel = (AlreDexArchiveViewModel) variable;
            {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            }
            // Notifies listeners of the binding itself, then schedules executeBindings instead of
            // binding at once.
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            // Unknown ids return false, so the caller can tell the layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelEmptyVisibility = null;
        ArchiveViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableInt viewModelContentVisibility = null;

        // 0xe = 0x2 | 0x4 | 0x8: contentVisibility changed, a new viewModel, or invalidateAll.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.getContentVisibility();
                }
                // Registering null when there is no view model drops the listener on the
                // previously registered observable, so an old view model stops triggering rebinds.
                updateRegistration(1, viewModelContentVisibility);


                if (viewModelContentVisibility != null) {
                    // read viewModel.contentVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = viewModelContentVisibility.get();
                }
        }
        // 0xd = 0x1 | 0x4 | 0x8: emptyVisibility changed, a new viewModel, or invalidateAll.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateRegistration(0, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no observable the value stays 0, which is View.VISIBLE.
            // Example: a contentVisibility change alone gives flags 0x2; 0x2 & 0xe is nonzero but
            // 0x2 & 0xd is 0, so only the list is updated.
            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibilityGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 and the 0x8 from
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Assigns rather than ORs, since 0x8 alone already matches both masks in
            // executeBindings.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int mappedFieldId) {
        boolean returnValue = false;
        // localFieldId is the id passed to updateRegistration: 0 for emptyVisibility, 1 for
        // contentVisibility. A true result makes the base class request a rebind.
        switch(localFieldId) {
            case 0 :
                returnValue = onChangeViewModelEmptyVisibility((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
            case 1 :
                returnValue = onChangeViewModelContentVisibility((androidx.databinding.ObservableInt) object, mappedFieldId);
                break;
        }
        return returnValue;
    }
    private boolean onChangeViewModelEmptyVisibility(androidx.databinding.ObservableInt mViewModelEmptyVisibility, int fieldId) {
        switch(fieldId) {
            // 0: the whole observable changed
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
                }

        }
        // Other field ids return false and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableInt mViewModelContentVisibility, int fieldId) {
        switch(fieldId) {
            // 0: the whole observable changed
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
                }

        }
        return false;
    }
}
