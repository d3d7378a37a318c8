/*
 * Reacts to LiveData values from the expense-type screen, with kind choosing which of three
 * handlers runs. Kind 0 returns the chosen type's code to the caller as a fragment result and then
 * changes the bottom-sheet state. Kind 1 reloads the adapter's sections from a new list and
 * scrolls to the first matching type. Every other kind handles search events: it changes the sheet
 * state for an empty search, or filters the adapter by the searched text.
 */
package app.expense.type;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.UniqueEvent;

import app.databinding.ExpenseTypesBinding;

import app.expensetype.list.ExpenseTypeAdapter;

import app.ui.fragment.FragmentResults;

import com.torrinex.blue.domain.integration.expense.model.ExpenseType;

import androidx.fragment.app.FragmentKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


public final class ExpenseTypeObserver implements Observer {
    public final ExpenseTypesFragment fragment;
    /**
     * Fixed at construction. 0 and 1 select the first two handlers, and every other value selects
     * the search handler.
     */
    public final int kind;

    public ExpenseTypeObserver(ExpenseTypesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                ExpenseTypesFragment fragment = this.fragment;
                ExpenseType expenseType = (ExpenseType) t;
                int defaultValue = ExpenseTypesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(expenseType, "expenseType");
                Bundle bundle = new Bundle();

                // The bundle is published under the key from FragmentResults.getResultCode, so the
                // result listener registered for that key reads the code under
                // SELECTED_EXPENSE_TYPE_CODE.
                bundle.putString("SELECTED_EXPENSE_TYPE_CODE", expenseType.getCode());
                FragmentKt.setFragmentResult(fragment, FragmentResults.getResultCode(fragment), bundle);
                fragment.setBottomSheetState(5);
                break;
            }
            case 1: {
                ExpenseTypesFragment fragment = this.fragment;
                List expenseTypes = (List) t;
                int defaultValue = ExpenseTypesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(expenseTypes, "expenseTypes");
                ExpenseTypeAdapter adapter = fragment.getExpenseTypeAdapter();
                // Sections are rebuilt from the searcher's options and visible count before
                // notifyDataSetChanged. This way, the item count read below already reflects the
                // new list.
                adapter.getDataSource().updateSections(adapter.getSearcher().buildOptions(expenseTypes), adapter.getSearcher().getVisibleCount());
                adapter.notifyDataSetChanged();
                ExpenseTypeAdapter highlightAdapter = fragment.getExpenseTypeAdapter();
                int count = highlightAdapter.getItemCount();
                // Scroll to the first selected expense type that is not the empty value
                int position = 0;
                // The position stays 0 when the list is empty or nothing qualifies. Example: with
                // three rows, where row 0 is the empty value, row 1 does not match and row 2
                // matches, the loop checks 0, 1 and 2, then scrolls to 2.
                if (count > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        ExpenseType type = highlightAdapter.getDataSource().getItemValue(index, ExpenseType.class);
                        // Null rows are skipped, as are empty-value rows and types the searcher
                        // does not match.
                        if (type != null && !type.isEmptyValue() && highlightAdapter.getSearcher().matchesCode(type)) {
                            position = index;
                            break;
                        }
                        if (next >= count) {
                            break;
                        }
                        index = next;
                    }
                }
                RecyclerView recyclerView = ((ExpenseTypesBinding) fragment.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listViewExpenseType");
                recyclerView.scrollToPosition(position);
                break;
            }
            default: {
                ExpenseTypesFragment fragment = this.fragment;
                UniqueEvent uniqueEvent = (UniqueEvent) t;
                int defaultValue = ExpenseTypesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event's value must be one of the two SearchState cases. Anything else,
                // including null, fails both checks and throws NoWhenBranchMatchedException.
                SearchState searchState = (SearchState) uniqueEvent.getValue();
                if (Intrinsics.areEqual(searchState, SearchState.EmptySearch.INSTANCE)) {
                    fragment.setBottomSheetState(3);
                } else {
                    if (!(searchState instanceof SearchState.Searched)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each search builds a new ExpenseTypeFilter from the adapter and runs it with
                    // the searched text.
                    fragment.getExpenseTypeAdapter().new ExpenseTypeFilter().filter(((SearchState.Searched) searchState).searchValue);
                }
            }
        }
    }
}
