package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel;
import com.torrinex.blue.expense.R;

import archive.ArchiveViewModel;

/**
 * Dirty bits: 1 means emptyVisibility changed, 2 means contentVisibility changed, 4 means the view
 * model was replaced, and 8 means a full rebind from invalidateAll.
 */
public class UnsentDocumentBinding extends UnsentDocumentBinding2 {

    // variables
    public long dirtyFlags;

    public UnsentDocumentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private UnsentDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: field 0 is emptyVisibility and field 1 is
        // contentVisibility.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[2], (RecyclerView) bindings[1]);
        dirtyFlags = -1L;

        emptyText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Sets a layout variable on the binding.
     *
     * @param variableId The id of the variable to set.
     * @param variable   The value of the variable.
     * @return True if the variable id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            viewModel = (UnsentDocumentViewModel) variable;
            synchronized (this) {
                // Replacing the view model marks both visibility values for re-reading.
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        int boundField0;
        int boundField1;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        ArchiveViewModel viewModel = this.viewModel;
        ObservableInt emptyVisibility = null;
        ObservableInt contentVisibility = null;

        // Mask 0xd (1|4|8) refreshes the empty value, and 0xe (2|4|8) the content value. Example:
        // flag 2 alone skips the first block and runs only the second.
        if ((prevDirtyFlags & 0xfL) != 0) {
            boundField1 = 0;
            // 0 is View.VISIBLE, so with no view model or field both views stay visible.
            boundField0 = 0;

            if ((prevDirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    emptyVisibility = viewModel.getEmptyVisibility();
                }
                // Re-registering after a view model swap moves the observer to the new field,
                // whose changes come back through onFieldChange as field 0.
                updateRegistration(0, emptyVisibility);

                if (emptyVisibility != null) {
                    boundField0 = emptyVisibility.get();
                }
            }
            if ((prevDirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    contentVisibility = viewModel.getContentVisibility();
                }
                updateRegistration(1, contentVisibility);
                if (contentVisibility != null) {
                    boundField1 = contentVisibility.get();
                }
            }
        } else {
            boundField1 = 0;
            boundField0 = 0;
        }

        if ((prevDirtyFlags & 0xdL) != 0) {
            this.emptyText.setVisibility(boundField0);
        }
        if ((prevDirtyFlags & 0xeL) != 0) {
            this.recyclerView.setVisibility(boundField1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableInt emptyVisibility = (ObservableInt) object;
                // fieldId 0 means the whole observable changed; returning true schedules a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableInt contentVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
