package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import backend.BackendStandIn;
import cameraui.CameraFragment;

/** J24: the camera home's gallery button opens the picker; the picked image is cached and previewed as a shot is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J24GalleryImportTest {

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
    public void aPickedImageIsCachedAndPreviewed() throws Exception {
        J22CaptureTest.pointCameraAtPicture();
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap photo = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(TestApp.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                a.invalidateOptionsMenu();
                ShadowLooper.idleMainLooper();
                CameraFragment camera = (CameraFragment) a.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
                ((android.view.View) camera.getGalleryIcon().getParent()).performClick();
                ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
                assertNotNull(picker);
                assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
                // The picker hands back the picked document as the system does.
                shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setDataAndType(picked, "image/jpeg"));
            });
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                assertTrue(String.valueOf(shown), shown instanceof app.base.fragment.PreviewFragment);
            });
            assertTrue(TestApp.component().documentCache().get().getContent().length > 0);
        }
    }
}
