package com.torrinex.blue.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import backend.BackendStandIn;

/** J28: another app shares an image into the app ("Share to"); the system starts the manifest's share target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J28ShareIntoAppTest {

    private BackendStandIn backend;
    private ExpenseApplication app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        app = TestApp.app();
        TestApp.logIn("anna@example.com", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sharedImageOpensTheForm() throws Exception {
        Uri uri = Uri.parse("content://com.example.gallery/images/1");
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));

        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull(target);
        share.setClassName(target.activityInfo.packageName, target.activityInfo.name);

        try (ActivityScenario<MetadataActivity> scenario = ActivityScenario.launch(share)) {
            for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
            scenario.onActivity(activity -> {
                Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
                assertNotNull(form);
                System.out.println("FORM " + form);
            });
        }
    }
}
