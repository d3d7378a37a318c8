/*
 * Checks the flash mode through the camera home's menu item in a launched main screen, reading the
 * mode from the component's flash store. Two clicks inside onActivity must give on, then off. The
 * last assertion sits outside the try block: closing the ActivityScenario destroys the main
 * screen, so it checks that the mode has gone back to auto.
 */
package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import camera3.FlashMode;
import cameraui.CameraFragment;

/**
 * J23: the camera menu's flash item cycles auto, on, off; the mode is kept while the main screen lives and goes back
 * to auto when the main screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class J23FlashModeTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.logIn(integration.data.Integration.ADMINISTRATION.getId(), "bo@example.com", "secret2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void flashItemCyclesTheModeUntilTheMainScreenCloses() {
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                // The options menu is rebuilt and the looper idled so that the camera fragment's
                // menu views exist before they are looked up.
                a.invalidateOptionsMenu();
                ShadowLooper.idleMainLooper();
                CameraFragment camera = (CameraFragment) a.getSupportFragmentManager()
                        .findFragmentByTag(CameraFragment.class.getName());
                // The click goes to the parent of the primary icon view, the view that holds the
                // menu item.
                View flashItem = (View) camera.getPrimaryIconView().getParent();
                flashItem.performClick();
                assertEquals(FlashMode.FLASH_MODE_ON, TestApp.component().flashStore().getFlashMode());
                flashItem.performClick();
                assertEquals(FlashMode.FLASH_MODE_OFF, TestApp.component().flashStore().getFlashMode());
            });
        }
        // This is reached after ActivityScenario.close has destroyed the main screen.
        assertEquals(FlashMode.FLASH_MODE_AUTO, TestApp.component().flashStore().getFlashMode());
    }
}
