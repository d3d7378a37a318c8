/*
 * Binds a CompanySelection list row. The company name fills the title, and the row's isExpanded
 * flag both picks a semibold or regular font for the title and checks the radio button. A tap on
 * the container reports the company id to the selection observer. setItem, the field callbacks and
 * invalidateAll only set bits; executeBindings takes and clears them under the lock and updates
 * the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.company3.CompanySelection;
import bindingadapters.BindingAdapters;
import bindingadapters.CheckBindingAdapter;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;

public class CompanyItemBinding extends CompanySelectionBindingBase implements ClickListener.ClickCallback {

    /**
     * All bits stay set until invalidateAll in the constructor narrows the word to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * The row root; its click listener is attached once, on full invalidation.
     */
    public final LinearLayout companyContainer;
    public final AppCompatRadioButton selection;
    public final View.OnClickListener clickListener;

    public CompanyItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the container, 1 the radio button and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CompanyItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.companyContainer = (android.widget.LinearLayout) bindings[0];
        this.companyContainer.setTag(null);
        this.selection = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.selection.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click id 1 is the only id used, so onClick does not inspect viewId.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Variable id 4 is the item; other ids return false.
        if (4 == variable) {
            setItem((CompanySelection)value);
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public void setItem(@Nullable final CompanySelection value) {
        this.item = value;
        synchronized(this) {
            // Bit 0x8 is in every mask that reads the item, so a new item re-reads the name and
            // both isExpanded slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final @NonNull View view) {
        CompanySelection item = this.item;
        if (item != null) {
            // Passes this row's company id to the observer held by the item; a null item makes the
            // tap do nothing.
            item.getSelectedCompanyObserver().onChanged(item.getCompany().getCompanyId());
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 0 and 2 receive the same isExpanded field but mark different bits: 0x1 feeds the
        // font and 0x4 the radio button.
        switch(localFieldId) {
            case 0 :
                return onChangeItemIsExpanded((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemCompanyName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemIsExpanded1((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIsExpanded(final ObservableField<Boolean> itemIsExpanded, final int fieldId) {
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

    private boolean onChangeItemCompanyName(final ObservableField<String> itemCompanyName, final int fieldId) {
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

    private boolean onChangeItemIsExpanded1(final ObservableField<Boolean> itemIsExpanded, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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

        boolean itemIsExpandedGet = false;
        String itemCompanyNameGet = null;
        boolean itemIsExpandedGet1 = false;
        CompanySelection item = this.item;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // the same field is registered twice: once for the typeface, once for the radio button
            if ((dirtyFlags & 0x19L) != 0L) {
                // Mask 0x19 is slot 0 (0x1), item (0x8) and full (0x10).
                ObservableField<Boolean> itemIsExpanded = item != null ? item.isExpanded() : null;
                updateRegistration(0, itemIsExpanded);
                // safeUnbox maps a null item, field or value to false, which selects the regular
                // font.
                itemIsExpandedGet = safeUnbox(itemIsExpanded != null ? itemIsExpanded.get() : null);
            }
            // Mask 0x1a pairs the name bit 0x2 with the item and full bits.
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<String> itemCompanyName = item != null ? item.getCompanyName() : null;
                updateRegistration(1, itemCompanyName);
                itemCompanyNameGet = itemCompanyName != null ? itemCompanyName.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // Mask 0x1c uses the second slot's bit 0x4, and the field is looked up again so
                // this slot tracks it on its own.
                ObservableField<Boolean> itemIsExpanded = item != null ? item.isExpanded() : null;
                updateRegistration(2, itemIsExpanded);
                itemIsExpandedGet1 = safeUnbox(itemIsExpanded != null ? itemIsExpanded.get() : null);
            }
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.setText(this.titleView, itemCompanyNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextView companyNameView = this.titleView;
            // A true value gives open_sans_semibold, while false or null gives open_sans; for
            // example, an item whose isExpanded holds null renders in regular weight.
            if (itemIsExpandedGet) {
                companyNameView.setTypeface(ResourcesCompat.getFont(companyNameView.getContext(), R.font.open_sans_semibold));
            } else {
                companyNameView.setTypeface(ResourcesCompat.getFont(companyNameView.getContext(), R.font.open_sans));
            }
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.companyContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // With only bit 0x1 dirty, 0x1c misses, so the font updates but the radio button is
            // left as it is.
            CheckBindingAdapter.setChecked(this.selection, itemIsExpandedGet1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 matches every mask, refreshing all three views and attaching the listener.
            mDirtyFlags = 0x10L;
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
