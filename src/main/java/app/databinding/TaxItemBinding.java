/*
 * Binds a tax list item to a TaxItemState. The state's rate text fills taxText, its visibility
 * value shows or hides selectedIcon, and a click on the row hands the state's tax to the holder
 * returned by getMListener. In dirtyFlags, bit 1 tracks the rate text (slot 0), bit 2 the
 * visibility (slot 1), bit 4 a new state and bit 8 a full rebind. executeBindings reads and clears
 * these bits and re-binds only what the set bits cover.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tax.TaxItemState;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class TaxItemBinding extends IconTextBinding2 implements ClickListener.ClickCallback {

    // views
    public final RelativeLayout rootLayout;


    public final View.OnClickListener clickListener;

    // dirty flags
    public long dirtyFlags = -1L;

    public TaxItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are resolved: the row root at slot 0, taxText at 1 and selectedIcon
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // the layout's views are looked up once and handed to the base binding
    private TaxItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 matches the two observed slots, 0 and 1, that executeBindings registers and
        // onFieldChange decodes.
        super(bindingComponent, root, 2
                , (TextView) views[1]
                , (ImageView) views[2]);
        taxText.setTag(null);
        rootLayout = (RelativeLayout) views[0];
        rootLayout.setTag(null);
        selectedIcon.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // root view retrieve it.
        root.setTag(R.id.dataBinding, this);
        // clicks listeners
        clickListener = new ClickListener(this, 1);

        // Bit 8 alone makes the first pass read both fields and attach the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setViewModel((TaxItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TaxItemState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 sits in both masks 13 and 14, so a new state re-reads and re-registers both
            // fields.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final View unused) {
        // A click does nothing while no state is set; otherwise the item's own tax is set as the
        // value of the holder from getMListener.
        TaxItemState model = viewModel;
        boolean viewModelNonNull = null != model;
        if (viewModelNonNull) {
            model.getMListener().setValue(model.getTax());
        }
    }

    @Override
    public void executeBindings() {
        int rateTextViewGoneInt = 0;
        String rateText = null;
        long dFlags;
        synchronized (this) {
            dFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        TaxItemState model = viewModel;
        // 15 covers all four bits. 13 = 8 + 4 + 1 selects the rate text, and 14 = 8 + 4 + 2
        // selects the visibility, so a visibility change (bit 2) skips re-reading the text.
        if ((dFlags & 15) != 0) {
            if ((dFlags & 13) != 0) {
                ObservableField rateTextField = null;
                if (model != null) {
                    rateTextField = model.getRateText();
                }
                // Registering null when the state or field is missing releases the old slot-0
                // observation, and the text then stays null.
                updateRegistration(0, rateTextField);
                if (rateTextField != null) {
                    rateText = (String) rateTextField.get();
                }
            }
            if ((dFlags & 14) != 0) {
                ObservableInt visibilityField = null;
                if (model != null) {
                    visibilityField = model.getVisibility();
                }
                updateRegistration(1, visibilityField);
                if (visibilityField != null) {
                    rateTextViewGoneInt = visibilityField.get();
                }
            }
        }
        if ((dFlags & 13) != 0) {
            BindingAdapters.setText(this.taxText, rateText);
        }
        // The click listener is attached only on a full rebind.
        if ((dFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // A missing state or field leaves the value 0, which as a View visibility means VISIBLE.
        if ((dFlags & 14) != 0) {
            this.selectedIcon.setVisibility(rateTextViewGoneInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean now_pending;
        synchronized (this) {
            now_pending = dirtyFlags != 0;
        }
        return now_pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1 and slot 1 sets bit 2, and only property id 0 counts as a change;
        // anything else returns false.
        switch (localFieldId) {
            case 0: {
                object = (ObservableField) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 1;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                object = (ObservableInt) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 2;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
