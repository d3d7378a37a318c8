/*
 * One LiveData observer type that serves two main-menu updates, chosen by kind. Kind 0 takes a
 * pair of company list and selected id, and refreshes the company list adapter in place. Any other
 * kind takes a selected company, and pushes its display name and a one-shot selection event into
 * the menu view model. Both branches act on the owning MainMenuLoader.
 */
package app.mainmenu;

import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.main.menu.MainAppMenuViewModel;

import app.company.ui.CompanyListAdapter;
import app.common.UniqueEvent;
import androidx.core.util.Pair;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class MenuObserver implements Observer {
    public final MainMenuLoader owner;
    /**
     * 0 selects the company-list branch. Every other value selects the single-company branch.
     */
    public final int kind;

    public MenuObserver(MainMenuLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0: {
                MainMenuLoader loader = this.owner;
                Pair companiesData = (Pair) obj;

                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(companiesData, "companiesData");
                List companies = (List) companiesData.first;
                String selectedCompanyId = (String) companiesData.second;

                // A pair that carries only one half is ignored, so the adapter keeps its old list
                // and selection until both halves arrive.
                if (companies != null && selectedCompanyId != null) {
                    CompanyListAdapter adapter = loader.navigator;
                    Objects.requireNonNull(adapter);
                    // Clears and refills the adapter's own list rather than replacing it, so the
                    // adapter keeps the same list object.
                    adapter.companies.clear();
                    adapter.companies.addAll(companies);
                    adapter.selectedCompanyId = selectedCompanyId;
                    // tell the list that its data changed
                    adapter.notifyDataSetChanged();
                }

                return;
            }
            default: {
                MainMenuLoader loader = this.owner;
                Company company = (Company) obj;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(company, "company");
                MainAppMenuViewModel viewModel = loader.viewModel;
                Objects.requireNonNull(viewModel);
                // postValue hands the values to the main thread, so this branch can run off the
                // main thread. The UniqueEvent wrapper marks the selection as an event to be
                // handled once.
                viewModel.getCompanyName().postValue(company.getCompanyDisplayName());
                viewModel.getCompanySelected().postValue(new UniqueEvent<>(company));
            }
        }

    }
}
