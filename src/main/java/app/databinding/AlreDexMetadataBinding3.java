package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

/**
 * Base type for the auto-invoice metadata form. The subclass passes the nine views in parameter
 * order, so each argument must come from the slot that holds that view. viewModel stays null until
 * assigned.
 */
public abstract class AlreDexMetadataBinding3 extends ViewDataBinding {
    @NonNull
    public final BoxTextView titleText;
    @NonNull
    public final BoxEditText firstInput;
    @NonNull
    public final BoxEditText secondInput;
    @NonNull
    public final BoxTextView secondLabel;
    @NonNull
    public final BoxLayout firstLayout;
    @NonNull
    public final BoxLayout secondLayout;
    @NonNull
    public final BoxTextView thirdLabel;
    @NonNull
    public final BoxEditText thirdInput;
    @NonNull
    public final BoxEditText fourthInput;
    public AlreDexMetadataViewModel viewModel;

    public AlreDexMetadataBinding3(Object _bindingComponent, View _root, int _localFieldCount, BoxTextView titleText, BoxEditText firstInput, BoxEditText secondInput, BoxTextView secondLabel, BoxLayout firstLayout, BoxLayout secondLayout, BoxTextView thirdLabel, BoxEditText thirdInput, BoxEditText fourthInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLabel = thirdLabel;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

    public abstract void setViewModel(@Nullable AlreDexMetadataViewModel viewModel);

}
