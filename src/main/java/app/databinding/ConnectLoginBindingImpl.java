/*
 * Binds the connect-login layout to a ConnectLoginViewModel: the view model's company icon is
 * shown in an image view, and connect-button clicks are routed to the view model. mDirtyFlags uses
 * bit 1 for a new view model and bit 2 for a full refresh. setVariable and invalidateAll set bits
 * and call requestRebind. executeBindings takes and clears the flags under the lock, then applies
 * only the parts whose bits are set. Clicks come through a ClickListener that calls onClick on
 * this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.login.type.connect.ConnectLoginViewModel;

import kotlin.jvm.internal.Intrinsics;
import listeners.ClickListener;
import login.ui.LoginViewModel;

public class ConnectLoginBindingImpl extends ConnectLoginBinding implements ClickListener.ClickCallback {

    /**
     * Maps the change-server view id to slot 3 of the array that mapBindings fills. That view
     * therefore lands in slot 3 and reaches the base constructor as divider.
     */
    public static final SparseIntArray sViewsWithIds;

    public final AppCompatImageView mboundView1;
    public long mDirtyFlags;

    public final View.OnClickListener mCallback0;

    public ConnectLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Collects the layout's four views into an array first, because the base constructor needs
        // them as arguments.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ConnectLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (View) objArr[3], (ConstraintLayout) objArr[0], (Button) objArr[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.connectButton.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.mboundView1 = appCompatImageView;
        appCompatImageView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Created once here. executeBindings attaches it only when bit 2 is set, so a view model
        // change never rebuilds or re-attaches it.
        this.mCallback0 = new ClickListener(this, 1);
        // Replaces the -1 set above with bit 2 alone. Bit 2 lies inside mask 3, so the first pass
        // attaches the click listener and also sets the icon.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 4 is handled; other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (4 != variableId) {
            return false;
        }
        this.mViewModel = (ConnectLoginViewModel) obj;
        synchronized (this) {
            // Sets bit 1, so the next pass refreshes the icon but leaves the click listener alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override // listeners.ClickListener.ClickCallback
    public final void onClick(int sourceId, View view) {
        // The view model is read at click time, so the single listener follows whichever view
        // model is bound. With none bound, the click is dropped. sourceId is ignored because only
        // one listener, id 1, exists.
        LoginViewModel loginViewModel = this.mViewModel;
        boolean hasViewModel = loginViewModel != null;
        if (hasViewModel) {
            loginViewModel.onConnectClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so bits set while the views are
            // updated survive for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iconRes = 0;
        LoginViewModel loginViewModel = this.mViewModel;
        // Mask 3 covers the view-model bit and the full-refresh bit. Example: after setVariable,
        // flags is 1. Then 1 & 3 = 1 refreshes the icon, while 1 & 2 = 0 skips re-attaching the
        // listener.
        long viewModelFlags = flags & 3;
        if (viewModelFlags != 0 && loginViewModel != null) {
            // iconRes stays 0 when no view model is bound, and that 0 is what setImageResource
            // receives.
            iconRes = loginViewModel.getCompany().getIconResId();
        }
        if ((flags & 2) != 0) {
            this.connectButton.setOnClickListener(this.mCallback0);
        }
        if (viewModelFlags != 0) {
            AppCompatImageView imageView = this.mboundView1;
            Intrinsics.checkNotNull(imageView, "imageView");
            imageView.setImageResource(iconRes);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone passes
            // every mask in executeBindings, so nothing is skipped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    static {
        // Runs at class load, before any constructor passes sViewsWithIds to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.blue_fragment_login_change_server, 3);
    }
}
