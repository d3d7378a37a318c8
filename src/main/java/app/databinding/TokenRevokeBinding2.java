/*
 * Binds the token revoke screen: it finds the radio group, its two radio buttons and the confirm
 * button, and turns a confirm click into a revoke result. Nothing is observed, so the only view
 * work is attaching the click listener on a full refresh. The view model is read when the button
 * is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel;
import com.torrinex.blue.expense.R;

import app.common.UniqueEvent;
import app.tokenrevoke.RevokeState;
import listeners.ClickListener;
import androidx.databinding.DataBindingComponent;

public class TokenRevokeBinding2 extends TokenRevokeBinding implements ClickListener.ClickCallback {

    /**
     * The radio group and both radio buttons are found by id into slots 2 to 4; the confirm button
     * in slot 1 and the root in slot 0 are found by tag.
     */
    public final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_token_group, 2);
        sViewsWithIds.put(R.id.radio_access_token, 3);
        sViewsWithIds.put(R.id.radio_refresh_token, 4);
    }

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public TokenRevokeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands the result to the base constructor
    private TokenRevokeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because nothing is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, ((RadioButton) bindings[3]), ((RadioButton) bindings[4]), ((RadioGroup) bindings[2]), ((AppCompatButton) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.confirmButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 stores the view model and sets bit 0x1, but executeBindings acts only on
        // 0x2, so a new model changes no view; onClick picks it up at click time.
        if (4 == variableId) {
            this.viewModel = (TokenRevokeViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x2 is the bit that makes executeBindings attach the confirm listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {

        final boolean viewModelNotNull = this.viewModel != null;

        if (viewModelNotNull) {

            // Each click wraps RevokeState.Idle.INSTANCE in a new UniqueEvent and sets it on
            // getRevokeResults; with no view model the click is ignored.
            this.viewModel.getRevokeResults().setValue(new UniqueEvent<RevokeState>(RevokeState.Idle.INSTANCE));
        }
    }
}
