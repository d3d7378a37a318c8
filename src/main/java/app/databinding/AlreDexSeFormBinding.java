/*
 * Binds an editable metadata form to an AlreDexMetadataViewModelSe: ten observable text fields
 * fill text views and inputs, an observable boolean enables or disables most of the form,
 * per-input text watchers carry edits back to the view model, and focus and click listeners
 * forward events to it. setViewModel and the onChange handlers only OR bits into mDirtyFlags.
 * executeBindings snapshots and clears them, re-reads only the dirty fields, re-registers
 * listeners and writes just the views whose masks match. Every mask includes 2048 (new view model)
 * and 4096 (full rebind). Watchers are rebuilt only on those two bits and replace the earlier ones
 * through swapWatcher.
 */
package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData;
import com.torrinex.blue.metadata.content.alredex.se.AlreDexMetadataViewModelSe;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;

import alredex.CodeTextWatcher;
import alredex.DescriptionTextWatcher;
import alredex.AmountTextWatcher;
import alredex.PhoneTextWatcher;
import autoinvoicese.NameTextWatcher;
import bindingadapters.BindingAdapters;
import extradata.EmailTextWatcher;
import extradata.ReferenceTextWatcher;
import input.DigitsKeyListener;
import listeners.ClickListener;
import listeners.FocusListener;

/**
 * Acts as the callback for its own listeners: focus source ids 1, 4, 5 and 6 and click source ids
 * 2, 3 and 7 select the branches of onFocusChange and onClick.
 */
public class AlreDexSeFormBinding extends AbstractAlreDexMetadataBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback {
    // Bits 0-10 track the observed view model fields, 0x800 the view model itself, 0x1000 a full rebind.
    public long mDirtyFlags = -1L;
    public final BoxLayout amountLayout;
    public final BoxLayout taxLayout;
    public final BoxLayout accountLayout;
    public final BoxLayout dateLayout2;
    public final BoxLayout noteLayout;
    /**
     * These listeners are created once in the constructor and attached on a full-rebind pass; each
     * forwards to onFocusChange or onClick with the source id it was built with.
     */
    public final View.OnFocusChangeListener focusListenerJ;
    public final View.OnClickListener clickListenerM;
    public final View.OnFocusChangeListener focusListenerQ;
    public final View.OnFocusChangeListener focusListenerH;
    public final View.OnFocusChangeListener focusListenerG;
    public final View.OnClickListener clickListenerU;
    public final View.OnClickListener clickListenerV;
    // Watchers currently attached to each input, so a later pass can detach them.
    private final TextWatcher[] mAttachedWatchers = new TextWatcher[7];

    /**
     * Detaches whatever watcher the slot last attached before storing and attaching the new one,
     * so repeated rebinds never stack watchers on an input; a null watcher only detaches. Slots
     * are fixed per input: 0 name, 1 email, 2 phone, 3 note, 4 code, 5 description, 6 reference.
     */
    private void swapWatcher(int slot, BoxEditText input, TextWatcher watcher) {
        if (this.mAttachedWatchers[slot] != null) {
            input.removeTextChangedListener(this.mAttachedWatchers[slot]);
        }
        this.mAttachedWatchers[slot] = watcher;
        if (watcher != null) {
            input.addTextChangedListener(watcher);
        }
    }

    public AlreDexSeFormBinding(DataBindingComponent db, View root) {
        // mapBindings collects the layout's 18 bound views, indexed 0 to 17, which the private
        // constructor hands to the superclass and to the five local BoxLayout fields.
        this(db, root, ViewDataBinding.mapBindings(db, root, 18, null, null));
    }

    private AlreDexSeFormBinding(DataBindingComponent db, View root, Object[] bindings) {
        // The 11 matches the observable-field slots 0 to 10 handled in onFieldChange; the
        // superclass receives twelve shared views, and bindings[0], the root LinearLayout, only
        // has its tag cleared.
        super(db, root, 11, (BoxTextView) bindings[7], (BoxEditText) bindings[11], (BoxEditText) bindings[1], (BoxEditText) bindings[9], (BoxEditText) bindings[15], (BoxTextView) bindings[17], (BoxLayout) bindings[14], (BoxLayout) bindings[4], (BoxTextView) bindings[5], (BoxEditText) bindings[2], (BoxEditText) bindings[3], (BoxEditText) bindings[13]);
        this.titleView.setTag((Object) null);
        this.nameInput.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.noteInput.setTag((Object) null);
        this.amountView.setTag((Object) null);
        this.dateLayout.setTag((Object) null);
        this.categoryLayout.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.codeInput.setTag((Object) null);
        this.descriptionInput.setTag((Object) null);
        this.referenceInput.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.amountLayout = (BoxLayout) bindings[10];
        this.amountLayout.setTag((Object) null);
        this.taxLayout = (BoxLayout) bindings[12];
        this.taxLayout.setTag((Object) null);
        this.accountLayout = (BoxLayout) bindings[16];
        this.accountLayout.setTag((Object) null);
        this.dateLayout2 = (BoxLayout) bindings[6];
        this.dateLayout2.setTag((Object) null);
        this.noteLayout = (BoxLayout) bindings[8];
        this.noteLayout.setTag((Object) null);
        // Stored on the root under R.id.dataBinding once every bound view's tag has been cleared.
        root.setTag(R.id.dataBinding, this);
        // Focus source 6 goes on noteInput, 5 on referenceInput, 1 on emailInput and 4 on
        // nameInput; click source 2 goes on categoryLayout, 7 on accountLayout and 3 on
        // dateLayout2, as attached in executeBindings.
        this.focusListenerJ = new FocusListener(this, 6);
        this.clickListenerM = new ClickListener(this, 2);
        this.focusListenerQ = new FocusListener(this, 5);
        this.focusListenerH = new FocusListener(this, 1);
        this.focusListenerG = new FocusListener(this, 4);
        this.clickListenerU = new ClickListener(this, 7);
        this.clickListenerV = new ClickListener(this, 3);
        // Replaces the initial -1 with only the full-rebind bit 4096, so the first pass reads
        // every field and attaches every focus and click listener.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id leaves the binding untouched and returns
        // false.
        if (4 == variableId) {
            this.setViewModel((AlreDexMetadataViewModelSe) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(AlreDexMetadataViewModelSe viewModel) {
        // Assigned before the flag is raised so the requested pass binds to it; bit 2048 is in
        // every mask, so all eleven fields are re-read and re-registered and a fresh set of
        // watchers replaces the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4096 rather than ORing; that is enough because 4096 is in every mask and is
            // the only bit that attaches the focus and click listeners.
            this.mDirtyFlags = 4096L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 currencyText, 1 ocrNumberText, 2
        // amountText3, 3 swedishOrgNumber, 4 statusText, 5 bankAccountText, 6 codeText, 7
        // invoiceDateText, 8 amountText, 9 dueDateText, 10 enabled. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeCurrencyView(object, fieldId);
            case 1:
                return this.onChangeCurrencyView2(object, fieldId);
            case 2:
                return this.onChangeAmountView3(object, fieldId);
            case 3:
                return this.onChangeNameView(object, fieldId);
            case 4:
                return this.onChangeStatusView(object, fieldId);
            case 5:
                return this.onChangeViewModelNameText(object, fieldId);
            case 6:
                return this.onChangeViewModelCodeText(object, fieldId);
            case 7:
                return this.onChangeViewModelCategoryText(object, fieldId);
            case 8:
                return this.onChangeViewModelAmountText(object, fieldId);
            case 9:
                return this.onChangeViewModelDueDateText(object, fieldId);
            case 10:
                return this.onChangeViewModelEnabled(object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCurrencyView(Object viewModelCurrencyText, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField or ObservableBoolean reports
        // on set, marks this slot's bit. The handlers below repeat the pattern with bits 2 through
        // 1024 for slots 1 to 10.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeCurrencyView2(Object viewModelCurrencyText2, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
    }

    private boolean onChangeAmountView3(Object viewModelAmountText3, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
    }

    private boolean onChangeNameView(Object viewModelSwedishOrgNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
    }

    private boolean onChangeStatusView(Object viewModelStatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
    }

    private boolean onChangeViewModelNameText(Object viewModelNameText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCodeText(Object viewModelCodeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCategoryText(Object viewModelCategoryText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
                return true;
            }
        }
    }

    private boolean onChangeViewModelAmountText(Object viewModelAmountText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
                return true;
            }
        }
    }

    private boolean onChangeViewModelDueDateText(Object viewModelDueDateText, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
                return true;
            }
        }
    }

    private boolean onChangeViewModelEnabled(Object viewModelEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
                return true;
            }
        }
    }

    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        // Dispatches on the source id each FocusListener was built with; ids without a case do
        // nothing. Each branch reads the view model once and ignores the event when none is bound.
        switch (sourceId) {
            // Source 1 is emailInput, whose focus state goes to refreshCurrencyText.
            case 1: {
                AlreDexMetadataViewModelWithExtraData viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshCurrencyText(hasFocus);
                }
                break;
            }
            // Source 4 is nameInput. On losing focus, swedishOrgNumber is set from the metadata's
            // customer VAT; if the value differs, slot 3 flags bit 8 and the next pass rewrites
            // nameInput. Gaining focus does nothing.
            case 4: {
                AlreDexMetadataViewModelSe viewModel = this.viewModel;
                if (viewModel != null) {
                    if (!hasFocus) {
                        viewModel.getSwedishOrgNumber().set(viewModel.getMetadata().getCustomerVat());
                    }
                }
                break;
            }
            // Source 5 is referenceInput, whose focus state goes to refreshAmountText.
            case 5: {
                AlreDexMetadataViewModelWithExtraData viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshAmountText(hasFocus);
                }
                break;
            }
            // Source 6 is noteInput, reported through onAmountFocusChanged.
            case 6: {
                AlreDexMetadataViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAmountFocusChanged(hasFocus);
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 2 is categoryLayout (delete request), 3 is dateLayout2 (save) and 7 is
        // accountLayout (cancel); other ids, or no bound view model, do nothing.
        switch (sourceId) {
            case 2: {
                AlreDexMetadataViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitDeleteRequest();
                }
                break;
            }
            case 3: {
                AlreDexMetadataViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitSave();
                }
                break;
            }
            case 7: {
                AlreDexMetadataViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitCancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock; changes that land during the pass set new
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every block in this pass uses the same view model.
        AlreDexMetadataViewModelSe viewModel = this.viewModel;
        NameTextWatcher nameTextWatcher;
        DescriptionTextWatcher descriptionTextWatcher;
        ReferenceTextWatcher referenceTextWatcher;
        DigitsKeyListener referenceKeyListener;
        AmountTextWatcher amountTextWatcher;
        CodeTextWatcher codeTextWatcher;
        String amountText3;
        String currencyText;
        PhoneTextWatcher phoneTextWatcher;
        String currencyText2;
        String nameText;
        String codeText;
        String categoryText;
        String amountText;
        boolean enabled;
        String swedishOrgNumber;
        String dueDateText;
        EmailTextWatcher emailTextWatcher;
        String statusText;
        // 8191 spans all thirteen bits; when none is set the reads are skipped, and since every
        // write below uses the same masks, the else-branch defaults are never applied.
        if ((dirtyFlags & 8191L) != 0L) {
            // 6145 = 4096 + 2048 + 1, so currencyText is re-read on a full rebind, a new view
            // model or its own change. updateRegistration points slot 0 at the current field, or
            // clears it when the field is null, so an old model's field stops triggering rebinds.
            // The other reads use 6146, 6148, 6152, 6160, 6176, 6208, 6272, 6400, 6656 and 7168
            // for bits 2 through 1024.
            if ((dirtyFlags & 6145L) != 0L) {
                ObservableField currencyTextField;
                if (viewModel != null) {
                    currencyTextField = viewModel.getCurrencyText();
                } else {
                    currencyTextField = null;
                }
                this.updateRegistration(0, currencyTextField);
                if (currencyTextField != null) {
                    currencyText = (String) currencyTextField.get();
                } else {
                    currencyText = null;
                }
            } else {
                currencyText = null;
            }

            // 6144 = 4096 + 2048, so watchers are rebuilt only on a full rebind or a new view
            // model, never on a field change, and each new watcher is built on the current model.
            // With no view model they all stay null, so swapWatcher removes the old ones and
            // attaches nothing.
            if ((dirtyFlags & 6144L) != 0L && viewModel != null) {
                phoneTextWatcher = new PhoneTextWatcher(viewModel);
                emailTextWatcher = new EmailTextWatcher(viewModel);
                nameTextWatcher = new NameTextWatcher(viewModel);
                descriptionTextWatcher = new DescriptionTextWatcher(viewModel);
                referenceTextWatcher = new ReferenceTextWatcher(viewModel);
                referenceKeyListener = new DigitsKeyListener();
                amountTextWatcher = new AmountTextWatcher(viewModel);
                codeTextWatcher = new CodeTextWatcher(viewModel);
            } else {
                nameTextWatcher = null;
                descriptionTextWatcher = null;
                referenceTextWatcher = null;
                referenceKeyListener = null;
                phoneTextWatcher = null;
                emailTextWatcher = null;
                amountTextWatcher = null;
                codeTextWatcher = null;
            }

            if ((dirtyFlags & 6146L) != 0L) {
                ObservableField currencyText2Field;
                if (viewModel != null) {
                    currencyText2Field = viewModel.getOcrNumberText();
                } else {
                    currencyText2Field = null;
                }
                this.updateRegistration(1, currencyText2Field);
                if (currencyText2Field != null) {
                    currencyText2 = (String) currencyText2Field.get();
                } else {
                    currencyText2 = null;
                }
            } else {
                currencyText2 = null;
            }

            if ((dirtyFlags & 6148L) != 0L) {
                ObservableField amountText3Field;
                if (viewModel != null) {
                    amountText3Field = viewModel.getAmountText3();
                } else {
                    amountText3Field = null;
                }
                this.updateRegistration(2, amountText3Field);
                if (amountText3Field != null) {
                    amountText3 = (String) amountText3Field.get();
                } else {
                    amountText3 = null;
                }
            } else {
                amountText3 = null;
            }

            if ((dirtyFlags & 6152L) != 0L) {
                ObservableField swedishOrgNumberField;
                if (viewModel != null) {
                    swedishOrgNumberField = viewModel.getSwedishOrgNumber();
                } else {
                    swedishOrgNumberField = null;
                }
                this.updateRegistration(3, swedishOrgNumberField);
                if (swedishOrgNumberField != null) {
                    swedishOrgNumber = (String) swedishOrgNumberField.get();
                } else {
                    swedishOrgNumber = null;
                }
            } else {
                swedishOrgNumber = null;
            }

            if ((dirtyFlags & 6160L) != 0L) {
                ObservableField statusTextField;
                if (viewModel != null) {
                    statusTextField = viewModel.getStatusText();
                } else {
                    statusTextField = null;
                }
                this.updateRegistration(4, statusTextField);
                if (statusTextField != null) {
                    statusText = (String) statusTextField.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }

            if ((dirtyFlags & 6176L) != 0L) {
                ObservableField nameTextField;
                if (viewModel != null) {
                    nameTextField = viewModel.getBankAccountText();
                } else {
                    nameTextField = null;
                }
                this.updateRegistration(5, nameTextField);
                if (nameTextField != null) {
                    nameText = (String) nameTextField.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }

            if ((dirtyFlags & 6208L) != 0L) {
                ObservableField codeTextField;
                if (viewModel != null) {
                    codeTextField = viewModel.getCodeText();
                } else {
                    codeTextField = null;
                }
                this.updateRegistration(6, codeTextField);
                if (codeTextField != null) {
                    codeText = (String) codeTextField.get();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }

            if ((dirtyFlags & 6272L) != 0L) {
                ObservableField categoryTextField;
                if (viewModel != null) {
                    categoryTextField = viewModel.getInvoiceDateText();
                } else {
                    categoryTextField = null;
                }
                this.updateRegistration(7, categoryTextField);
                if (categoryTextField != null) {
                    categoryText = (String) categoryTextField.get();
                } else {
                    categoryText = null;
                }
            } else {
                categoryText = null;
            }

            if ((dirtyFlags & 6400L) != 0L) {
                ObservableField amountTextField;
                if (viewModel != null) {
                    amountTextField = viewModel.getAmountText();
                } else {
                    amountTextField = null;
                }
                this.updateRegistration(8, amountTextField);
                if (amountTextField != null) {
                    amountText = (String) amountTextField.get();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }

            if ((dirtyFlags & 6656L) != 0L) {
                ObservableField dueDateTextField;
                if (viewModel != null) {
                    dueDateTextField = viewModel.getDueDateText();
                } else {
                    dueDateTextField = null;
                }
                this.updateRegistration(9, dueDateTextField);
                if (dueDateTextField != null) {
                    dueDateText = (String) dueDateTextField.get();
                } else {
                    dueDateText = null;
                }
            } else {
                dueDateText = null;
            }

            if ((dirtyFlags & 7168L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    // Read as a public field rather than through a getter; with no view model it
                    // defaults to false, which disables every view in the enabled block below.
                    enabledField = viewModel.enabled;
                } else {
                    enabledField = null;
                }
                this.updateRegistration(10, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            swedishOrgNumber = null;
            emailTextWatcher = null;
            phoneTextWatcher = null;
            currencyText2 = null;
            nameTextWatcher = null;
            descriptionTextWatcher = null;
            referenceTextWatcher = null;
            referenceKeyListener = null;
            enabled = false;
            dueDateText = null;
            amountTextWatcher = null;
            codeTextWatcher = null;
            statusText = null;
            amountText = null;
            currencyText = null;
            categoryText = null;
            nameText = null;
            codeText = null;
            amountText3 = null;
        }

        // Text goes to these views: dueDateText to statusView, swedishOrgNumber to nameInput,
        // ocrNumberText to emailInput, statusText to phoneInput, amountText to noteInput,
        // currencyText to amountView, invoiceDateText to titleView, bankAccountText to
        // descriptionInput, codeText to codeInput and amountText3 to referenceInput.
        if ((dirtyFlags & 6656L) != 0L) {
            BindingAdapters.setText(this.statusView, dueDateText);
        }

        if ((dirtyFlags & 6152L) != 0L) {
            // On a pass that also rebuilds watchers, this write happens before swapWatcher runs,
            // while the later text writes happen after the new watchers are attached.
            BindingAdapters.setText(this.nameInput, swedishOrgNumber);
        }

        // Runs in the same passes that rebuilt the watchers; the referenceInput key listener is
        // replaced along with them, by a new DigitsKeyListener or by null when no view model is
        // bound.
        if ((dirtyFlags & 6144L) != 0L) {
            swapWatcher(0, this.nameInput, nameTextWatcher);
            swapWatcher(1, this.emailInput, emailTextWatcher);
            swapWatcher(2, this.phoneInput, phoneTextWatcher);
            swapWatcher(3, this.noteInput, amountTextWatcher); // noteInput is the amount box (it shows amountText)
            swapWatcher(4, this.codeInput, codeTextWatcher);
            swapWatcher(5, this.descriptionInput, descriptionTextWatcher);
            swapWatcher(6, this.referenceInput, referenceTextWatcher);
            this.referenceInput.setKeyListener(referenceKeyListener);
        }

        // Attached only on a full rebind; a new view model needs no reattach because each callback
        // reads this.viewModel when it fires.
        if ((dirtyFlags & 4096L) != 0L) {
            this.nameInput.setOnFocusChangeListener(this.focusListenerG);
            this.emailInput.setOnFocusChangeListener(this.focusListenerH);
            this.noteInput.setOnFocusChangeListener(this.focusListenerJ);
            this.categoryLayout.setOnClickListener(this.clickListenerM);
            this.referenceInput.setOnFocusChangeListener(this.focusListenerQ);
            this.accountLayout.setOnClickListener(this.clickListenerU);
            this.dateLayout2.setOnClickListener(this.clickListenerV);
        }

        if ((dirtyFlags & 6146L) != 0L) {
            BindingAdapters.setText(this.emailInput, currencyText2);
        }

        // One flag drives most inputs and layouts; nameInput, phoneInput, noteInput,
        // referenceInput, titleView and amountView are not touched here.
        if ((dirtyFlags & 7168L) != 0L) {
            this.emailInput.setEnabled(enabled);
            this.dateLayout.setEnabled(enabled);
            this.categoryLayout.setEnabled(enabled);
            this.statusView.setEnabled(enabled);
            this.codeInput.setEnabled(enabled);
            this.descriptionInput.setEnabled(enabled);
            this.amountLayout.setEnabled(enabled);
            this.taxLayout.setEnabled(enabled);
            this.accountLayout.setEnabled(enabled);
            this.dateLayout2.setEnabled(enabled);
            this.noteLayout.setEnabled(enabled);
        }

        if ((dirtyFlags & 6160L) != 0L) {
            BindingAdapters.setText(this.phoneInput, statusText);
        }

        if ((dirtyFlags & 6400L) != 0L) {
            BindingAdapters.setText(this.noteInput, amountText);
        }

        if ((dirtyFlags & 6145L) != 0L) {
            BindingAdapters.setText(this.amountView, currencyText);
        }

        if ((dirtyFlags & 6272L) != 0L) {
            BindingAdapters.setText(this.titleView, categoryText);
        }

        if ((dirtyFlags & 6176L) != 0L) {
            BindingAdapters.setText(this.descriptionInput, nameText);
        }

        if ((dirtyFlags & 6208L) != 0L) {
            BindingAdapters.setText(this.codeInput, codeText);
        }

        if ((dirtyFlags & 6148L) != 0L) {
            BindingAdapters.setText(this.referenceInput, amountText3);
        }
    }
}
