/*
 * Logs a user in to the MELVIDOR integration with the network marked online, then shares content
 * into the app as another app would. share registers the bytes under a content URI and builds an
 * ACTION_SEND intent. It resolves that intent through the package manager and launches the
 * activity the manifest offers. assertForm waits for a fragment in content_holder and checks it is
 * MelviDor's SE metadata form, flagged as shared and unsent. It also checks that the document
 * cache holds a payload of the expected content type. waitFor polls, and find searches the view
 * tree by type.
 */
package com.torrinex.blue.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ActivityScenario;

import com.torrinex.blue.expense.ExpenseApplication;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.metadata.melvidor.MelviDorProvider;
import backend.BackendStandIn;
import integration.data.Integration;
import document.payload.DocumentPayload;
import invoice.ContentType;

/**
 * J28: another app shares an image ("Share to"); the system resolves the share intent to the manifest's
 * target, MetadataActivity, which extracts the document, stores it, has it interpreted and opens the form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J28ShareIntoAppTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        // The network is marked as validated Wi-Fi before login, so every test's share runs while
        // online.
        TestApp.online();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sharedImageIsInterpretedAndOpensTheForm() throws Exception {
        // A blank 40 by 60 bitmap compressed to JPEG at quality 90 gives real image bytes for the
        // content resolver to return.
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        try (ActivityScenario<MetadataActivity> scenario = share("image/jpeg", "content://com.example.gallery/images/1", jpeg.toByteArray())) {
            // Waiting for the interpret request makes the form check run only after the backend
            // has been asked to interpret the image.
            waitFor(() -> requested("POST " + BackendStandIn.API + "interpret"));
            assertForm(scenario, ContentType.IMAGE_JPEG);
        }
    }

    /** J28 for a PDF, and J33: the form shows the PDF's first page (twice its point size), zoomable. */
    @Test
    public void sharedPdfOpensTheFormOnItsFirstPage() throws Exception {
        // A minimal one-page PDF with a 200 by 300 point MediaBox; the page view below must
        // measure twice that, 400 by 600.
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
        try (ActivityScenario<MetadataActivity> scenario = share("application/pdf", "content://com.example.files/docs/4", pdf)) {
            assertForm(scenario, ContentType.PDF);
            scenario.onActivity(activity -> {
                // The page view is found by type anywhere under the decor view; a null result
                // would fail at the next line.
                uk.co.senab.photoview.PhotoView page = find(activity.getWindow().getDecorView(), uk.co.senab.photoview.PhotoView.class);
                assertEquals(400, page.getDrawable().getIntrinsicWidth());
                assertEquals(600, page.getDrawable().getIntrinsicHeight());
                assertTrue(page.canZoom());
            });
        }
    }

    /** A second PDF of the same name as an earlier one opens with its own content, not the earlier copy's. */
    @Test
    public void aSecondPdfOfTheSameNameOpensWithItsOwnContent() throws Exception {
        byte[] earlier = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
        // The same PDF with the page size changed to 100 by 150, so the two files differ in
        // content but share a name.
        byte[] later = new String(earlier).replace("200 300", "100 150").getBytes();
        for (String stream : new String[] {"content://com.example.files/docs/4", "content://com.example.files/docs/5"}) {
            // Both URIs get a cursor that reports scan.pdf. getColumnIndex maps DISPLAY_NAME to
            // column 0 and all other columns to -1, so each name lookup gives the same file name.
            shadowOf(app.getContentResolver()).setCursor(Uri.parse(stream), new org.robolectric.fakes.BaseCursor() {
                @Override public int getColumnIndex(String column) { return android.provider.OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1; }
                @Override public boolean moveToFirst() { return true; }
                @Override public String getString(int column) { return "scan.pdf"; }
                @Override public void close() { }
            });
            // docs/4 gets the earlier bytes and docs/5 the later ones; each scenario closes before
            // the next share.
            try (ActivityScenario<MetadataActivity> scenario = share("application/pdf", stream, stream.endsWith("4") ? earlier : later)) {
                assertForm(scenario, ContentType.PDF);
            }
        }
        // After both shares the cache must hold the later bytes. If the second share had reused
        // the first copy by its name, the content would equal the earlier PDF.
        assertEquals(new String(later), new String(TestApp.component().documentCache().get().getContent()));
    }

    @Test
    public void theAppsOwnPrivateFileIsRefused() throws Exception {
        // A file in the app's own files directory, shared by file URI; share gets null content, so
        // no stream is registered for it.
        File own = new File(app.getFilesDir(), "private.jpg");
        Files.write(own.toPath(), new byte[] {1, 2, 3});
        try (ActivityScenario<MetadataActivity> scenario = share("image/jpeg", Uri.fromFile(own).toString(), null)) {
            ShadowLooper.idleMainLooper();
            // The refusal shows the unsupported-file toast and finishes the activity, so the
            // scenario ends DESTROYED.
            assertEquals(app.getString(R.string.torrinex_blue_error_unsupported_file), ShadowToast.getTextOfLatestToast());
            assertEquals(Lifecycle.State.DESTROYED, scenario.getState());
        }
    }

    /** The share intent as another app builds it, resolved as the system resolves it. */
    private ActivityScenario<MetadataActivity> share(String type, String stream, byte[] content) {
        Uri uri = Uri.parse(stream);
        if (content != null) shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        Intent share = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
        // Resolving with flags 0 finds the manifest's activity for this action and type; the test
        // fails if none accepts it.
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull(target);
        // The resolved class is set on the intent, so the launch goes to that activity by explicit
        // component.
        share.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return ActivityScenario.launch(share);
    }

    /** The company's MelviDor form shows the shared document, kept unsent in the document cache. */
    private void assertForm(ActivityScenario<MetadataActivity> scenario, ContentType type) throws Exception {
        // The form appears only after asynchronous work, so it is polled. The fragment leaves the
        // lambda through a one-element array.
        waitFor(() -> {
            Fragment[] form = new Fragment[1];
            scenario.onActivity(a -> form[0] = a.getSupportFragmentManager().findFragmentById(R.id.content_holder));
            return form[0] != null;
        });
        scenario.onActivity(activity -> {
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
            // The expected class comes from a new MelviDorProvider asked for the SE form, so the
            // check follows whatever fragment that provider returns.
            assertEquals(new MelviDorProvider().getMetadataFragment("SE").getClass(), form.getClass());
            assertTrue(form.requireArguments().getBoolean("EXTRA_SHARED_DOCUMENT"));
            // getBoolean returns false when the key is absent, so a missing flag also passes this
            // check.
            assertEquals(false, form.requireArguments().getBoolean("EXTRA_DOCUMENT_SENT"));
        });
        // The cache is read after the form shows; the payload must be present and of the shared
        // type.
        DocumentPayload cached = TestApp.component().documentCache().get();
        assertNotNull(cached);
        assertEquals(type, cached.getMetadata());
    }

    private boolean requested(String request) {
        // Reads of the request list take the backend's lock, like the other tests' reads of its
        // lists.
        synchronized (backend) {
            return backend.requests.contains(request);
        }
    }

    /**
     * A depth-first search that returns the first view of the given type, the root included, or
     * null when nothing matches.
     */
    private static <V> V find(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, and runs the main looper each round. The
     * final assertTrue rechecks the condition and fails the test if it still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
