/*
 * Builds a SmartScanBoxLayout by hand with one BoxEditText child, then checks the label colour and
 * the field text as a smart-scan value is set and cleared, and checks that input holding an emoji
 * is emptied. The test reads the label as child 0 after adding the field, so the layout's own
 * label must sit ahead of any added view.
 */
package com.torrinex.blue.ui.custom.box;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The boxes of the document forms: the smart-scan value fills the field, the label follows it, emoji are refused. */
@RunWith(RobolectricTestRunner.class)
public class BoxLayoutTest {

    @Test
    public void smartScanValueFillsTheFieldAndTurnsTheLabelBlue() {
        Context context = ApplicationProvider.getApplicationContext();
        // The theme is set before the views are constructed, so the theme attributes they read
        // while being built resolve.
        context.setTheme(R.style.AppTheme);
        SmartScanBoxLayout box = new SmartScanBoxLayout(context, null);
        BoxEditText field = new BoxEditText(context, null);
        box.addView(field);
        TextView label = (TextView) box.getChildAt(0);
        int grey = ContextCompat.getColor(context, R.color.details_window_box_label_disabled_color);
        int blue = ContextCompat.getColor(context, R.color.nc_blue);
        // Before any value is set, the label shows the disabled grey.
        assertEquals(grey, label.getCurrentTextColor());

        box.setSmartScanValue("12,50");
        // Draining the main looper runs any work that setSmartScanValue posted before the label
        // colour is compared.
        ShadowLooper.idleMainLooper();
        assertEquals("12,50", field.getText().toString());
        assertEquals(blue, label.getCurrentTextColor());

        // A null value clears the field to an empty string rather than leaving "12,50" in place.
        box.setSmartScanValue(null);
        assertEquals("", field.getText().toString());

        // The field drops input that holds an emoji, whole.
        field.setText("ab\uD83D\uDE00");
        assertEquals("", field.getText().toString());
    }
}
