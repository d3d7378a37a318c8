/*
 * Performs the one-time member injection of an EvriLinActivity from its base activity's generated
 * component.
 */
package app.metadata.severa;

import android.content.Context;

import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
public class EvriLinInjectCallback implements OnContextAvailableListener {

    public final EvriLinBaseActivity activity;

    public EvriLinInjectCallback(EvriLinBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set first, so repeated callbacks skip. The casts throw
            // ClassCastException if the component or the activity has another type.
            activity.injected = true;
            ((EvriLinInjectEntryPoint) activity.generatedComponent())
                .inject((EvriLinActivity) activity);
        }
    }
}
