/*
 * Binds one document-detail row to a DocumentDetailViewModel given through setItem, filling an
 * icon, title, subtitle, detail line and amount, and calls the item's publishMetadata when the row
 * is clicked. Each of the item's seven observables owns a bit in mDirtyFlags, the item itself owns
 * 0x80 and 0x100 means full refresh. Field changes and setItem only set bits. executeBindings
 * takes a snapshot of the bits, re-reads just the marked observables and writes just the views
 * that depend on them; the click listener is attached only on a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import bindingadapters.BindingAdapters;
import app.documentdetail.DocumentDetailViewModel;
import listeners.ClickListener;

public class AlreDexSimpleBinding extends TextPairBaseBinding implements ClickListener.ClickCallback {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView amountView;
    // listeners
    public final View.OnClickListener mCallback33;

    /**
     * There are no includes and no id-mapped views, so mapBindings needs only the count of 6
     * tagged slots.
     */
    public AlreDexSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private AlreDexSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, one for each case in onFieldChange; slots 3
        // and 2 go to the base class, and the body below refers to those views as primaryText and
        // secondaryText.
        super(bindingComponent, root, 7
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.amountView = (TextView) bindings[5];
        this.amountView.setTag(null);
        this.detailView = (TextView) bindings[4];
        this.detailView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.primaryText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new ClickListener(this, 1);
        // The single listener carries source id 1. Only the full-refresh bit is left set, so the
        // first pass reads every value and attaches that listener.
        invalidateAll();
    }

    /**
     * Assigning 0x100 alone is enough for a full pass, because every mask in executeBindings
     * contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 4 is accepted, and it goes through setItem so both paths set the same bit; any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((DocumentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which every per-field mask contains, so a new item, or null, re-reads all
     * seven observables and moves each registration to the new item's observables.
     */
    @Override
    public void setItem(@Nullable DocumentDetailViewModel Item) {
        this.mItemModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Cases 0 to 6 match the slots passed to updateRegistration in executeBindings; any other id
     * returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelAmountText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemModelTitleText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemModelTitleVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemModelIcon((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeItemModelDetailVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemModelDetailText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemModelSubtitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change these observables report; the six handlers
     * below do the same with their own bits, 0x2 through 0x40.
     */
    private boolean onChangeItemModelAmountText(ObservableField<String> ItemModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTitleText(ObservableField<String> ItemModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTitleVisibility(ObservableInt ItemModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIcon(ObservableField<Drawable> ItemModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelDetailVisibility(ObservableInt ItemModelDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelDetailText(ObservableField<String> ItemModelDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSubtitleText(ObservableField<String> ItemModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The copy and reset happen in one locked step, so a change arriving mid-pass sets a new
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> itemModelAmountText = null;
        String itemModelAmountTextGet = null;
        ObservableField<String> itemModelTitleText = null;
        String itemModelTitleTextGet = null;
        ObservableInt itemModelTitleVisibility = null;
        int itemModelTitleVisibilityGet = 0;
        ObservableField<Drawable> itemModelIcon = null;
        Drawable itemModelIconGet = null;
        ObservableInt itemModelDetailVisibility = null;
        int itemModelDetailVisibilityGet = 0;
        ObservableField<String> itemModelDetailText = null;
        String itemModelDetailTextGet = null;
        DocumentDetailViewModel item = mItemModel;
        ObservableField<String> itemModelSubtitleText = null;
        String itemModelSubtitleTextGet = null;

        // 0x1ff covers all nine bits, and each inner mask is one field bit plus 0x80 and 0x100.
        // For example, a detailText change sets 0x20, which passes 0x1a0 but not 0x190, so only
        // the detail text is read and written and its visibility stays as it was.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.amountText
                        itemModelAmountText = item.getAmountText();
                    }
                    // This runs with null when the item or its getter gives none, so listening
                    // moves off the previous item's observable and the value falls back to its
                    // default.
                    updateRegistration(0, itemModelAmountText);


                    if (itemModelAmountText != null) {
                        // read item.amountText.get()
                        itemModelAmountTextGet = itemModelAmountText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (item != null) {
                        // read item.titleText
                        itemModelTitleText = item.getTitleText();
                    }
                    updateRegistration(1, itemModelTitleText);


                    if (itemModelTitleText != null) {
                        // read item.titleText.get()
                        itemModelTitleTextGet = itemModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (item != null) {
                        // read item.titleVisibility
                        itemModelTitleVisibility = item.getTitleVisibility();
                    }
                    updateRegistration(2, itemModelTitleVisibility);


                    if (itemModelTitleVisibility != null) {
                        // read item.titleVisibility.get()
                        itemModelTitleVisibilityGet = itemModelTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (item != null) {
                        // read item.icon
                        itemModelIcon = item.getIcon();
                    }
                    updateRegistration(3, itemModelIcon);


                    if (itemModelIcon != null) {
                        // read item.icon.get()
                        itemModelIconGet = itemModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (item != null) {
                        // read item.detailVisibility
                        itemModelDetailVisibility = item.getDetailVisibility();
                    }
                    updateRegistration(4, itemModelDetailVisibility);


                    if (itemModelDetailVisibility != null) {
                        // read item.detailVisibility.get()
                        itemModelDetailVisibilityGet = itemModelDetailVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (item != null) {
                        // read item.detailText
                        itemModelDetailText = item.getDetailText();
                    }
                    updateRegistration(5, itemModelDetailText);


                    if (itemModelDetailText != null) {
                        // read item.detailText.get()
                        itemModelDetailTextGet = itemModelDetailText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (item != null) {
                        // read item.subtitleText
                        itemModelSubtitleText = item.getSubtitleText();
                    }
                    updateRegistration(6, itemModelSubtitleText);


                    if (itemModelSubtitleText != null) {
                        // read item.subtitleText.get()
                        itemModelSubtitleTextGet = itemModelSubtitleText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.rootLayout.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingAdapters.setText(this.detailView, itemModelDetailTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // With no item or no observable the value stays 0, which is View.VISIBLE, so the
            // detail line is shown.
            this.detailView.setVisibility(itemModelDetailVisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdapters.setText(this.amountView, itemModelAmountTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null drawable clears the icon.
            this.iconView.setImageDrawable(itemModelIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdapters.setText(this.primaryText, itemModelTitleTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.primaryText.setVisibility(itemModelTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingAdapters.setText(this.secondaryText, itemModelSubtitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

            // sourceId is not checked because there is only one listener; the item is read at
            // click time, so clicking a row with no item does nothing.
            final DocumentDetailViewModel item = mItemModel;

            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.publishMetadata();
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.amountText
        flag 1 (0x2L): item.titleText
        flag 2 (0x4L): item.titleVisibility
        flag 3 (0x8L): item.icon
        flag 4 (0x10L): item.detailVisibility
        flag 5 (0x20L): item.detailText
        flag 6 (0x40L): item.subtitleText
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
