/*
 * Binds one archive list row to an item whose observables supply a date text, title, visibility,
 * icon and type label; a click on the row makes the item publish its metadata. Each observable has
 * its own local field slot and dirty bit, the item itself has 0x20 and a full rebind has 0x40.
 * executeBindings reads and clears the bits under the lock, then re-reads and re-sets only the
 * views whose bits are set. onFieldChange maps a change in slot n to bit 1 << n, so one observable
 * change refreshes one view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.archive.ArchiveItemViewModel;
import app.icons.DocumentIconPresenter;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class SingleItemBindingImpl extends SelectedItemBindingBase implements ClickListener.Listener {

    public final LinearLayout itemLayout;
    public final AppCompatImageView icon;
    public final TextView title;
    /**
     * Field bits are 0x01 dateText, 0x02 title, 0x04 visibility, 0x08 icon and 0x10 typeLabel. The
     * initial -1 becomes 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;
    public final View.OnClickListener clickCallback;

    public SingleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            SingleItemBindingImpl.mapBindings(bindingComponent, root, 5, null, null)
        );
    }

    private SingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 5, one slot for each observable registered in executeBindings,
        // indices 0 to 4.
        super(
            bindingComponent, root, 5,
            (TextView) bindings[3],
            (TextView) bindings[2]
        );

        mDirtyFlags = -1;

        // Index 3 became titleView and index 2 became subtitleView in the base class. Indices 0, 1
        // and 4 are the row layout, the icon and the view kept here as title.
        titleView.setTag(null);
        subtitleView.setTag(null);
        itemLayout = (LinearLayout) bindings[0];
        itemLayout.setTag(null);
        icon = (AppCompatImageView) bindings[1];
        icon.setTag(null);
        title = (TextView) bindings[4];
        title.setTag(null);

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
            setItem((DocumentIconPresenter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(DocumentIconPresenter item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null item makes the click do nothing.
        ArchiveItemViewModel mItem = this.mItem;
        if ((mItem) != (null)) {
            mItem.publishMetadata();
        }
    }

    @Override
    public void executeBindings() {
        long oldVal = 0;
        synchronized (this) {
            oldVal = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String itemDateText = null;
        int itemVisibility = 0;
        String itemTitle = null;
        Drawable itemIcon = null;
        ObservableField<String> itemDate = null;
        int itemTypeLabel = 0;
        ArchiveItemViewModel mItem = this.mItem;

        // 0x7f is the OR of all seven bits, so the whole block is skipped when nothing is dirty.
        if ((oldVal & 0x7fL) != 0) {
            // Each mask pairs a field's own bit with 0x20 and 0x40; for the date text that is 0x61
            // = 0x40 | 0x20 | 0x01. A date change alone gives oldVal 0x01, so only this branch and
            // its setter run, while a new item gives 0x20, which matches all five branches.
            if ((oldVal & 0x61L) != 0) {
                // item.dateText
                itemDate = mItem != null
                    ? mItem.getDateText()
                    : null;
                // The new observable goes into slot 0, or the slot is cleared when it is null, so
                // later changes reach onFieldChange as local field 0.
                updateRegistration(0, itemDate);
                itemDateText = itemDate != null
                    ? itemDate.get()
                    : null;
            }
            if ((oldVal & 0x62L) != 0) {
                // item.title
                ObservableField<String> itemTitleGet = mItem != null
                    ? mItem.getTitle()
                    : null;
                updateRegistration(1, itemTitleGet);
                itemTitle = itemTitleGet != null
                    ? itemTitleGet.get()
                    : null;
            }
            if ((oldVal & 0x64L) != 0) {
                // item.visibility
                ObservableInt itemVisibleGet = mItem != null
                    ? mItem.getVisibility()
                    : null;
                updateRegistration(2, itemVisibleGet);
                // A null item or observable yields 0, which is View.VISIBLE, so the title is shown
                // by default.
                itemVisibility = itemVisibleGet != null
                    ? itemVisibleGet.get()
                    : 0;
            }
            if ((oldVal & 0x68L) != 0) {
                // item.icon
                ObservableField<Drawable> itemIconGet = mItem != null
                    ? mItem.getIcon()
                    : null;
                updateRegistration(3, itemIconGet);
                itemIcon = itemIconGet != null
                    ? itemIconGet.get()
                    : null;
            }
            if ((oldVal & 0x70L) != 0) {
                // item.typeLabel
                ObservableInt itemTypeLabelGet = mItem != null
                    ? mItem.getTypeLabel()
                    : null;
                updateRegistration(4, itemTypeLabelGet);
                itemTypeLabel = itemTypeLabelGet != null
                    ? itemTypeLabelGet.get()
                    : 0;
            }
        }

        // Views are written only after all values are read, each under the same mask as its read,
        // so every value applied was fetched in this pass.
        if ((oldVal & 0x62L) != 0) {
            BindingAdapters.setText(titleView, itemTitle);
        }
        if ((oldVal & 0x64L) != 0) {
            titleView.setVisibility(itemVisibility);
        }
        if ((oldVal & 0x70L) != 0) {
            // itemTypeLabel is an int, so setText(int) treats it as a string resource id.
            subtitleView.setText(itemTypeLabel);
        }
        // The click listener is attached only on a full rebind, since clickCallback is fixed and
        // onClick reads the item at click time.
        if ((oldVal & 0x40L) != 0) {
            itemLayout.setOnClickListener(clickCallback);
        }
        if ((oldVal & 0x68L) != 0) {
            icon.setImageDrawable(itemIcon);
        }
        if ((oldVal & 0x61L) != 0) {
            // The date text goes to the view kept as title, not to titleView.
            BindingAdapters.setText(title, itemDateText);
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
        // 0x40 requests a full rebind; 0x01-0x10 track the item's fields, 0x20 the item itself
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot indices match the updateRegistration calls: 0 date text, 1 title, 2 visibility, 3
        // icon, 4 type label.
        switch (localFieldId) {
            case 0:
                return onChangeItemDateText((ObservableField) object, fieldId);
            case 1:
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeItemVisible((ObservableInt) object, fieldId);
            case 3:
                return onChangeItemIcon((ObservableField) object, fieldId);
            case 4:
                return onChangeItemTypeLabel((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * The five handlers below differ only in their bit. Each ORs in 1 shifted by its slot index
     * when fieldId is 0, and returns false otherwise.
     */
    private boolean onChangeItemDateText(ObservableField<String> item, int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItemTitle(ObservableField<String> item, int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItemVisible(ObservableInt item, int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItemIcon(ObservableField<Drawable> item, int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeItemTypeLabel(ObservableInt item, int fieldId) {
        boolean variableSet = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
