/*
 * Base binding for the connect-login screen. It keeps the divider view, the root ConstraintLayout
 * and the connect button as final fields, plus a public mViewModel slot that the concrete binding
 * fills in setVariable and then reads when binding and when handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.login.type.connect.ConnectLoginViewModel;

public abstract class ConnectLoginBinding extends ViewDataBinding {
    public final View divider;

    public final ConstraintLayout rootLayout;

    public final Button connectButton;

    public ConnectLoginViewModel mViewModel;

    public ConnectLoginBinding(Object bindingComponent, View view, int localFieldCount, View view2, ConstraintLayout constraintLayout, Button button) {
        super(bindingComponent, view, localFieldCount);
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.connectButton = button;
    }
}
