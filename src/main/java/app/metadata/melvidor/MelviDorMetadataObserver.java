/*
 * Turns LiveData events of MelviDorMetadataFragment into picker, message and sheet actions, with
 * kind choosing the branch. Kind 0 receives a picked date and writes it to the view model field
 * named by the picker tag. Any other kind unwraps a MetadataEvent and then does one of these:
 * opens a date picker, shows a snackbar, launches the document type picker, attaches a date to the
 * picker controller or opens the currency bottom sheet. Each branch reads the fragment's view
 * model and controllers, which must be set before events arrive.
 */
package app.metadata.melvidor;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel;

import java.util.Date;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.injection2.DateUtilsKt;
import ui.bottomsheet.BottomSheetShower;
import app.currency.CurrencySheetFragment;
import app.datepicker.DatePickerController;
import app.datepicker.DatePickerDate;
import document.model.DocumentType;
import app.common.UniqueEvent;
import integration.data.Integration;
import app.picker.tags.PickerTag;
import app.dialog.TypePickerLauncher;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MelviDorMetadataObserver implements Observer {

    /**
     * 0 selects the date result branch; every other value selects the MetadataEvent branch.
     */
    public final int kind;
    public final MelviDorMetadataFragment owner;

    /**
     * Stores the fragment and kind unchanged; kind is not checked.
     */
    public MelviDorMetadataObserver
        (MelviDorMetadataFragment owner,
         int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                MelviDorMetadataFragment this$0 = owner;
                // Kind 0 expects a DatePickerDate; its year, month and day are passed unchanged to
                // createUtcDate.
                DatePickerDate event = (DatePickerDate) obj;
                int initialTab = MelviDorMetadataFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int year = event.getYear();
                int monthOfYear = event.getMonthOfYear();
                int dayOfMonth = event.getDayOfMonth();
                String tag = event.getTag();
                // The view model is cast to MelviDorMetadataViewModel and must not be null, and
                // the tag must be non-null before matching.
                MelviDorMetadataViewModel model =
                    (MelviDorMetadataViewModel) this$0.getViewModel();
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(tag, "tag");
                // Tags match case-insensitively, so a tag that differs only in letter case still
                // selects the payment date path.
                if (StringsKt.equals
                    (tag, PickerTag.PAYMENT_DATE.getValue(), true)) {

                    // The payment date path writes metadata directly and then updates the
                    // formatted observable itself, while the other two paths go through view model
                    // setters.
                    Date pickerDate = DateUtilsKt.createUtcDate
                        (year, monthOfYear, dayOfMonth);
                    model.getMetadata().setDueDate(pickerDate);
                    ObservableField observable = model.getPaymentDateObservable();
                    String value = model.formatPaymentDate();
                    if (value != observable.get()) {
                        observable.set(value);
                    }
                } else {
                    // A tag matching none of the three picker tags changes nothing.
                    if (StringsKt.equals
                        (tag, PickerTag.INVOICE_DATE.getValue(), true)) {

                        model.setInvoiceDate(DateUtilsKt.createUtcDate
                            (year, monthOfYear, dayOfMonth));
                    } else if (StringsKt.equals
                        (tag, PickerTag.DUE_DATE.getValue(), true)) {

                        model.setDueDate(DateUtilsKt.createUtcDate
                            (year, monthOfYear, dayOfMonth));
                    }

                }

                break;
            }
            default: {
                MelviDorMetadataFragment this$0 = owner;
                UniqueEvent event = (UniqueEvent) obj;
                int initialTab = MelviDorMetadataFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The event value must be a MetadataEvent. Singleton cases are compared by
                // equality, data-carrying ones by type.
                MetadataEvent metadataEvent = (MetadataEvent) event.getValue();
                if (Intrinsics.areEqual
                    (metadataEvent, MetadataEvent.Dismiss.INSTANCE)) {

                    DatePickerController datePickerController =
                        this$0.getDatePickerController();
                    Date date =
                        ((MelviDorMetadataViewModel) this$0.getViewModel()).
                            getMetadata().getPaymentDate();
                    // Here and in the next two cases, a missing stored date falls back to new
                    // Date(), the current time.
                    if (date == null) {
                        date = new Date();
                    }
                    // The third argument comes from DateUtilsKt.isSupportedCountry applied to the
                    // metadata note.
                    datePickerController.showDatePicker
                        (date,
                        true,
                        DateUtilsKt.isSupportedCountry
                            (((MelviDorMetadataViewModel) this$0.
                            getViewModel()).getMetadata().getNote(),
                            Integration.MELVIDOR),

                        PickerTag.INVOICE_DATE.getValue());

                } else if (Intrinsics.areEqual
                    (metadataEvent, MetadataEvent.Confirm.INSTANCE)) {

                    DatePickerController datePickerController =
                        this$0.getDatePickerController();
                    // Confirm seeds its picker with the metadata's modified date and passes false
                    // as the third argument.
                    Date date =
                        ((MelviDorMetadataViewModel) this$0.getViewModel()).
                            getMetadata().getModifiedDate();
                    if (date == null) {
                        date = new Date();
                    }
                    datePickerController.showDatePicker
                        (date,
                        true,
                        false,
                        PickerTag.DUE_DATE.getValue());

                    // Returns here instead of breaking; either way onChanged ends.
                    return;
                } else {
                    if (Intrinsics.areEqual
                        (metadataEvent, MetadataEvent.Close.INSTANCE)) {

                        DatePickerController datePickerController =
                            this$0.getDatePickerController();
                        // Close seeds its picker with the due date and passes true as the third
                        // argument.
                        Date date =
                            ((MelviDorMetadataViewModel) this$0.getViewModel()).
                                getMetadata().getDueDate();
                        if (date == null) {
                            date = new Date();
                        }
                        datePickerController.showDatePicker
                            (date,
                            true,
                            true,
                            PickerTag.PAYMENT_DATE.getValue());

                        return;
                    }

                    // Events that carry data are matched with instanceof once the singleton cases
                    // are ruled out.
                    if (metadataEvent instanceof MetadataEvent.ShowMessage) {
                        int message =
                            ((MetadataEvent.ShowMessage) metadataEvent).getMessage();
                        View rootView =
                            this$0.getView();
                        // A message id of -1 means no message, and a fragment with no view shows
                        // nothing either.
                        if (rootView != null && message != -1) {
                            // Duration 0 is Snackbar.LENGTH_LONG.
                            Snackbar snackbar =
                                Snackbar.make(rootView, rootView.getResources().getText(message), 0);
                            snackbar.show();
                        }

                        return;
                    } else if (metadataEvent instanceof MetadataEvent.TypeClick) {
                        // The selected type goes from the event straight to the picker launch.
                        int currentSelectedType =
                            ((MetadataEvent.TypeClick) metadataEvent).getCurrentSelectedType();
                        // The current screen is dismissed before the type picker launches.
                        this$0.dismissCurrentScreen();
                        TypePickerLauncher typePickerLauncher =
                            this$0.timePickerController;
                        if (typePickerLauncher != null) {
                            PickerTag value = PickerTag.DOCUMENT_TYPE;
                            // The picker receives the current type and an array of two
                            // DocumentType values, invoice then receipt.
                            int[] resetValue = new int[]{
                                DocumentType.INVOICE.getValue(),
                                DocumentType.RECEIPT.getValue(),
                            };
                            // The literal DOCUMENT_TYPE and the PickerTag.DOCUMENT_TYPE value are
                            // passed together.
                            typePickerLauncher.launch("DOCUMENT_TYPE", currentSelectedType, resetValue, value);
                            return;
                        } else {
                            // Throws UninitializedPropertyAccessException, so the launcher must be
                            // assigned before a TypeClick event arrives.
                            Intrinsics.throwUninitializedPropertyAccessException("timePickerController");
                            throw null;
                        }
                    } else if (metadataEvent instanceof MetadataEvent.DueDateUpdate) {
                        // The three update events only hand their date and matching tag to
                        // attachListener; nothing is written to the view model here.
                        Date dueDate =
                            ((MetadataEvent.DueDateUpdate) metadataEvent).getDueDate();
                        DatePickerController datePickerController =
                            this$0.getDatePickerController();
                        String resetValue =
                            PickerTag.DUE_DATE.getValue();
                        datePickerController.attachListener
                            (dueDate, resetValue);

                        return;
                    } else if (metadataEvent instanceof MetadataEvent.InvoiceDateUpdate) {
                        Date invoiceDate =
                            ((MetadataEvent.InvoiceDateUpdate) metadataEvent).getInvoiceDate();
                        DatePickerController datePickerController =
                            this$0.getDatePickerController();
                        String value =
                            PickerTag.INVOICE_DATE.getValue();
                        datePickerController.attachListener
                            (invoiceDate, value);

                        return;
                    } else if (metadataEvent instanceof MetadataEvent.PaymentDateUpdate) {
                        Date paymentDate =
                            ((MetadataEvent.PaymentDateUpdate) metadataEvent).getPaymentDate();
                        DatePickerController datePickerController =
                            this$0.getDatePickerController();
                        String value =
                            PickerTag.PAYMENT_DATE.getValue();
                        datePickerController.attachListener
                            (paymentDate, value);

                        return;
                    } else {
                        // Load is the last known case; any other MetadataEvent reaches
                        // NoWhenBranchMatchedException.
                        if (!Intrinsics.areEqual
                            (metadataEvent, MetadataEvent.Load.INSTANCE)) {

                            throw new NoWhenBranchMatchedException();
                        }

                        // Load opens the currency sheet through the fragment's dialogController.
                        BottomSheetShower bottomSheetShower = this$0
                            .dialogController;
                        if (bottomSheetShower != null) {
                            String currencyTag =
                                PickerTag.CURRENCY_SIMPLE.getValue();
                            String selectedCurrency =
                                ((MelviDorMetadataViewModel)
                                    this$0.getViewModel()).getMetadata().getPaymentTerms();
                            // The arguments Bundle carries the sheet height limit, the selected
                            // currency read from metadata and a fixed result code.
                            int bottomSheetMaxHeight =
                                this$0.getBottomSheetMaxHeight();
                            Bundle bundle = new Bundle();
                            bundle.putInt
                                ("EXTRA_BOTTOM_SHEET_MAX_HEIGHT",
                                bottomSheetMaxHeight);
                            bundle.putString
                                ("SELECTED_CURRENCY",
                                selectedCurrency);
                            bundle.putString
                                ("EXTRA_RESULT_CODE", "SEVERA_TAX");
                            CurrencySheetFragment fragment =
                                new CurrencySheetFragment();
                            fragment.setArguments(bundle);
                            // The sheet is shown under the CURRENCY_SIMPLE tag value.
                            bottomSheetShower.show(currencyTag, fragment);
                            return;
                        } else {
                            // A missing dialogController throws, so it must be set before a Load
                            // event.
                            Intrinsics.throwUninitializedPropertyAccessException("dialogController");
                            throw null;
                        }
                    }
                }

                // Only the Dismiss case gets here; every other handled case returns earlier.
                break;
            }
        }
    }
}
