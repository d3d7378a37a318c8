/*
 * Routes two observed streams into an AccountViewFragment. Picked dates become the document date
 * in the view model, and view events open the date picker, the document type picker or the
 * currency sheet. onChanged casts each value to the type its kind implies, so an instance must
 * only observe the matching stream.
 */
package accountview;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import ui.bottomsheet.BottomSheetShower;
import checks.Preconditions;
import app.currency.CurrencySheetFragment;
import app.datepicker.DatePickerDate;
import app.injection2.DateUtilsKt;
import app.document.DetailsViewModel;
import app.dialog.TypePickerLauncher;
import app.common.UniqueEvent;
import document.model.DocumentType;
import app.picker.tags.PickerTag;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

// Handles date picker results (kind 0) and view events (other kinds) for the fragment.
public final class PickerEventObserver implements Observer {

    public final int kind;
    public final AccountViewFragment fragment;

    public PickerEventObserver(AccountViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Any kind other than 0 expects UniqueEvent values; a value of another type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                onDatePicked(fragment, (DatePickerDate) o);
                break;
            default:
                onViewEvent(fragment, (UniqueEvent) o);
                break;
        }
    }

    private static void onDatePicked(AccountViewFragment fragment, DatePickerDate pickerDate) {
        Preconditions.checkNotNullParameter((AccountViewFragment) fragment, "this$0");
        int year = pickerDate.getYear();
        int monthOfYear = pickerDate.getMonthOfYear();
        int dayOfMonth = pickerDate.getDayOfMonth();

        // Results carrying any other tag are ignored, so only pickers opened with the DATE tag
        // change the metadata date.
        if (Preconditions.areEqual(pickerDate.getTag(), PickerTag.DATE.getValue())) {
            DetailsViewModel detailsViewModel = fragment.getViewModel();
            detailsViewModel.getMetadata().setDate(DateUtilsKt.createUtcDate(year, monthOfYear, dayOfMonth));
            // The date is written to the metadata first so that refreshDateField shows the new
            // value.
            detailsViewModel.refreshDateField();
        }
    }

    private static void onViewEvent(AccountViewFragment fragment, UniqueEvent uniqueEvent) {
        Preconditions.checkNotNullParameter((AccountViewFragment) fragment, "this$0");
        // The payload is unwrapped from the UniqueEvent, then tested against each event case in
        // turn; the first match returns.
        ViewEvent viewEvent = (ViewEvent) uniqueEvent.getValue();
        if (Preconditions.areEqual(viewEvent, ViewEvent.Dismiss.INSTANCE)) {
            // Opens the picker at the current metadata date and tags it DATE, the tag that
            // onDatePicked accepts.
            fragment.datePickerDialogController.showDatePicker(fragment.getViewModel().getMetadata().getDate(), true, true, PickerTag.DATE.getValue());
            return;
        }

        if (viewEvent instanceof ViewEvent.TypeClick) {
            ViewEvent.TypeClick typeClick = (ViewEvent.TypeClick) viewEvent;
            int value = typeClick.getCurrentSelectedType();
            // The current screen is dismissed before the type picker opens; the picker offers only
            // invoice and receipt, with the current type preselected.
            fragment.dismissCurrentScreen();
            TypePickerLauncher typePickerController = fragment.documentSendController;
            // A null documentSendController is reported as the uninitialized typePickerController
            // property, and the throw null keeps this branch from returning normally.
            if (typePickerController != null) {
                typePickerController.launch("DOCUMENT_TYPE", value, new int[]{DocumentType.INVOICE.getValue(), DocumentType.RECEIPT.getValue()}, PickerTag.DOCUMENT_TYPE);
            } else {
                Preconditions.throwUninitializedPropertyAccessException(
                        "typePickerController"
                );
                throw null;
            }
            return;
        }

        if (viewEvent instanceof ViewEvent.DateUpdate) {
            ViewEvent.DateUpdate dateUpdate = (ViewEvent.DateUpdate) viewEvent;
            Date value = dateUpdate.getDate();

            // Only hands the new date and the DATE tag to the picker controller; the metadata is
            // not changed here.
            fragment.datePickerDialogController.attachListener(value, PickerTag.DATE.getValue());
            return;

        }
        if (Preconditions.areEqual(viewEvent, ViewEvent.Cancel.INSTANCE)) {
            BottomSheetShower bottomSheetController = fragment.documentTypeController;
            if (bottomSheetController != null) {
                String value = PickerTag.CURRENCY_SIMPLE.getValue();
                // The currency preselected in the sheet is the metadata's payment terms value.
                String selectedCurrency = fragment.getViewModel().getMetadata().getPaymentTerms();
                int maxHeight = fragment.getBottomSheetMaxHeight();
                Bundle arguments = new Bundle();
                // Sheet arguments: the fragment's maximum bottom-sheet height, the selected
                // currency and a fixed result code.
                arguments.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight);
                arguments.putString("SELECTED_CURRENCY", selectedCurrency);
                arguments.putString("EXTRA_RESULT_CODE", "SEVERA_TAX");
                CurrencySheetFragment sheetFragment = new CurrencySheetFragment();
                sheetFragment.setArguments(arguments);
                bottomSheetController.show(value, sheetFragment);
            } else {
                Preconditions.throwUninitializedPropertyAccessException("bottomSheetController");
                throw null;
            }
            return;
        }
        // Any other ViewEvent subtype ends here with an exception, so a new subtype needs its own
        // branch above.
        throw new NoWhenBranchMatchedException();
    }
}
