/*
 * Click listener for the buttons of a TimePickerDialog, with kind choosing the action. Kinds 0 to
 * 2 pass the matching index to U0 and then call Z0. Kind 3 reports the chosen hours, minutes and
 * seconds from L0 to the listener y0, and kind 4 cancels the dialog. Every other kind toggles the
 * AM/PM value.
 */
package time.picker;

import android.app.Dialog;
import android.view.View;

import app.callbacks.CallbackAdapter;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * Click handlers for the time picker's buttons, chosen by kind.
 */
public final class PickerButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final TimePickerDialog fragment;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int defaultAmOrPm = 1;
        switch (kind) {
            case 0:
                TimePickerDialog fragment = this.fragment;
                int y1 = TimePickerDialog.y1;
                // Kinds 0, 1 and 2 differ only in the first argument, 0, 1 or 2; the three flags
                // stay the same.
                fragment.U0(0, true, false, true);
                fragment.Z0();
                return;
            case 1:
                TimePickerDialog fragment2 = this.fragment;
                int y12 = TimePickerDialog.y1;
                fragment2.U0(1, true, false, true);
                fragment2.Z0();
                return;
            case 2:
                TimePickerDialog fragment3 = this.fragment;
                int y13 = TimePickerDialog.y1;
                fragment3.U0(2, true, false, true);
                fragment3.Z0();
                return;
            case 3:
                TimePickerDialog fragment4 = this.fragment;
                // Calls L0(false) only when n1 is set and R0 returns true; otherwise it calls Z0.
                if (fragment4.n1 && fragment4.R0()) {
                    fragment4.L0(false);
                } else {
                    fragment4.Z0();
                }
                TimePickerDialog.d_2 listener = fragment4.y0;
                // With no listener the time is not reported, but D0(false, false) still runs.
                if (listener != null) {
                    ((CallbackAdapter) listener).d(fragment4, fragment4.L0.getHours(), fragment4.L0.getMinutes(), fragment4.L0.getSeconds());
                }
                fragment4.D0(false, false);
                return;
            case 4:
                TimePickerDialog fragment5 = this.fragment;
                int y14 = TimePickerDialog.y1;
                fragment5.Z0();
                // The dialog is cancelled only if t0 is set; Z0 runs either way.
                Dialog dialog = fragment5.t0;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            default:
                TimePickerDialog fragment6 = this.fragment;
                // Does nothing when i1.u() or i1.t() returns true.
                if (!fragment6.i1.u() && !fragment6.i1.t()) {
                    fragment6.Z0();
                    int isCurrentlyAmOrPm = fragment6.L0.getIsCurrentlyAmOrPm();
                    // Toggles the value: 0 becomes 1 through defaultAmOrPm, 1 becomes 0, and any
                    // other value, for example 2, stays 2.
                    int newAmOrPm = isCurrentlyAmOrPm != 0 ? isCurrentlyAmOrPm == 1 ? 0 : isCurrentlyAmOrPm : defaultAmOrPm;
                    fragment6.L0.setAmOrPm(newAmOrPm);
                    return;
                }
                return;
        }
    }

    public PickerButtonClickListener(TimePickerDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
