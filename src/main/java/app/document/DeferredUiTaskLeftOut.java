package app.document;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The materialdatetimepicker lambda that R8 merged into DeferredUiTask: DayPickerView's post that
 * scrolls to a month and tells its page listener. It reads the library's private members, and
 * the library holds this lambda itself, so this file stays out of the build; the DeferredUiTask in
 * DeferredUiTask.java keeps the app's two tasks.
 */
final class DeferredUiTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DeferredUiTask(com.wdullaer.materialdatetimepicker.date.d_2 dayPickerView, int position) {
        kind = 2;
        this.target = dayPickerView;
        value = position;
    }

    @Override
    public final void run() {
        switch(kind) {
            default ->{
                com.wdullaer.materialdatetimepicker.date.d_2 dayPickerView = (com.wdullaer.materialdatetimepicker.date.d_2)this.target;
                int monthPosition = value;
                int weekPeek = com.wdullaer.materialdatetimepicker.date.d_2.R0;
                // The position and a zero offset are written to the layout manager before v0() is
                // called. The pending-state field is reset only when it exists.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)dayPickerView.getLayoutManager();
                linearLayoutManager.x = monthPosition;
                linearLayoutManager.y = 0;
                LinearLayoutManager.d_2 pendingState = linearLayoutManager.z;
                if (pendingState != null) {
                    pendingState.m = -1;
                }
                linearLayoutManager.v0();
                dayPickerView.G0(dayPickerView.M0);
                com.wdullaer.materialdatetimepicker.date.d_2.a_2 pageListener = dayPickerView.P0;
                // The page listener is told the new position only when one is set.
                if (pageListener != null) {
                    ((com.wdullaer.materialdatetimepicker.date.c_2)pageListener).a(monthPosition);
                }
            }
        }
    }
}
