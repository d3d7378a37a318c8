/*
 * Holds direct references to the nine box-styled text, input and layout views of a metadata form,
 * plus the AlreDexMetadataViewModel last bound to it. The constructor takes the views by position
 * and stores each in a public final field, and subclasses implement setViewModel to attach the
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AlreDexMetadataBinding3 extends ViewDataBinding {
    @NonNull
    public final BoxTextView owner;
    @NonNull
    public final BoxEditText amount;
    @NonNull
    public final BoxEditText amountTitle;
    @NonNull
    public final BoxTextView accountTitle;
    @NonNull
    public final BoxLayout amountTitleLayout;
    @NonNull
    public final BoxLayout vatCodeLayout;
    @NonNull
    public final BoxTextView vatCode;
    @NonNull
    public final BoxEditText dueDate;
    @NonNull
    public final BoxEditText status;
    public AlreDexMetadataViewModel mViewModel;

    /**
     * Argument names differ from field names and the mapping goes purely by position: for example,
     * the first BoxEditText argument becomes amount and the second becomes amountTitle, so callers
     * must keep this exact order.
     */
    public AlreDexMetadataBinding3(Object _bindingComponent, View _root, int _localFieldCount, BoxTextView titleText, BoxEditText firstInput, BoxEditText secondInput, BoxTextView secondLabel, BoxLayout firstLayout, BoxLayout secondLayout, BoxTextView thirdLabel, BoxEditText thirdInput, BoxEditText fourthInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.owner = titleText;
        this.amount = firstInput;
        this.amountTitle = secondInput;
        this.accountTitle = secondLabel;
        this.amountTitleLayout = firstLayout;
        this.vatCodeLayout = secondLayout;
        this.vatCode = thirdLabel;
        this.dueDate = thirdInput;
        this.status = fourthInput;
    }

    public abstract void setViewModel(@Nullable AlreDexMetadataViewModel viewModel);

}
