package app.push;

import callbacks.TaskCallback;
import checks.NullChecks;
import tasks.CompletionListener;
import tasks.PendingTask;

public final class TaskCompleteListener implements CompletionListener {
    // Selects which of the two call sites this listener serves.
    public final int variant;
    public final TaskCallback callback;

    public TaskCompleteListener(TaskCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Variant 0 checks only the callback; any other value also requires task to be non-null.
        int i = this.variant;
        TaskCallback callback = this.callback;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter(callback, "$callback");
                if (task.isSuccessful()) {
                    callback.invoke(task.getResult());
                } else {
                    // A failed task passes null, so the callback has to accept a null result.
                    callback.invoke(null);
                }
                break;
            default:
                NullChecks.checkNotNullParameter(callback, "$listener");
                NullChecks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    callback.invoke(task.getResult());
                } else {
                    callback.invoke(null);
                }
                break;
        }
    }
}
