/*
 * Adapts a Google Play services Task to a Kotlin one-argument callback: a successful task passes
 * its result, any other outcome passes null.
 */
package app.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteListener implements OnCompleteListener {
    // Selects which of the two call sites this listener serves.
    public final int variant;
    public final Function1 callback;

    public TaskCompleteListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.variant;
        Function1 callback = this.callback;
        // Variant 0 takes the first case and any other value the default; both forward the same
        // way, and only the default also checks that task is non-null.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // isSuccessful is false for a failed or cancelled task, so the callback must
                // accept null.
                if (task.isSuccessful()) {
                    callback.invoke(task.getResult());
                } else {
                    callback.invoke(null);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$listener");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    callback.invoke(task.getResult());
                } else {
                    callback.invoke(null);
                }
                break;
        }
    }
}
