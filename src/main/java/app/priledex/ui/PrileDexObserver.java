/*
 * One observer serves two streams of PrileDexBottomSheet. With eventType 0 it refills the
 * TaxAdapter from a loaded list and scrolls to the selected rate. With any other value it turns a
 * chosen Percentage into a fragment result and then sets the sheet state.
 */
package app.priledex.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;

import app.ui.fragment.FragmentResults;

import app.databinding.RecyclerListBinding;

import app.model.Percentage;

import app.tax.TaxAdapter;

import androidx.fragment.app.FragmentKt;

import base.fragment.BaseBottomSheetFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrileDexObserver implements Observer {
    public final int eventType;
    public final PrileDexBottomSheet fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0:
                // Taxes were loaded; an empty choice is put first and the selection is scrolled to
                PrileDexBottomSheet prileDexBottomSheet = this.fragment;
                List list = (List) obj;
                int initFlag = PrileDexBottomSheet.classInit;
                Intrinsics.checkParameterIsNotNull(prileDexBottomSheet, "this$0");
                Intrinsics.checkParameterIsNotNull(list, "severaTaxes");
                TaxAdapter taxAdapter = prileDexBottomSheet.getAdapter();
                Double selectedRate = prileDexBottomSheet.getViewModel().getSelectedTax();
                // The list is rebuilt from scratch: a Percentage with value -1.0 and the
                // nothing-chosen text goes at index 0, followed by the loaded entries. A list of 3
                // taxes therefore shows 4 rows.
                taxAdapter.taxes.clear();
                List<Percentage> list2 = taxAdapter.taxes;
                String string = taxAdapter.listener.getString(R.string.torrinex_blue_spinner_nothing_chosen);
                Intrinsics.checkParameterIsNotNull(string, "emptyValueText");
                list2.add(new Percentage(-1.0d, string));
                taxAdapter.taxes.addAll(list);
                taxAdapter.notifyDataSetChanged();
                // With no tax selected in the view model, the placeholder's -1.0 becomes the
                // selected rate, so row 0 is the one scrolled to.
                if (selectedRate == null) {
                    taxAdapter.setSelectedRate(taxAdapter.taxes.get(0).value);
                } else {
                    taxAdapter.setSelectedRate(selectedRate);
                }
                // This runs after setSelectedRate, so the position found matches the rate just
                // set.
                int findSelectedPosition = prileDexBottomSheet.getAdapter().findSelectedPosition();
                RecyclerView recyclerView = ((RecyclerListBinding) prileDexBottomSheet.getBinding()).recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.taxesList");
                recyclerView.scrollToPosition(findSelectedPosition);
                return;
            default:
                // A tax was chosen; a negative value means no tax is passed back
                BaseBottomSheetFragment prileDexBottomSheet2 = this.fragment;
                Percentage percentage = (Percentage) obj;
                int initFlag2 = PrileDexBottomSheet.classInit;
                Intrinsics.checkParameterIsNotNull(prileDexBottomSheet2, "this$0");
                Intrinsics.checkParameterIsNotNull(percentage, "prileDex");
                Bundle bundle = new Bundle();
                // Because the comparison is negated, the placeholder's -1.0 leaves the bundle
                // empty, while 0.0 or any positive rate is stored under SELECTED_SEVERA_TAX.
                if (!(percentage.value < 0.0d)) {
                    bundle.putDouble("SELECTED_SEVERA_TAX", percentage.value);
                }
                // The result goes out under the code FragmentResults.getResultCode gives for this
                // fragment, and only then is the sheet state set to 5.
                FragmentKt.setFragmentResult(prileDexBottomSheet2, FragmentResults.getResultCode(prileDexBottomSheet2), bundle);
                prileDexBottomSheet2.setBottomSheetState(5);
                return;
        }
    }

    /**
     * eventType picks the branch in onChanged: 0 for the tax list, and any other value for a
     * chosen tax.
     */
    public PrileDexObserver(PrileDexBottomSheet prileDexBottomSheet, int i) {
        this.eventType = i;
        this.fragment = prileDexBottomSheet;
    }
}
