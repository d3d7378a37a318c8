package com.torrinex.blue.expense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.torrinex.blue.main.MainAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.base.fragment.PreviewFragment;
import app.bottomslide.DocumentViewerFragment;
import backend.BackendStandIn;
import cameraui.CameraFragment;

/**
 * J22: the main screen's camera home (CameraFragment) takes a picture with the camera (the stand-in, whose picture is
 * a file): the JPEG is cached, the interpretation is asked for (POST interpret) and the preview is shown over the
 * camera; a capture sent from the form returns to the camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J22CaptureTest {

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
    public void shotIsCachedAndPreviewed() throws Exception {
        byte[] jpeg = pointCameraAtPicture();
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            TestApp.online();
            takePicture(scenario);
            assertArrayEquals(jpeg, TestApp.component().documentCache().get().getContent());
            long deadline = System.currentTimeMillis() + 10_000;
            while (!backend.requests.contains("POST " + BackendStandIn.API + "interpret") && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(backend.requests), backend.requests.contains("POST " + BackendStandIn.API + "interpret"));
        }
    }

    /** J22/J29: a capture accepted and sent from the form in the main screen leaves the camera showing for the next. */
    @Test
    public void aSentCaptureReturnsToTheCamera() throws Exception {
        pointCameraAtPicture();
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            TestApp.online();
            for (int sent = 1; sent <= 2; sent++) {
                takePicture(scenario);
                scenario.onActivity(a -> ((PreviewFragment) a.getSupportFragmentManager()
                        .findFragmentById(R.id.content_holder)).getBinding().closeButton.performClick());
                ShadowLooper.idleMainLooper();
                scenario.onActivity(a -> ((DocumentViewerFragment<?, ?, ?>) a.getSupportFragmentManager()
                        .findFragmentById(R.id.content_holder)).getBlueButton().performClick());
                int documents = sent;
                FormJobs.await(() -> backend.documents().size() == documents);
                // The message shown after the send is tapped away.
                Fragment[] message = new Fragment[1];
                FormJobs.await(() -> {
                    scenario.onActivity(a -> message[0] = a.getSupportFragmentManager().findFragmentByTag("SendDocMessageFrag"));
                    return message[0] != null && message[0].getView() != null;
                });
                scenario.onActivity(a -> message[0].requireView().performClick());
                FormJobs.await(() -> {
                    boolean[] camera = new boolean[1];
                    scenario.onActivity(a -> camera[0] = !a.isFinishing()
                            && a.getSupportFragmentManager().findFragmentById(R.id.content_holder) instanceof CameraFragment);
                    return camera[0];
                });
            }
        }
    }

    /** Points the stand-in camera at a picture (granting the camera) and returns the picture. */
    static byte[] pointCameraAtPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff336699);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(new File(TestApp.app().getFilesDir(), "stand_in_camera.jpg").toPath(), jpeg.toByteArray());
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
        startMlKit();
        return jpeg.toByteArray();
    }

    /**
     * The manifest's ML Kit provider (the camera screens read QR codes), which the platform creates at the app's
     * start; Robolectric creates providers on first use, and ML Kit's context outlives a test.
     */
    static void startMlKit() {
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notYetStarted) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "com.torrinex.blue.expense.mlkitinitprovider");
        }
    }

    /** Taps the shutter of the camera home and checks that the preview shows. */
    static void takePicture(ActivityScenario<MainAppActivity> scenario) {
        ShadowLooper.idleMainLooper();
        scenario.onActivity(a -> ((CameraFragment) a.getSupportFragmentManager()
                .findFragmentByTag(CameraFragment.class.getName())).getBinding().cameraButtonView.performClick());
        ShadowLooper.idleMainLooper();
        scenario.onActivity(a -> {
            Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.content_holder);
            assertTrue(String.valueOf(shown), shown instanceof PreviewFragment);
        });
    }
}
