/*
 * Connects the form's box views to an AlreDexMetadataViewModelNo in both directions. Eleven
 * observable fields of the view model push text, or an enabled state, into views. Seven text
 * watchers carry typed text back into the view model, and focus and click listeners forward to its
 * handler methods. setViewModel and onFieldChange only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bits 0x1 to 0x400 stand for registration slots 0 to 10, 0x800 for a
 * new view model and 0x1000 for invalidateAll.
 */
package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alredex.AlreDexAmountWatcher;
import app.alredex.ui.NoteTextWatcher;
import input.DigitsKeyListener;
import alredex.AmountTextWatcher;
import alredex.DescriptionTextWatcher;
import alredex.CodeTextWatcher;
import alredex.ReferenceNumberWatcher;
import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.metadata.content.alredex.no.AlreDexMetadataViewModelNo;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import listeners.ClickListener;
import listeners.FocusListener;
import orgnumber.OrgNumberTextWatcher;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Each ClickListener or FocusListener is built with this binding and an integer source id, and
 * calls back into onClick or onFocusChange, which switch on that id to pick the view model method.
 */
public class AlreDexNoBinding2 extends AlreDexNoBinding implements ClickListener.ClickCallback, FocusListener.FocusCallback {

    /**
     * These five layouts are mapped from binding indexes 10, 12, 16, 6 and 8. executeBindings sets
     * their enabled state from the editable flag, and addressLayout and cityLayout also get click
     * listeners.
     */
    public final BoxLayout companyNumberLayout;

    public final BoxLayout vatNumberLayout;

    public final BoxLayout addressLayout;

    public final BoxLayout cityLayout;

    public final BoxLayout postalCodeLayout;

    /**
     * Created once in the constructor and attached only when bit 0x1000 is set, which only
     * invalidateAll sets. Each listener reads viewModel at the moment it fires, so replacing the
     * view model needs no reattachment.
     */
    public final View.OnClickListener addressClickListener;

    public final View.OnClickListener searchClickListener;

    public final View.OnClickListener clearClickListener;

    /**
     * Source ids 4, 5, 6 and 1 select the branch in onFocusChange for companyNumber, vatNumber,
     * city and address respectively.
     */
    public final View.OnFocusChangeListener companyNumberFocusListener;

    public final View.OnFocusChangeListener vatNumberFocusListener;

    public final View.OnFocusChangeListener cityFocusListener;

    public final View.OnFocusChangeListener addressFocusListener;

    /**
     * The change handlers, setViewModel, executeBindings and invalidateAll write it inside
     * synchronized(this). Any nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    // Watchers attached in the last bind, in the order they are added in executeBindings.
    private TextWatcher[] boundWatchers;

    public AlreDexNoBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 18 tagged views into array indexes 0 to 17, with index 0 being
        // the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }

    // bindings holds the layout's views, indexed by their binding tags
    private AlreDexNoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, matching the updateRegistration ids 0 to
        // 10 in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 11,

                (BoxEditText) bindings[11],
                (BoxTextView) bindings[7],
                (BoxEditText) bindings[1],
                (BoxEditText) bindings[9],
                (BoxEditText) bindings[15],
                (BoxTextView) bindings[17],
                (BoxLayout) bindings[14],
                (BoxLayout) bindings[4],
                (BoxTextView) bindings[5],
                (BoxEditText) bindings[2],
                (BoxEditText) bindings[3],
                (BoxEditText) bindings[13]);
        // This value does not survive construction: invalidateAll at the end replaces it with
        // 0x1000, and that bit drives the first bind.
        mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.companyNumber.setTag(null);
        this.vatNumberLabel.setTag(null);
        this.address.setTag(null);
        this.referenceNumber.setTag(null);
        this.city.setTag(null);
        this.currencyLabel.setTag(null);
        this.currencyLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.postalCodeLabel.setTag(null);
        this.description.setTag(null);
        this.note.setTag(null);
        this.vatNumber.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.companyNumberLayout = (BoxLayout) bindings[10];
        this.companyNumberLayout.setTag(null);
        this.vatNumberLayout = (BoxLayout) bindings[12];
        this.vatNumberLayout.setTag(null);
        this.addressLayout = (BoxLayout) bindings[16];
        this.addressLayout.setTag(null);
        this.cityLayout = (BoxLayout) bindings[6];
        this.cityLayout.setTag(null);
        this.postalCodeLayout = (BoxLayout) bindings[8];
        this.postalCodeLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this);

        // Ids 7 and 1 both concern the address, but 7 is a click on addressLayout and 1 is a focus
        // change on the address field, so they reach different callbacks.
        addressClickListener = new ClickListener(this, 7);
        searchClickListener = new ClickListener(this, 2);
        clearClickListener = new ClickListener(this, 3);
        companyNumberFocusListener = new FocusListener(this, 4);
        vatNumberFocusListener = new FocusListener(this, 5);
        cityFocusListener = new FocusListener(this, 6);
        addressFocusListener = new FocusListener(this, 1);
        // Sets bit 0x1000 and requests the first rebind, which attaches the listeners created just
        // above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (4 == variableId) {
            setViewModel((AlreDexMetadataViewModelNo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlreDexMetadataViewModelNo viewModel) {
        // The new view model is stored before bit 0x800 is set, and the rebind reads it when it
        // runs. 0x800 is part of every read mask of the form 0x18xx, so the next pass re-fetches
        // and re-registers all eleven observables and builds new watchers. It does not reattach
        // the focus and click listeners, because their mask is 0x1000 alone.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 4 has changed.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot id that executeBindings passed to updateRegistration, and slot
        // n sets bit 1 << n. For example, a change in the org number field arrives as slot 3 and
        // sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrencyText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCurrencyText2((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAmountText3((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelNorwegianOrgNumber((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelNameText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelCodeText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelInvoiceDateText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelDueDateText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrencyText(ObservableField<String> ViewModelCurrencyText, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the slot dirty. Any other
        // property id is ignored and returns false, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrencyText2(ObservableField<String> ViewModelCurrencyText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountText3(ObservableField<String> ViewModelAmountText3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNorwegianOrgNumber(ObservableField<String> ViewModelNorwegianOrgNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameText(ObservableField<String> ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeText(ObservableField<String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvoiceDateText(ObservableField<String> ViewModelInvoiceDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDueDateText(ObservableField<String> ViewModelDueDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 feeds the 0x1c00 mask, which re-reads the editable flag and toggles the enabled
     * state of the views listed near the end of executeBindings.
     */
    private boolean onChangeViewModelEditable(ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onFocusChange(int sourceId, View callbackView, boolean hasFocus) {
        AlreDexMetadataViewModelNo viewModelLocal = null;
        boolean viewModelJavaLangObjectNull = false;
        // Sources 1, 5 and 6 pass hasFocus through to the view model. Source 4 acts only when
        // focus is lost. Any other id, or a null view model, does nothing.
        switch (sourceId) {
            case 1: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.onAddressFocusChanged(hasFocus);
                }
                break;
            }
            case 4: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Losing focus copies metadata.orgNumber back into the field
                    if (!hasFocus) {
                        // Sets the NorwegianOrgNumber observable to
                        // getMetadata().getCustomerVat(). Slot 3 observes that field, so when the
                        // value differs this sets bit 0x8, and the next bind writes it into
                        // companyNumber.
                        viewModelLocal.getNorwegianOrgNumber().set(viewModelLocal.getMetadata().getCustomerVat());
                    }
                }
                break;
            }
            case 5: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.onVatNumberFocusChanged(hasFocus);
                }
                break;
            }
            case 6: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.onCityFocusChanged(hasFocus);
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // The local is typed as AlreDexMetadataViewModel, so the three click handlers are called
        // through that type. A click that arrives while viewModel is null is ignored.
        AlreDexMetadataViewModel viewModelLocal = null;
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 2: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.onSearchClicked();
                }
                break;
            }
            case 7: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.onAddressClicked();
                }
                break;
            }
            // Source 3 is clearClickListener, which l() attaches to cityLayout, the due date box.
            case 3: {
                viewModelLocal = viewModel;
                viewModelJavaLangObjectNull = (viewModelLocal) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLocal.emitDeleteRequest();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared in one locked step, so a bit that an observer sets while this
        // pass runs is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The view model is read once into a local, so every block in this pass works with the
        // same instance even if setViewModel runs meanwhile.
        AlreDexMetadataViewModelNo viewModelLocal = viewModel;
        ObservableField<String> viewModelCurrencyText = null;
        OrgNumberTextWatcher viewModelOrgNumberWatcherAndroidTextEditableNull = null;
        AlreDexAmountWatcher viewModelAmountWatcherAndroidTextEditableNull = null;
        CodeTextWatcher viewModelNoteWatcherAndroidTextEditableNull = null;
        NoteTextWatcher viewModelCommentWatcherAndroidTextEditableNull = null;
        DigitsKeyListener formatterLocaleLocaleData = null;
        ReferenceNumberWatcher viewModelReferenceNumberWatcherAndroidTextEditableNull = null;
        ObservableField<String> viewModelCurrencyText2 = null;
        AmountTextWatcher viewModelAmountTextWatcherAndroidTextEditableNull = null;
        DescriptionTextWatcher viewModelDescriptionTextWatcherAndroidTextEditableNull = null;
        String viewModelInvoiceDateTextGet = null;
        String viewModelStatusTextGet = null;
        String viewModelDueDateTextGet = null;
        String viewModelNameTextGet = null;
        ObservableBoolean viewModelEditable3 = null;
        String viewModelNorwegianOrgNumberGet = null;
        String viewModelAmountTextGet = null;
        String viewModelCurrencyText2Get = null;
        String viewModelAmountText3Get = null;
        ObservableField<String> viewModelCurrencyText3 = null;
        String viewModelCodeTextGet = null;
        boolean viewModelEditableGet = false;
        String viewModelCurrencyTextGet = null;

        // 0x1fff covers all 13 bits. When none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read block re-fetches its observable and passes it to updateRegistration, which
            // moves this binding's listener for that slot onto it, or unregisters the slot when it
            // is null. The block then reads the current value. Each mask is the slot's own bit
            // plus 0x800 and 0x1000.
            if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModelLocal != null) {

                    viewModelCurrencyText = viewModelLocal.getCurrencyText();
                }
                updateRegistration(0, viewModelCurrencyText);


                if (viewModelCurrencyText != null) {

                    viewModelCurrencyTextGet = viewModelCurrencyText.get();
                }
            }

            // Watchers and the key listener are rebuilt only for a new view model or a full
            // invalidation, not for a field change. With a null view model they all stay null.
            if ((dirtyFlags & 0x1800L) != 0) {


                if (viewModelLocal != null) {
                    viewModelOrgNumberWatcherAndroidTextEditableNull = new OrgNumberTextWatcher(viewModelLocal);
                    viewModelReferenceNumberWatcherAndroidTextEditableNull = new ReferenceNumberWatcher(viewModelLocal);
                    viewModelAmountWatcherAndroidTextEditableNull = new AlreDexAmountWatcher(viewModelLocal);
                    viewModelCommentWatcherAndroidTextEditableNull = new NoteTextWatcher(viewModelLocal); // address: the KID row
                    viewModelNoteWatcherAndroidTextEditableNull = new CodeTextWatcher(viewModelLocal);
                    viewModelAmountTextWatcherAndroidTextEditableNull = new AmountTextWatcher(viewModelLocal);
                    viewModelDescriptionTextWatcherAndroidTextEditableNull = new DescriptionTextWatcher(viewModelLocal);
                    formatterLocaleLocaleData = new DigitsKeyListener();
                }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText2 = viewModelLocal.getKidText(); // address shows the KID
                }
                updateRegistration(1, viewModelCurrencyText2);


                if (viewModelCurrencyText2 != null) {

                    viewModelCurrencyText2Get = viewModelCurrencyText2.get();
                }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModelLocal != null) {
                    // viewModelCurrencyText3 serves as scratch for slots 2 to 9. Each block
                    // assigns it only when viewModelLocal is non-null. When viewModelLocal is
                    // null, no block assigns it, so it stays null and every one of those slots is
                    // unregistered.
                    viewModelCurrencyText3 = viewModelLocal.getAmountText3();
                }
                updateRegistration(2, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelAmountText3Get = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getNorwegianOrgNumber();
                }
                updateRegistration(3, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelNorwegianOrgNumberGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getStatusText();
                }
                updateRegistration(4, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelStatusTextGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.noteText; // description shows the bank account number
                }
                updateRegistration(5, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelNameTextGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getCodeText();
                }
                updateRegistration(6, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelCodeTextGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getInvoiceDateText();
                }
                updateRegistration(7, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelInvoiceDateTextGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getAmountText();
                }
                updateRegistration(8, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelAmountTextGet = viewModelCurrencyText3.get();
                }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModelLocal != null) {
                    viewModelCurrencyText3 = viewModelLocal.getDueDateText();
                }
                updateRegistration(9, viewModelCurrencyText3);


                if (viewModelCurrencyText3 != null) {

                    viewModelDueDateTextGet = viewModelCurrencyText3.get();
                }
            }

            // viewModelEditableGet starts as false, so if there is no view model or no editable
            // observable, a bind that reaches this block disables the views.
            if ((dirtyFlags & 0x1c00L) != 0) {


                if (viewModelLocal != null) {
                    viewModelEditable3 = viewModelLocal.getEditable();
                }
                updateRegistration(10, viewModelEditable3);


                if (viewModelEditable3 != null) {

                    viewModelEditableGet = viewModelEditable3.get();
                }
            }
        }

        // Writes use the same masks as the reads, so each view is set only from a value fetched in
        // this pass. For example, a change in slot 9 alone gives dirty 0x200. That matches only
        // the 0x1a00 mask, so only vatNumberLabel is rewritten with the due date text.
        if ((dirtyFlags & 0x1808L) != 0) {
            BindingAdapters.setText(this.companyNumber, viewModelNorwegianOrgNumberGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Removes the previous watchers before new ones are added, so a view does not keep
            // watchers bound to an earlier view model. On the first pass boundWatchers is still
            // null, so nothing is removed.
            if (boundWatchers != null) {
                this.companyNumber.removeTextChangedListener(boundWatchers[0]);
                this.address.removeTextChangedListener(boundWatchers[1]);
                this.referenceNumber.removeTextChangedListener(boundWatchers[2]);
                this.city.removeTextChangedListener(boundWatchers[3]);
                this.description.removeTextChangedListener(boundWatchers[4]);
                this.note.removeTextChangedListener(boundWatchers[5]);
                this.vatNumber.removeTextChangedListener(boundWatchers[6]);
            }
            // The array order matches the removal indexes above: companyNumber 0, address 1,
            // referenceNumber 2, city 3, description 4, note 5, vatNumber 6.
            boundWatchers = new TextWatcher[] {
                    viewModelOrgNumberWatcherAndroidTextEditableNull,
                    viewModelCommentWatcherAndroidTextEditableNull,
                    viewModelReferenceNumberWatcherAndroidTextEditableNull,
                    viewModelAmountTextWatcherAndroidTextEditableNull,
                    viewModelDescriptionTextWatcherAndroidTextEditableNull,
                    viewModelNoteWatcherAndroidTextEditableNull,
                    viewModelAmountWatcherAndroidTextEditableNull};
            this.companyNumber.addTextChangedListener(viewModelOrgNumberWatcherAndroidTextEditableNull);
            this.address.addTextChangedListener(viewModelCommentWatcherAndroidTextEditableNull);
            this.referenceNumber.addTextChangedListener(viewModelReferenceNumberWatcherAndroidTextEditableNull);
            this.city.addTextChangedListener(viewModelAmountTextWatcherAndroidTextEditableNull);
            this.description.addTextChangedListener(viewModelDescriptionTextWatcherAndroidTextEditableNull);
            this.note.addTextChangedListener(viewModelNoteWatcherAndroidTextEditableNull); // note shows codeText: the supplier
            this.vatNumber.addTextChangedListener(viewModelAmountWatcherAndroidTextEditableNull);
            // A fresh DigitsKeyListener is installed on vatNumber each time the watchers are
            // rebuilt, and null when there is no view model.
            this.vatNumber.setKeyListener(formatterLocaleLocaleData);
        }
        // Runs only on invalidateAll's bit, so setViewModel and field changes never reach these
        // listener assignments.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.companyNumber.setOnFocusChangeListener(companyNumberFocusListener);
            this.address.setOnFocusChangeListener(addressFocusListener);
            this.city.setOnFocusChangeListener(cityFocusListener);
            this.searchLayout.setOnClickListener(searchClickListener);
            this.vatNumber.setOnFocusChangeListener(vatNumberFocusListener);
            this.addressLayout.setOnClickListener(addressClickListener);
            this.cityLayout.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            BindingAdapters.setText(this.vatNumberLabel, viewModelDueDateTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            BindingAdapters.setText(this.address, viewModelCurrencyText2Get);
        }
        // The same editable value is applied to all of these views together, so they switch
        // between enabled and disabled as a group.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.address.setEnabled(viewModelEditableGet);
            this.currencyLayout.setEnabled(viewModelEditableGet);
            this.searchLayout.setEnabled(viewModelEditableGet);
            this.postalCodeLabel.setEnabled(viewModelEditableGet);
            this.description.setEnabled(viewModelEditableGet);
            this.note.setEnabled(viewModelEditableGet);
            this.companyNumberLayout.setEnabled(viewModelEditableGet);
            this.vatNumberLayout.setEnabled(viewModelEditableGet);
            this.addressLayout.setEnabled(viewModelEditableGet);
            this.cityLayout.setEnabled(viewModelEditableGet);
            this.postalCodeLayout.setEnabled(viewModelEditableGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingAdapters.setText(this.referenceNumber, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            BindingAdapters.setText(this.city, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingAdapters.setText(this.currencyLabel, viewModelCurrencyTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            BindingAdapters.setText(this.postalCodeLabel, viewModelInvoiceDateTextGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            BindingAdapters.setText(this.description, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            BindingAdapters.setText(this.note, viewModelCodeTextGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            BindingAdapters.setText(this.vatNumber, viewModelAmountText3Get);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including one from a field change that has not yet
        // been bound.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits are dropped. This is harmless because
            // 0x1000 is part of every mask in executeBindings, which redoes all reads, watchers,
            // listeners and writes.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
