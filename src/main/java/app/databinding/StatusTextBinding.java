/*
 * Holds three text views of an invoice item row and the InvoiceItemViewModel bound to them, read
 * back through getViewModel. setViewModel is abstract, so the implementing class decides how
 * mViewModel is set and how the texts are filled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import archive.ui2.InvoiceItemViewModel;

public abstract class StatusTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final android.widget.TextView statusText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView noteText;

    // bindable

    public InvoiceItemViewModel mViewModel;

    /**
     * The third view argument, badgeText, is stored as noteText.
     */
    public StatusTextBinding(Object localFieldId, View root, int localFieldCount, android.widget.TextView statusText, android.widget.TextView detailText, android.widget.TextView badgeText) {
        super(localFieldId, root, localFieldCount);
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = badgeText;
    }

    public abstract void setViewModel(@Nullable InvoiceItemViewModel viewModel);

    /**
     * Returns the viewModel last set on this binding, or null.
     */
    public InvoiceItemViewModel getViewModel() {
        return mViewModel;
    }
}
