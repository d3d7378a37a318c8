package app.document;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinex.blue.metadata.content.severa.cases.EvriLinActivity;

import intrinsics.Preconditions;

/**
 * A deferred UI action. kind records which constructor built it and decides how target and value
 * are read.
 */
public final class DeferredUiTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DeferredUiTask(View view, int height) {
        kind = 0;
        this.target = view;
        value = height;
    }

    public DeferredUiTask(ListView listView, int position) {
        kind = 1;
        this.target = listView;
        value = position;
    }

    public DeferredUiTask(com.wdullaer.materialdatetimepicker.date.d_2 dayPickerView, int position) {
        kind = 2;
        this.target = dayPickerView;
        value = position;
    }

    @Override
    public final void run() {
        switch(kind) {
            // kind 0: value becomes the view's layout height, and requestLayout is needed for the
            // new height to be applied.
            case 0 ->{
                View view = (View)this.target;
                int height = value;
                int offset = BottomSheetDetails.DEFAULT_OFFSET;
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
            // kind 1: value is the list position to select.
            case 1 ->{
                ListView listView = (ListView)this.target;
                int position = value;
                int initialIndex = EvriLinActivity.INITIAL_INDEX;
                Preconditions.checkNotNullParameter(listView, "$listView");
                listView.setSelection(position);
            }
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
