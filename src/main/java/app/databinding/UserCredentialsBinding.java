/*
 * Holds the views of the credentials form (the input field, the hint and error texts and the
 * submit button) plus the UserCredentialsViewModel variable. The constructor passes the binding
 * arguments to ViewDataBinding and stores those views in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinex.blue.authentication.credentials.UserCredentialsViewModel;

public abstract class UserCredentialsBinding extends ViewDataBinding {

    public final TextInputEditText inputField;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    public final androidx.appcompat.widget.AppCompatButton submitButton;

    // bindable

    public UserCredentialsViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding; the views that follow are taken by
     * position, so callers must pass them in this order.
     */
    public UserCredentialsBinding(Object localFieldId, View root, int localFieldCount, TextInputEditText inputField, androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatTextView errorText, android.widget.LinearLayout formLayout, TextInputLayout inputLayout, androidx.appcompat.widget.AppCompatButton submitButton) {
        super(localFieldId, root, localFieldCount);
        this.inputField = inputField;
        this.hintText = hintText;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

}
