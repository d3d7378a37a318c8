/*
 * Shared observer for the expense-currency bottom sheet, with its behaviour picked by kind. Kind 0
 * receives the currency list, reloads the adapter's sections and scrolls the RecyclerView to the
 * first selected currency. Kind 1 receives the chosen currency, posts its GUID as a fragment
 * result and hides the sheet. Any other kind receives a search event: a cleared search expands the
 * sheet, while a search filters the adapter by the typed text.
 */
package app.expense2;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;

import app.common.UniqueEvent;

import app.databinding.ExpenseCurrenciesBindingBase;

import app.expense.currency.CurrencyAdapter;

import app.ui.fragment.FragmentResults;

import base.fragment.BaseBottomSheetFragment;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ExpenseCurrencyObserver implements Observer {

    /**
     * 0 and 1 select their own branches; every other value goes to the search-event branch.
     */
    public final int kind;
    public final ExpenseCurrenciesBottomSheet fragment;


    public ExpenseCurrencyObserver(ExpenseCurrenciesBottomSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                ExpenseCurrenciesBottomSheet fragmentZero = fragment;
                List<ExpenseCurrency> currencies = (List<ExpenseCurrency>) object;
                int defaultPosition = ExpenseCurrenciesBottomSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragmentZero, "this$0");
                Intrinsics.checkNotNullParameter(currencies, "expenseCurrencies");
                CurrencyAdapter adapter = fragmentZero.getExpenseCurrencyAdapter();
                // prepareItems turns the raw list into sectioned items, which replace the
                // adapter's contents along with the matcher's selected index. notifyDataSetChanged
                // then redraws every row because the whole list changed.
                adapter.getCurrencyList().updateSections(adapter.getCurrencyMatcher().prepareItems(currencies), adapter.getCurrencyMatcher().getSelectedIndex());
                adapter.notifyDataSetChanged();
                CurrencyAdapter currencyAdapter = fragmentZero.getExpenseCurrencyAdapter();
                int currencyCount = currencyAdapter.getItemCount();
                int selectedPosition = 0;
                // Linear scan for the first row holding a non-empty, selected currency. With 5
                // rows and the selection at index 3, indexes 0 to 3 are checked and
                // selectedPosition becomes 3. With no match or no rows, it stays 0 and the list
                // scrolls to the top.
                if (currencyCount > 0) {
                    int index = 0;
                    while (true) {
                        int _lastIndex = currencyCount - 1;
                        int _currencyItemIndex = index + 1;
                        // Rows with no ExpenseCurrency value come back null and are skipped by the
                        // check below.
                        ExpenseCurrency currencyItem = currencyAdapter.getCurrencyList().getItemValue(index, ExpenseCurrency.class);
                        if (currencyItem != null &&
                                !currencyItem.isEmptyValue() &&
                                currencyAdapter.getCurrencyMatcher().isSelected(currencyItem)) {
                            selectedPosition = index;  // Where to scroll to
                            break;
                        }
                        // Ends the scan after the last index, count - 1, has been checked without
                        // a match.
                        if (_currencyItemIndex >= _lastIndex + 1) {
                            break;
                        }
                        index = _currencyItemIndex;
                    }
                }
                RecyclerView listViewExpenseCurrency = ((ExpenseCurrenciesBindingBase) fragmentZero.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(listViewExpenseCurrency, "binding.listViewExpenseCurrency");
                listViewExpenseCurrency.scrollToPosition(selectedPosition);
                return;
            }
            case 1: {
                BaseBottomSheetFragment bottomSheetFragment = fragment;
                ExpenseCurrency expenseCurrency = (ExpenseCurrency) object;
                int defaultPosition2 = ExpenseCurrenciesBottomSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
                Intrinsics.checkNotNullParameter(expenseCurrency, "expenseCurrency");
                Bundle dataBundle = new Bundle();
                // The receiver reads the GUID under this key, using the result code that
                // FragmentResults gives for this fragment.
                dataBundle.putString("SELECTED_EXPENSE_CURRENCY_GUID",
                        expenseCurrency.getGuid());
                FragmentKt.setFragmentResult(bottomSheetFragment, FragmentResults.getResultCode(bottomSheetFragment), dataBundle);
                // Hiding the sheet after posting the result closes the picker once a currency is
                // chosen.
                bottomSheetFragment.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            default: {
                ExpenseCurrenciesBottomSheet fragmentThree = fragment;
                UniqueEvent event = (UniqueEvent) object;
                int defaultPosition3 = ExpenseCurrenciesBottomSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragmentThree, "this$0");
                SearchState state = (SearchState) event.getValue();
                // Clearing the search re-expands the sheet to show the full list again.
                if (Intrinsics.areEqual(state, SearchState.Cleared.INSTANCE)) {
                    fragmentThree.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // Any state other than Cleared or Searched, including null, ends in
                    // NoWhenBranchMatchedException.
                    if (!(state instanceof SearchState.Searched)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CurrencyAdapter adapter = fragmentThree.getExpenseCurrencyAdapter();
                    // A new CurrencyFilter is made on each search and runs the adapter's filtering
                    // with the entered text.
                    adapter.new CurrencyFilter().filter(((SearchState.Searched) state).searchValue);
                }
                return;
            }
        }
    }
}
