/*
 * Performs the one-time member injection of a MainAppActivity from the component its base activity
 * builds.
 */
package app.main.inject;

import android.content.Context;

import com.torrinex.blue.main.MainAppActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class MainAppInjectCallback implements OnContextAvailableListener {

    public final MainAppBaseActivity activity;

    public MainAppInjectCallback(MainAppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the call, so a repeated callback skips injection. The casts
            // throw ClassCastException if the component or the activity has another type.
            activity.injected = true;
            ((MainAppInjectEntryPoint) activity.generatedComponent())
                .inject((MainAppActivity) activity);
        }
    }
}
