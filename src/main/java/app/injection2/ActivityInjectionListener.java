/*
 * Runs member injection for the activity once its context is available, and uses the activity's
 * injected flag so that later context callbacks do nothing.
 */
package app.injection2;

import android.content.Context;

import com.torrinex.blue.metadata.MetadataActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectionListener implements OnContextAvailableListener {

    // region - VARS
    public final InjectableActivity activity;
    // endregion

    // region - CONSTRUCTORS
    public ActivityInjectionListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }
    // endregion

    // region - PUBLIC METHODS
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeat call skips injection. The generated
        // component must be a MetadataActivityInjector and the activity a MetadataActivity, or the
        // casts throw.
        if (!activity.injected) {
            activity.injected = true;

            ((MetadataActivityInjector) activity.generatedComponent()).injectActivity((MetadataActivity) activity);
        }
    }
    // endregion
}
