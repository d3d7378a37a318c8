/*
 * Once a context exists, injects a HiltBaseActivity as a RemoveCompanyActivity through its
 * RemoveCompanyComponent.
 */
package company.description;

import android.content.Context;

import com.torrinex.blue.companies.remove.RemoveCompanyActivity;

public class RemoveCompanyInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public RemoveCompanyInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before inject runs, so later context callbacks are skipped.
        if (!activity.injected) {
            activity.injected = true;
            ((RemoveCompanyComponent) activity.generatedComponent()).inject((RemoveCompanyActivity) activity);
        }
    }
}
