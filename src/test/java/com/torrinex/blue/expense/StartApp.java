/*
 * Starts the app from its manifest's launcher intent and follows the activities it starts, up to
 * five. Each one is built and set up through Robolectric and the main looper is idled. The next
 * start recorded by the application's shadow then becomes the next screen. The last screen's decor
 * view is drawn into a bitmap under native graphics mode, saved as a PNG, and its visible texts
 * are printed. The backend is stopped in finally even if a screen fails.
 */
package com.torrinex.blue.expense;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendStandIn;

/**
 * The README's start command (not a test; surefire leaves it out unless asked for by name): starts the app from its
 * manifest's launcher intent through the Application, against the backend stand-in, follows the screens it starts,
 * saves a PNG of the last one to target/start-screen.png and prints that screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = TestApp.startWithBackend();
        try {
            ExpenseApplication app = TestApp.app();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity shown = null;
            // The walk ends when a screen starts nothing or after five screens, so activities that
            // keep starting each other cannot loop forever. shown is left as the last one built.
            for (int screens = 0; intent != null && screens < 5; screens++) {
                System.out.println("Started: " + intent.getComponent().getClassName());
                // The class is loaded from the recorded component name. asSubclass throws
                // ClassCastException if that class does not extend Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                ShadowLooper.idleMainLooper();
                shown = controller.get();
                intent = shadowOf(app).getNextStartedActivity();
            }
            View root = shown.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which setup() and the idle above
            // produced.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                // Quality 100 has no effect on PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + shown.getClass().getName() + " (saved to target/start-screen.png)");
            printTexts(root);
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. Empty texts are not printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
