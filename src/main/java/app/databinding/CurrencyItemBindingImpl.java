/*
 * Binds one currency list row to a CurrencyItemState. The label shows the state's observable code,
 * and the icon's visibility follows its observable visibility value. A row click writes the
 * currency code into the state's listener LiveData. mDirtyFlags uses bit 1 for a code change, bit
 * 2 for a visibility change, bit 4 for a new state and bit 8 for a full refresh. setCurrency and
 * the two field handlers only set bits. executeBindings then re-registers, re-reads and updates
 * just the views whose masks match. Registration slots 0 and 1 are how the observable fields reach
 * onFieldChange.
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

import bindingadapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import currency.picker.CurrencyItemState;
import currency2.Currency;
import listeners.ClickListener;
import androidx.lifecycle.MutableLiveData;

public class CurrencyItemBindingImpl extends CurrencyItemBinding implements ClickListener.ClickCallback {

    public final RelativeLayout mboundView0;

    public final TextView mboundView2;
    public long mDirtyFlags;

    public final View.OnClickListener mCallback0;

    public CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root row, 1 the icon and 2 the label. No id map is needed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed-field slots, matching registrations 0 and 1 in
        // executeBindings.
        super(bindingComponent, view, 2, (ImageView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The one click listener, created here and attached only on a full refresh.
        this.mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (4 != variableId) {
            return false;
        }
        // Goes through setCurrency, so both entry points set the same bit and request a rebind.
        setCurrency((CurrencyItemState) obj);
        return true;
    }

    @Override // app.databinding.CurrencyItemBinding
    public void setCurrency(CurrencyItemState currencyItemState) {
        this.mCurrency = currencyItemState;
        synchronized (this) {
            // Bit 4 is inside masks 13 and 14, so a new state refreshes both the label and the
            // icon visibility. It is not inside mask 8, so the click listener is not re-attached.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // listeners.ClickListener.ClickCallback
    public final void onClick(int sourceId, View view) {
        // With no state bound the click does nothing. If the state has no currency, an
        // uninitialized-property exception naming mCurrency is thrown before any value is written.
        CurrencyItemState currencyItemState = this.mCurrency;
        boolean hasCurrency = currencyItemState != null;
        if (hasCurrency) {
            MutableLiveData<String> selectedCurrency = currencyItemState.getMCurrencyListener();
            Currency currency = currencyItemState.getCurrency();
            if (currency == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCurrency");
                throw null;
            }
            // LiveData.setValue must run on the main thread, which is where click callbacks are
            // delivered.
            selectedCurrency.setValue(currency.getCurrencyCode());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String str = null;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CurrencyItemState currencyItemState = this.mCurrency;
        int iconVisibility = 0;
        ObservableInt iconVisibilityField = null;
        // Mask 15 covers every bit, so any pending change enters here, and each inner mask decides
        // what is re-read.
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                ObservableField label = currencyItemState != null ? currencyItemState.getCode() : null;
                // Slot 0 subscribes to the code field, so its later changes come back through
                // onFieldChange with localFieldId 0.
                updateRegistration(0, label);
                if (label != null) {
                    str = (String) label.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Example: a visibility change sets bit 2. Then 2 & 13 = 0 leaves the label alone,
            // while 2 & 14 = 2 re-reads the visibility and applies it.
            if ((flags & 14) != 0) {
                if (currencyItemState != null) {
                    iconVisibilityField = currencyItemState.getVisibility();
                }
                updateRegistration(1, iconVisibilityField);
                if (iconVisibilityField != null) {
                    // With no state or no field, iconVisibility stays 0, which setVisibility takes
                    // as View.VISIBLE.
                    iconVisibility = iconVisibilityField.get();
                }
            }
        }
        if ((flags & 14) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((flags & 8) != 0) {
            // Only the full-refresh bit attaches the listener. The listener reads mCurrency at
            // click time, so a state change does not need it re-attached.
            this.mboundView0.setOnClickListener(this.mCallback0);
        }
        if ((flags & 13) != 0) {
            // str is null when the state or its code field is null, and that null is passed to
            // setText.
            BindingAdapters.setText(this.mboundView2, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is part of masks 13, 14 and 8, so the next pass rebinds every view and
            // attaches the listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the code field and 1 the visibility
        // field. Any other slot reports no change.
        if (localFieldId == 0) {
            return onChangeCurrencyCode((ObservableField) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeCurrencyIconVisibility((ObservableInt) obj, fieldId);
    }

    private boolean onChangeCurrencyCode(ObservableField observableField, int fieldId) {
        // Only field id 0 sets bit 1. Returning true makes the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCurrencyIconVisibility(ObservableInt observableInt, int fieldId) {
        // Same rule for the visibility field: field id 0 sets bit 2 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
