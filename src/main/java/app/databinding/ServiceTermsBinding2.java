/*
 * Shows terms text from a ServiceTermsViewModel in a TextView and wires the accept button. The
 * terms LiveData is observed in slot 0 through updateLiveDataRegistration. A change to it sets bit
 * 0x1, a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings re-reads the text on
 * any of the three bits but attaches the click listener only on 0x4. A click posts a Pending event
 * to the view model's terms result.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.UniqueEvent;
import app.terms.UserTermDownloadState;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.terms.ServiceTermsViewModel;
import listeners.ClickListener;
import bindingadapters.BindingAdapters;

public class ServiceTermsBinding2 extends ServiceTermsBinding implements ClickListener.ClickCallback {

    public final View.OnClickListener clickListener;

    public long mDirtyFlags;

    public ServiceTermsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the layout's views, indexed by their binding tags
    private ServiceTermsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot counted here is slot 0, used for the terms text.
        super(bindingComponent, root, 1,

                (Button) bindings[2],
                (TextView) bindings[1]);
        mDirtyFlags = -1L;
        this.acceptButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.termsText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The source id 1 has no effect, because onClick does not inspect it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (ServiceTermsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTermsText((LiveData<Spanned>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTermsText(LiveData<Spanned> ViewModelTermsText, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // There is no switch on sourceId, so any click posts a new UniqueEvent wrapping Pending.
        // Nothing is posted while viewModel is null.
        ServiceTermsViewModel viewModelLocal = viewModel;
        boolean viewModelJavaLangObjectNull = (viewModelLocal) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLocal.getTermsResult().setValue(new UniqueEvent<>(UserTermDownloadState.Pending.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ServiceTermsViewModel viewModelLocal = viewModel;
        LiveData<Spanned> viewModelTermsText = null;
        Spanned termsTextGet = null;

        // For example, setVariable leaves dirty at 0x2, and 0x2 & 0x7 is nonzero, so the text is
        // re-read from the new model's LiveData and re-registered. 0x2 & 0x4 is zero, so the
        // accept listener is not touched. getValue returns null until the LiveData holds a value,
        // and that null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModelLocal != null) {

                viewModelTermsText = viewModelLocal.getTermsText();
            }
            updateLiveDataRegistration(0, viewModelTermsText);


            if (viewModelTermsText != null) {

                termsTextGet = viewModelTermsText.getValue();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setText(this.termsText, termsTextGet);
        }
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
            // Replaces the constructor's -1L, and 0x4 matches both masks in executeBindings, so
            // the first bind does all the work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
