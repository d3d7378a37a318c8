package com.torrinex.blue.ui.custom.box;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.torrinex.blue.expense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The form boxes: the label is grey over an empty field and turns blue once the field holds text. */
@RunWith(RobolectricTestRunner.class)
public class BoxLayoutTest {

    @Test
    public void labelTurnsFromGreyToBlueWhenTheFieldGetsText() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(R.style.AppTheme);
        BoxLayout box = new BoxLayout(context, null);
        BoxEditText field = new BoxEditText(context, null);
        box.addView(field); // as inflation adds the box's field
        TextView label = (TextView) box.getChildAt(0);
        ShadowLooper.idleMainLooper();
        assertEquals(ContextCompat.getColor(context, R.color.details_window_box_label_disabled_color),
                label.getCurrentTextColor());

        field.setText("12.50");
        ShadowLooper.idleMainLooper();
        assertEquals(ContextCompat.getColor(context, R.color.nc_blue), label.getCurrentTextColor());
    }
}
