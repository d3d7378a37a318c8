/*
 * Binds a list row layout to an InvoiceItemViewModel whose nine observable fields drive the row's
 * texts, visibilities, status string resource and icon, and forwards row clicks to the model's
 * onItemClick. Each observable is registered under its own local slot 0 to 8 and owns one
 * dirtyFlags bit, 1 through 256. Bit 512 marks a newly set view model and bit 1024 a full rebind.
 * onFieldChange and setViewModel set bits, and executeBindings re-reads only the fields whose own
 * bit, or bit 512 or 1024, is set, then writes each value to the view that depends on it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.archive.ArchiveItemViewModel;
import archive.ui2.InvoiceItemViewModel;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class ItemRowBinding extends StatusTextBinding implements ClickListener.ClickCallback {

    // views
    public final LinearLayout rowLayout;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;


    public final View.OnClickListener clickListener;

    // dirty flags
    public long dirtyFlags = -1L;

    public ItemRowBinding(DataBindingComponent bindingComponent, View root) {
        // All seven views, slots 0 to 6, are resolved from the layout's binding tags; no id-only
        // views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // the layout's views are looked up once and handed to the base binding
    private ItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 9 matches the observed slots 0 to 8 that executeBindings registers and onFieldChange
        // decodes.
        super(bindingComponent, root, 9
                , (TextView) views[5]
                , (TextView) views[3]
                , (TextView) views[2]);
        detailText.setTag(null);
        noteText.setTag(null);
        statusText.setTag(null);
        // Slot 0 is the row root; it is the view that receives the click listener.
        rowLayout = (LinearLayout) views[0];
        rowLayout.setTag(null);
        icon = (AppCompatImageView) views[1];
        icon.setTag(null);
        titleText = (TextView) views[4];
        titleText.setTag(null);
        subtitleText = (TextView) views[6];
        subtitleText.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // root view retrieve it.
        root.setTag(R.id.dataBinding, this);
        // clicks listeners
        clickListener = new ClickListener(this, 1);

        // Starting with bit 1024 alone makes the first pass read all nine fields, because every
        // read mask contains 1024, and attach the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is routed to setViewModel; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((InvoiceItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InvoiceItemViewModel viewModel) {
        // Bit 512 is part of every field mask, so a new model forces all nine observables to be
        // re-read and re-registered against it. Registering the new fields drops the observers on
        // the old model's fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final View unused) {
        // Clicks are ignored until a model is set.
        ArchiveItemViewModel model = mViewModel;
        boolean viewModelNonNull = null != model;
        if (viewModelNonNull) {
            model.onItemClick();
        }
    }

    @Override
    public void executeBindings() {
        long dFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while the views
            // are being written sets fresh bits for the next pass.
            dFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        InvoiceItemViewModel model = mViewModel;
        int invoiceOrRecognitionTextInt = 0;
        String subtitleImportant = null;
        String detailValue = null;
        String noteValue = null;
        String titleValue = null;
        int subtitleMessageIntValue = 0;
        Drawable icDeviations = null;
        int subtitleMessageVisibilityInt = 0;
        int rowEnabledInt = 0;
        // 2047 covers all eleven bits. Each inner mask is 1024 + 512 + one field bit: for example,
        // 1537 = 1024 + 512 + 1 selects the status resource, and 1544 = 1024 + 512 + 8 selects the
        // note.
        if ((dFlags & 2047) != 0) {
            if ((dFlags & 1537) != 0) {
                ObservableInt statusField = null;
                if (model != null) {
                    statusField = model.getStatusRes();
                }
                // When the model or its field is missing, null is registered, which releases
                // whatever slot 0 observed before; the local value then keeps its default of 0 or
                // null.
                updateRegistration(0, statusField);
                if (statusField != null) {
                    invoiceOrRecognitionTextInt = statusField.get();
                }
            }
            if ((dFlags & 1538) != 0) {
                ObservableField subtitleField = null;
                if (model != null) {
                    subtitleField = model.getSubtitle();
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitleImportant = (String) subtitleField.get();
                }
            }
            if ((dFlags & 1540) != 0) {
                ObservableField detailField = null;
                if (model != null) {
                    detailField = model.getDetail();
                }
                updateRegistration(2, detailField);
                if (detailField != null) {
                    detailValue = (String) detailField.get();
                }
            }
            if ((dFlags & 1544) != 0) {
                ObservableField noteField = null;
                if (model != null) {
                    noteField = model.getNote();
                }
                updateRegistration(3, noteField);
                if (noteField != null) {
                    noteValue = (String) noteField.get();
                }
            }
            // Slot 4, bit 16: the title text, read again whenever the title field changes or the
            // model is replaced.
            if ((dFlags & 1552) != 0) {
                ObservableField titleField = null;
                if (model != null) {
                    titleField = model.getTitle();
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    titleValue = (String) titleField.get();
                }
            }
            if ((dFlags & 1568) != 0) {
                ObservableInt titleVisibilityField = null;
                if (model != null) {
                    titleVisibilityField = model.getTitleVisibility();
                }
                updateRegistration(5, titleVisibilityField);
                if (titleVisibilityField != null) {
                    subtitleMessageIntValue = titleVisibilityField.get();
                }
            }
            // Slot 6, bit 64: the icon drawable, which stays null when the model or field is
            // missing.
            if ((dFlags & 1600) != 0) {
                ObservableField iconField = null;
                if (model != null) {
                    iconField = model.getIcon();
                }
                updateRegistration(6, iconField);
                if (iconField != null) {
                    icDeviations = (Drawable) iconField.get();
                }
            }
            if ((dFlags & 1664) != 0) {
                ObservableInt detailVisibilityField = null;
                if (model != null) {
                    detailVisibilityField = model.getDetailVisibility();
                }
                updateRegistration(7, detailVisibilityField);
                if (detailVisibilityField != null) {
                    subtitleMessageVisibilityInt = detailVisibilityField.get();
                }
            }
            // Slot 8, bit 256: the value applied as noteText's visibility.
            if ((dFlags & 1792) != 0) {
                ObservableInt noteVisibilityField = null;
                if (model != null) {
                    noteVisibilityField = model.getNoteVisibility();
                }
                updateRegistration(8, noteVisibilityField);
                if (noteVisibilityField != null) {
                    rowEnabledInt = noteVisibilityField.get();
                }
            }
        }
        // Views are written under the same masks used for reading, so one field change touches
        // only its own view. For example, a note change sets bit 8, which hits 1544 for noteText's
        // text but not 1792, so the note's visibility is left alone.
        if ((dFlags & 1540) != 0) {
            BindingAdapters.setText(this.detailText, detailValue);
        }
        if ((dFlags & 1664) != 0) {
            this.detailText.setVisibility(subtitleMessageVisibilityInt);
        }
        if ((dFlags & 1544) != 0) {
            BindingAdapters.setText(this.noteText, noteValue);
        }
        if ((dFlags & 1792) != 0) {
            this.noteText.setVisibility(rowEnabledInt);
        }
        if ((dFlags & 1537) != 0) {
            // The status value is a string resource id, so it goes through setText(int), which
            // looks the string up in the resources.
            this.statusText.setText(invoiceOrRecognitionTextInt);
        }
        // Only a full rebind attaches the click listener, since the listener does not depend on
        // the model.
        if ((dFlags & 1024) != 0) {
            this.rowLayout.setOnClickListener(clickListener);
        }
        if ((dFlags & 1600) != 0) {
            // A null drawable clears the icon.
            this.icon.setImageDrawable(icDeviations);
        }
        if ((dFlags & 1552) != 0) {
            BindingAdapters.setText(this.titleText, titleValue);
        }
        if ((dFlags & 1568) != 0) {
            this.titleText.setVisibility(subtitleMessageIntValue);
        }
        if ((dFlags & 1538) != 0) {
            BindingAdapters.setText(this.subtitleText, subtitleImportant);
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
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so slot 3 sets 8. In each case only property id 0 marks the bit
        // dirty and returns true; any other property id returns false.
        switch (localFieldId) {
            case 0: {
                object = (ObservableInt) object;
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
                object = (ObservableField) object;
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
            case 2: {
                object = (ObservableField) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                object = (ObservableField) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 8;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                object = (ObservableField) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 16;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                object = (ObservableInt) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 32;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                object = (ObservableField) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 64;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                object = (ObservableInt) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 128;
                        }
                        return true;
                    }
                }
                return false;
            }
            case 8: {
                object = (ObservableInt) object;
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 256;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        // Slots outside 0 to 8 report no change.
        return false;
    }
}
