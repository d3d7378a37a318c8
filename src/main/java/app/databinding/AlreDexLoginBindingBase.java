/*
 * Holds the views of a login form and the bindable view model, for a generated subclass to fill in
 * through the constructor. The views are a submit button, email and password fields, a label, a
 * separator and the layout that contains them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel;
import com.torrinex.blue.ui.custom.field.FieldEditTextView;
import com.torrinex.blue.ui.custom.field.FieldTextView;

/**
 * AlreDexLoginBinding Binding.
 */
public abstract class AlreDexLoginBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;

    @NonNull
    public final View separator;

    @NonNull
    public final FieldEditTextView emailField;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final FieldTextView labelField;

    @NonNull
    public final FieldEditTextView passwordField;

    // variables
    @Bindable
    public AlreDexLoginViewModel viewModel;

    /**
     * Each view argument is stored in the final field with the matching role. _localFieldCount
     * goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    public AlreDexLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, View separator, FieldEditTextView emailField, LinearLayout formLayout, FieldTextView labelField, FieldEditTextView passwordField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.separator = separator;
        this.emailField = emailField;
        this.formLayout = formLayout;
        this.labelField = labelField;
        this.passwordField = passwordField;
    }

}
