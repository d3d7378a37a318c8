/*
 * Opens AboutActivity, clicks the licence button and checks that content_holder holds a
 * LicensesFragment. The fragment's first child must show the licenses_text string. Back is then
 * pressed through the OnBackPressedDispatcher, and AboutFragment must return to content_holder.
 * The looper is idled after each step because fragment transactions run later on the main thread.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.about.AboutFragment;
import app.licenses.LicensesFragment;

/** J64: About's Licenses button shows the open-source licences over the About screen; back returns to About. */
@RunWith(RobolectricTestRunner.class)
public class J64LicensesTest {

    @Test
    public void licensesButtonShowsTheLicencesAndBackReturns() {
        try (ActivityScenario<AboutActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), AboutActivity.class))) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> a.findViewById(R.id.licence_btn).performClick());
            // Without this idle the click's fragment transaction would not have run, and
            // findFragmentById would still return the earlier fragment.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                assertTrue(String.valueOf(shown), shown instanceof LicensesFragment);
                // The text is taken as child 0 of the fragment's root view, so that root must be a
                // ViewGroup.
                TextView text = (TextView) ((ViewGroup) shown.requireView()).getChildAt(0);
                assertEquals(a.getString(R.string.licenses_text), text.getText().toString());
                // The result of back is read only after the next idle, when the popped transaction
                // has run.
                a.getOnBackPressedDispatcher().onBackPressed();
            });
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> assertTrue(a.getSupportFragmentManager()
                    .findFragmentById(R.id.content_holder) instanceof AboutFragment));
        }
    }
}
