/*
 * Renders one company row from a CompanyViewModel. The title comes from an observable field, and
 * the company state LiveData drives the status icon or spinner, an error container, the font, the
 * text colour and the enabled state. setItem and the two observer callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits, re-reads only the
 * sources whose bits are set, and updates only the views that depend on them. Taps on the row go
 * through mCallback1 to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.company.viewmodel.CompanyViewModel;
import listeners.ClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.expense.R;

public class CompanyItemBindingImpl2 extends FrameTextBaseBinding implements ClickListener.ClickCallback {

    // views
    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final AppCompatImageView Image;
    @NonNull
    public final SpinKitView progress;
    // variables
    @NonNull
    public final View.OnClickListener mCallback1;
    /**
     * The bits are 0x1 for a title change, 0x2 for a company state change, 0x4 for a replaced item
     * and 0x8 for a full invalidate. The starting value of -1 is overwritten with 0x8 by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CompanyItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CompanyItemBindingImpl2(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Two local fields are reserved: slot 0 for the title ObservableField and slot 1 for the
        // company state LiveData. These slots match the cases in onFieldChange.
        super(bindingComponent, root, 2
                // container
                , (FrameLayout) bindings[4]
                // label
                , (AppCompatTextView) bindings[3]
        );
        this.container.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.Image = (AppCompatImageView) bindings[1];
        this.Image.setTag(null);
        this.progress = (SpinKitView) bindings[2];
        this.progress.setTag(null);
        setRootTag(root);
        // ClickListener forwards each click to onClick with source id 1.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((CompanyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CompanyViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both the title and the company state of the new
            // model, and re-register the observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the registration calls in executeBindings. The casts are
                // unchecked, so each slot must only ever hold the type that is handled here.
                return onChangeItemModelNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemModelCompanyState((LiveData<CompanyState>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeItemModelNameField(ObservableField<String> ItemModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding request a rebind. Any other field id is
            // ignored.
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelCompanyState(LiveData<CompanyState> ItemModelCompanyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and is handled by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemModelNameFieldGet = null;
        CompanyState ItemModelCompanyStateGetValue = null;
        ObservableField<String> ItemModelNameField = null;
        LiveData<CompanyState> ItemModelCompanyState = null;
        CompanyViewModel ItemModel = item;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8. For example, a title change sets 0x1, so only this block
            // and the setText below run. Because 0x1 & 0xe is 0, the state-driven views are left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ItemModel != null) {
                    // read ItemModel.nameField
                    ItemModelNameField = ItemModel.getTitle();
                }
                // This runs even when the field is null, so the listener on a previous model's
                // title is dropped and only the current one is observed.
                updateRegistration(0, ItemModelNameField);

                if (ItemModelNameField != null) {
                    // read ItemModel.nameField.get()
                    ItemModelNameFieldGet = ItemModelNameField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (ItemModel != null) {
                    // read ItemModel.companyState
                    ItemModelCompanyState = ItemModel.getCompanyState();
                }
                // This is the same step for the LiveData in slot 1: a null value unregisters the
                // previous source.
                updateLiveDataRegistration(1, ItemModelCompanyState);


                if (ItemModelCompanyState != null) {
                    // read ItemModel.companyState.getValue()
                    ItemModelCompanyStateGetValue = ItemModelCompanyState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null state falls through every comparison, whether it comes from a missing item, a
            // missing LiveData or a LiveData with no value. The result is an INVISIBLE container,
            // regular font, black text, an enabled row, the unselected icon shown and the spinner
            // gone.
            this.container.setVisibility(ItemModelCompanyStateGetValue == CompanyState.NOT_USABLE ? View.VISIBLE : View.INVISIBLE);
            // Semibold marks ADDED, SAVED and REMOVED rows. Every other state, null included, uses
            // the regular font.
            if (ItemModelCompanyStateGetValue != CompanyState.ADDED
                    && ItemModelCompanyStateGetValue != CompanyState.SAVED
                    && ItemModelCompanyStateGetValue != CompanyState.REMOVED) {
                this.label.setTypeface(ResourcesCompat.getFont(this.label.getContext(), R.font.open_sans));
            } else {
                this.label.setTypeface(ResourcesCompat.getFont(this.label.getContext(), R.font.open_sans_semibold));
            }
            if (ItemModelCompanyStateGetValue == CompanyState.SAVED) {
                this.label.setTextColor(ContextCompat.getColor(this.label.getContext(), R.color.nc_grey_light));
            } else {
                this.label.setTextColor(ContextCompat.getColor(this.label.getContext(), R.color.nc_black));
            }
            // SAVED rows are greyed out and disabled. A disabled view does not respond to taps, so
            // onClick does not run for them.
            this.mboundView0.setEnabled(ItemModelCompanyStateGetValue != CompanyState.SAVED);
            // While the state is IN_PROGRESS, the icon keeps its last resource and is only made
            // INVISIBLE, so it keeps its space, while the spinner is shown. Leaving that state
            // sets a fresh icon.
            if (ItemModelCompanyStateGetValue != CompanyState.IN_PROGRESS) {
                this.Image.setImageResource(ItemModelCompanyStateGetValue == CompanyState.ADDED ? R.drawable.ic_company_state_selected
                        : ItemModelCompanyStateGetValue == CompanyState.NOT_USABLE ? R.drawable.ic_company_state_error
                        : ItemModelCompanyStateGetValue == CompanyState.SAVED ? R.drawable.ic_company_state_saved
                        : ItemModelCompanyStateGetValue == CompanyState.REMOVED ? R.drawable.ic_company_state_removed
                        : R.drawable.ic_company_state_unselected);
            }
            this.Image.setVisibility(ItemModelCompanyStateGetValue == CompanyState.IN_PROGRESS ? View.INVISIBLE : View.VISIBLE);
            this.progress.setVisibility(ItemModelCompanyStateGetValue != CompanyState.IN_PROGRESS ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.label, ItemModelNameFieldGet);
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is installed on full passes and
        // not on every state change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CompanyViewModel itemModel = this.item;
        boolean itemModelJavaLangObjectNull = false;

        // With no item, the click is dropped. sourceId is ignored because this binding has only
        // one callback.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            itemModel.getCompanyStrategy().handleCompany(itemModel.getCompany());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every mask in executeBindings includes it, so the next pass
            // rebuilds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
