/*
 * Binds the credentials form layout to a UserCredentialsViewModel. Text typed into inputField
 * becomes the credentials' password and toggles the model's loginEnabled LiveData, and the submit
 * button forwards clicks to onLoginClick. executeBindings pushes the username and the loginEnabled
 * value back into hintText and the button. In dirtyFlags, bit 1 means loginEnabled emitted, bit 2
 * means a new view model was set and bit 4 means a full rebind. setVariable, onFieldChange and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears them under the
 * same lock.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinex.blue.authentication.credentials.UserCredentialsViewModel;
import com.torrinex.blue.expense.R;
import listeners.ClickListener;
import listeners.ClickListenerImpl;
import login.ui.LoginViewModel;
import androidx.databinding.DataBindingComponent;

public class CredentialsFormBinding extends UserCredentialsBinding implements ClickListener.ClickCallback, ClickListenerImpl.TextChangeListener {

    /**
     * Maps the ids of views that have no binding expression to their slot in the array built by
     * mapBindings; slots 0 to 3 are filled from the layout's binding tags instead.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.outlinedTextField, 4);
        viewIds.put(R.id.bottom_layout, 5);
        viewIds.put(R.id.bottom_info_text, 6);
    }

    // views
    public final BindingAdapters.FocusChangeListener passwordWatcher;


    public final View.OnClickListener clickListener;

    // dirty flags
    public long dirtyFlags = -1L;

    public CredentialsFormBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are collected: the content layout at 0, hint text at 1, input field at 2,
        // submit button at 3, and the three id-mapped views at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private CredentialsFormBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 matches the single observed slot, local id 0, which executeBindings registers for
        // loginEnabled and onFieldChange decodes.
        super(bindingComponent, root, 1
                , (TextInputEditText) views[2]
                , (AppCompatTextView) views[1]
                , (AppCompatTextView) views[6]
                , (LinearLayout) views[5]
                , (TextInputLayout) views[4]
                , (AppCompatButton) views[3]);
        inputField.setTag(null);
        hintText.setTag(null);
        ConstraintLayout content = (ConstraintLayout) views[0];
        content.setTag(null);
        submitButton.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // root view retrieve it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        passwordWatcher = new ClickListenerImpl(this, 1);
        // clicks listeners
        clickListener = new ClickListener(this, 2);

        // Replaces the starting -1 with bit 4 alone, so the first pass attaches the text watcher
        // and click listener and reads the model once.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false. Bit 2 makes the next pass
        // re-read the username and re-register loginEnabled on the new model.
        if (4 == variableId) {
            viewModel = (UserCredentialsViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onTextChanged(final int unused, final CharSequence text, final int unused2, final int unused3, final int unused4) {
        // With no view model the keystroke is dropped. Otherwise the whole text becomes the
        // password, and loginEnabled is true only when it is non-empty: typing "a" sets true, and
        // deleting back to "" sets false. That emission reaches the button through onFieldChange.
        UserCredentialsViewModel credentialsViewModel = viewModel;
        boolean viewModelNonNull = null != credentialsViewModel;
        if (viewModelNonNull) {
            credentialsViewModel.getCredentials().setPassword(text.toString());
            credentialsViewModel.getLoginEnabled().setValue(!TextUtils.isEmpty(credentialsViewModel.getCredentials().getPassword()));
        }
    }

    @Override
    public final void onClick(final int viewId, final View unused) {
        // Every click id leads to onLoginClick; nothing happens while no view model is set.
        LoginViewModel loginViewModel = viewModel;
        boolean viewModelNonNull = null != loginViewModel;
        if (viewModelNonNull) {
            loginViewModel.onLoginClick();
        }
    }

    @Override
    public void executeBindings() {
        boolean isLoginLoadingAndroidBooleanIsLoginLoading = false;
        String credentialsFormModelPassword = null;
        long dFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // being written sets fresh bits for the next pass.
        synchronized (this) {
            dFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        UserCredentialsViewModel credentialsViewModel = viewModel;

        if ((dFlags & 7) != 0) {
                boolean isLoadingBooleanObjUnbox = false;
                LiveData model = null;
                // Runs only on a new model or a full rebind. An empty username in the credentials
                // is first filled from the user repository, so the hint shows the stored name; a
                // null model leaves the hint text null.
                if ((dFlags & 6) != 0) {
                    if (credentialsViewModel != null) {
                        if (TextUtils.isEmpty(credentialsViewModel.getCredentials().getUsername())) {
                            {
                                credentialsViewModel.getCredentials().setUsername(credentialsViewModel.getUserRepository().getUsername());
                            }
                        }
                        credentialsFormModelPassword = credentialsViewModel.getCredentials().getUsername();
                    }
                }
                {
                    if (credentialsViewModel != null) {
                        model = credentialsViewModel.getLoginEnabled();
                    }
                    // Registering under slot 0 makes later loginEnabled values call onFieldChange,
                    // and passing null when there is no model drops the old observation. safeUnbox
                    // turns a missing value into false, so the button is disabled until
                    // loginEnabled is true.
                    updateLiveDataRegistration(0, model);
                    Boolean isLoadingBooleanObj = null;
                    if (model != null) {
                        isLoadingBooleanObj = (Boolean) model.getValue();
                    }
                    isLoadingBooleanObjUnbox = ViewDataBinding.safeUnbox(isLoadingBooleanObj);
                }
                isLoginLoadingAndroidBooleanIsLoginLoading = isLoadingBooleanObjUnbox;
            }
        // The listeners do not depend on the model, so they are attached only on a full rebind
        // (bit 4).
        if ((dFlags & 4) != 0) {
            {
                BindingAdapters.setTextWatcher(this.inputField, null, this.passwordWatcher, null, null);
            }
            {
                this.submitButton.setOnClickListener(this.clickListener);
            }
        }
        if ((dFlags & 6) != 0) {
            BindingAdapters.setText(this.hintText, credentialsFormModelPassword);
        }
        if ((dFlags & 7) != 0) {
            this.submitButton.setEnabled(isLoginLoadingAndroidBooleanIsLoginLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean now_pending;
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            now_pending = dirtyFlags != 0;
        }
        return now_pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                object = (LiveData) object;
                // Only property id 0 on slot 0 marks bit 1. The next pass then re-reads
                // loginEnabled and updates the button's enabled state without touching the hint.
                if (fieldId == 0) {
                    {
                        synchronized (this) {
                            dirtyFlags |= 1;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
