/*
 * Binds a form of BoxEditText inputs, BoxTextView labels and BoxLayout boxes to an
 * AlreDexMetadataViewModelWithExtraData. Setting the view model, or a change in one of its ten
 * registered observables, sets a bit in dirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the object lock and refreshes only the views whose mask
 * matches. Text watchers that wrap the model are swapped in each time the model changes. Click and
 * focus listeners are attached once and come back through onClick and onFocusChange, which pass
 * the event on to the model only when one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel;
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxLayout;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import app.alredex.AlreDexAmountWatcher;
import app.alredex.AlreDexCommentWatcher;
import input.DigitsKeyListener;
import listeners.ClickListener;
import listeners.FocusListener;
import alredex.AmountTextWatcher;
import alredex.DescriptionTextWatcher;
import alredex.CodeTextWatcher;
import alredex.ReferenceNumberWatcher;

public class AlreDexMetadataBinding5 extends AlreDexMetadataBinding4 implements ClickListener.ClickCallback, FocusListener.FocusCallback{


    /**
     * Bits 0x1 to 0x200 mark the observables registered at slots 0 to 9, 0x400 marks a new view
     * model and 0x800 a full invalidation. The field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x800 before any pass runs.
     */
    public long dirtyFlags = -1L;

    /**
     * These boxes are held here rather than in the base class. All four follow the enabled
     * observable; comboType and comboPos also get click listeners, while comboAccount and textTax
     * get nothing else.
     */
    public final BoxLayout comboType;
    public final BoxLayout comboAccount;
    public final BoxLayout comboPos;
    public final BoxLayout textTax;

    /**
     * Each listener is built once in the constructor and carries the id that onFocusChange or
     * onClick switches on. executeBindings attaches them only during a full invalidation.
     */
    public final View.OnFocusChangeListener onFocusChangeListenerOne;
    public final View.OnFocusChangeListener onFocusChangeListenerSix;
    public final View.OnClickListener onClickListenerFive;
    public final View.OnFocusChangeListener onFocusChangeListenerFour;
    public final View.OnClickListener onClickListenerThree;
    public final View.OnClickListener onClickListenerTwo;

    /**
     * These are the watchers attached to the inputs right now. They are kept so the next view
     * model change removes exactly these instances before it adds new ones.
     */
    private AlreDexCommentWatcher boundFk;
    private ReferenceNumberWatcher boundFf;
    private AmountTextWatcher boundFb;
    private DescriptionTextWatcher boundFo;
    private CodeTextWatcher boundFm;
    private AlreDexAmountWatcher boundFa;

    public AlreDexMetadataBinding5(DataBindingComponent component, View root) {
        // mapBindings walks the view tree for 16 bound views, with no included layouts and no id
        // map, and hands the array to the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, null));
    }

    // Receives the views found by mapBindings, indexed as in the layout
    private AlreDexMetadataBinding5(DataBindingComponent component, View root, Object[] bindings) {
        // The 10 matches the observable slots 0 to 9 that executeBindings passes to
        // updateRegistration. The array entries are cast to the base class's view fields in its
        // parameter order, so a change in the layout order must be copied here.
        super(component, root,
                10, (BoxTextView) bindings[7], (BoxEditText) bindings[1], (BoxEditText) bindings[9], (BoxEditText) bindings[11],
                (BoxTextView) bindings[13], (BoxLayout) bindings[10], (BoxLayout) bindings[4], (BoxTextView) bindings[5],
                (BoxEditText) bindings[2], (BoxEditText) bindings[3], (BoxEditText) bindings[15]);
        // The tags placed in the layout for view lookup are cleared once the views are held. The
        // same is done below for the root LinearLayout and for the four boxes this class keeps.
        this.headerText.setTag(null);
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.dateInput.setTag(null);
        this.footerText.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.labelText.setTag(null);
        this.noteInput.setTag(null);
        this.amountInput.setTag(null);
        this.taxInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.comboType = (BoxLayout) bindings[12];
        this.comboType.setTag(null);
        this.comboAccount = (BoxLayout) bindings[14];
        this.comboAccount.setTag(null);
        this.comboPos = (BoxLayout) bindings[6];
        this.comboPos.setTag(null);
        this.textTax = (BoxLayout) bindings[8];
        this.textTax.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find it from that view later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1, 4 and 6 are focus callbacks and 2, 3 and 5 are click callbacks. Each id must
        // match a case in onFocusChange or onClick; an id without a case makes the event do
        // nothing.
        onFocusChangeListenerOne = new FocusListener(this, 1);
        onFocusChangeListenerSix = new FocusListener(this, 6);
        onClickListenerFive = new ClickListener(this, 5);
        onFocusChangeListenerFour = new FocusListener(this, 4);
        onClickListenerThree = new ClickListener(this, 3);
        onClickListenerTwo = new ClickListener(this, 2);
        // Schedules the first pass with only 0x800 set. Every mask in executeBindings includes
        // 0x800, so all texts, watchers, enabled states and listeners get bound on that pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object v) {
        boolean result = true;
        // Only variable id 4 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (4 == variableId) {
            setViewModel((AlreDexMetadataViewModelWithExtraData) v);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(AlreDexMetadataViewModelWithExtraData aViewModel) {
        this.aViewModel = aViewModel;
        // dirtyFlags is changed under the same monitor that executeBindings uses to read and clear
        // it. A bit set here is therefore either taken by the running pass or left for the next
        // one. The views do not change until that pass runs.
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * The ids come from the FocusListener instances: 1 is attached to nameInput, 4 to dateInput
     * and 6 to taxInput. argValue is the view's new focus state and goes straight to the matching
     * model method.
     */
    @Override
    public final void onFocusChange(int state, View v, boolean argValue) {
        switch(state) {
            case 1: {
                // The field is read once into a local. The null check and the call then see the
                // same model even if setViewModel runs in between; the same pattern is used in
                // every case.
                AlreDexMetadataViewModelWithExtraData aView = this.aViewModel;
                boolean aEnabled = aView != null;
                if (aEnabled) {
                    aView.onNameFocusChanged(argValue);
                }
                break;
            }
            case 4: {
                AlreDexMetadataViewModel bn = aViewModel;
                boolean aEnabled = bn != null;
                if (aEnabled) {
                    bn.onDateFocusChanged(argValue);
                }
                break;
            }
            case 6: {
                AlreDexMetadataViewModelWithExtraData aView = this.aViewModel;
                boolean aEnabled = aView != null;
                if (aEnabled) {
                    aView.onTaxFocusChanged(argValue);
                }
                break;
            }
        }
    }

    /**
     * Click events arrive with the id given at construction: 5 type combo (the due date box, it
     * opens the due date picker), 3 pos combo, 2 right layout. With no view model the click is
     * dropped.
     */
    @Override
    public final void onClick(int code, View v) {
        // Each case copies aViewModel into a local before testing it, so a concurrent setViewModel
        // cannot swap the model between the null check and the call. A code with no case falls
        // through the switch and does nothing.
        switch(code) {
            case 5: {
                AlreDexMetadataViewModel bn = aViewModel;
                boolean aEnabled = bn != null;
                if (aEnabled) {
                    bn.emitDeleteRequest();
                }
                break;
            }
            case 3: {
                AlreDexMetadataViewModel bn = aViewModel;
                boolean aEnabled = bn != null;
                if (aEnabled) {
                    bn.onPosClicked();
                }
                break;
            }
            case 2: {
                AlreDexMetadataViewModel bn = aViewModel;
                boolean aEnabled = bn != null;
                if (aEnabled) {
                    bn.onRightLayoutClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared in one locked step. A change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        long f = 0;
        synchronized (this) {
            f = dirtyFlags;
            dirtyFlags = 0;
        }
        // The locals start as null or false. With a null model every text is set to null and
        // enabled becomes false, and no watchers or key listener are created.
        AlreDexMetadataViewModelWithExtraData bm = this.aViewModel;
        String footerValue = null;
        String nameValue = null;
        String numberValue = null;
        String taxValue = null;
        String noteValue = null;
        String amountValue = null;
        String labelValue = null;
        String dateValue = null;
        String headerValue = null;
        boolean enabledValue = false;
        AlreDexAmountWatcher fa = null;
        CodeTextWatcher fm = null;
        AmountTextWatcher fb = null;
        ReferenceNumberWatcher ff = null;
        AlreDexCommentWatcher fk = null;
        DescriptionTextWatcher fo = null;
        DigitsKeyListener fn = null;

        // 0xfff covers every bit, so nothing is read when no flag is set. Each mask below joins
        // one observable's bit with 0x400 and 0x800. For example, a change to dateText sets only
        // 0x80, so f is 0x80, only the 0xc80 tests pass, and only dateInput gets new text.
        if ((f & 0xfffL) != 0) {
            if ((f & 0xc01L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.footerText;
                }
                // Registering at slot 0 ties this observable to local field id 0. Its later
                // changes arrive in onFieldChange case 0 and set bit 0x1. The other blocks follow
                // the same slot-to-bit pattern.
                updateRegistration(0, observable);
                if (observable != null) {
                    footerValue = observable.get();
                }
            }
            // Fresh watchers and a DigitsKeyListener are built only on a full or view-model
            // rebind, each wrapping the current model. A single field change keeps the existing
            // instances.
            if ((f & 0xc00L) != 0 && bm != null) {
                ff = new ReferenceNumberWatcher(bm);
                fk = new AlreDexCommentWatcher(bm);
                fa = new AlreDexAmountWatcher(bm);
                fn = new DigitsKeyListener();
                fb = new AmountTextWatcher(bm);
                fm = new CodeTextWatcher(bm);
                fo = new DescriptionTextWatcher(bm);
            }
            if ((f & 0xc02L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    // nameInput's text comes from getCurrencyText2 through slot 1, and taxInput's
                    // text comes from getAmountText3 through slot 3.
                    observable = bm.getCurrencyText2();
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    nameValue = observable.get();
                }
            }
            if ((f & 0xc04L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.numberText;
                }
                updateRegistration(2, observable);
                if (observable != null) {
                    numberValue = observable.get();
                }
            }
            if ((f & 0xc08L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.getAmountText3();
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    taxValue = observable.get();
                }
            }
            if ((f & 0xc10L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.noteText;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    noteValue = observable.get();
                }
            }
            if ((f & 0xc20L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.amountField;
                }
                updateRegistration(5, observable);
                if (observable != null) {
                    amountValue = observable.get();
                }
            }
            if ((f & 0xc40L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.labelText;
                }
                updateRegistration(6, observable);
                if (observable != null) {
                    labelValue = observable.get();
                }
            }
            if ((f & 0xc80L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.dateText;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    dateValue = observable.get();
                }
            }
            if ((f & 0xd00L) != 0) {
                ObservableField<String> observable = null;
                if (bm != null) {
                    observable = bm.headerText;
                }
                updateRegistration(8, observable);
                if (observable != null) {
                    headerValue = observable.get();
                }
            }
            // enabled is the only boolean observable, held in slot 9 under bit 0x200. A change in
            // it sets 0x200, and f & 0xe00 then selects only the enabled block.
            if ((f & 0xe00L) != 0) {
                ObservableBoolean observable = null;
                if (bm != null) {
                    observable = bm.enabled;
                }
                updateRegistration(9, observable);
                if (observable != null) {
                    enabledValue = observable.get();
                }
            }
        }

        if ((f & 0xd00L) != 0) {
            BindingAdapters.setText(this.headerText, headerValue);
        }
        if ((f & 0xc02L) != 0) {
            BindingAdapters.setText(this.nameInput, nameValue);
        }
        // The old watchers are removed before the new ones are added, so an input does not keep
        // reporting edits to a replaced model. The bound fields then hold the new set so the next
        // swap can remove it.
        if ((f & 0xc00L) != 0) {
            this.nameInput.removeTextChangedListener(boundFk);
            this.numberInput.removeTextChangedListener(boundFf);
            this.dateInput.removeTextChangedListener(boundFb);
            this.noteInput.removeTextChangedListener(boundFo);
            this.amountInput.removeTextChangedListener(boundFm);
            this.taxInput.removeTextChangedListener(boundFa);
            boundFk = fk;
            boundFf = ff;
            boundFb = fb;
            boundFo = fo;
            boundFm = fm;
            boundFa = fa;
            this.nameInput.addTextChangedListener(fk);
            this.numberInput.addTextChangedListener(ff);
            this.dateInput.addTextChangedListener(fb);
            this.noteInput.addTextChangedListener(fo);
            this.amountInput.addTextChangedListener(fm); // amountInput shows codeText: the supplier
            this.taxInput.addTextChangedListener(fa);
            this.taxInput.setKeyListener(fn);
        }
        // The enabled value reaches ten views. numberInput, dateInput, taxInput, headerText and
        // footerText are not among them, so they keep their enabled state.
        if ((f & 0xe00L) != 0) {
            this.nameInput.setEnabled(enabledValue);
            this.leftLayout.setEnabled(enabledValue);
            this.rightLayout.setEnabled(enabledValue);
            this.labelText.setEnabled(enabledValue);
            this.noteInput.setEnabled(enabledValue);
            this.amountInput.setEnabled(enabledValue);
            this.comboType.setEnabled(enabledValue);
            this.comboAccount.setEnabled(enabledValue);
            this.comboPos.setEnabled(enabledValue);
            this.textTax.setEnabled(enabledValue);
        }
        // The listeners are final and carry fixed ids, so they only need attaching on a full
        // invalidation. The constructor's invalidateAll triggers that one time.
        if ((f & 0x800L) != 0) {
            this.nameInput.setOnFocusChangeListener(onFocusChangeListenerOne);
            this.dateInput.setOnFocusChangeListener(onFocusChangeListenerFour);
            this.rightLayout.setOnClickListener(onClickListenerTwo);
            this.taxInput.setOnFocusChangeListener(onFocusChangeListenerSix);
            this.comboType.setOnClickListener(onClickListenerFive);
            this.comboPos.setOnClickListener(onClickListenerThree);
        }
        if ((f & 0xc04L) != 0) {
            BindingAdapters.setText(this.numberInput, numberValue);
        }
        if ((f & 0xc80L) != 0) {
            BindingAdapters.setText(this.dateInput, dateValue);
        }
        if ((f & 0xc01L) != 0) {
            BindingAdapters.setText(this.footerText, footerValue);
        }
        if ((f & 0xc40L) != 0) {
            BindingAdapters.setText(this.labelText, labelValue);
        }
        if ((f & 0xc10L) != 0) {
            BindingAdapters.setText(this.noteInput, noteValue);
        }
        if ((f & 0xc20L) != 0) {
            BindingAdapters.setText(this.amountInput, amountValue);
        }
        if ((f & 0xc08L) != 0) {
            BindingAdapters.setText(this.taxInput, taxValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one that onFieldChange added after the last
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 instead of OR-ing is enough, because every mask in executeBindings
            // contains that bit. The pass it requests redoes all the work that any other bit would
            // have asked for.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * mLocalFieldId is the slot given to updateRegistration, and case n sets bit 1 << n, so slot 5
     * (amountField) sets 0x20. Only property id 0, which ObservableField and ObservableBoolean
     * send when their value is set, marks the field dirty and returns true. Any other property id,
     * or an unknown slot, returns false and leaves the flags alone.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object needsViewModel, int ni) {
        boolean result = true;
        switch (mLocalFieldId) {
            case 0: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                ObservableField<?> field = (ObservableField<?>) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            // Slot 9 holds an ObservableBoolean rather than an ObservableField, so the cast
            // differs, but the rule for property id 0 is the same.
            case 9: {
                ObservableBoolean field = (ObservableBoolean) needsViewModel;
                if (ni == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default:
                return false;
        }
    }
}
