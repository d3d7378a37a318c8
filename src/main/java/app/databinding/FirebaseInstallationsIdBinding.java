/*
 * Abstract binding for a screen showing an installation id, with a copy button, the id text view
 * and a view model reference.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.instalations.FirebaseInstallationsIdViewModel;

public abstract class FirebaseInstallationsIdBinding extends ViewDataBinding {
    public FirebaseInstallationsIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton copyButton, AppCompatTextView idText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.idText = idText;
    }
    public final AppCompatButton copyButton;
    public final AppCompatTextView idText;
    /**
     * Left null by the constructor until a caller assigns it.
     */
    public FirebaseInstallationsIdViewModel viewModel;
}
