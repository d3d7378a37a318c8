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
        // A blank 30 by 50 bitmap encoded as JPEG; the check only asks for non-empty cached
        // content, not for these exact bytes.
        Bitmap photo = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        pick("content://com.example.gallery/images/7", "image/jpeg", jpeg.toByteArray(), shown -> {
            assertTrue(String.valueOf(shown), shown instanceof app.base.fragment.PreviewFragment);
            assertTrue(TestApp.component().documentCache().get().getContent().length > 0);
        });
    }

    @Test
    public void aPickedPdfOpensTheFormDirectly() throws Exception {
        // A minimal one-page PDF (a catalog, a pages node and one 200 by 300 page), written as
        // ASCII text.
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
        pick("content://com.example.files/docs/9", "application/pdf", pdf, shown -> {
            // No preview: the form opens on the temp document.
            assertTrue(String.valueOf(shown), !(shown instanceof app.base.fragment.PreviewFragment)
                    && shown.requireArguments().getBoolean("EXTRA_USE_TEMP_DOCUMENT"));
            // The document found in the repository by the selected integration item must carry
            // PDF's content type.
            assertEquals(invoice.ContentType.PDF.getContentType(), TestApp.component().documentRepository()
                    .findById(TestApp.component().integrationDataManager().getSelectedItem()).getContentType());
        });
    }

    /** The camera home's gallery button, and the picker handing back the document; checks what the screen then shows. */
    private void pick(String document, String type, byte[] content, java.util.function.Consumer<Fragment> check) throws Exception {
        J22CaptureTest.pointCameraAtPicture();
        // The storage permission is granted up front, together with the camera one.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri picked = Uri.parse(document);
        // When the app opens this Uri, the shadow resolver hands back the given bytes, as a real
        // picker's content would.
        shadowOf(TestApp.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(content));
        try (ActivityScenario<MainAppActivity> scenario =
                     ActivityScenario.launch(new Intent(TestApp.app(), MainAppActivity.class))) {
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> {
                // The menu is rebuilt and the looper idled so the gallery icon exists before it is
                // looked up.
                a.invalidateOptionsMenu();
                ShadowLooper.idleMainLooper();
                CameraFragment camera = (CameraFragment) a.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
                ((android.view.View) camera.getGalleryIcon().getParent()).performClick();
                // This returns null when no activity was started for a result, which the assertion
                // below catches.
                ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
                assertNotNull(picker);
                assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
                // The picker hands back the picked document as the system does.
                shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setDataAndType(picked, type));
            });
            // Lets the result's handling run before the shown fragment is checked.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(a -> check.accept(a.getSupportFragmentManager().findFragmentById(R.id.content_holder)));
        }
    }
}
