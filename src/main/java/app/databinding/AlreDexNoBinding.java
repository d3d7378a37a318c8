package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

/**
 * Holds the twelve box views of the auto invoice form. Filling them from the view model is left to
 * the subclass's setViewModel.
 */
public abstract class AlreDexNoBinding extends ViewDataBinding {

    public final BoxEditText addressText;
    public final BoxTextView cityLabel;
    public final BoxEditText codeText;
    public final BoxEditText nameText;
    public final BoxEditText amountText;
    public final BoxTextView codeLabel;
    public final BoxLayout dueDateLayout;
    public final BoxLayout metadataDateLayout;
    public final BoxTextView currencyLabel;
    public final BoxEditText orgNumberText;
    public final BoxEditText noteText;
    public final BoxEditText zipText;

    // bindable

    public AlreDexMetadataViewModelNo viewModel;

    /**
     * Views of only four box types are assigned by position. Swapping two same-typed arguments
     * still compiles but binds the wrong views.
     */
    public AlreDexNoBinding(Object localFieldId, View root, int localFieldCount, BoxEditText addressText, BoxTextView cityLabel, BoxEditText codeText, BoxEditText nameText, BoxEditText amountText, BoxTextView codeLabel, BoxLayout dueDateLayout, BoxLayout metadataDateLayout, BoxTextView currencyLabel, BoxEditText orgNumberText, BoxEditText noteText, BoxEditText zipText) {
        super(localFieldId, root, localFieldCount);
        this.addressText = addressText;
        this.cityLabel = cityLabel;
        this.codeText = codeText;
        this.nameText = nameText;
        this.amountText = amountText;
        this.codeLabel = codeLabel;
        this.dueDateLayout = dueDateLayout;
        this.metadataDateLayout = metadataDateLayout;
        this.currencyLabel = currencyLabel;
        this.orgNumberText = orgNumberText;
        this.noteText = noteText;
        this.zipText = zipText;
    }

    public abstract void setViewModel(@Nullable AlreDexMetadataViewModelNo viewModel);

}
