/*
 * LiveData observer for ZenneraMetadataFragment whose kind picks the input. Kind 0 receives picked
 * dates and stores a payment date on the view model, and any other kind receives one-shot metadata
 * events and opens the matching picker, sheet or screen. Singleton events are matched by equality
 * with their INSTANCE, events carrying data by instanceof, and an unhandled event type throws.
 */
package app.zennera;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.analytics.EventSink;
import app.analytics.UiEvent;

import app.currency.CurrencySheetFragment;

import app.datepicker.DatePickerController;
import app.datepicker.DatePickerDate;

import app.dialog.TypePickerLauncher;

import app.injection2.DateUtilsKt;

import app.dorvefen.PayloadsNavigator;

import app.picker.tags.PickerTag;

import app.common.UniqueEvent;

import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel;

import document.model.DocumentType;

import java.util.Date;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import ui.bottomsheet.BottomSheetShower;

public final class ZenneraObserver implements Observer {
    public final int kind;
    public final ZenneraMetadataFragment owner;

    public ZenneraObserver(ZenneraMetadataFragment zenneraMetadataFragment, int i) {
        this.kind = i;
        this.owner = zenneraMetadataFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                DatePickerDate pickedDate = (DatePickerDate) obj;
                int year = pickedDate.getYear();
                int month = pickedDate.getMonthOfYear();
                int dayOfMonth = pickedDate.getDayOfMonth();
                // Only a date picked under the PAYMENT_DATE tag is applied; other tags are
                // ignored.
                if (Objects.equals(pickedDate.getTag(), PickerTag.PAYMENT_DATE.getValue())) {
                    ZenneraMetadataViewModel model = this.owner.getViewModel();
                    // The year, month and day are passed unchanged to createUtcDate.
                    model.setPaymentDate(DateUtilsKt.createUtcDate(year, month, dayOfMonth));
                }
                return;
            }
            default: {
                UniqueEvent event = (UniqueEvent) obj;
                ZenneraMetadataEvent action = (ZenneraMetadataEvent) event.getValue();
                // Objects.equals tolerates a null event value, which falls through to the final
                // branch.
                if (Objects.equals(action, ZenneraMetadataEvent.ShowPaymentDatePicker.INSTANCE)) {
                    DatePickerController datePickerController = this.owner.getDatePickerController();
                    Date paymentDate = this.owner.getViewModel().getMetadata().getDate();
                    // Opens on the stored metadata date, or on the current time when none is set,
                    // tagged PAYMENT_DATE, the tag case 0 accepts.
                    datePickerController.showDatePicker(paymentDate == null ? new Date() : paymentDate, true, true,
                            PickerTag.PAYMENT_DATE.getValue());
                } else if (Objects.equals(action, ZenneraMetadataEvent.OpenPayloads.INSTANCE)) {
                    this.owner.hideKeyboard();
                    FragmentActivity activity = this.owner.getActivity();
                    // Does nothing when the fragment has no activity; the analytics event is
                    // skipped when there is no navigator, but the payloads screen still opens.
                    if (activity != null) {
                        EventSink eventSink = this.owner.getNavigator();
                        if (eventSink != null) {
                            eventSink.handleEvent(new UiEvent.GenericEvent("click_zennera_payload_open_button"));
                        }
                        PayloadsNavigator navigator = this.owner.documentController;
                        // Passes the view model's current enabled value.
                        navigator.openZenneraPayloads(activity, this.owner.getViewModel().enabled.get());
                    }
                } else if (Objects.equals(action, ZenneraMetadataEvent.ShowCurrencyPicker.INSTANCE)) {
                    BottomSheetShower bottomSheetController = this.owner.customDataController;
                    String tag = PickerTag.CURRENCY_SIMPLE.getValue();
                    // The value sent as SELECTED_CURRENCY comes from getPaymentTerms().
                    String currency = this.owner.getViewModel().getMetadata().getPaymentTerms();
                    int maxHeight = this.owner.getBottomSheetMaxHeight();
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight);
                    bundle.putString("SELECTED_CURRENCY", currency);
                    bundle.putString("EXTRA_RESULT_CODE", "SEVERA_TAX");
                    CurrencySheetFragment currencySheet = new CurrencySheetFragment();
                    currencySheet.setArguments(bundle);
                    // The sheet's arguments carry the max height, the selected value and the fixed
                    // result code.
                    bottomSheetController.show(tag, currencySheet);
                } else if (action instanceof ZenneraMetadataEvent.ShowDocumentTypePicker) {
                    int selectedType = ((ZenneraMetadataEvent.ShowDocumentTypePicker) action).selectedType;
                    this.owner.hideKeyboard();
                    TypePickerLauncher typePickerController = this.owner.paymentTypeController;
                    // Offers only the invoice and receipt type values, passing the currently
                    // selected type alongside.
                    typePickerController.launch("DOCUMENT_TYPE", selectedType,
                            new int[]{DocumentType.INVOICE.getValue(), DocumentType.RECEIPT.getValue()},
                            PickerTag.DOCUMENT_TYPE);
                } else {
                    // Any other event, including a null value, reaches here and throws
                    // NoWhenBranchMatchedException, so a new ZenneraMetadataEvent type needs its
                    // own branch.
                    if (!(action instanceof ZenneraMetadataEvent.PaymentDateChanged)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Date date = ((ZenneraMetadataEvent.PaymentDateChanged) action).date;
                    // Attaches the date picker listener for the PAYMENT_DATE tag with the changed
                    // date.
                    this.owner.getDatePickerController().attachListener(date, PickerTag.PAYMENT_DATE.getValue());
                }
                return;
            }
        }
    }
}
