/*
 * Binds a CurrencyItemViewState to a row layout with a title and an image, and reports row clicks.
 * Two observables have registration slots and dirty bits: the currency code has slot 0 and bit
 * 0x1, and the visibility has slot 1 and bit 0x2. Bit 0x4 marks a new state from setPhoto and 0x8
 * a full refresh. executeBindings takes and clears the bits under the lock, re-reads the affected
 * observables, sets the title text and image visibility, and attaches the click listener on a full
 * refresh. A click posts the guid of the state's currency to the state's listener value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

import app.photo.CurrencyItemViewState;
import kotlin.jvm.internal.Intrinsics;
import bindingadapters.BindingAdapters;
import listeners.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class ProductItemBinding extends ImageBinding implements ClickListener.ClickCallback {

    public final View.OnClickListener clickListener;
    public final android.widget.RelativeLayout rowLayout;
    public final TextView titleText;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x8.
     */
    public long dirtyFlags = -1;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // A null id table means every view is found by its binding tag; three slots cover indexes
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Maps the layout's views once and hands the result to the base constructor
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two registration slots; slot 2 is the ImageView that
        // ImageBinding keeps as imageView.
        super(bindingComponent, root, 2, ((ImageView) bindings[2]));
        this.rowLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rowLayout.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The only ClickListener here; onClick ignores callbackId, so its id 1 is never checked.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the photo, routed through setPhoto so the flag and notification are set
        // in one place.
        if (4 == variableId) {
            setPhoto((CurrencyItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable CurrencyItemViewState photo) {
        // Stored in ImageBinding's imageModel, which executeBindings and onClick read. 0x4 is in
        // both value masks, so both observables are re-read from the new state.
        this.imageModel = photo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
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
            // 0x8 alone selects every block, since both masks 0xd and 0xe contain it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the currency code field and 1 the
        // visibility int, and the casts rely on that.
        switch (localFieldId) {
            case 0:
                return onChangeCurrencyCode((ObservableField) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrencyCode(ObservableField currencyCode, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField or ObservableInt reports on set;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CurrencyItemViewState currencyItemViewState = this.imageModel;

        String currencyCodeCurrencyItemState = null;
        ObservableField currencyItemStateCurrencyCodeget = null;
        int visibilityCurrencyItemState = 0;
        ObservableInt currencyItemStateVisibility = null;

        // 0xf covers every bit. 0xd is 0x8, 0x4 and 0x1, so the code block runs for a full
        // refresh, a new state or a code change; 0xe is the same with 0x2 for visibility. Example:
        // a visibility change alone gives 0x2, so only the image visibility is updated.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (currencyItemViewState != null) {
                    currencyItemStateCurrencyCodeget = currencyItemViewState.getCurrencyCode();
                }
                // A null state or field still registers null, dropping the listener from the
                // previous state's field.
                updateRegistration(0, currencyItemStateCurrencyCodeget);

                if (currencyItemStateCurrencyCodeget != null) {
                    // The field's value is cast to String; with no field the title gets null.
                    currencyCodeCurrencyItemState = (String) currencyItemStateCurrencyCodeget.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (currencyItemViewState != null) {
                    currencyItemStateVisibility = currencyItemViewState.getVisibility();
                }
                updateRegistration(1, currencyItemStateVisibility);

                if (currencyItemStateVisibility != null) {
                    // Stays 0, View.VISIBLE, when there is no state or no visibility field.
                    visibilityCurrencyItemState = currencyItemStateVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener sits on the whole row and is attached only on the 0x8 full refresh.
            rowLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.titleText, currencyCodeCurrencyItemState);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The raw int is used as a View visibility constant.
            this.imageView.setVisibility(visibilityCurrencyItemState);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {

        // The state is read at click time; with none, the click does nothing.
        final boolean clickListenerImageModelNotNull = this.imageModel != null;

        if (clickListenerImageModelNotNull) {

            // A missing currency throws an UninitializedPropertyAccessException naming product, so
            // a click on a row whose currency was never set ends in that exception and posts
            // nothing.
            if (this.imageModel.getCurrency() == null) {
                Intrinsics.throwUninitializedPropertyAccessException("product");
                // Never reached, because the call above always throws.
                throw null;
            }
            // Posts the currency's guid to the state's listener value, so its observer learns
            // which row was picked.
            this.imageModel.getMListener().setValue(this.imageModel.getCurrency().guid);
        }
    }
}
