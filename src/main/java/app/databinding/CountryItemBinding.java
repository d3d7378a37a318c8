/*
 * Binds a CountryItemViewModel row. The name fills the title, the selected flag shows or hides the
 * icon, and a tap on the container passes the row's country to the item's listener. Name and
 * selected are observed in slots 0 and 1 with dirty bits 0x1 and 0x2, the item uses 0x4, and full
 * invalidation uses 0x8. executeBindings clears the bits under the lock and updates only the views
 * whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.countries.CountryItemViewModel;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class CountryItemBinding extends ItemHeaderBindingBase implements ClickListener.ClickCallback {

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public final View.OnClickListener clickListener;

    public CountryItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the container, 1 the title and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CountryItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener with id 1; onClick ignores the id.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Variable id 4 is the item; other ids return false.
        if (4 == variable) {
            setItem((CountryItemViewModel)value);
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public void setItem(@Nullable final CountryItemViewModel value) {
        this.item = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final @NonNull View view) {
        CountryItemViewModel item = this.item;
        if (item != null) {
            // getCountry() throws if the country was never set
            item.getListener().accept(item.getCountry());
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids follow the updateRegistration slots: 0 is the name and 1 is selected.
        switch(localFieldId) {
            case 0 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemName(final ObservableField<String> itemName, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemSelected(final ObservableField<Boolean> itemSelected, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String itemNameGet = null;
        // Defaults to visible; only a false selected value below switches it to GONE.
        int showIcon = View.VISIBLE;
        CountryItemViewModel item = this.item;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xd is name 0x1, item 0x4 and full 0x8.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> itemName = item != null ? item.getName() : null;
                updateRegistration(0, itemName);
                itemNameGet = itemName != null ? itemName.get() : null;
            }
            // Mask 0xe is selected 0x2, item 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<Boolean> itemSelected = item != null ? item.getSelected() : null;
                updateRegistration(1, itemSelected);
                // A null item, field or value unboxes to false, which hides the icon.
                boolean itemSelectedGet = safeUnbox(itemSelected != null ? itemSelected.get() : null);
                dirtyFlags |= itemSelectedGet ? 0x20L : 0x10L;
                if (!itemSelectedGet) {
                    showIcon = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setText(this.title, itemNameGet);
        }

        // For example, when selected changes from true to false, bit 0x2 is set and mask 0xe
        // matches, so the icon becomes GONE; the title is left alone because 0xd misses.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.icon.setVisibility(showIcon);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on full invalidation, since clickListener is final.
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
