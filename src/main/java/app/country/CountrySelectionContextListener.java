/*
 * Injects the country selection activity once its context becomes available. The activity's
 * injected flag makes repeated callbacks inject only once, and the activity must be a
 * CountrySelectionActivity for the cast to succeed.
 */
package app.country;

import android.content.Context;

import com.torrinex.blue.login.country.CountrySelectionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class CountrySelectionContextListener implements OnContextAvailableListener {

    public final InjectedActivity activity;

    public CountrySelectionContextListener(InjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((CountrySelectionEntryPoint) activity.generatedComponent()).inject(
                    (CountrySelectionActivity) activity);
        }
    }
}
