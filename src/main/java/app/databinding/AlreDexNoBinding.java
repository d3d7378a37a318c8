/*
 * Holds the views of a form layout made of box edit texts, box text labels and box layouts, plus
 * the AlreDexMetadataViewModelNo they bind to. The constructor hands the binding arguments to
 * ViewDataBinding and stores each view in a public final field. setViewModel is abstract, so the
 * implementing class fills the views from the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

public abstract class AlreDexNoBinding extends ViewDataBinding {

    public final BoxEditText companyNumber;
    public final BoxTextView vatNumberLabel;
    public final BoxEditText address;
    public final BoxEditText referenceNumber;
    public final BoxEditText city;
    public final BoxTextView currencyLabel;
    public final BoxLayout currencyLayout;
    public final BoxLayout searchLayout;
    public final BoxTextView postalCodeLabel;
    public final BoxEditText description;
    public final BoxEditText note;
    public final BoxEditText vatNumber;

    // bindable

    public AlreDexMetadataViewModelNo viewModel;

    /**
     * Views reach fields by position, not by name: the first view argument goes to companyNumber,
     * the second to vatNumberLabel, and so on. Reordering means changing parameters and
     * assignments together.
     */
    public AlreDexNoBinding(Object localFieldId, View root, int localFieldCount, BoxEditText addressText, BoxTextView cityLabel, BoxEditText codeText, BoxEditText nameText, BoxEditText amountText, BoxTextView codeLabel, BoxLayout dueDateLayout, BoxLayout metadataDateLayout, BoxTextView currencyLabel, BoxEditText orgNumberText, BoxEditText noteText, BoxEditText zipText) {
        super(localFieldId, root, localFieldCount);
        this.companyNumber = addressText;
        this.vatNumberLabel = cityLabel;
        this.address = codeText;
        this.referenceNumber = nameText;
        this.city = amountText;
        this.currencyLabel = codeLabel;
        this.currencyLayout = dueDateLayout;
        this.searchLayout = metadataDateLayout;
        // Here currencyLabel is the parameter, which shadows the field, so the ninth argument
        // lands in postalCodeLabel while the field currencyLabel took codeLabel.
        this.postalCodeLabel = currencyLabel;
        this.description = orgNumberText;
        this.note = noteText;
        this.vatNumber = zipText;
    }

    public abstract void setViewModel(@Nullable AlreDexMetadataViewModelNo viewModel);

}
