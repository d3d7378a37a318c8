/*
 * Runs once a context is available and injects a HiltZenneraPayloadsActivity through its generated
 * ZenneraPayloadsComponent, guarded by the activity's injected flag.
 */
package app.ui.zennera;

import android.content.Context;

import com.torrinex.blue.metadata.content.zennera.payloads.ZenneraPayloadsActivity;

/**
 * Registered by HiltZenneraPayloadsActivity's constructor; the cast below requires a
 * ZenneraPayloadsActivity.
 */
public class ZenneraPayloadsInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltZenneraPayloadsActivity activity;

    public ZenneraPayloadsInjector(HiltZenneraPayloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltZenneraPayloadsActivity activity = this.activity;
        // Setting the flag before inject means a second context callback returns without injecting
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((ZenneraPayloadsComponent) activity.generatedComponent()).inject((ZenneraPayloadsActivity) activity);
        }
    }
}
