package com.torrinex.blue.expense;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.base.fragment.PreviewFragment;
import app.crop.CropFragment;
import app.databinding.CropBinding;
import backend.BackendStandIn;

/** J26: the preview's crop button opens the crop screen; confirming replaces the cached photo with the cropped one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J26CropTest {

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
    public void confirmedCropReplacesThePhoto() throws Exception {
        // The original JPEG bytes are kept to compare with the cache after the crop.
        byte[] shot = J22CaptureTest.pointCameraAtPicture();
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            J22CaptureTest.takePicture(scenario);
            scenario.onActivity(a -> ((PreviewFragment) a.getSupportFragmentManager()
                    .findFragmentById(R.id.content_holder)).getBinding().cropButton.performClick());
            // Lets the transaction to the crop screen run before content_holder is read.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                Fragment crop = a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                assertTrue(String.valueOf(crop), crop instanceof CropFragment);
                ((CropBinding) ((CropFragment) crop).getBinding()).confirmButton.performClick();
            });
            // Lets the confirm's work run before the cache is read.
            ShadowLooper.idleMainLooper();
            byte[] cached = TestApp.component().documentCache().get().getContent();
            // Only a difference is asserted: a crop that left the bytes unchanged would fail, and
            // the new size is not checked.
            assertFalse(Arrays.equals(shot, cached));
            // After confirming, the preview must be back in content_holder.
            scenario.onActivity(a -> assertTrue(
                    a.getSupportFragmentManager().findFragmentById(R.id.content_holder) instanceof PreviewFragment));
        }
    }
}
