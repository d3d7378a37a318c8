/*
 * Binds a document history view model to a screen that shows a history list or an empty-state
 * text. The view model's two ObservableInt visibilities are registered as local fields 0 and 1.
 * Each of their changes, and each new view model, sets a bit in dirtyFlags. executeBindings then
 * reads a snapshot of those bits and updates only the views whose bits are set. invalidateAll, run
 * by the constructor, marks everything dirty, so the first pass binds both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import archive.ArchiveViewModel;
import com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel;
import com.torrinex.blue.expense.R;

public class DocumentHistoryBinding extends AbstractDocumentHistoryBinding {
    /**
     * Bits: 1 means the empty-view visibility changed, 2 the list visibility, 4 a replaced view
     * model, 8 a full rebind; the constructor's invalidateAll replaces the -1 start value with 8.
     */
    public long dirtyFlags = -1L;

    public DocumentHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects three tagged views: index 0 the root RelativeLayout, 1 the list, 2
        // the empty text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DocumentHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (RecyclerView) bindings[1], (AppCompatTextView) bindings[2]);
        this.historyList.setTag((Object) null);
        this.emptyView.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = true;
        // Field id 0 reports that the observable's value changed; any other field id, or an
        // unknown local field, returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableInt observableInt01 = (ObservableInt) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
            } else {
                changed = false;
            }
            return changed;
        }
        ObservableInt observableInt0 = (ObservableInt) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; other ids return false, so the caller knows the variable
        // was not taken.
        if (4 == variableId) {
            this.viewModel = (DocumentHistoryViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int historyListVisibilityVisible = 0;
        int emptyViewVisibilityVisible;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArchiveViewModel viewModel1 = this.viewModel;
        int emptyVisibilityIntValue = 0;
        // Mask 13 is bits 1, 4 and 8, so the empty view updates for its own observable, a new view
        // model or a full rebind; mask 14 swaps bit 1 for bit 2 for the list. Example: only the
        // empty visibility changes, flags are 1, 1 & 13 is nonzero and 1 & 14 is zero, so the list
        // is left alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableInt obsInt0 = viewModel1 != null ? viewModel1.getEmptyVisibility() : null;
                // With a null view model a null observable is registered, dropping the old
                // listener, and the visibility falls back to 0, View.VISIBLE.
                updateRegistration(0, obsInt0);
                if (obsInt0 != null) {
                    emptyVisibilityIntValue = obsInt0.get();
                }
                emptyViewVisibilityVisible = emptyVisibilityIntValue;
            } else {
                emptyViewVisibilityVisible = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableInt obsInt1 = viewModel1 != null ? viewModel1.getContentVisibility() : null;
                updateRegistration(1, obsInt1);
                if (obsInt1 != null) {
                    historyListVisibilityVisible = obsInt1.get();
                }
            }
        } else {
            emptyViewVisibilityVisible = 0;
        }
        if ((dirtyFlags & 14) != 0) {
            this.historyList.setVisibility(historyListVisibilityVisible);
        }
        if ((dirtyFlags & 13) != 0) {
            this.emptyView.setVisibility(emptyViewVisibilityVisible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
