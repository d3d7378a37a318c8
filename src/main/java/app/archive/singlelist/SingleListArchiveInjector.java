/*
 * Waits for the activity's context and then performs its one-time member injection through the
 * generated component.
 */
package app.archive.singlelist;

import android.content.Context;

import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class SingleListArchiveInjector implements OnContextAvailableListener {
    public final SingleListArchiveBaseActivity activity;

    public SingleListArchiveInjector(SingleListArchiveBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        SingleListArchiveBaseActivity activity = this.activity;
        // The flag on the activity makes later callbacks a no-op. The cast to
        // SingleListArchiveActivity throws ClassCastException for any other subclass.
        if (!activity.injected) {
            activity.injected = true;
            ((SingleListArchiveComponent) activity.generatedComponent()).inject((SingleListArchiveActivity) activity);
        }
    }
}
