/*
 * Shows a scan status row driven by a ScanStateHolder. The row has a status label, an icon whose
 * visibility comes from the holder, and a progress bar and text colour that follow the holder's
 * scan state. Three observables in the holder are watched through local slots 0 to 2, and each
 * change, like setItem, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * re-reads only the sources whose bits are set, updates the matching views, and animates scan
 * state changes with a delayed transition.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.transition.TransitionManager;

import app.update.UpdateEvent;
import app.slide.ScanStateHolder;

import com.torrinex.blue.expense.R;

public class SmartScanBindingImpl extends ProgressTextBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the view with the progress bar's id at binding slot 3, where the constructor
        // reads it as the base class's progressBar.
        sViewsWithIds.put(R.id.smart_scan_progress_bar, 3);
    }

    /**
     * The bits are 0x1 for status text, 0x2 for status visibility, 0x4 for scan state, 0x8 for a
     * replaced item and 0x10 for a full invalidate.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final AppCompatImageView smartScanIcon;

    public SmartScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SmartScanBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // There are three local fields: slot 0 for status text, slot 1 for status visibility and
        // slot 2 for scan state. These match onFieldChange and the registration calls.
        super(bindingComponent, root, 3
                // progressBar
                , (ProgressBar) bindings[3]
                // label
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartScanIcon = (AppCompatImageView) bindings[1];
        this.smartScanIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((ScanStateHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ScanStateHolder Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new holder has all three of its observables
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked, so each slot must only be registered with the
                // observable type that is handled here.
                return onChangeItemModelStatusText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemModelStatusVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemModelScanState((ObservableField<UpdateEvent>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeItemModelStatusText(ObservableField<String> ItemModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding request a rebind. Other field ids leave the
            // flags alone.
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelStatusVisibility(ObservableInt ItemModelStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelScanState(ObservableField<UpdateEvent> ItemModelScanState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemModelStatusTextGet = null;
        ObservableField<String> ItemModelStatusText = null;
        ScanStateHolder ItemModel = item;
        int ItemModelStatusVisibilityGet = 0;
        UpdateEvent ItemModelScanStateGet = null;
        ObservableInt ItemModelStatusVisibility = null;
        ObservableField<UpdateEvent> ItemModelScanState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is 0x1|0x8|0x10. For example, a scan state change sets 0x4. Since 0x4 &
            // 0x1c is nonzero, only the scan state is re-read, while 0x4 & 0x19 and 0x4 & 0x1a are
            // both 0.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ItemModel != null) {
                    // read ItemModel.statusText
                    ItemModelStatusText = ItemModel.getStatusText();
                }
                // This is called even with null, so an old holder's text observable stops
                // notifying this binding.
                updateRegistration(0, ItemModelStatusText);

                if (ItemModelStatusText != null) {
                    // read ItemModel.statusText.get()
                    ItemModelStatusTextGet = ItemModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (ItemModel != null) {
                    // read ItemModel.statusVisibility
                    ItemModelStatusVisibility = ItemModel.getStatusVisibility();
                }
                updateRegistration(1, ItemModelStatusVisibility);


                if (ItemModelStatusVisibility != null) {
                    // read ItemModel.statusVisibility.get()
                    ItemModelStatusVisibilityGet = ItemModelStatusVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (ItemModel != null) {
                    // read ItemModel.scanState
                    ItemModelScanState = ItemModel.getScanState();
                }
                updateRegistration(2, ItemModelScanState);


                if (ItemModelScanState != null) {
                    // read ItemModel.scanState.get()
                    ItemModelScanStateGet = ItemModelScanState.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // animate the progress bar and status colour changes
            TransitionManager.beginDelayedTransition(this.mboundView0, null);
            // The progress bar is looked up by id in the row on each pass, and the step is skipped
            // if no such view exists. It is visible only for UpdateStarted, and any other event,
            // or null, hides it with GONE.
            ProgressBar scanProgressBar = this.mboundView0.findViewById(R.id.smart_scan_progress_bar);
            if (scanProgressBar != null) {
                scanProgressBar.setVisibility(ItemModelScanStateGet instanceof UpdateEvent.UpdateStarted ? View.VISIBLE : View.GONE);
            }
            TextView statusTextView = this.mboundView0.findViewById(R.id.smart_scan_status_text);
            if (statusTextView != null) {
                // UpdateError turns the status text red. Every other state, null included, uses
                // the disabled label colour.
                if (ItemModelScanStateGet instanceof UpdateEvent.UpdateError) {
                    statusTextView.setTextColor(ContextCompat.getColor(statusTextView.getContext(), R.color.nc_red));
                } else {
                    statusTextView.setTextColor(ContextCompat.getColor(statusTextView.getContext(), R.color.details_window_box_label_disabled_color));
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The int is passed straight to setVisibility, so the holder must store View.VISIBLE,
            // INVISIBLE or GONE. With no holder the value stays 0, which is View.VISIBLE.
            this.smartScanIcon.setVisibility(ItemModelStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no holder or no text, the label receives null, which leaves it empty.
            TextViewBindingAdapter.setText(this.label, ItemModelStatusTextGet);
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
            // 0x10 is included in every mask, so the pass after construction or after
            // invalidateAll refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
