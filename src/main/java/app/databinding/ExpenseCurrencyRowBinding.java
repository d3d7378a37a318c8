package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import app.expense.currency.CurrencyItemState;
import listeners.ClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.expense.R;
import androidx.lifecycle.MutableLiveData;

/**
 * Row binding for one currency. The title shows the short code, the second text shows the country,
 * and a click publishes the row's currency.
 */
public class ExpenseCurrencyRowBinding extends ItemIconBinding implements ClickListener.ClickCallback {
    public final View.OnClickListener mboundView0;
    
    public final TextView mboundView9;
    
    public final RelativeLayout rootLayout;
    
    // dirty bits: 0x1 country, 0x2 selected visibility, 0x4 short code, 0x8 visibility,
    // 0x10 item, 0x20 invalidate all
    public long mDirtyFlags = -1L;
    
    public ExpenseCurrencyRowBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }
    
    // bindings: [0] the root layout, [1] the title, [2] the second text, [3] the icon
    private ExpenseCurrencyRowBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Four local observable slots, one per item field: 0 country, 1 selectedVisibility, 2
        // shortCode, 3 visibility. onFieldChange maps slot n to dirty bit 1<<n.
        super(component, view, 4, (TextView) bindings[1], (ImageView) bindings[3]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView9 = (TextView) bindings[2];
        this.mboundView9.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once and installed on the root only on an invalidate-all pass (bit 0x20).
        this.mboundView0 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (4 == n) {
            this.setItem((CurrencyItemState) o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setItem(final CurrencyItemState item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        final CurrencyItemState item = this.mItem;
        if (item != null) {
            final MutableLiveData<ExpenseCurrency> selectedCurrency = item.selectedCurrency;
            final ExpenseCurrency currency = item.mCurrency;
            // A null mCurrency never reaches selectedCurrency. checkInitialized is called and, if
            // it returns, throw null raises a NullPointerException.
            if (currency == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCurrency");
                throw null;
            }
            selectedCurrency.setValue(currency);
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CurrencyItemState item = this.mItem;
        String country;
        String shortCode;
        int visibility;
        int selectedVisibility;
        // Each field is re-read when its own bit, the item bit 0x10 or invalidate-all 0x20 is set.
        // For example, 0x31 is country | item | all.
        if ((0x3FL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField countryField;
                // With no item every field is null, so the texts bind to null and the visibilities
                // to 0, which is View.VISIBLE.
                if (item != null) {
                    countryField = item.country;
                }
                else {
                    countryField = null;
                }
                // Re-points slot 0 at the current item's country field.
                this.updateRegistration(0, countryField);
                if (countryField != null) {
                    country = (String) countryField.get();
                }
                else {
                    country = null;
                }
            }
            else {
                country = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableInt selectedVisibilityField;
                if (item != null) {
                    selectedVisibilityField = item.getSelectedVisibility();
                }
                else {
                    selectedVisibilityField = null;
                }
                this.updateRegistration(1, selectedVisibilityField);
                if (selectedVisibilityField != null) {
                    selectedVisibility = selectedVisibilityField.get();
                }
                else {
                    selectedVisibility = 0;
                }
            }
            else {
                selectedVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField shortCodeField;
                if (item != null) {
                    shortCodeField = item.shortCode;
                }
                else {
                    shortCodeField = null;
                }
                this.updateRegistration(2, shortCodeField);
                if (shortCodeField != null) {
                    shortCode = (String) shortCodeField.get();
                }
                else {
                    shortCode = null;
                }
            }
            else {
                shortCode = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableInt visibilityField;
                if (item != null) {
                    visibilityField = item.visibility;
                }
                else {
                    visibilityField = null;
                }
                this.updateRegistration(3, visibilityField);
                if (visibilityField != null) {
                    visibility = visibilityField.get();
                }
                else {
                    visibility = 0;
                }
            }
            else {
                visibility = 0;
            }
        }
        else {
            country = null;
            shortCode = null;
            visibility = 0;
            selectedVisibility = 0;
        }
        // Writes use the same masks as the reads, so the null and 0 placeholders of skipped fields
        // are never written. Example: a shortCode change sets only 0x4. Mask 0x34 matches and the
        // title text updates, while 0x31 misses and the country text is left alone.
        if ((0x34L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.titleView, shortCode);
        }
        if ((0x32L & dirtyFlags) != 0L) {
            // The title's visibility follows selectedVisibility, not visibility. The icon uses
            // visibility.
            this.titleView.setVisibility(selectedVisibility);
        }
        if ((0x38L & dirtyFlags) != 0L) {
            this.iconView.setVisibility(visibility);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.mboundView0);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setText(this.mboundView9, country);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is needed, since every read and write mask includes it.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // n is the slot. Only field id 0 marks a bit dirty; other ids return false.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
}
