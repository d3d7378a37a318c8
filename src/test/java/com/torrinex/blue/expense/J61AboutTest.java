/*
 * Launches AboutActivity with no backend and checks one screen. The first child of the column that
 * holds the terms button must show text beginning with the package's versionName. Clicking the
 * terms button and then the feedback button must each record a start of the expected activity
 * class.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.about.AboutActivity;
import com.torrinex.blue.terms.ServiceTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J61: the drawer's About entry opens AboutActivity, which shows the version and opens the terms and feedback. */
@RunWith(RobolectricTestRunner.class)
public class J61AboutTest {

    @Test
    public void aboutShowsTheVersionAndOpensTermsAndFeedback() throws Exception {
        ExpenseApplication app = TestApp.app();
        // The expected version is read from the package manager, so the check follows whatever
        // versionName the build sets.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        try (ActivityScenario<AboutActivity> scenario = ActivityScenario.launch(new Intent(app, AboutActivity.class))) {
            // Runs the main looper's queued tasks so layout and posted work finish before any view
            // is read.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                // The version line stands first, above the buttons.
                ViewGroup column = (ViewGroup) a.findViewById(R.id.terms_btn).getParent();
                // The version line is found by position: child 0 of the terms button's parent, not
                // by id.
                String shown = ((TextView) column.getChildAt(0)).getText().toString();
                assertTrue(shown, shown.startsWith(version));

                // Each click is checked at once, because getNextStartedActivity takes the oldest
                // recorded start and removes it.
                a.findViewById(R.id.terms_btn).performClick();
                assertEquals(ServiceTermsActivity.class.getName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
                a.findViewById(R.id.feedback_privacy).performClick();
                assertEquals("com.torrinex.blue.feedback.FeedBackActivity",
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            });
        }
    }
}
