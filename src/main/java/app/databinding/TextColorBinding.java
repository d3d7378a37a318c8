/*
 * Binds a single TextView to a CaseItemViewModel, showing the model's title in its textColor.
 * Setting the model, or a change to either observable, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and updates only the text, only the color, or both.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import app.evrilin.CaseItemViewModel;
import com.torrinex.blue.expense.R;

public class TextColorBinding extends AbstractSingleTextBinding {

    /**
     * Bits: 0x1 title changed, 0x2 color changed, 0x4 model replaced, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public TextColorBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title field and 1 for the color field.
        super(
            bindingComponent,
            root,
            2,
            (TextView) bindings[1]);

        this.textView.setTag(null);

        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CaseItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CaseItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new model rereads both title and color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.textColor
        ObservableInt viewModelTextColor = null;
        // viewModel
        CaseItemViewModel viewModel = this.viewModel;

        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.textColor.get()
        int viewModelTextColorGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8; a color-only change (0x2) skips the title and leaves the text as
            // it is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Points slot 0 at the current title field, or drops it when null, so later title
                // edits reach onFieldChange.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
            // 0xe is 0x2|0x4|0x8; a title-only change (0x1) leaves the color untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                updateRegistration(1, viewModelTextColor);

                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGet = viewModelTextColor.get();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.textView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no color field the value stays 0, which as an ARGB color int is
            // fully transparent.
            this.textView.setTextColor(viewModelTextColorGet);
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because it lies in both read masks.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the title, 1 for the color.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField or ObservableInt sends on set,
        // marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
