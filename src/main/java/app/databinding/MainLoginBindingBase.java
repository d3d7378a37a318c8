/*
 * Holds the views of a login screen for a data binding subclass. The constructor passes the
 * binding arguments to ViewDataBinding and stores the title, login button, divider, username and
 * password fields, form layout and logo in final fields. viewModel is left null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.login.type.main.MainLoginViewModel;

public abstract class MainLoginBindingBase extends ViewDataBinding {

    public final Button loginButton;
    public final View divider;
    public final EditText usernameField;
    public final LinearLayout formLayout;
    public final EditText passwordField;
    public final ImageView logoView;
    public final TextView titleView;
    public MainLoginViewModel viewModel;

    public MainLoginBindingBase(
        Object bindingComponent,
        View root,
        int localFieldCount,
        TextView title,
        Button button,
        Button loginButton,
        View divider,
        EditText usernameField,
        LinearLayout formLayout,
        EditText passwordField,
        ImageView logo
    ) {
        super(bindingComponent, root, localFieldCount);

        // Parameter and field names differ here: title is stored as titleView and logo as
        // logoView.
        this.titleView = title;
        this.loginButton = loginButton;
        this.divider = divider;
        this.usernameField = usernameField;
        this.formLayout = formLayout;
        this.passwordField = passwordField;
        this.logoView = logo;
    }
}
