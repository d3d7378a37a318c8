/*
 * Binds one list row to an item view model: a title, a subtitle and a value text, each backed by
 * its own observables, plus an icon, a detail text and a click on the row. Seven observables are
 * registered under local ids 0 to 6. A change sets that id's bit in mDirtyFlags, and
 * executeBindings then re-reads and pushes only the values whose masks match. Setting the view
 * model marks bit 0x80, which re-reads and re-registers every observable. A click on the row root
 * calls publishMetadata on the view model read at click time.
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
import com.torrinex.blue.expense.R;
import listeners.ClickListener;
import documenticon.DocumentIconBinder;
import bindingadapters.BindingAdapters;

public class ExpenseItemBinding3 extends AbstractThreeTextBinding implements ClickListener.OnClickListener {

    public final LinearLayout mboundView0;

    public final AppCompatImageView mboundView1;

    /**
     * The row click callback, with id 1; onClick ignores the id because this is the only callback.
     */
    public final View.OnClickListener mCallback1;

    public final TextView mboundView5;

    /**
     * One bit per source in the flag mapping at the end; it is read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ExpenseItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots with no includes and no id-only views: slot 0 is the root LinearLayout, slot 1
        // the icon, slots 2 to 4 the three texts passed to the base class, and slot 5 the detail
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ExpenseItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids, matching cases 0 to 6 of onFieldChange.
        super(bindingComponent, root, 7, ((TextView) (bindings[4])), ((TextView) (bindings[3])), ((TextView) (bindings[2])));
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.mboundView0 = ((LinearLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.mboundView1 = ((AppCompatImageView) (bindings[1]));
        this.mboundView1.setTag(null);
        this.mboundView5 = ((TextView) (bindings[5]));
        this.mboundView5.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x100, which every mask in executeBindings
        // contains, so the first pass reads every field and attaches the row listener.
        invalidateAll();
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
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDetailLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitleLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitleVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 4:
                return onChangeViewModelTitleVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelTitleLabel((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelSubtitleExtraLabel((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDetailLabel(ObservableField<String> ViewModelDetailLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleLabel(ObservableField<String> ViewModelSubtitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a subtitle visibility change sets 0x4. Of the masks in executeBindings only 0x1ff
     * and 0x184 contain that bit, so only subtitleText.setVisibility runs.
     */
    private boolean onChangeViewModelSubtitleVisibility(ObservableInt ViewModelSubtitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconDrawable(ObservableField<Drawable> ViewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisibility(ObservableInt ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleLabel(ObservableField<String> ViewModelTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleExtraLabel(ObservableInt ViewModelSubtitleExtraLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable is not part of this layout;
        // id 4 goes through setViewModel, so both paths set the same bit.
        boolean variableSet = true;
        // variable 4 is the item view model
        if (4 == variableId) {
            setViewModel(((DocumentIconBinder) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DocumentIconBinder ViewModel) {
        // Bit 0x80 is in every mask except 0x100. A new view model therefore re-reads and
        // re-registers all seven observables but leaves the click listener alone, since onClick
        // reads mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a change arriving during this
        // pass sets a fresh bit for the next pass.
        synchronized (this) {
            // Read and Clear State for this Update
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        DocumentIconBinder viewModel = mViewModel;
        // The defaults stay null or 0 when the view model or an observable is null; a visibility
        // of 0 is View.VISIBLE, so both texts are shown then.
        ObservableField<String> viewModelDetailLabel = null;
        String viewModelDetailLabelGet = null;
        ObservableField<String> viewModelSubtitleLabel = null;
        String viewModelSubtitleLabelGet = null;
        ObservableInt viewModelSubtitleVisibility = null;
        int viewModelSubtitleVisibilityGet = 0;
        ObservableField<Drawable> viewModelIconDrawable = null;
        Drawable viewModelIconDrawableGet = null;
        ObservableInt viewModelTitleVisibility = null;
        int viewModelTitleVisibilityGet = 0;
        ObservableField<String> viewModelTitleLabel = null;
        String viewModelTitleLabelGet = null;
        ObservableInt viewModelSubtitleExtraLabel = null;
        int viewModelSubtitleExtraLabelGet = 0;
        // 0x1ff contains every bit in the flag mapping, so this block runs on any pass that has at
        // least one flag set.
        if ((dirtyFlags & 0x1ff) != 0) {
            {
                if ((dirtyFlags & 0x181) != 0) {
                    if (viewModel != null) {
                        viewModelDetailLabel = viewModel.getDetailLabel();
                    }
                    // Moves the listener for id 0 to the current detail label field, or drops it
                    // when that field is null, so later changes come back as onFieldChange case 0.
                    updateRegistration(0, viewModelDetailLabel);
                    if (viewModelDetailLabel != null) {
                        viewModelDetailLabelGet = viewModelDetailLabel.get();
                    }
                }
                if ((dirtyFlags & 0x182) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                    }
                    updateRegistration(1, viewModelSubtitleLabel);
                    if (viewModelSubtitleLabel != null) {
                        viewModelSubtitleLabelGet = viewModelSubtitleLabel.get();
                    }
                }
                if ((dirtyFlags & 0x184) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    }
                    updateRegistration(2, viewModelSubtitleVisibility);
                    if (viewModelSubtitleVisibility != null) {
                        viewModelSubtitleVisibilityGet = viewModelSubtitleVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x188) != 0) {
                    if (viewModel != null) {
                        viewModelIconDrawable = viewModel.getIconDrawable();
                    }
                    updateRegistration(3, viewModelIconDrawable);
                    if (viewModelIconDrawable != null) {
                        viewModelIconDrawableGet = viewModelIconDrawable.get();
                    }
                }
                if ((dirtyFlags & 0x190) != 0) {
                    if (viewModel != null) {
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
                    updateRegistration(4, viewModelTitleVisibility);
                    if (viewModelTitleVisibility != null) {
                        viewModelTitleVisibilityGet = viewModelTitleVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x1a0) != 0) {
                    if (viewModel != null) {
                        viewModelTitleLabel = viewModel.getTitleLabel();
                    }
                    updateRegistration(5, viewModelTitleLabel);
                    if (viewModelTitleLabel != null) {
                        viewModelTitleLabelGet = viewModelTitleLabel.get();
                    }
                }
                if ((dirtyFlags & 0x1c0) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleExtraLabel = viewModel.getSubtitleExtraLabel();
                    }
                    updateRegistration(6, viewModelSubtitleExtraLabel);
                    if (viewModelSubtitleExtraLabel != null) {
                        viewModelSubtitleExtraLabelGet = viewModelSubtitleExtraLabel.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            {
                BindingAdapters.setText(this.titleText, viewModelTitleLabelGet);
            }
        }
        if ((dirtyFlags & 0x190) != 0) {
            {
                this.titleText.setVisibility(viewModelTitleVisibilityGet);
            }
        }
        if ((dirtyFlags & 0x182) != 0) {
            {
                BindingAdapters.setText(this.subtitleText, viewModelSubtitleLabelGet);
            }
        }
        if ((dirtyFlags & 0x184) != 0) {
            {
                this.subtitleText.setVisibility(viewModelSubtitleVisibilityGet);
            }
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            {
                // TextView.setText(int) treats the value as a string resource id, not as a number
                // to display.
                this.valueText.setText(viewModelSubtitleExtraLabelGet);
            }
        }
        // The row listener is attached only on full invalidation, from the constructor or
        // invalidateAll.
        if ((dirtyFlags & 0x100) != 0) {
            {
                this.mboundView0.setOnClickListener(mCallback1);
            }
        }
        if ((dirtyFlags & 0x188) != 0) {
            {
                // A null drawable, from a null view model or a null field, clears the icon.
                this.mboundView1.setImageDrawable(viewModelIconDrawableGet);
            }
        }
        if ((dirtyFlags & 0x181) != 0) {
            {
                BindingAdapters.setText(this.mboundView5, viewModelDetailLabelGet);
            }
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ArchiveItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            {
                viewModel.publishMetadata();
            }
        }
    }
    /* flag mapping
    flag 0 (0x1L): viewModel.detailLabel
    flag 1 (0x2L): viewModel.subtitleLabel
    flag 2 (0x4L): viewModel.subtitleVisibility
    flag 3 (0x8L): viewModel.iconDrawable
    flag 4 (0x10L): viewModel.titleVisibility
    flag 5 (0x20L): viewModel.titleLabel
    flag 6 (0x40L): viewModel.subtitleExtraLabel
    flag 7 (0x80L): viewModel
    flag 8 (0x100L): null
    flag mapping end*/
}
