/*
 * Reacts to LiveData events for MainAppActivity, with kind choosing the branch. Kind 0 stores a
 * selected menu item and refreshes the bar. Kind 1 schedules a metadata sync when the event
 * carries true. Any other kind handles a company choice: it derives an identification from the
 * integration setting and switches only if that differs from the current user value. A switch
 * saves the identification, updates the menu adapter, refreshes view model data and schedules a
 * sync.
 */
package app.main.inject;

import com.torrinex.blue.background.scheduler.jobs.JobType;
import com.torrinex.blue.domain.company.Company;
import com.torrinex.blue.main.MainAppActivity;
import com.torrinex.blue.main.MainAppViewModel;

import java.util.Objects;

import app.analytics.UiEvent;
import app.company.ui.CompanyListAdapter;
import app.common.UniqueEvent;
import integration.data.Integration;
import app.mainmenu.MainMenuLoader;

import scheduling.BackgroundJobScheduler;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class MainAppObserver
    implements
    Observer {

    /**
     * Fixed at construction; every value other than 0 and 1 takes the company branch.
     */
    public final int kind;
    public final MainAppActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                MainAppActivity activity = this.activity;
                UniqueEvent event = (UniqueEvent) obj;
                int defaultMode = MainAppActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event value must be a Number; for example an Integer 3 becomes selectedItem
                // 3 before the bar redraws.
                activity.getViewModel().selectedItem =
                    (((Number) event.getValue()).intValue());
                activity.getMainBarController().refresh();
                break;
            }
            case 1: {
                MainAppActivity activity = this.activity;
                UniqueEvent event = (UniqueEvent) obj;
                int defaultMode = MainAppActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only true schedules a job; false falls through to the break with nothing done.
                if (((Boolean) event.getValue()).booleanValue()) {
                    // Reads the activity's scheduler field directly, so it must be assigned by the
                    // time the event arrives.
                    BackgroundJobScheduler jobScheduler = activity.mJobScheduler;
                    if (jobScheduler != null) {
                        jobScheduler.schedule(JobType.METADATA_SYNC_JOB);
                        break;
                    } else {
                        // A missing scheduler ends this path in an exception: if Intrinsics.p returns,
                        // throw null raises a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("mJobScheduler");
                        throw null;
                    }
                }
                break;
            }
            default: {
                MainAppActivity activity = this.activity;
                UniqueEvent event = (UniqueEvent) obj;
                int defaultMode = MainAppActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event must hold a Company, and the null checks fail fast on a missing view
                // model or company.
                Company company = (Company) event.getValue();
                MainAppViewModel model = activity.getViewModel();
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(company, "company");

                // Under the ALREDEX integration a company is identified by its display name,
                // otherwise by its company id. The same rule chooses which stored value is
                // compared below.
                String companyDisplayName;
                if (model.preferences.getIntegration() ==
                    Integration.ALREDEX) {
                    companyDisplayName = company.getCompanyDisplayName();
                } else {
                    // Here the identification is the company id; for example id "42" gives "42",
                    // which the rest of the branch compares and saves.
                    companyDisplayName = company.getCompanyId();
                }

                MainAppViewModel model1 = activity.getViewModel();
                Objects.requireNonNull(model1);
                Intrinsics.checkNotNullParameter(companyDisplayName, "companyIdentification");
                // result is true when the chosen identification differs from the stored user name
                // or user id, picked by the same integration rule. Equal values end the branch
                // with no change.
                boolean result;
                if (model1.preferences.getIntegration() ==
                    Integration.ALREDEX) {
                    result =
                        !Intrinsics.areEqual(model1.getUserNameProvider().getUserName(), companyDisplayName);
                } else {
                    result =
                        !Intrinsics.areEqual(model1.getUserIdProvider().getUserId(), companyDisplayName);
                }

                if (result) {
                    // The bar title always shows the display name, whichever identification is
                    // saved.
                    activity.setCompanyName(company.getCompanyDisplayName());
                    MainAppViewModel model2 = activity.getViewModel();
                    Objects.requireNonNull(model2);
                    model2.getConfiguration().saveCompanyIdentification(companyDisplayName);
                    model2.onCompanySwitched();
                    MainMenuLoader loader = activity.getMainMenuController();
                    Objects.requireNonNull(loader);
                    CompanyListAdapter adapter = loader.navigator;
                    Objects.requireNonNull(adapter);
                    // Under ALREDEX this holds the display name, otherwise the company id,
                    // matching what was saved above.
                    adapter.selectedCompanyId = companyDisplayName;
                    // notifies the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();

                    // These three refreshes run only on an actual switch, never when the chosen
                    // company matches.
                    activity.getViewModel().refreshCompany();
                    activity.getViewModel().refreshUser();
                    activity.getViewModel().refreshSettings();

                    // Scheduling also happens only on a switch. The analytics event is logged
                    // after schedule returns, and a null scheduler throws before anything is
                    // logged.
                    BackgroundJobScheduler jobScheduler = activity.mJobScheduler;
                    if (jobScheduler != null) {
                        jobScheduler.schedule(JobType.METADATA_SYNC_JOB);
                        activity.getLogger()
                            .handleEvent(new UiEvent.GenericEvent("switch_company"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJobScheduler");
                        throw null;
                    }
                }

                break;
            }
        }
    }

    /**
     * kind is stored as given; there is no range check, so any int is accepted.
     */
    public MainAppObserver(MainAppActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
