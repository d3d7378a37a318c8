/*
 * Holds the accept button and terms text of the service terms layout together with its
 * ServiceTermsViewModel variable; the constructor passes the binding arguments to ViewDataBinding
 * and keeps both views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.terms.ServiceTermsViewModel;

public abstract class ServiceTermsBinding extends ViewDataBinding {

    public final Button acceptButton;
    public final TextView termsText;

    // bindable

    public ServiceTermsViewModel viewModel;

    public ServiceTermsBinding(Object localFieldId, View root, int localFieldCount, Button acceptButton, TextView termsText) {
        super(localFieldId, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.termsText = termsText;
    }

}
