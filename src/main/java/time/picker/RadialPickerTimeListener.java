/*
 * Holds a RadialPickerLayout and an int kind as a d_2.c_2 implementation, and declares no other
 * behaviour.
 */
package time.picker;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.d_2;

public final class RadialPickerTimeListener implements d_2.c_2 {
    public final int kind;
    public final RadialPickerLayout layout;

    public RadialPickerTimeListener(RadialPickerLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }
}
