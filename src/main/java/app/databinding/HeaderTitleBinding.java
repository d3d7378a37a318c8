/*
 * Binds a section's title into a single header text view. No observables are registered, so the
 * text changes only when setViewModel or setVariable marks bit 1, or invalidateAll marks bit 2;
 * executeBindings then writes the title.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;

import ui.sections.Section;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class HeaderTitleBinding extends AbstractViewModelBinding {

    /**
     * Bit 1 is a new view model and bit 2 a full rebind; the constructor's invalidateAll replaces
     * the -1 start value with 2.
     */
    public long dirtyFlags = -1L;
    public final TextView headerTitle;

    public HeaderTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Two tagged views: index 0 the root RelativeLayout, index 1 the title text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private HeaderTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.headerTitle = (TextView) bindings[1];
        this.headerTitle.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is routed through setViewModel, so dirty marking and rebind scheduling
        // happen in one place.
        if (4 == variableId) {
            setViewModel((Section) variable);
            return true;
        }
        return false;
    }

    @Override // app.databinding.AbstractViewModelBinding
    public void setViewModel(Section viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Section viewModel = this.mViewModel;
        String headerTitleStringValue = null;
        // A null view model leaves the value null, which clears the text; a non-null model whose
        // title is null throws UninitializedPropertyAccessException naming headerTitle, and
        // nothing is bound.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            headerTitleStringValue = viewModel.getTitle();
            if (headerTitleStringValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
                throw null;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, headerTitleStringValue);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
