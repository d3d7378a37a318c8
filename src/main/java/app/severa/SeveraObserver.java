/*
 * Routes values from several observed sources into SeveraMetadataFragment and its view model, one
 * source per instance, picked by the index given at construction. Picked times and dates, on
 * indices 0 and 4, are merged into the model's start or end date. Product, tax and case lists
 * arrive on index 1, index 2 and any other index; they are stored in customData and the bound
 * fields that depend on them are recomputed. Index 3 takes one-shot events that open time pickers,
 * date pickers, bottom sheets or another activity, or show errors. Pickers opened there report
 * back through indices 0 and 4 under the tag they were opened with, so those tags must match.
 */
package app.severa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import ui.base.BaseBindingActivity;
import app.databinding.AbstractSeveraMetadataBinding;
import ui.bottomsheet.BottomSheetShower;
import checks.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase;
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomProduct;
import com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel;
import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;
import app.common.UniqueEvent;
import severa.EvriLinUseCase;
import severa.SeveraCustomCaseUseCase;
import app.util.date.DateOperations;
import app.datepicker.DatePickerController;
import app.datepicker.DatePickerDate;
import errors.ErrorMapper;
import app.model.Percentage;
import app.model.ProductItem;
import activity.result.ResultLauncher;
import app.severa.ui.SeveraProductsFragment;
import app.priledex.ui.PrileDexBottomSheet;
import app.picker.tags.PickerTag;
import timepicker.TimePickerSource;
import timepicker.TimePickerDate;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.ObservableField;

public final class SeveraObserver implements Observer {
   /**
    * Branch selector: 0 is time, 1 products, 2 taxes, 3 events, 4 date, and every other value,
    * negative ones included, is cases.
    */
   public final int index;
   public final SeveraMetadataFragment fragment;

   // The index selects which of the fragment's observed values this instance handles.
   @Override
   public final void onChanged(Object value) {
      // Scratch results used by single branches; each call starts them at null, so a branch that
      // finds no match leaves them null.
      String selectedGuid = null;
      Double selectedTaxPercentage = null;
      Date date = null;
      switch (this.index) {
         case 0: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            TimePickerDate pickedTime = (TimePickerDate) value;
            int hour = pickedTime.getHourOfDay();
            int minute = pickedTime.getMinute();
            String tag = pickedTime.getTag();
            // The tag tells which picker produced the time; tags other than start time and end
            // time are ignored.
            if (Preconditions.areEqual(tag, PickerTag.START_TIME.getValue())) {
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               DateOperations dateOperations = model.dateHolder;
               Date startDateUtc = model.severaData.getStartDateUtc();
               // Only hour and minute come from the picker; the day comes from the current start
               // date, or from now when none is set.
               model.setStartDate(dateOperations.withTime(hour, minute, startDateUtc == null ? new Date() : startDateUtc));
            } else if (Preconditions.areEqual(tag, PickerTag.END_TIME.getValue())) {
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               Date endDateUtc = model.severaData.getEndDateUtc();
               // The base for the end time falls back from the end date to the start date and then
               // to now; a null from withTime also drops to the start-date fallback.
               if (endDateUtc != null) {
                  date = model.dateHolder.withTime(hour, minute, endDateUtc);
               }
               if (date == null) {
                  DateOperations dateOperations = model.dateHolder;
                  Date startDateUtc = model.severaData.getStartDateUtc();
                  date = dateOperations.withTime(hour, minute, startDateUtc == null ? new Date() : startDateUtc);
               }
               model.setEndDate(date);
            }
            return;
         }
         case 1: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            List products = (List) value;
            SeveraMetadataViewModel model = metadataFragment.getViewModel();
            // Both bound fields are recomputed only after the new list is stored.
            model.customData.products = products;
            model.getHasProductName().set(model.hasProductName());
            model.dueAmountLabel.set(model.getDueAmountLabel());
            return;
         }
         case 2: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            List taxes = (List) value;
            SeveraMetadataViewModel model = metadataFragment.getViewModel();
            // Stored only and nothing bound is refreshed; the tax sheet branch below reads this
            // list.
            model.customData.taxes = taxes;
            return;
         }
         case 3: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            UniqueEvent uniqueEvent = (UniqueEvent) value;
            // A null or unrecognised event matches no branch and ends at the
            // NoWhenBranchMatchedException at the bottom.
            MetadataEvent event = (MetadataEvent) uniqueEvent.getValue();
            if (Preconditions.areEqual(event, MetadataEvent.SaveEvent.INSTANCE)) {
               // Nothing happens until the case list has arrived through the default index.
               if (metadataFragment.getViewModel().customData.cases != null) {
                  SeveraMetadataViewModel model = metadataFragment.getViewModel();
                  EvriLinUseCase caseListHolder = model.timeSource;
                  List cases = (List) model.customData.cases;
                  // The case list and the current selection are copied into the two use-case
                  // models before EvriLinActivity starts; its result goes to
                  // ActivityResultHandler.
                  caseListHolder.getModel().setCases(cases);
                  SeveraCustomCaseUseCase selectedCaseHolder = model.productSource;
                  SeveraCustomCase evriLin = model.severaData.getEvriLin();
                  selectedCaseHolder.getModel().setSelectedCase(evriLin);
                  Intent intent = new Intent(metadataFragment.getActivity(), EvriLinActivity.class);
                  ResultLauncher resultLauncher = metadataFragment.resultLauncher;
                  // A missing resultLauncher is reported under the name navigator.
                  if (resultLauncher == null) {
                     Preconditions.throwUninitializedPropertyAccessException("navigator");
                  }

                  resultLauncher.launch(intent, new ActivityResultHandler(metadataFragment));
               }
            } else if (Preconditions.areEqual(event, MetadataEvent.CancelEvent.INSTANCE)) {
               // Opens the start-time picker seeded with the start date, which the model creates
               // when absent; the pick comes back through index 0 tagged START_TIME.
               metadataFragment.hideKeyboard();
               metadataFragment.dismissCurrentScreen();
               TimePickerSource timePickerController = metadataFragment.getTimePickerController();
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               model.dateHolder.setInitialDate(model.getOrCreateStartDate());
               timePickerController.showTimePicker(model.dateHolder.getDate(), PickerTag.START_TIME.getValue());
            } else if (Preconditions.areEqual(event, MetadataEvent.ClearEvent.INSTANCE)) {
               metadataFragment.hideKeyboard();
               metadataFragment.dismissCurrentScreen();
               TimePickerSource timePickerController = metadataFragment.getTimePickerController();
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               // The seed date falls back from the end date to the start date and then to now; the
               // pick comes back through index 0 tagged END_TIME.
               Date endDateUtc;
               if (model.severaData.getEndDateUtc() != null) {
                  endDateUtc = model.severaData.getEndDateUtc();
               } else {
                  endDateUtc = model.severaData.getStartDateUtc();
               }
               model.dateHolder.setInitialDate(endDateUtc == null ? new Date() : endDateUtc);
               timePickerController.showTimePicker(model.dateHolder.getDate(), PickerTag.END_TIME.getValue());
            } else if (Preconditions.areEqual(event, MetadataEvent.ConfirmEvent.INSTANCE)) {
               metadataFragment.dismissCurrentScreen();
               metadataFragment.hideKeyboard();
            } else if (Preconditions.areEqual(event, MetadataEvent.RefreshEvent.INSTANCE)) {
               // Opens the product sheet, with the selected product marked when it is in the
               // loaded list.
               BottomSheetShower bottomSheetController = metadataFragment.bottomSheetController;
               if (bottomSheetController == null) {
                  Preconditions.throwUninitializedPropertyAccessException("bottomSheetController");
               }

               String sheetTag = PickerTag.SEVERA_PRODUCT.getValue();
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               SeveraCustomProduct selectedProduct = model.severaData.getProduct();
               List products = (List) model.customData.products;
               // selectedGuid stays null when there is no selected product, no list or no guid
               // match; the null string is still put, so the key is present either way.
               if (selectedProduct != null && products != null) {
                  Iterator iterator = products.iterator();

                  while (iterator.hasNext()) {
                     ProductItem product = (ProductItem) iterator.next();
                     if (Preconditions.areEqual(product.guid, selectedProduct.getGuid())) {
                        selectedGuid = product.guid;
                        break;
                     }
                  }
               }

               int maxHeight = metadataFragment.getBottomSheetMaxHeight();
               Bundle arguments = new Bundle();
               arguments.putString("SELECTED_SEVERA_PRODUCT", selectedGuid);
               arguments.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight);
               arguments.putString("EXTRA_RESULT_CODE", "SEVERA_PRODUCT");
               SeveraProductsFragment productsFragment = new SeveraProductsFragment();
               productsFragment.setArguments(arguments);
               bottomSheetController.show(sheetTag, productsFragment);
            } else if (Preconditions.areEqual(event, MetadataEvent.ResetEvent.INSTANCE)) {
               BottomSheetShower bottomSheetController = metadataFragment.bottomSheetController;
               if (bottomSheetController == null) {
                  Preconditions.throwUninitializedPropertyAccessException("bottomSheetController");
               }

               // Opens the tax sheet, with the current VAT percentage marked when the loaded list
               // holds it.
               String sheetTag = PickerTag.SEVERA_TAX.getValue();
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               Double vatPercentage = model.severaData.getVatPercentage();
               List taxes = (List) model.customData.taxes;
               if (vatPercentage != null && taxes != null) {
                  Iterator iterator = taxes.iterator();

                  while (iterator.hasNext()) {
                     Percentage tax = (Percentage) iterator.next();
                     // Exact double equality: a VAT of 24.0 matches a tax of 24.0 but not one of
                     // 23.999999.
                     if (tax.value == vatPercentage.doubleValue()) {
                        selectedTaxPercentage = tax.value;
                        break;
                     }
                  }
               }

               int maxHeight = metadataFragment.getBottomSheetMaxHeight();
               Bundle arguments = new Bundle();
               // Unlike the product sheet, this key is left out entirely when no tax matched.
               if (selectedTaxPercentage != null) {
                  arguments.putDouble("SELECTED_SEVERA_TAX", selectedTaxPercentage);
               }

               arguments.putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", maxHeight);
               arguments.putString("EXTRA_RESULT_CODE", "SEVERA_TAX");
               PrileDexBottomSheet taxFragment = new PrileDexBottomSheet();
               taxFragment.setArguments(arguments);
               bottomSheetController.show(sheetTag, taxFragment);
            } else if (event instanceof MetadataEvent.InvalidDateSetEvent) {
               int messageId = ((MetadataEvent.InvalidDateSetEvent) event).messageId;
               metadataFragment.showErrorMessage(messageId);
            } else if (event instanceof MetadataEvent.StartDateClickEvent) {
               Date maxDate = ((MetadataEvent.StartDateClickEvent) event).maxDate;
               metadataFragment.hideKeyboard();
               metadataFragment.dismissCurrentScreen();
               // A known maximum is set on the controller first and is then passed again with the
               // show call.
               if (maxDate != null) {
                  metadataFragment.getDatePickerController().setMaxDate(maxDate, PickerTag.START_DATE.getValue());
               }

               // The initial date is the start date, which the model creates when absent.
               metadataFragment.getDatePickerController().showDatePickerWithMaxDate(metadataFragment.getViewModel().getOrCreateStartDate(), true, true, maxDate, PickerTag.START_DATE.getValue());
            } else if (event instanceof MetadataEvent.EndDateClickEvent) {
               Date minDate = ((MetadataEvent.EndDateClickEvent) event).minDate;
               metadataFragment.hideKeyboard();
               metadataFragment.dismissCurrentScreen();
               DatePickerController pickerController = metadataFragment.getDatePickerController();
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               Date endDateUtc = model.severaData.getEndDateUtc();
               // The initial date is the end date, else the start date; any minimum is applied
               // only after the picker is shown.
               Date initialDate = endDateUtc == null ? model.getOrCreateStartDate() : endDateUtc;
               PickerTag endDateTag = PickerTag.END_DATE;
               pickerController.showDatePicker(initialDate, true, true, endDateTag.getValue());
               if (minDate != null) {
                  metadataFragment.getDatePickerController().setMinDate(minDate, endDateTag.getValue());
               }
            } else if (event instanceof MetadataEvent.StartDateUpdateEvent) {
               Date startDate = ((MetadataEvent.StartDateUpdateEvent) event).date;
               // Only registers the listener with the new start date; no picker is shown.
               metadataFragment.getDatePickerController().attachListener(startDate, PickerTag.START_DATE.getValue());
            } else {
               if (!(event instanceof MetadataEvent.CustomDataDownloadErrorEvent)) {
                  throw new NoWhenBranchMatchedException();
               }

               Throwable error = ((MetadataEvent.CustomDataDownloadErrorEvent) event).error;
               View view = metadataFragment.getView();
               int messageRes = ErrorMapper.toMessageResId(error, false);
               // -1 means the error has no message, and then nothing is shown, as also happens
               // when the fragment has no view; duration 0 is Snackbar.LENGTH_LONG.
               if (view != null && messageRes != -1) {
                  Snackbar.make(view, view.getResources().getText(messageRes), 0).show();
               }
            }
            return;
         }
         case 4: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            DatePickerDate pickedDate = (DatePickerDate) value;
            int year = pickedDate.getYear();
            int month = pickedDate.getMonthOfYear();
            int day = pickedDate.getDayOfMonth();
            String tag = pickedDate.getTag();
            if (Preconditions.areEqual(tag, PickerTag.START_DATE.getValue())) {
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               DateOperations dateOperations = model.dateHolder;
               Date startDateUtc = model.severaData.getStartDateUtc();
               // The picked year, month and day go to withDateAndTime with the existing start
               // date, or now, as its base, and the result is written to severaData before the
               // text is rebuilt and setStartDate runs.
               Date startDate = dateOperations.withDateAndTime(year, month, day, startDateUtc == null ? new Date() : startDateUtc);
               model.severaData.setStartDateUtc(startDate);
               ObservableField startDateText = model.startDateText;
               String text = model.getStartDateText();
               startDateText.set(text);

               model.setStartDate(startDate);
            } else if (Preconditions.areEqual(tag, PickerTag.END_DATE.getValue())) {
               SeveraMetadataViewModel model = metadataFragment.getViewModel();
               Date endDateUtc = model.severaData.getEndDateUtc();
               // With an end date the picked day is merged into it; without one, or if that gives
               // null, createDate builds the date from year, month and day alone, taking nothing
               // from the start date.
               if (endDateUtc != null) {
                  date = model.dateHolder.withDateAndTime(year, month, day, endDateUtc);
               }

               if (date == null) {
                  date = model.dateHolder.createDate(year, month, day);
               }

               model.severaData.setEndDateUtc(date);
               model.endDateText.set(model.getEndDateText());
               model.setEndDate(date);
            }
            return;
         }
         default: {
            SeveraMetadataFragment metadataFragment = this.fragment;
            List cases = (List) value;
            SeveraMetadataViewModel model = metadataFragment.getViewModel();
            // The cases are stored before hasCaseName and the case text are recomputed; the
            // SaveEvent branch also needs this list to be non-null.
            model.customData.cases = cases;
            model.getHasCaseName().set(model.hasCaseName());
            SeveraMetadataViewModel refreshedModel = metadataFragment.getViewModel();
            ObservableField caseText = refreshedModel.getCaseText();
            String text = refreshedModel.formatCaseText();
            caseText.set(text);
            return;
         }
      }
   }

   /**
    * The index is fixed for the life of the instance.
    */
   public SeveraObserver(SeveraMetadataFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }
}
