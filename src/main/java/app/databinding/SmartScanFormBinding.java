/*
 * Connects one form layout to two view models and carries changes both ways. Observable fields on
 * the metadata view model and the scan state holder call back into onFieldChange. setVariable and
 * invalidateAll mark wider groups of bits. executeBindings then rereads only the sources whose
 * bits are set and pushes them into the views and into the included status layout. In the other
 * direction, the eight ClickListener and FocusListener objects built in the constructor carry
 * integer ids. onClick and onFocusChange switch on those ids to call the metadata view model or
 * post a MetadataAction on its actions stream. invalidateAll runs last in the constructor, after
 * every view field and listener is assigned, so the first full pass finds them all in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import bindingadapters.BindingAdapters;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxEditText;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import app.bottomslide.DocumentDetailsViewModel;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.galnolix.AmountTextWatcher;
import app.galnolix.MetadataAction;
import app.galnolix.TaxAmountWatcher;
import app.galnolix.NameTextWatcher;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;
import app.update.UpdateEvent;

import input.AmountKeyListener;

import listeners.ClickListener;
import listeners.FocusListener;

import app.galnolix.NoteTextWatcher;

/**
 * Binds the smart-scan form layout to a GalnolixMetadataViewModel (metadataViewModel) and a
 * ScanStateHolder (viewModel). Every change first sets a bit in mDirtyFlags and is then applied to
 * the views in executeBindings.
 */
public class SmartScanFormBinding extends GalnolixSettingsBinding implements FocusListener.FocusCallback, ClickListener.ClickCallback {
    /**
     * Describes the single included layout: the view in binding slot 2 hosts the status layout,
     * whose binding lands in slot 22 and is handed to the super constructor as progressLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 23 to 27 for views that have an id but no binding expression;
     * mapBindings fills those slots, and the super constructor receives them as the image holder,
     * information holder, content layout, middle view and send-button parent.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Edit box from slot 14: shows tertiaryText (bit 2) and reports edits to a NameTextWatcher.
     */
    public final BoxEditText mboundView14;
    /**
     * Edit box from slot 16: shows quaternaryText (bit 15), uses an AmountTextWatcher and an
     * AmountKeyListener, and on losing focus (id 5) gets quaternaryText replaced by the formatted
     * value.
     */
    public final BoxEditText mboundView16;
    /**
     * Edit box from slot 18: shows quinaryText (bit 5), uses a TaxAmountWatcher and the same key
     * listener, and on losing focus (id 6) gets quinaryText replaced by the formatted value.
     */
    public final BoxEditText mboundView18;
    /**
     * Click id 8 calls onAttachClicked; the button also receives each UpdateEvent through
     * ScanRevealAnimator.
     */
    public final ImageButton attachImageButton;
    /**
     * Shown or hidden by firstRowVisibility (bit 13).
     */
    public final RelativeLayout firstRowLayout;
    public final TextView headerTextView;
    /**
     * Value from lastSmartScanValue (bit 10); click id 3 posts a TypeClick.
     */
    public final SmartScanBoxLayout lastSmartScanBox;
    /**
     * Bits 0 to 19 match the local field ids handled in onFieldChange, bit 20 (0x100000) marks a
     * new viewModel, bit 21 (0x200000) a new metadataViewModel, and bit 22 (0x400000) a full
     * invalidation. It is read and written only inside synchronized(this). The -1 start value is
     * overwritten by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener below forwards to onClick or onFocusChange with the id given in the
     * constructor; trace them by that id rather than by field name, since, for example,
     * mOnSecondaryClickListener (id 1) is the one set on saveButton.
     */
    public final View.OnFocusChangeListener mOnLastFocusChangeListener;
    public final View.OnClickListener mOnFirstClickListener;
    public final View.OnClickListener mOnLastClickListener;
    public final View.OnClickListener mOnQuinaryClickListener;
    public final View.OnClickListener mOnPrimaryClickListener;
    public final View.OnClickListener mOnAttachClickListener;
    public final View.OnFocusChangeListener mOnTertiaryFocusChangeListener;
    public final View.OnClickListener mOnSecondaryClickListener;
    /**
     * Text comes from the string resource id in primaryTextResId (bit 9), not from a String.
     */
    public final BoxTextView primaryTextBox;
    /**
     * Value from primarySmartScanValue (bit 4); click id 4 posts the NoOpAction.
     */
    public final SmartScanBoxLayout primarySmartScanBox;
    /**
     * Value from quaternarySmartScanValue (bit 11).
     */
    public final SmartScanBoxLayout quaternarySmartScanBox;
    /**
     * Value from quinarySmartScanValue (bit 1); click id 7 posts a CurrencyClick.
     */
    public final SmartScanBoxLayout quinarySmartScanBox;
    /**
     * Shows trailingText (bit 0).
     */
    public final BoxTextView quinaryTextBox;
    /**
     * Value from secondarySmartScanValue (bit 17).
     */
    public final SmartScanBoxLayout secondarySmartScanBox;
    /**
     * Shows secondaryText (bit 6).
     */
    public final BoxTextView secondaryTextBox;
    /**
     * Uses secondRowVisibility (bit 16), which executeBindings also applies to scrollView.
     */
    public final RelativeLayout secondRowLayout;
    /**
     * Value from tertiarySmartScanValue (bit 18).
     */
    public final SmartScanBoxLayout tertiarySmartScanBox;

    static {
        // Sized for 28 binding slots, the same count passed to mapBindings: slots 0 to 21 are
        // views with binding tags, 22 is the included layout, and 23 to 27 are the id-only views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{22}, new int[]{R.layout.blue_smartscan_status_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.document_image_holder, 23);
        sViewsWithIds.put(R.id.information_holder, 24);
        sViewsWithIds.put(R.id.content_layout, 25);
        sViewsWithIds.put(R.id.middle_view, 26);
        sViewsWithIds.put(R.id.send_btn_parent, 27);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 28-slot array. The private
     * constructor then casts each slot to its view type, so the slot numbers here, in the static
     * block and in the layout must stay in step.
     */
    public SmartScanFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private SmartScanFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 20 is the number of local observable ids this binding may register, 0 to 19, which
        // is the range onFieldChange switches over.
        super(bindingComponent, view, 20, (BottomSlideScrollView) bindings[1], (BoxMultiLineEditText) bindings[8], (LinearLayout) bindings[25], (CircularProgressButton) bindings[6], (CircularProgressButton) bindings[7], (FrameLayout) bindings[23], (BottomSlideContentLayout) bindings[24], (View) bindings[26], (FrameLayout) bindings[27], (ProgressTextBaseBinding) bindings[22], (BottomSlideLayout) bindings[0]);
        ImageButton imageButton = (ImageButton) bindings[21];
        this.attachImageButton = imageButton;
        // Clears the binding tag the view carried so mapBindings could place it in its slot; the
        // same is done below for every bound view.
        imageButton.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        BoxTextView boxTextView = (BoxTextView) bindings[10];
        this.primaryTextBox = boxTextView;
        boxTextView.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout = (SmartScanBoxLayout) bindings[11];
        this.primarySmartScanBox = smartScanBoxLayout;
        smartScanBoxLayout.setTag((Object) null);
        BoxTextView boxTextView2 = (BoxTextView) bindings[12];
        this.secondaryTextBox = boxTextView2;
        boxTextView2.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout2 = (SmartScanBoxLayout) bindings[13];
        this.secondarySmartScanBox = smartScanBoxLayout2;
        smartScanBoxLayout2.setTag((Object) null);
        BoxEditText boxEditText = (BoxEditText) bindings[14];
        this.mboundView14 = boxEditText;
        boxEditText.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout3 = (SmartScanBoxLayout) bindings[15];
        this.tertiarySmartScanBox = smartScanBoxLayout3;
        smartScanBoxLayout3.setTag((Object) null);
        BoxEditText boxEditText2 = (BoxEditText) bindings[16];
        this.mboundView16 = boxEditText2;
        boxEditText2.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout4 = (SmartScanBoxLayout) bindings[17];
        this.quaternarySmartScanBox = smartScanBoxLayout4;
        smartScanBoxLayout4.setTag((Object) null);
        BoxEditText boxEditText3 = (BoxEditText) bindings[18];
        this.mboundView18 = boxEditText3;
        boxEditText3.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout5 = (SmartScanBoxLayout) bindings[19];
        this.quinarySmartScanBox = smartScanBoxLayout5;
        smartScanBoxLayout5.setTag((Object) null);
        ((LinearLayout) bindings[2]).setTag((Object) null);
        BoxTextView boxTextView3 = (BoxTextView) bindings[20];
        this.quinaryTextBox = boxTextView3;
        boxTextView3.setTag((Object) null);
        TextView textView = (TextView) bindings[3];
        this.headerTextView = textView;
        textView.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        this.firstRowLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[5];
        this.secondRowLayout = relativeLayout2;
        relativeLayout2.setTag((Object) null);
        SmartScanBoxLayout smartScanBoxLayout6 = (SmartScanBoxLayout) bindings[9];
        this.lastSmartScanBox = smartScanBoxLayout6;
        smartScanBoxLayout6.setTag((Object) null);
        // progressLayout arrives from slot 22 through the super constructor; setContainedBinding
        // registers it as a child binding of this one.
        ProgressTextBaseBinding progressTextBaseBinding = this.progressLayout;
        if (progressTextBaseBinding != null) {
            setContainedBinding(progressTextBaseBinding);
        }
        this.slideLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding return this object for the root view.
        view.setTag(R.id.dataBinding, this);
        // Ids 5 and 6 are focus ids and 1 to 4, 7 and 8 are click ids; onFocusChange and onClick
        // branch on these numbers.
        this.mOnLastFocusChangeListener = new FocusListener(this, 6);
        this.mOnFirstClickListener = new ClickListener(this, 2);
        this.mOnLastClickListener = new ClickListener(this, 3);
        this.mOnQuinaryClickListener = new ClickListener(this, 7);
        this.mOnPrimaryClickListener = new ClickListener(this, 4);
        this.mOnAttachClickListener = new ClickListener(this, 8);
        this.mOnTertiaryFocusChangeListener = new FocusListener(this, 5);
        this.mOnSecondaryClickListener = new ClickListener(this, 1);
        // Replaces the all-ones start flags with the single full-invalidation bit and asks for the
        // first pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call sets the owner on this binding only, so it is passed down to the included
        // status layout as well.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the scan state holder and id 4 the metadata view model. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            this.viewModel = (ScanStateHolder) variable;
            synchronized (this) {
                // Bit 20 makes the next pass reread the update event and hand the holder to the
                // included layout.
                this.mDirtyFlags |= 1048576;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            this.metadataViewModel = (GalnolixMetadataViewModel) variable;
            synchronized (this) {
                // Bit 21 appears in every metadata mask in executeBindings, so every metadata
                // field, the watchers and the header text are reread.
                this.mDirtyFlags |= 2097152;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }

    /**
     * Both focus ids act only when focus is lost: the field is replaced by the view model's
     * formatted text. That set then fires onFieldChange and flows back into the same edit box on
     * the next pass. Id 5 belongs to the box in slot 16 and id 6 to the box in slot 18; with no
     * metadata view model nothing happens.
     */
    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        if (sourceId != 5) {
            if (sourceId == 6) {
                GalnolixMetadataViewModel galnolixMetadataViewModel = this.metadataViewModel;
                if (galnolixMetadataViewModel != null) {
                    if (!hasFocus) {
                        galnolixMetadataViewModel.quinaryText.set(galnolixMetadataViewModel.formatQuinaryText());
                    }
                }
            }
        } else {
            GalnolixMetadataViewModel galnolixMetadataViewModel2 = this.metadataViewModel;
            if (galnolixMetadataViewModel2 != null) {
                if (!hasFocus) {
                    galnolixMetadataViewModel2.quaternaryText.set(galnolixMetadataViewModel2.formatQuaternaryText());
                }
            }
        }
    }

    /**
     * Save (1), cancel (2) and attach (8) call the view model directly. Ids 3, 4 and 7 post a
     * MetadataAction on its actions LiveData for an observer to handle. Each branch does nothing
     * when metadataViewModel is null, and any other id reaches the first return without acting.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId != 7) {
                            if (sourceId == 8) {
                                // Save, cancel and attach reach the view model through its
                                // DocumentDetailsViewModel type.
                                DocumentDetailsViewModel documentDetailsViewModel = this.metadataViewModel;
                                if (documentDetailsViewModel != null) {
                                    documentDetailsViewModel.onAttachClicked();
                                }
                            }
                            return;
                        }
                        GalnolixMetadataViewModel galnolixMetadataViewModel = this.metadataViewModel;
                        if (galnolixMetadataViewModel != null) {
                            // The LiveData is cast to MutableUniqueEventLiveData so setEvent can
                            // post the event.
                            LiveData actions = galnolixMetadataViewModel.actions;
                            // The event carries the currency as read at the moment of the click.
                            MetadataAction.CurrencyClick currencyClick = new MetadataAction.CurrencyClick(galnolixMetadataViewModel.getCurrency());
                            ((MutableUniqueEventLiveData) actions).setEvent(currencyClick);
                        }
                        return;
                    }
                    GalnolixMetadataViewModel galnolixMetadataViewModel2 = this.metadataViewModel;
                    if (galnolixMetadataViewModel2 != null) {
                        LiveData actions2 = galnolixMetadataViewModel2.actions;
                        // Tapping the primary box posts the shared NoOpAction instance rather than
                        // a new object.
                        MetadataAction.NoOpAction noOpAction = MetadataAction.NoOpAction.INSTANCE;
                        ((MutableUniqueEventLiveData) actions2).setEvent(noOpAction);
                    }
                    return;
                }
                GalnolixMetadataViewModel galnolixMetadataViewModel3 = this.metadataViewModel;
                if (galnolixMetadataViewModel3 != null) {
                    LiveData actions3 = galnolixMetadataViewModel3.actions;
                    // Carries the document's type as read at the moment of the click.
                    MetadataAction.TypeClick typeClick = new MetadataAction.TypeClick(galnolixMetadataViewModel3.getDocument().getDocumentType());
                    ((MutableUniqueEventLiveData) actions3).setEvent(typeClick);
                }
                return;
            }
            DocumentDetailsViewModel documentDetailsViewModel2 = this.metadataViewModel;
            if (documentDetailsViewModel2 != null) {
                documentDetailsViewModel2.onCancelClicked();
            }
            return;
        }
        DocumentDetailsViewModel documentDetailsViewModel3 = this.metadataViewModel;
        if (documentDetailsViewModel3 != null) {
            documentDetailsViewModel3.onSaveClicked();
        }
    }

    /**
     * Copies the flags and clears them under the lock, so a change that arrives mid-pass sets
     * fresh bits and gets its own later pass. Each source is read into a local only when its bit,
     * bit 21 or bit 22 is set, and each view is written under the same mask. Example:
     * secondaryText.set(...) leads to onFieldChange(6, ..., 0), which sets 0x40. Here 0x40 &
     * 0x600040 is nonzero, so secondaryText is reread and pushed into secondaryTextBox while other
     * branches are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScanStateHolder scanStateHolder = this.viewModel;
        GalnolixMetadataViewModel galnolixMetadataViewModel = this.metadataViewModel;
        // 0x504000 is bits 14, 20 and 22. The update event is reread when its field fires, when a
        // new scan state holder is set, or on full invalidation, but not when only the metadata
        // view model changes.
        boolean updateEventDirty = (dirtyFlags & 0x504000L) != 0L;
        UpdateEvent updateEvent = null;
        if (updateEventDirty) {
            ObservableField<?> updateEventField = scanStateHolder != null ? scanStateHolder.updateEvent : null;
            // Passing a null field drops the previous observer for id 14, so a null holder leaves
            // no stale listener.
            updateRegistration(14, updateEventField);
            if (updateEventField != null) {
                updateEvent = (UpdateEvent) updateEventField.get();
            }
        }
        // These defaults reach the views when the view model or a field is null: null text, false
        // for enabled, and 0 for visibility, which is View.VISIBLE.
        String headerText = null;
        NoteTextWatcher noteTextWatcher = null;
        NameTextWatcher nameTextWatcher = null;
        TaxAmountWatcher taxAmountWatcher = null;
        AmountTextWatcher amountTextWatcher = null;
        AmountKeyListener amountKeyListener = null;
        String trailingText = null;
        String quinarySmartScanValue = null;
        String tertiaryText = null;
        String cancelButtonText = null;
        String primarySmartScanValue = null;
        String quinaryText = null;
        String secondaryText = null;
        int progressVisibility = 0;
        String noteText = null;
        int primaryTextResId = 0;
        String lastSmartScanValue = null;
        String quaternarySmartScanValue = null;
        int firstRowVisibility = 0;
        String quaternaryText = null;
        int secondRowVisibility = 0;
        String secondarySmartScanValue = null;
        String tertiarySmartScanValue = null;
        boolean fieldsEnabled = false;
        // 0x6fafff covers bits 0 to 11, 13, 15 to 19, 21 and 22, which are the metadata sources; a
        // pass with only bits 12, 14 or 20 set skips this block.
        if ((dirtyFlags & 0x6fafffL) != 0L) {
            // Each block below tests its own field bit plus 0x600000 (bits 21 and 22); here
            // 0x600001 is local id 0, trailingText.
            if ((dirtyFlags & 0x600001L) != 0L) {
                ObservableField<?> trailingTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.trailingText : null;
                updateRegistration(0, trailingTextField);
                if (trailingTextField != null) {
                    trailingText = (String) trailingTextField.get();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0L) {
                ObservableField<?> quinarySmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.quinarySmartScanValue : null;
                updateRegistration(1, quinarySmartScanValueField);
                if (quinarySmartScanValueField != null) {
                    quinarySmartScanValue = (String) quinarySmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0L) {
                ObservableField<?> tertiaryTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.tertiaryText : null;
                updateRegistration(2, tertiaryTextField);
                if (tertiaryTextField != null) {
                    tertiaryText = (String) tertiaryTextField.get();
                }
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                ObservableField<?> cancelButtonTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.cancelButtonText : null;
                updateRegistration(3, cancelButtonTextField);
                if (cancelButtonTextField != null) {
                    cancelButtonText = (String) cancelButtonTextField.get();
                }
            }
            // Only bits 21 and 22 count here: the watchers, key listener and header text are
            // rebuilt when the view model itself changes or everything is invalidated, never on a
            // field change. A null view model leaves them all null.
            if ((dirtyFlags & 0x600000L) != 0L && galnolixMetadataViewModel != null) {
                noteTextWatcher = new NoteTextWatcher(galnolixMetadataViewModel);
                nameTextWatcher = new NameTextWatcher(galnolixMetadataViewModel);
                headerText = galnolixMetadataViewModel.getHeaderText();
                taxAmountWatcher = new TaxAmountWatcher(galnolixMetadataViewModel);
                amountKeyListener = new AmountKeyListener();
                amountTextWatcher = new AmountTextWatcher(galnolixMetadataViewModel);
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                ObservableField<?> primarySmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.primarySmartScanValue : null;
                updateRegistration(4, primarySmartScanValueField);
                if (primarySmartScanValueField != null) {
                    primarySmartScanValue = (String) primarySmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                ObservableField<?> quinaryTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.quinaryText : null;
                updateRegistration(5, quinaryTextField);
                if (quinaryTextField != null) {
                    quinaryText = (String) quinaryTextField.get();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0L) {
                ObservableField<?> secondaryTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.secondaryText : null;
                updateRegistration(6, secondaryTextField);
                if (secondaryTextField != null) {
                    secondaryText = (String) secondaryTextField.get();
                }
            }
            if ((dirtyFlags & 0x600080L) != 0L) {
                // Visibility values come as ObservableInt and are passed straight to
                // setVisibility.
                ObservableInt progressVisibilityField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.progressVisibility : null;
                updateRegistration(7, progressVisibilityField);
                if (progressVisibilityField != null) {
                    progressVisibility = progressVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x600100L) != 0L) {
                ObservableField<?> noteTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.noteText : null;
                updateRegistration(8, noteTextField);
                if (noteTextField != null) {
                    noteText = (String) noteTextField.get();
                }
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                // Holds a string resource id, later applied through setText(int).
                ObservableInt primaryTextResIdField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.primaryTextResId : null;
                updateRegistration(9, primaryTextResIdField);
                if (primaryTextResIdField != null) {
                    primaryTextResId = primaryTextResIdField.get();
                }
            }
            if ((dirtyFlags & 0x600400L) != 0L) {
                ObservableField<?> lastSmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.lastSmartScanValue : null;
                updateRegistration(10, lastSmartScanValueField);
                if (lastSmartScanValueField != null) {
                    lastSmartScanValue = (String) lastSmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x600800L) != 0L) {
                ObservableField<?> quaternarySmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.quaternarySmartScanValue : null;
                updateRegistration(11, quaternarySmartScanValueField);
                if (quaternarySmartScanValueField != null) {
                    quaternarySmartScanValue = (String) quaternarySmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x602000L) != 0L) {
                ObservableInt firstRowVisibilityField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.firstRowVisibility : null;
                updateRegistration(13, firstRowVisibilityField);
                if (firstRowVisibilityField != null) {
                    firstRowVisibility = firstRowVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x608000L) != 0L) {
                ObservableField<?> quaternaryTextField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.quaternaryText : null;
                updateRegistration(15, quaternaryTextField);
                if (quaternaryTextField != null) {
                    quaternaryText = (String) quaternaryTextField.get();
                }
            }
            if ((dirtyFlags & 0x610000L) != 0L) {
                ObservableInt secondRowVisibilityField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.secondRowVisibility : null;
                updateRegistration(16, secondRowVisibilityField);
                if (secondRowVisibilityField != null) {
                    secondRowVisibility = secondRowVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x620000L) != 0L) {
                ObservableField<?> secondarySmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.secondarySmartScanValue : null;
                updateRegistration(17, secondarySmartScanValueField);
                if (secondarySmartScanValueField != null) {
                    secondarySmartScanValue = (String) secondarySmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x640000L) != 0L) {
                ObservableField<?> tertiarySmartScanValueField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.tertiarySmartScanValue : null;
                updateRegistration(18, tertiarySmartScanValueField);
                if (tertiarySmartScanValueField != null) {
                    tertiarySmartScanValue = (String) tertiarySmartScanValueField.get();
                }
            }
            if ((dirtyFlags & 0x680000L) != 0L) {
                ObservableBoolean fieldsEnabledField = galnolixMetadataViewModel != null ? galnolixMetadataViewModel.fieldsEnabled : null;
                updateRegistration(19, fieldsEnabledField);
                if (fieldsEnabledField != null) {
                    fieldsEnabled = fieldsEnabledField.get();
                }
            }
        }
        // The second-row value also shows or hides the scroll view.
        if ((dirtyFlags & 0x610000L) != 0L) {
            this.scrollView.setVisibility(secondRowVisibility);
            this.secondRowLayout.setVisibility(secondRowVisibility);
        }
        if ((dirtyFlags & 0x600100L) != 0L) {
            BindingAdapters.setText(this.bodyText, noteText);
        }
        if ((dirtyFlags & 0x600000L) != 0L) {
            // New watcher objects bound to the current view model are attached on each such pass.
            this.bodyText.addTextChangedListener(noteTextWatcher);
            this.mboundView14.addTextChangedListener(nameTextWatcher);
            this.mboundView16.addTextChangedListener(amountTextWatcher);
            // One AmountKeyListener instance serves both amount boxes.
            this.mboundView16.setKeyListener(amountKeyListener);
            this.mboundView18.addTextChangedListener(taxAmountWatcher);
            this.mboundView18.setKeyListener(amountKeyListener);
            BindingAdapters.setText(this.headerTextView, headerText);
        }
        // fieldsEnabled switches the note body and the six smart-scan boxes together; the three
        // edit boxes are not included.
        if ((dirtyFlags & 0x680000L) != 0L) {
            this.bodyText.setEnabled(fieldsEnabled);
            this.primarySmartScanBox.setEnabled(fieldsEnabled);
            this.secondarySmartScanBox.setEnabled(fieldsEnabled);
            this.tertiarySmartScanBox.setEnabled(fieldsEnabled);
            this.quaternarySmartScanBox.setEnabled(fieldsEnabled);
            this.quinarySmartScanBox.setEnabled(fieldsEnabled);
            this.lastSmartScanBox.setEnabled(fieldsEnabled);
        }
        // Bit 22 only: the listener objects never change, so they are set again only on full
        // invalidation.
        if ((dirtyFlags & 0x400000L) != 0L) {
            this.saveButton.setOnClickListener(this.mOnSecondaryClickListener);
            this.cancelButton.setOnClickListener(this.mOnFirstClickListener);
            this.primarySmartScanBox.setOnClickListener(this.mOnPrimaryClickListener);
            this.mboundView16.setOnFocusChangeListener(this.mOnTertiaryFocusChangeListener);
            this.mboundView18.setOnFocusChangeListener(this.mOnLastFocusChangeListener);
            this.quinarySmartScanBox.setOnClickListener(this.mOnQuinaryClickListener);
            this.attachImageButton.setOnClickListener(this.mOnAttachClickListener);
            this.lastSmartScanBox.setOnClickListener(this.mOnLastClickListener);
        }
        if ((dirtyFlags & 0x600008L) != 0L) {
            BindingAdapters.setText(this.cancelButton, cancelButtonText);
        }
        if ((dirtyFlags & 0x600200L) != 0L) {
            this.primaryTextBox.setText(primaryTextResId);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            this.primarySmartScanBox.setSmartScanValue(primarySmartScanValue);
        }
        if ((dirtyFlags & 0x600040L) != 0L) {
            BindingAdapters.setText(this.secondaryTextBox, secondaryText);
        }
        if ((dirtyFlags & 0x620000L) != 0L) {
            this.secondarySmartScanBox.setSmartScanValue(secondarySmartScanValue);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            BindingAdapters.setText(this.mboundView14, tertiaryText);
        }
        if ((dirtyFlags & 0x640000L) != 0L) {
            this.tertiarySmartScanBox.setSmartScanValue(tertiarySmartScanValue);
        }
        if ((dirtyFlags & 0x608000L) != 0L) {
            BindingAdapters.setText(this.mboundView16, quaternaryText);
        }
        if ((dirtyFlags & 0x600800L) != 0L) {
            this.quaternarySmartScanBox.setSmartScanValue(quaternarySmartScanValue);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            BindingAdapters.setText(this.mboundView18, quinaryText);
        }
        if ((dirtyFlags & 0x600002L) != 0L) {
            this.quinarySmartScanBox.setSmartScanValue(quinarySmartScanValue);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            BindingAdapters.setText(this.quinaryTextBox, trailingText);
        }
        if (updateEventDirty) {
            // The event is null here when the holder or its field is null.
            ScanRevealAnimator.applyUpdateEvent(this.attachImageButton, updateEvent);
        }
        if ((dirtyFlags & 0x602000L) != 0L) {
            this.firstRowLayout.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x600400L) != 0L) {
            this.lastSmartScanBox.setSmartScanValue(lastSmartScanValue);
        }
        if ((dirtyFlags & 0x600080L) != 0L) {
            // The metadata view model decides whether the included layout's root is shown, while
            // the scan state holder set below drives its content.
            this.progressLayout.getRoot().setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x500000L) != 0L) {
            // 0x500000 is bits 20 and 22: a new holder, or full invalidation, is handed to the
            // included binding.
            this.progressLayout.setItem(scanStateHolder);
        }
        // Runs the included binding's pending work now, so its views update in the same pass as
        // this one's.
        executeBindingsOn(this.progressLayout);
    }

    /**
     * Reports work pending when any own bit is set or the included layout still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 22 rather than OR-ing it. Every mask in executeBindings contains
            // 0x400000, so this one bit rereads every source and rewires every view, and no other
            // bit is needed.
            this.mDirtyFlags = 4194304;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField, ObservableInt and
     * ObservableBoolean send from set; any other property id returns false. For local id n from 0
     * to 19 the bit set is 1 << n, so id 15 sets 0x8000. Returning true tells the base class to
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            // An id outside 0 to 19 marks nothing and asks for no rebind.
            default:
                return false;
        }
    }
}
