/*
 * Binds the install ID screen, made of a copy button and a text view, to a
 * FirebaseInstallationsIdViewModel. Bit 1 marks a replaced view model and bit 2 a full rebind from
 * invalidateAll. executeBindings acts only on bit 2, where it attaches the click listener to the
 * copy button. A click posts a CopyClicked event, wrapped in UniqueEvent, to the view model's
 * installations ID data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.instalations.FirebaseInstallationsIdViewModel;

import app.common.UniqueEvent;
import app.installid.InstallIdState;
import listeners.ClickListener;

public class FirebaseInstallIdBinding extends FirebaseInstallationsIdBinding implements ClickListener.ClickCallback {

    // SparseIntArrays for resources
    public static final SparseIntArray idMap = new SparseIntArray();

    // variables
    public long dirtyFlags;

    /**
     * Shared listener that routes copy button clicks to onClick with source id 1.
     */
    public final View.OnClickListener onClickListener;

    static {
        // Puts the install ID text view in slot 2; the constructor reads slot 1 as the copy button
        // and slot 0 as the root layout.
        idMap.put(R.id.firebase_install_id, 2);
    }

    public FirebaseInstallIdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private FirebaseInstallIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[2]);
        dirtyFlags = -1L;

        copyButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        onClickListener = new ClickListener(this, 1);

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
            dirtyFlags = 2L;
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
            viewModel = (FirebaseInstallationsIdViewModel) variable;
            synchronized (this) {
                // Bit 1 only records the new view model; executeBindings ignores it, because
                // onClick reads the view model at click time.
                dirtyFlags |= 1L;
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
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Mask 2 means only a full rebind attaches the listener, so replacing the view model never
        // reattaches it.
        if ((prevDirtyFlags & 0x2L) != 0) {
            this.copyButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onClick(int mSourceId, View callbackArg_0) {
        FirebaseInstallationsIdViewModel viewModel = this.viewModel;
        boolean viewModelSet = viewModel != null;
        // A click that arrives before a view model is set does nothing.
        if (viewModelSet) {
            // The click is reported to the view model as an event.
            app.common.MutableUniqueEventLiveData events = viewModel.getInstallationsIdData();
            InstallIdState.CopyClicked copyClicked = InstallIdState.CopyClicked.INSTANCE;
            // A new UniqueEvent is created per click, so each click reaches observers as a
            // distinct value.
            events.setValue(new UniqueEvent<>(copyClicked));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }
}
