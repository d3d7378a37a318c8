/*
 * Two observer kinds on one class, both acting on a DravotixMetadataFragment. Kind 0 takes a
 * picked date and writes it into the view model's metadata. Any other kind takes a metadata
 * action: NoneAction opens the date picker, and TypeClick opens the document type picker.
 */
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
import kotlin.jvm.internal.Intrinsics;
import app.picker.tags.PickerTag;

public final class DocumentPickerObserver implements Observer {
    public final int kind;
    public final DravotixMetadataFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                DravotixMetadataFragment fragment = this.fragment;
                DatePickerDate datePickerDate = (DatePickerDate) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int year = datePickerDate.getYear();
                int month = datePickerDate.getMonthOfYear();
                int day = datePickerDate.getDayOfMonth();
                // Only a date tagged with the DATE tag is applied; dates carrying any other tag
                // are ignored.
                if (Intrinsics.areEqual(datePickerDate.getTag(), PickerTag.DATE.getValue())) {
                    DetailsViewModel viewModel = fragment.getViewModel();
                    // The picked year, month and day become a UTC date, and the field is refreshed
                    // after the metadata change so it shows the new value.
                    viewModel.getMetadata().setDate(DateUtilsKt.createUtcDate(year, month, day));
                    viewModel.refreshDateField();
                    break;
                }
                break;
            }
            default: {
                DravotixMetadataFragment fragment = this.fragment;
                UniqueEvent event = (UniqueEvent) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MetadataAction action = (MetadataAction) event.getValue();
                // The event value is compared against NoneAction first; a null value matches
                // neither branch and throws NoWhenBranchMatchedException.
                if (Intrinsics.areEqual(action, MetadataAction.NoneAction.INSTANCE)) {
                    DatePickerController datePickerController = fragment.datePickerController;
                    if (datePickerController == null) {
                        // An unset controller makes this throw
                        // UninitializedPropertyAccessException, so the following throw is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("datePickerController");
                        throw null;
                    }
                    // Opens the picker on the current metadata date, tagged DATE so the kind 0
                    // branch accepts the result.
                    datePickerController.showDatePicker(fragment.getViewModel().getMetadata().getDate(), true, true, PickerTag.DATE.getValue());
                    break;
                } else if (action instanceof MetadataAction.TypeClick) {
                    int type = ((MetadataAction.TypeClick) action).getCurrentType();
                    // The current screen is dismissed before the type picker launches.
                    fragment.dismissCurrentScreen();
                    TypePickerLauncher typePickerLauncher = fragment.typeController;
                    if (typePickerLauncher != null) {
                        // Only invoice and receipt are offered, with the current type passed as
                        // the starting choice.
                        typePickerLauncher.launch("DOCUMENT_TYPE", type, new int[]{DocumentType.INVOICE.getValue(), DocumentType.RECEIPT.getValue()}, PickerTag.DOCUMENT_TYPE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("typePickerController");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    public DocumentPickerObserver(DravotixMetadataFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
