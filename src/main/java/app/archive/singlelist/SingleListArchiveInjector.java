package app.archive.singlelist;

import android.content.Context;

import b.b_2;

import com.torrinex.blue.archive.singlelist.SingleListArchiveActivity;

/**
 * Runs once per activity: the injected flag turns later calls into no-ops, so members are injected
 * a single time.
 */
public class SingleListArchiveInjector implements b_2 {
    public final SingleListArchiveBaseActivity activity;

    public SingleListArchiveInjector(SingleListArchiveBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        SingleListArchiveBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SingleListArchiveComponent) activity.f()).inject((SingleListArchiveActivity) activity);
        }
    }
}
