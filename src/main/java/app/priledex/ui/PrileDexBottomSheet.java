package app.priledex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.severa.tax.SeveraTaxesViewModel;

import javax.inject.Inject;

import app.databinding.RecyclerListBinding;
import app.tax.TaxAdapter;
import severa.SeveraAllowanceUseCase;

/**
 * The Severa taxes sheet: lists the VAT percentages of the company and hands the chosen one back to
 * the Severa form under SELECTED_SEVERA_TAX (see PrileDexObserver).
 */
public final class PrileDexBottomSheet extends InjectableFragment<RecyclerListBinding, SeveraTaxesViewModel> {

    /**
     * Read by PrileDexObserver before each callback; it carries no state.
     */
    public static final int classInit = 0;

    @Inject
    public TaxAdapter adapter;

    private SeveraTaxesViewModel viewModel;

    public TaxAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_bottom_sheet_severa_taxes;
    }

    @Override
    protected int getVariableId() {
        return 4;
    }

    @Override
    public SeveraTaxesViewModel getViewModel() {
        // Created through the Hilt factory of InjectableFragment and kept for the fragment's life.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SeveraTaxesViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The list is capped at the height the form passed in EXTRA_BOTTOM_SHEET_MAX_HEIGHT.
        applyMaxHeight(getBinding().container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        SeveraAllowanceUseCase taxes = getViewModel().getCustomCaseContext();
        taxes.getModel().observeTaxes(taxes.getClient().getStoredString(), taxes.getSettings().getSelectedCompanyId())
                .observe(getViewLifecycleOwner(), new PrileDexObserver(this, 0));
        adapter.getSelectionEvents().observe(getViewLifecycleOwner(), new PrileDexObserver(this, 1));
    }
}
