package dravotix;

import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import app.common.UniqueEvent;
import app.datepicker.DatePickerController;
import app.datepicker.DatePickerDate;
import app.injection2.DateUtilsKt;
import app.document.DetailsViewModel;
import app.dialog.TypePickerLauncher;
import document.model.DocumentType;
import intrinsics.Intrinsics;
import app.picker.tags.PickerTag;

/**
 * One observer for two streams, selected by kind. Kind 0 takes date picker results; any other
 * value takes metadata click events.
 */
public final class DocumentPickerObserver implements Observer {
    public final int kind;
    public final DocumentMetadataFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                DocumentMetadataFragment fragment = this.fragment;
                DatePickerDate datePickerDate = (DatePickerDate) value;
                int typeNone = DocumentMetadataFragment.TYPE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int year = datePickerDate.year;
                int month = datePickerDate.month;
                int day = datePickerDate.day;
                // Only results tagged as the document date are applied. Results with other tags
                // are ignored.
                if (Intrinsics.areEqual(datePickerDate.tag, PickerTag.DATE.getValue())) {
                    DetailsViewModel viewModel = fragment.getViewModel();
                    viewModel.metadata.setDate(DateUtilsKt.toDate(year, month, day));
                    // Called after the date is set so the field shows the new value.
                    viewModel.refreshDateField();
                    break;
                }
                break;
            }
            default: {
                DocumentMetadataFragment fragment = this.fragment;
                UniqueEvent event = (UniqueEvent) value;
                int typeNone = DocumentMetadataFragment.TYPE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event value must be a MetadataAction; anything else fails the cast.
                MetadataAction action = (MetadataAction) event.value;
                if (Intrinsics.areEqual(action, MetadataAction.DateClickAction.INSTANCE)) {
                    DatePickerController datePickerController = fragment.datePickerController;
                    if (datePickerController == null) {
                        // The controllers are set after construction. Reading one before it is set
                        // throws instead of continuing with null.
                        Intrinsics.throwUninitializedPropertyAccessException("datePickerController");
                        throw null;
                    }
                    datePickerController.showDatePicker(fragment.getViewModel().metadata.date, true, true, PickerTag.DATE.getValue());
                    break;
                } else if (action instanceof MetadataAction.TypeClickAction) {
                    int type = ((MetadataAction.TypeClickAction) action).type;
                    // The keyboard is hidden before the type picker opens.
                    fragment.hideKeyboard();
                    TypePickerLauncher typePickerLauncher = fragment.typePickerController;
                    if (typePickerLauncher != null) {
                        // The picker offers only invoice and receipt. The current type is passed
                        // along with them.
                        typePickerLauncher.launch("DOCUMENT_TYPE", type, new int[]{DocumentType.INVOICE.getValue(), DocumentType.RECEIPT.getValue()}, PickerTag.DOCUMENT_TYPE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("typePickerController");
                        throw null;
                    }
                } else {
                    // Any other action type throws, so each new MetadataAction needs its own
                    // branch here.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    public DocumentPickerObserver(DocumentMetadataFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
