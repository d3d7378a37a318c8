/*
 * Binds one company row. The row's title follows the item's companyName observable, and a click on
 * the row marks the company as added and publishes it as the selected company. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the parts they select. onFieldChange sets bit
 * 0x1 when the registered companyName field changes, so the title is refreshed on the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import bindingadapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.domain.company.CompanyState;
import com.torrinex.blue.expense.R;
import ui.company.CompanyItemState;
import listeners.ClickListener;
import androidx.lifecycle.MutableLiveData;

public class AddCompanyItemBindingImpl extends ClientItemBinding implements ClickListener.Listener {

    public final RelativeLayout root;
    /**
     * Dirty bits are 0x1 for a companyName change, 0x2 for a replaced item and 0x4 for a full
     * rebind. The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickCallback;

    public AddCompanyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            AddCompanyItemBindingImpl.mapBindings(bindingComponent, root, 2, null, null)
        );
    }

    private AddCompanyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The one local field slot is used for the companyName observable.
        super(
            bindingComponent, root, 1,
            (TextView) bindings[1]);

        titleView.setTag(null);

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onClick, which does not read it.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Variable id 4 is the item; any other id returns false and changes nothing.
        if (4 == variableId) {
            setItem((CompanyItemState) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(CompanyItemState item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is copied once so the checks and calls below all use one item, even if setItem
        // runs in between.
        CompanyItemState mItem = item;
        if ((mItem) != (null)) {
            // mCompany is a late-initialised property
            Company mCompany = mItem.getCompany();
            // A null company throws Kotlin's uninitialized-property exception; the following throw
            // null is never reached because that call always throws.
            if (mCompany == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCompany");
                throw null;
            }
            // The state is changed before the company is published, so observers of
            // selectedCompany already see it as ADDED.
            mCompany.setState(CompanyState.ADDED);
            MutableLiveData<Company> mSelectedClient = mItem.getSelectedCompany();
            Company company = mItem.getCompany();
            if (company == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCompany");
                throw null;
            }
            // LiveData.setValue must run on the main thread, which holds for a view click
            // callback.
            mSelectedClient.setValue(company);
        }
    }

    @Override
    public void executeBindings() {
        long oldVal = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps any bit set during this pass for
            // the next pass instead of losing it.
            oldVal = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> itemCompanyName = null;
        CompanyItemState mItem = item;
        String itemCompanyNameGet = null;

        // Mask 0x7 covers every bit, so the title is rebound on a field change, a new item or a
        // full rebind. For example, after invalidateAll oldVal is 0x4, and 0x4 & 0x7 is nonzero,
        // so the name is read and set.
        if ((oldVal & 0x7L) != 0) {
            // item.companyName
            if (mItem != null) {
                itemCompanyName = mItem.getCompanyName();
            }

            // The current companyName observable goes into local slot 0, replacing any earlier
            // one, or the slot is cleared when it is null, so later changes reach onFieldChange.
            updateRegistration(0, itemCompanyName);

            if (itemCompanyName != null) {
                itemCompanyNameGet = itemCompanyName.get();
            }
        }

        if ((oldVal & 0x7L) != 0) {
            BindingAdapters.setText(titleView, itemCompanyNameGet);
        }

        // The listener is attached only on a full rebind, since clickCallback never changes and
        // onClick reads the item at click time.
        if ((oldVal & 0x4L) != 0) {
            this.root.setOnClickListener(clickCallback);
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
            // This assigns rather than ORs, because 0x4 already causes every update the other bits
            // would.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemCompanyName((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemCompanyName(ObservableField<String> item, int fieldId) {
        boolean variableSet = true;
        // Only fieldId 0 marks the title dirty; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
