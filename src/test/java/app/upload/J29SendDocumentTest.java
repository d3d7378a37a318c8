package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.expense.ExpenseApplication;
import com.torrinex.blue.expense.R;
import com.torrinex.blue.expense.TestApp;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di3.AppComponent;
import backend.BackendStandIn;
import integration.data.Integration;
import invoice.InvoiceData;
import metadata.BaseMetadataFragment;

/**
 * J29: the user taps Send in the form of a shared image; the document's file and metadata go to the backend
 * (POST photosngmultipart), which then holds them; when the backend can't be reached, the document stays on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J29SendDocumentTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        TestApp.online();
        TestApp.logIn(Integration.MELVIDOR.getId(), "anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sendPostsTheFileAndMetadataToTheBackend() throws Exception {
        tapSendInTheFormOfASharedImage();
        waitFor(() -> !backend.documents().isEmpty());
        JsonObject held = backend.documents().get(0);
        assertEquals("image/jpeg", held.get("ContentType").getAsString());
        assertEquals("SE", held.get("CountryCode").getAsString());
        HttpURLConnection file = (HttpURLConnection) new URL(backend.rootUrl() + "files/" + held.get("PhotoId").getAsString()).openConnection();
        assertTrue(file.getInputStream().readAllBytes().length > 0);
        // A successful send leaves nothing in the store that the resend job reads.
        assertTrue(notSynced().isEmpty());
    }

    @Test
    public void aFailedSendKeepsTheDocumentOnTheDevice() throws Exception {
        backend.stop();
        tapSendInTheFormOfASharedImage();
        waitFor(() -> notSynced().size() == 1);
        assertEquals("image/jpeg", notSynced().get(0).getContentType());
    }

    /** The documents kept on the device for the signed-in user and company, as the resend job reads them. */
    public static List<InvoiceData> notSynced() {
        AppComponent c = TestApp.component();
        // Looked up by the stored user string and the selected company id, so only the current
        // login's documents are counted.
        return c.documentRepository().findAllByKeys(c.preferencesPresenter().getStoredString(),
                c.companyPresenter().getSelectedCompanyId());
    }

    public static void tapSendInTheFormOfASharedImage() throws Exception {
        tapSendInTheFormOfASharedImage(form -> { });
    }

    /** Shares an image, lets the user edit its form, then taps Send. */
    public static void tapSendInTheFormOfASharedImage(java.util.function.Consumer<BaseMetadataFragment> edit) throws Exception {
        ActivityScenario<MetadataActivity> scenario = ActivityScenario.launch(shareIntent());
        BaseMetadataFragment[] form = new BaseMetadataFragment[1];
        // The form fragment is not there at launch, so the lookup is retried until the content
        // holder holds one that has a view.
        waitFor(() -> {
            scenario.onActivity(a -> form[0] = (BaseMetadataFragment) a.getSupportFragmentManager().findFragmentById(R.id.content_holder));
            return form[0] != null && form[0].getView() != null;
        });
        scenario.onActivity(a -> edit.accept(form[0]));
        scenario.onActivity(a -> form[0].getSendButton().performClick());
    }

    private static Intent shareIntent() {
        ExpenseApplication app = TestApp.app();
        // A 40 by 60 bitmap compressed to JPEG at quality 90 gives real image bytes for the share.
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://com.example.gallery/images/1");
        // Registers those bytes on Robolectric's content resolver, so opening the made-up content
        // URI returns them.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        // Resolving the intent against the package manager pins it to the app's activity that
        // handles image shares, so the launch starts that activity.
        return share.setComponent(share.resolveActivity(app.getPackageManager()));
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, running pending main-thread work and sleeping 50 ms each round. A
        // wait therefore lasts about 10 seconds at most before the final assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
