/*
 * Binds the feedback layout, whose single mapped view is a WebView, and binds nothing from its
 * view model. invalidateAll sets dirtyFlags to 2 and executeBindings clears it, so
 * hasPendingBindings is true only until the next pass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.feedback.FeedbackViewModel;

public class FeedbackBinding extends WebViewBinding {
    /**
     * Starts at -1, then the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 of the one-slot array from mapBindings is the WebView, which becomes the webView
        // field.
        super(bindingComponent, view, 0, (WebView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than 4 returns false. For id 4 the result is true although nothing is
        // stored.
        if (4 != variableId) {
            return false;
        }
        // The view model is not bound; the cast only checks its type.
        FeedbackViewModel viewModel = (FeedbackViewModel) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending state.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change can arrive.
        return false;
    }
}
