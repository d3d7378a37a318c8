/*
 * Binds an AlreDexMetadataViewModel to a box layout that holds a date label and an amount edit
 * text. The date and amount strings fill the two views, and the editable flag enables all three. A
 * click on the box posts a PickDate event, and typing in the amount field goes to a
 * NoteTextWatcher built from the model. Observable changes and setViewModel only mark bits in
 * mDirtyFlags; executeBindings later swaps the bits out under the lock, re-registers the
 * observables it reads, and applies only the views whose masks match. The attached watcher is
 * remembered so the next rebind can detach it before attaching a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.document.DetailsViewModel.NoteTextWatcher;
import eldavel.AlreDexEvent;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import listeners.ClickListener;

/**
 * Binds the amount, date and editable state of an AlreDexMetadataViewModel. Bits: 0x1 amount
 * text, 0x2 date text, 0x4 editable, 0x8 view model, 0x10 full invalidation.
 */
public class AlreDexMetadataBinding7 extends AlreDexMetadataBindingBase2 implements ClickListener.ClickCallback {

    /**
     * All bits stay set until the constructor's invalidateAll resets the word to 0x10, so a
     * half-built binding reports pending work.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener with id 1 routes box clicks to onClick; it is attached once, on full
     * invalidation.
     */
    public final View.OnClickListener clickListener;
    /**
     * Holds the watcher currently attached to editText so a later rebind can remove it; it is null
     * when none was attached.
     */
    private NoteTextWatcher mOldAmountTextWatcher;

    public AlreDexMetadataBinding7(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the root LinearLayout, 1 the box layout, 2 the label and 3 the edit
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AlreDexMetadataBinding7(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.torrinex.blue.ui.custom.box.BoxTextView) bindings[2]
                , (com.torrinex.blue.ui.custom.box.BoxLayout) bindings[1]
                , (com.torrinex.blue.ui.custom.box.BoxEditText) bindings[3]
        );
        this.label.setTag(null);
        this.boxLayout.setTag(null);
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener must exist before invalidateAll so the first executeBindings can attach it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variable, @Nullable final Object value) {
        boolean handledOrBound = true;

        // Variable id 4 is the view model; other ids return false.
        if (4 == variable) {
            setViewModel((AlreDexMetadataViewModel)value);
        }
        else
            handledOrBound = false;

        return handledOrBound;
    }

    @Override
    public void setViewModel(@Nullable final AlreDexMetadataViewModel value) {
        this.viewModel = value;
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x8, so a new model re-reads all of
            // its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final @NonNull View view) {
        AlreDexMetadataViewModel viewModel = this.viewModel;
        // With no model the click is dropped; otherwise PickDate is posted on the model's events,
        // and the cast throws unless that LiveData is a MutableUniqueEventLiveData.
        if (viewModel != null) {
            LiveData events = viewModel.getEvents();
            ((MutableUniqueEventLiveData) events).setEvent(AlreDexEvent.PickDate.INSTANCE);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 2 match the updateRegistration slots in executeBindings: amount text,
        // date text and editable.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMetadataDateText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAmountText(final ObservableField<String> viewModelAmountText, final int fieldId) {
        switch (fieldId) {
            // Only field id 0, the value itself, marks the amount bit; other field ids return
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMetadataDateText(final ObservableField<String> viewModelMetadataDateText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEditable(final ObservableBoolean viewModelEditable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NoteTextWatcher viewModelAmountTextWatcher = null;
        String viewModelAmountTextGet = null;
        String viewModelMetadataDateTextGet = null;
        boolean viewModelEditableGet = false;
        AlreDexMetadataViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x19 is amount 0x1, model 0x8 and full 0x10, so the amount text is re-read when
            // it changed or when the model or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<String> viewModelAmountText = viewModel != null ? viewModel.getAmountText() : null;
                updateRegistration(0, viewModelAmountText);
                viewModelAmountTextGet = viewModelAmountText != null ? viewModelAmountText.get() : null;
            }
            // Mask 0x18 leaves out 0x1, so a new watcher is built only when the model changed or
            // on full invalidation, not when only the amount text changed.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                viewModelAmountTextWatcher = viewModel.new NoteTextWatcher();
            }
            // Mask 0x1a adds the date bit 0x2 to the model and full bits.
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<String> viewModelMetadataDateText = viewModel != null ? viewModel.getMetadataDateText() : null;
                updateRegistration(1, viewModelMetadataDateText);
                viewModelMetadataDateTextGet = viewModelMetadataDateText != null ? viewModelMetadataDateText.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean viewModelEditable = viewModel != null ? viewModel.getEditable() : null;
                updateRegistration(2, viewModelEditable);
                // A null model or field reads as false, which disables the label, the box and the
                // edit text.
                viewModelEditableGet = viewModelEditable != null ? viewModelEditable.get() : false;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.setText(this.label, viewModelMetadataDateTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.label.setEnabled(viewModelEditableGet);
            this.boxLayout.setEnabled(viewModelEditableGet);
            this.editText.setEnabled(viewModelEditableGet);
        }
        // Only full invalidation attaches the click listener, because clickListener never changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.boxLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // This runs before the watcher swap below, so after a model change the new watcher is
            // attached only once the amount text has been set.
            BindingAdapters.setText(this.editText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Removing the previous watcher first keeps at most one watcher from this binding on
            // the field; if the model became null, the field is left with none.
            if (mOldAmountTextWatcher != null) {
                this.editText.removeTextChangedListener(mOldAmountTextWatcher);
            }
            if (viewModelAmountTextWatcher != null) {
                this.editText.addTextChangedListener(viewModelAmountTextWatcher);
            }
            mOldAmountTextWatcher = viewModelAmountTextWatcher;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone matches every mask in executeBindings, so the next pass refreshes all
            // views and attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
