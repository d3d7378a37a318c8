/*
 * One observer class serves four LiveData streams of the expense metadata screen, and eventType
 * picks the branch: 0 handles date picker results, 1 stores loaded expense types, 2 handles
 * one-off UI events, and any other value handles loaded currencies. Every branch reads or writes
 * the fragment's ExpenseMetadataViewModel, mostly through its invoice data and expense draft.
 * Because of that, the order in which the streams fire decides what the draft holds. The event
 * branch opens the expense type or currency bottom sheet with an argument bundle built from the
 * draft, shows the date picker or shows a snackbar. The currency branch stores the list and may
 * then pick a default currency for an editable draft that has none.
 */
package app.expense.metadata;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.domain.integration.expense.model.ExpenseType;
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import app.picker.tags.PickerTag;
import app.datepicker.DatePickerDate;
import app.common.UniqueEvent;
import app.expense.type.ExpenseTypesFragment;
import app.expense2.ExpenseCurrenciesBottomSheet;
import ui.bottomsheet.BottomSheetShower;
import expense.draft.ExpenseDraft;
import app.update.UpdateEvent;
import app.document.interpreted.InterpretedDocument;
import app.document.interpreted.InterpretedDocumentMetadata;

public final class ExpenseMetadataObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 is a date picker result, 1 an expense type list, 2 a
     * UniqueEvent, and any other value a currency list. The cast of obj in each branch relies on
     * this value matching the stream being observed.
     */
    public final int eventType;
    /**
     * Fragment whose view model, bottom sheet controller and date picker the branches use.
     */
    public final ExpenseMetadataBaseFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Only the currency sheet path assigns this. When no rule there sets it, null is put into
        // that bundle.
        String code = null;
        switch (this.eventType) {
            case 0:
                // A date was picked; an expense type that is not valid on it is cleared
                ExpenseMetadataBaseFragment baseFragment = this.fragment;
                DatePickerDate datePickerDate = (DatePickerDate) obj;
                int initFlag = ExpenseMetadataBaseFragment.classInit;
                Intrinsics.checkParameterIsNotNull(baseFragment, "this$0");
                int year = datePickerDate.getYear();
                int month = datePickerDate.getMonthOfYear();
                int day = datePickerDate.getDayOfMonth();
                // Picker results with any other tag are ignored, so only the invoice date picker
                // is acted on.
                if (Intrinsics.areEqual(datePickerDate.getTag(), PickerTag.DATE.getValue())) {
                    ExpenseMetadataViewModel expenseMetadataViewModel = (ExpenseMetadataViewModel) baseFragment.getViewModel();
                    Objects.requireNonNull(expenseMetadataViewModel);
                    GregorianCalendar gregorianCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                    // clear() zeroes the hour, minute, second and millisecond fields, so the Date
                    // is midnight UTC of the picked day rather than carrying the current time of
                    // day. The picker's month goes unchanged into Calendar.set, which counts
                    // January as 0.
                    gregorianCalendar.clear();
                    gregorianCalendar.set(year, month, day);
                    Date time = gregorianCalendar.getTime();
                    Intrinsics.checkExpressionValueIsNotNull(time, "utcCalendar.time");
                    expenseMetadataViewModel.setDateChanged(time);
                    // The type check uses the invoice date read back after setDateChanged, not the
                    // local time value.
                    Date date = expenseMetadataViewModel.getInvoiceData().date;
                    ExpenseDraft expenseDraft = expenseMetadataViewModel.getInvoiceData().getExpense();
                    if (expenseDraft != null) {
                        ExpenseType expenseType = expenseDraft.getExpenseType();
                        // A null type has nothing to check. Only a type that isValid rejects for
                        // this date is removed.
                        if (expenseType != null && !expenseType.isValid(date)) {
                            ExpenseDraft expenseDraft2 = expenseMetadataViewModel.getInvoiceData().getExpense();
                            if (expenseDraft2 != null) {
                                expenseDraft2.setExpenseType(null);
                            }
                            // The shown value is refreshed from getExpenseTypeName, so this call
                            // must come after setExpenseType(null) to reflect the cleared type.
                            expenseMetadataViewModel.getSourceValue().set(expenseMetadataViewModel.getExpenseTypeName());
                        }
                    }
                }
                return;
            case 1:
                // Expense types were loaded
                ExpenseMetadataBaseFragment baseFragment2 = this.fragment;
                List list = (List) obj;
                int initFlag2 = ExpenseMetadataBaseFragment.classInit;
                Intrinsics.checkParameterIsNotNull(baseFragment2, "this$0");
                Intrinsics.checkParameterIsNotNull(list, "expenseTypes");
                ExpenseMetadataViewModel expenseMetadataViewModel2 = (ExpenseMetadataViewModel) baseFragment2.getViewModel();
                Objects.requireNonNull(expenseMetadataViewModel2);
                // The list is handed to the model as received; no filtering by date happens here.
                expenseMetadataViewModel2.setExpenseTypes(list);
                return;
            case 2:
                // One-off UI events from the view model
                ExpenseMetadataBaseFragment baseFragment3 = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent) obj;
                int initFlag3 = ExpenseMetadataBaseFragment.classInit;
                Intrinsics.checkParameterIsNotNull(baseFragment3, "this$0");
                ExpenseMetadataEvent event = (ExpenseMetadataEvent) uniqueEvent.getValue();
                if (Intrinsics.areEqual(event, ExpenseMetadataEvent.ShowExpenseTypes.INSTANCE)) {
                    // Reading bottomSheetController before it is assigned throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    BottomSheetShower bottomSheetShower = baseFragment3.bottomSheetController;
                    if (bottomSheetShower == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetController");
                        throw null;
                    }
                    String value = PickerTag.EXPENSE_TYPE.getValue();
                    // The sheet receives the invoice date in epoch milliseconds as FILTER_DATE. It
                    // also receives the draft's current type code to mark the selection, or null
                    // when there is no draft or no type.
                    long time2 = ((ExpenseMetadataViewModel) baseFragment3.getViewModel()).getInvoiceData().date.getTime();
                    ExpenseDraft expenseDraft3 = ((ExpenseMetadataViewModel) baseFragment3.getViewModel()).getInvoiceData().getExpense();
                    ExpenseType expenseType2;
                    String str = (expenseDraft3 == null || (expenseType2 = expenseDraft3.getExpenseType()) == null) ? null : expenseType2.getCode();
                    int maxHeight = baseFragment3.getBottomSheetMaxHeight();
                    Bundle bundle = new Bundle();
                    bundle.putLong("FILTER_DATE", time2);
                    bundle.putString("SELECTED_EXPENSE_TYPE_CODE", str);
                    bundle.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight);
                    // EXPENSE_TYPE is passed as EXTRA_RESULT_CODE, and the sheet is shown under
                    // the EXPENSE_TYPE picker tag.
                    bundle.putString("EXTRA_RESULT_CODE", "EXPENSE_TYPE");
                    ExpenseTypesFragment expenseTypesFragment = new ExpenseTypesFragment();
                    expenseTypesFragment.setArguments(bundle);
                    bottomSheetShower.show(value, expenseTypesFragment);
                } else if (Intrinsics.areEqual(event, ExpenseMetadataEvent.ShowExpenseCurrencies.INSTANCE)) {
                    BottomSheetShower bottomSheetShower2 = baseFragment3.bottomSheetController;
                    if (bottomSheetShower2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetController");
                        throw null;
                    }
                    String value2 = PickerTag.EXPENSE_CURRENCY.getValue();
                    ExpenseMetadataViewModel expenseMetadataViewModel5 = (ExpenseMetadataViewModel) baseFragment3.getViewModel();
                    ExpenseDraft expenseDraft4 = expenseMetadataViewModel5.getInvoiceData().getExpense();
                    // With no currency on the draft, the guid becomes "-1" when the model is not
                    // editable, or when the attachment currency exists with an empty guid;
                    // otherwise it stays null. Example: an editable model with an attachment
                    // currency whose guid is "" gives "-1", and an editable model with no
                    // attachment currency gives null.
                    if ((expenseDraft4 == null ? null : expenseDraft4.getExpenseCurrency()) == null) {
                        ExpenseCurrency currency = expenseMetadataViewModel5.getAttachmentProvider().getCurrency();
                        if (!expenseMetadataViewModel5.isEditable() || (currency != null && currency.getGuid().length() <= 0)) {
                            code = "-1";
                        }
                    } else {
                        ExpenseCurrency expenseCurrency2;
                        // With a currency on the draft, its guid marks the current selection.
                        code = (expenseDraft4 == null || (expenseCurrency2 = expenseDraft4.getExpenseCurrency()) == null) ? null : expenseCurrency2.getGuid();
                    }
                    int maxHeight2 = baseFragment3.getBottomSheetMaxHeight();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SELECTED_EXPENSE_CURRENCY_GUID", code);
                    bundle2.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight2);
                    bundle2.putString("EXTRA_RESULT_CODE", "EXPENSE_CURRENCY");
                    ExpenseCurrenciesBottomSheet expenseCurrenciesBottomSheet = new ExpenseCurrenciesBottomSheet();
                    expenseCurrenciesBottomSheet.setArguments(bundle2);
                    bottomSheetShower2.show(value2, expenseCurrenciesBottomSheet);
                } else if (Intrinsics.areEqual(event, ExpenseMetadataEvent.ScanStatus.INSTANCE)) {
                    // Opens the date picker at the current invoice date under the DATE tag, the
                    // one tag the eventType 0 branch accepts.
                    baseFragment3.getDatePicker().showDatePicker(((ExpenseMetadataViewModel) baseFragment3.getViewModel()).getInvoiceData().date, true, true, PickerTag.DATE.getValue());
                } else if (event instanceof ExpenseMetadataEvent.ShowMessage) {
                    int messageRes = ((ExpenseMetadataEvent.ShowMessage) event).messageRes;
                    View view = baseFragment3.getView();
                    // Without a view, for example before onCreateView or after onDestroyView, the
                    // Snackbar has no anchor, so the message is dropped.
                    if (view == null) {
                        return;
                    }
                    // -1 means there is no message. A duration of 0 is Snackbar.LENGTH_LONG.
                    if (messageRes != -1) {
                        Snackbar.make(view, view.getResources().getText(messageRes), 0).show();
                    }
                } else {
                    // Any other event, including a null value, throws
                    // NoWhenBranchMatchedException, so a new ExpenseMetadataEvent subtype needs
                    // its own branch here.
                    if (!(event instanceof ExpenseMetadataEvent.DateSelected)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    baseFragment3.getDatePicker().attachListener(((ExpenseMetadataEvent.DateSelected) event).date, PickerTag.DATE.getValue());
                }
                return;
            default:
                // Expense currencies were loaded; the selected currency is restored or a default is picked
                ExpenseMetadataBaseFragment baseFragment4 = this.fragment;
                List list2 = (List) obj;
                int initFlag4 = ExpenseMetadataBaseFragment.classInit;
                Intrinsics.checkParameterIsNotNull(baseFragment4, "this$0");
                Intrinsics.checkParameterIsNotNull(list2, "expenseCurrencies");
                ExpenseMetadataViewModel expenseMetadataViewModel3 = (ExpenseMetadataViewModel) baseFragment4.getViewModel();
                Objects.requireNonNull(expenseMetadataViewModel3);
                // The list is stored before either selection step, since the loop below reads
                // getCurrencies().
                expenseMetadataViewModel3.setCurrencies(list2);
                UpdateEvent updateEvent = expenseMetadataViewModel3.getState();
                // After a finished update, the document id from the result's metadata is passed to
                // selectCurrencyByCode. A missing result, metadata or id skips this step.
                if (updateEvent != null && (updateEvent instanceof UpdateEvent.UpdateFinished)) {
                    InterpretedDocument interpretedDocument = ((UpdateEvent.UpdateFinished) updateEvent).getResult();
                    InterpretedDocumentMetadata interpretedDocumentMetadata;
                    String documentId = (interpretedDocument == null || (interpretedDocumentMetadata = interpretedDocument.getMetadata()) == null) ? null : interpretedDocumentMetadata.getDocumentId();
                    if (documentId != null) {
                        expenseMetadataViewModel3.selectCurrencyByCode(documentId);
                    }
                }
                // A currency is picked only when the model is editable and the draft has none yet.
                if (((ExpenseMetadataViewModel) baseFragment4.getViewModel()).isEditable()) {
                    ExpenseMetadataViewModel expenseMetadataViewModel4 = (ExpenseMetadataViewModel) baseFragment4.getViewModel();
                    ExpenseDraft expenseDraft6 = expenseMetadataViewModel4.getInvoiceData().getExpense();
                    if (expenseDraft6 != null && expenseDraft6.getExpenseCurrency() == null) {
                        ExpenseCurrency currency2 = expenseMetadataViewModel4.getAttachmentProvider().getCurrency();
                        if (currency2 != null) {
                            // The loop scans the whole list for the attachment currency's guid.
                            // The else branches run only once the list is exhausted without a
                            // match.
                            Iterator<ExpenseCurrency> it2 = expenseMetadataViewModel4.getCurrencies().iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    ExpenseCurrency next = it2.next();
                                    if (Intrinsics.areEqual(currency2.getGuid(), next.getGuid())) {
                                        expenseMetadataViewModel4.selectCurrencyByGuid(next.getGuid());
                                        break;
                                    }
                                } else if (Intrinsics.areEqual(currency2.getGuid(), "-1")) {
                                    expenseMetadataViewModel4.selectCurrencyByGuid("-1");
                                    break;
                                } else {
                                    if (!expenseMetadataViewModel4.getCurrencies().isEmpty() && expenseMetadataViewModel4.getCurrencies().get(0).getTimesUsed() > 0) {
                                        expenseMetadataViewModel4.selectCurrencyByGuid(expenseMetadataViewModel4.getCurrencies().get(0).getGuid());
                                    }
                                    break;
                                }
                            }
                        } else {
                            // With no attachment currency, the first entry is chosen when its
                            // timesUsed is above 0. Otherwise selectCurrencyByGuid(null) is called
                            // explicitly, unlike the no-match path above, which selects nothing.
                            boolean hasUsedCurrency = !expenseMetadataViewModel4.getCurrencies().isEmpty() && expenseMetadataViewModel4.getCurrencies().get(0).getTimesUsed() > 0;
                            if (hasUsedCurrency) {
                                expenseMetadataViewModel4.selectCurrencyByGuid(expenseMetadataViewModel4.getCurrencies().get(0).getGuid());
                            }
                            if (!hasUsedCurrency) {
                                expenseMetadataViewModel4.selectCurrencyByGuid(null);
                                return;
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Both the fragment and the branch index stay fixed for the life of the observer.
     */
    public ExpenseMetadataObserver(ExpenseMetadataBaseFragment baseFragment, int i) {
        this.eventType = i;
        this.fragment = baseFragment;
    }
}
