/*
 * Holds a label, a box layout and an edit text for a data binding subclass. The constructor hands
 * the binding arguments to ViewDataBinding and stores the three views under new names: title
 * becomes label, layoutTextField becomes boxLayout and textView becomes editText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AlreDexMetadataBindingBase2 extends ViewDataBinding {

    public final BoxTextView label;
    public final BoxLayout boxLayout;
    public final BoxEditText editText;
    /**
     * Left null by the constructor.
     */
    public AlreDexMetadataViewModel viewModel;

    public AlreDexMetadataBindingBase2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        BoxTextView title,
        BoxLayout layoutTextField,
        BoxEditText textView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.label = title;
        this.boxLayout = layoutTextField;
        this.editText = textView;
    }

    public abstract void setViewModel(AlreDexMetadataViewModel viewModel);
}
