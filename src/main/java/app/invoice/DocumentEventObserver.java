/*
 * Routes updates for an ExpenseFormFragment form, with the int given at construction deciding
 * whether an instance handles date-picker results or one-shot form events. Picked dates are
 * matched by tag and written into the fragment's DocumentViewModel and its draft. Form events open
 * the type and payment-method pickers, the three date pickers, a QR scan activity or a currency
 * bottom sheet, using controllers held by the fragment. Each of those controllers must be set on
 * the fragment before an event that needs it arrives, or the call throws.
 */
package app.invoice;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import ui.bottomsheet.BottomSheetShower;
import kotlin.jvm.internal.Intrinsics;
import com.torrinex.blue.qr.QrActivity;
import app.common.UniqueEvent;
import app.currency.CurrencySheetFragment;
import app.datepicker.DatePickerController;
import app.datepicker.DatePickerDate;
import app.injection2.DateUtilsKt;
import app.dialog.TypePickerLauncher;
import document.model.DocumentType;
import integration.data.Integration;
import java.util.Date;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import activity.result.ResultLauncher;
import paymentmethod.PaymentMethod;
import app.picker.tags.PickerTag;
import kotlin.text.StringsKt;

public final class DocumentEventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 means each value is a DatePickerDate, any other value
     * means each is a UniqueEvent wrapping an ExpenseFormEvent; a mismatched source fails with
     * ClassCastException.
     */
    public final int switching_field;
    public final ExpenseFormFragment fragment;

    public DocumentEventObserver(ExpenseFormFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.switching_field;
        ExpenseFormFragment fragment = this.fragment;
        // 0: a date was picked, otherwise: a form event was emitted
        switch (kind) {
            case 0:
                DatePickerDate date = (DatePickerDate) obj;
                int dateRequestCode = ExpenseFormFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int year = date.getYear();
                int monthOfYear = date.getMonthOfYear();
                int dayOfMonth = date.getDayOfMonth();
                String tag = date.getTag();
                DocumentViewModel documentViewModel = (DocumentViewModel) fragment.getViewModel();
                Objects.requireNonNull(documentViewModel);
                Intrinsics.checkNotNullParameter(tag, "tag");
                // Tags are compared ignoring case; a tag matching none of the three is dropped
                // silently.
                if (StringsKt.equals(tag, PickerTag.PAYMENT_DATE.getValue(), true)) {
                    // Payment date goes through the view model's own setter, while the other two
                    // are written straight into the draft and then the matching observable text
                    // field is refreshed.
                    documentViewModel.setPaymentDate(DateUtilsKt.createUtcDate(year, monthOfYear, dayOfMonth));
                    return;
                } else if (StringsKt.equals(tag, PickerTag.INVOICE_DATE.getValue(), true)) {
                    Date invoiceDate = DateUtilsKt.createUtcDate(year, monthOfYear, dayOfMonth);
                    // Written to the draft's paymentDate, the same property the invoice-date
                    // picker opens on, so reopening it shows the chosen day.
                    documentViewModel.getDraft().setPaymentDate(invoiceDate);
                    documentViewModel.transactionDate.set(documentViewModel.formatTransactionDate());
                    return;
                } else if (StringsKt.equals(tag, PickerTag.DUE_DATE.getValue(), true)) {
                    Date dueDate = DateUtilsKt.createUtcDate(year, monthOfYear, dayOfMonth);
                    // Due date is kept in the draft's modifiedDate, which is also what the
                    // due-date picker opens on.
                    documentViewModel.getDraft().setModifiedDate(dueDate);
                    documentViewModel.dueDate.set(documentViewModel.formatDueDate());
                    return;
                } else {
                    return;
                }
            default:
                UniqueEvent uniqueEvent = (UniqueEvent) obj;
                int eventRequestCode = ExpenseFormFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value matches no branch below, since instanceof and areEqual against an
                // INSTANCE both fail, so it ends in NoWhenBranchMatchedException.
                ExpenseFormEvent expenseFormEvent = (ExpenseFormEvent) uniqueEvent.getValue();
                if (expenseFormEvent instanceof ExpenseFormEvent.TypeClick) {
                    int documentType = ((ExpenseFormEvent.TypeClick) expenseFormEvent).getCurrentType();
                    // The current screen is dismissed before launching; the picker offers only
                    // INVOICE and RECEIPT, with the current type, under the DOCUMENT_TYPE tag.
                    fragment.dismissCurrentScreen();
                    TypePickerLauncher typePickerLauncher = fragment.typePickerController;
                    if (typePickerLauncher != null) {
                        typePickerLauncher.launch("DOCUMENT_TYPE", documentType, new int[]{DocumentType.INVOICE.getValue(), DocumentType.RECEIPT.getValue()}, PickerTag.DOCUMENT_TYPE);
                    } else {
                        // Reached when typePickerController was never set; this call throws, so
                        // the throw after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("typePickerController");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(expenseFormEvent, ExpenseFormEvent.DismissDialog.INSTANCE)) {
                    // DismissDialog opens the payment-date picker seeded from the draft's due
                    // date; with no due date it opens on the current moment, so a fresh draft
                    // opens on today.
                    DatePickerController paymentDatePicker = fragment.getDatePickerController();
                    Date paymentDate = ((DocumentViewModel) fragment.getViewModel()).getDraft().getDueDate();
                    if (paymentDate == null) {
                        paymentDate = new Date();
                    }
                    paymentDatePicker.showDatePicker(paymentDate, true, true, PickerTag.PAYMENT_DATE.getValue());
                } else if (Intrinsics.areEqual(expenseFormEvent, ExpenseFormEvent.OpenDatePicker.INSTANCE)) {
                    // OpenDatePicker opens the invoice-date picker on the draft's paymentDate; its
                    // third flag comes from isSupportedCountry on the draft's note and
                    // Integration.ADMINISTRATION.
                    DatePickerController invoiceDatePicker = fragment.getDatePickerController();
                    Date invoiceDate = ((DocumentViewModel) fragment.getViewModel()).getDraft().getPaymentDate();
                    if (invoiceDate == null) {
                        invoiceDate = new Date();
                    }
                    invoiceDatePicker.showDatePicker(invoiceDate, true, DateUtilsKt.isSupportedCountry(((DocumentViewModel) fragment.getViewModel()).getDraft().getNote(), Integration.ADMINISTRATION), PickerTag.INVOICE_DATE.getValue());
                } else if (Intrinsics.areEqual(expenseFormEvent, ExpenseFormEvent.ClearDates.INSTANCE)) {
                    // ClearDates opens the due-date picker on modifiedDate, falling back to now,
                    // with the third flag always false.
                    DatePickerController dueDatePicker = fragment.getDatePickerController();
                    Date dueDate = ((DocumentViewModel) fragment.getViewModel()).getDraft().getModifiedDate();
                    if (dueDate == null) {
                        dueDate = new Date();
                    }
                    dueDatePicker.showDatePicker(dueDate, true, false, PickerTag.DUE_DATE.getValue());
                } else if (Intrinsics.areEqual(expenseFormEvent, ExpenseFormEvent.ShowTypePicker.INSTANCE)) {
                    // ShowTypePicker starts QrActivity for a result handled by a
                    // QrScanResultHandler bound to this fragment; an unset resultLauncher throws.
                    ResultLauncher resultLauncher = fragment.resultLauncher;
                    if (resultLauncher != null) {
                        resultLauncher.openForResult(fragment.requireActivity(), QrActivity.class, new QrScanResultHandler(fragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                } else if (expenseFormEvent instanceof ExpenseFormEvent.DueDateUpdate) {
                    // Each update event passes its date to attachListener with the tag of the
                    // matching picker, the same tags the date branch above routes on.
                    Date newDueDate = ((ExpenseFormEvent.DueDateUpdate) expenseFormEvent).getDueDate();
                    fragment.getDatePickerController().attachListener(newDueDate, PickerTag.DUE_DATE.getValue());
                } else if (expenseFormEvent instanceof ExpenseFormEvent.InvoiceDateUpdate) {
                    Date newInvoiceDate = ((ExpenseFormEvent.InvoiceDateUpdate) expenseFormEvent).getInvoiceDate();
                    fragment.getDatePickerController().attachListener(newInvoiceDate, PickerTag.INVOICE_DATE.getValue());
                } else if (expenseFormEvent instanceof ExpenseFormEvent.PaymentDateUpdate) {
                    Date newPaymentDate = ((ExpenseFormEvent.PaymentDateUpdate) expenseFormEvent).getPaymentDate();
                    fragment.getDatePickerController().attachListener(newPaymentDate, PickerTag.PAYMENT_DATE.getValue());
                } else if (Intrinsics.areEqual(expenseFormEvent, ExpenseFormEvent.ShowPaymentMethodPicker.INSTANCE)) {
                    // ShowPaymentMethodPicker opens a CurrencySheetFragment under CURRENCY_SIMPLE,
                    // passing the max height, the resolved currency code and a fixed result code
                    // in its arguments.
                    BottomSheetShower bottomSheetShower = fragment.bottomSheetController;
                    if (bottomSheetShower == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetController");
                        throw null;
                    }
                    String value = PickerTag.CURRENCY_SIMPLE.getValue();
                    String currencyCode = ((DocumentViewModel) fragment.getViewModel()).resolveCurrencyCode();
                    int bottomSheetMaxHeight = fragment.getBottomSheetMaxHeight();
                    Bundle arguments = new Bundle();
                    arguments.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", bottomSheetMaxHeight);
                    arguments.putString("SELECTED_CURRENCY", currencyCode);
                    arguments.putString("EXTRA_RESULT_CODE", "SEVERA_TAX");
                    CurrencySheetFragment currencySheetFragment = new CurrencySheetFragment();
                    currencySheetFragment.setArguments(arguments);
                    bottomSheetShower.show(value, currencySheetFragment);
                } else if (expenseFormEvent instanceof ExpenseFormEvent.PaymentMethodClick) {
                    int paymentMethod = ((ExpenseFormEvent.PaymentMethodClick) expenseFormEvent).getCurrentPaymentMethod();
                    // Same pattern as TypeClick: dismiss first, then offer exactly NONE,
                    // CREDIT_CARD and CASH with the current method under PAYMENT_TYPE.
                    fragment.dismissCurrentScreen();
                    TypePickerLauncher paymentTypeLauncher = fragment.typePickerController;
                    if (paymentTypeLauncher != null) {
                        paymentTypeLauncher.launch("PAYMENT_TYPE", paymentMethod, new int[]{PaymentMethod.NONE.getValue(), PaymentMethod.CREDIT_CARD.getValue(), PaymentMethod.CASH.getValue()}, PickerTag.PAYMENT_TYPE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("typePickerController");
                        throw null;
                    }
                } else {
                    // Any ExpenseFormEvent not matched above, including a new subtype, throws here
                    // instead of being ignored.
                    throw new NoWhenBranchMatchedException();
                }
                return;
        }
    }
}
