/*
 * Binds a currency row: a label showing the currency code, and an icon whose visibility follows
 * the row state. Both values are read from observable fields of a CurrencyRowState. Dirty bits are
 * 1 for a changed currency code, 2 for changed visibility, 4 for a replaced item model and 8 for a
 * full rebind. executeBindings refreshes the label when 1, 4 or 8 is set and the icon when 2, 4 or
 * 8 is set. It also registers both observables, so their changes come back through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

import elretix.CurrencyRowState;
import bindingadapters.BindingAdapters;

public class ItemBinding extends ItemBinding2 {

    // variables
    public long dirtyFlags;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 holds the currency code and slot 1 the visibility.
        super(bindingComponent, root, 2, (ImageView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;

        icon.setTag(null);
        label.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches both masks, so a full rebind refreshes both the label and the
            // icon.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Sets a layout variable on the binding.
     *
     * @param variableId The id of the variable to set.
     * @param variable   The value of the variable.
     * @return True if the variable id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Delegates so that a direct setter call and a variable-id call share the same dirty
            // marking.
            setItemModel((CurrencyRowState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(CurrencyRowState itemModel) {
        this.itemModel = itemModel;

        synchronized (this) {
            // Bit 4 matches both masks, so both fields are re-read from the new model.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        int boundField2;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        CurrencyRowState itemModel = this.itemModel;
        String boundField0 = null;
        ObservableField currencyCode = null;
        ObservableInt visibility = null;

        // Example: a visibility change sets bit 2; 2 & 0xd is 0, so the label is skipped and only
        // the icon updates.
        if ((prevDirtyFlags & 0xfL) != 0) {
            boundField2 = 0;

            if ((prevDirtyFlags & 0xdL) != 0) {
                if (itemModel != null) {
                    currencyCode = itemModel.currencyCode;
                }
                // Registers the observable as local field 0, so its later changes reach
                // onFieldChange with that id.
                updateRegistration(0, currencyCode);

                if (currencyCode != null) {
                    boundField0 = (String) currencyCode.get();
                }
            }
            if ((prevDirtyFlags & 0xeL) != 0) {
                if (itemModel != null) {
                    visibility = itemModel.visibility;
                }
                updateRegistration(1, visibility);
                if (visibility != null) {
                    // With no model or observable, visibility stays 0, which is View.VISIBLE.
                    boundField2 = visibility.get();
                }
            }
        } else {
            boundField2 = 0;
        }

        if ((prevDirtyFlags & 0xeL) != 0) {
            this.icon.setVisibility(boundField2);
        }
        if ((prevDirtyFlags & 0xdL) != 0) {
            // A null text reaches the adapter when the model or the currency code is missing.
            BindingAdapters.setText(this.label, boundField0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableField currencyCode = (ObservableField) object;
                // Only fieldId 0 sets bit 1; any other id leaves the flags unchanged and returns
                // false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableInt visibility = (ObservableInt) object;
                // Same rule for the visibility slot, which sets bit 2 so that only the icon is
                // refreshed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
