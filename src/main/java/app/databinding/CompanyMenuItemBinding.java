/*
 * Binds one company row (a label text view, a radio button and the root LinearLayout) to a
 * CompanyItem. setViewModel, or a change to the item's observed label or selected field, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose bits were set. A tap on the row reaches onClick
 * through the ClickListener, which hands the item's company to the item's listener.
 */
package app.databinding;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;
import companyselect.CompanyItem;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class CompanyMenuItemBinding extends AbstractRadioOptionBinding implements ClickListener.ClickCallback {

    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback2;

    /**
     * Dirty bits: 0x1 label changed, 0x2 selected changed, 0x4 view model replaced, 0x8 full
     * invalidation; the constructor's invalidateAll overwrites the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    public CompanyMenuItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CompanyMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            2,
            (AppCompatTextView) bindings[2],
            (AppCompatRadioButton) bindings[1]);

        this.labelText.setTag(null);
        this.radioButton.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback2 = new ClickListener(this, 1);
        // The first pass runs with only the full-invalidation bit, which is enough to read both
        // fields and attach the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CompanyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CompanyItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /**
     * Reads viewModel once into a local so the null check and the call use the same object; with
     * no item set the tap is ignored, and sourceId is not consulted.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        CompanyItem viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getListener().setValue(viewModel.getCompany());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during the pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CompanyItem viewModel = this.viewModel;

        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the label is reread when it changed, when the item was
            // replaced or on full invalidation; a selection-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getLabel();
                }
                // Moves observer slot 0 onto the current label field, or drops it when that is
                // null, so later label edits reach onFieldChange.
                updateRegistration(0, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.label.get()
                    viewModelNameGet = (java.lang.String) viewModelName.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule for the selected flag; a null item or field leaves
            // the value false.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.labelText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AppCompatTextView companyMenuView = this.labelText;
            companyMenuView.setSelected(viewModelSelectedGet);
            // a selected company is shown in semibold at 16dp, the others in regular at 14dp
            if (viewModelSelectedGet) {
                companyMenuView.setTypeface(ResourcesCompat.getFont(companyMenuView.getContext(), R.font.open_sans_semibold));
                DisplayMetrics displayMetrics = companyMenuView.getResources().getDisplayMetrics();
                // applyDimension with unit 1 (dip) turns 16dp into pixels, and setTextSize with
                // unit 0 takes pixels; at density 2.625 that is 42px, while 14dp gives 36.75, cut
                // to 36 by the int cast.
                companyMenuView.setTextSize(0, (int) TypedValue.applyDimension(1, 16.0F, displayMetrics));
            } else {
                companyMenuView.setTypeface(ResourcesCompat.getFont(companyMenuView.getContext(), R.font.open_sans));
                DisplayMetrics displayMetrics = companyMenuView.getResources().getDisplayMetrics();
                companyMenuView.setTextSize(0, (int) TypedValue.applyDimension(1, 14.0F, displayMetrics));
            }
            CheckBindingAdapter.setChecked(this.radioButton, viewModelSelectedGet);
        }
        // Only invalidateAll sets 0x8, so the click listener is attached on full passes rather
        // than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing; that is enough because 0x8 lies inside both the
                // 0xd and 0xe masks, so everything is reread anyway.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the label, 1 for the
        // selected flag; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField ViewModelName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField or ObservableBoolean sends on
        // set; only that marks the binding dirty and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
