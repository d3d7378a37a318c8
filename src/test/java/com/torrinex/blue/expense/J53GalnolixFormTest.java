package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;

import com.google.gson.JsonObject;
import com.torrinex.blue.login.LoginActivity;
import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity;
import com.torrinex.blue.main.MainAppActivity;
import com.torrinex.blue.metadata.MetadataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.ConnectLoginBinding;
import app.databinding.SelectCompaniesBaseBinding;
import app.databinding.SmartScanFormBinding;
import app.databinding.WebViewActBinding;
import app.galnolix.GalnolixMetadataFragment;
import app.login.connect.ConnectLoginFragment;
import app.ui.CompanySelectionFragment;
import backend.BackendStandIn;
import integration.data.Integration;

/**
 * J53: a Galnolix user signs in through Connect (the sign-in page's code is exchanged, one of the user's companies is
 * ticked and the login completes); another app then shares an image, the Galnolix form takes total, tax and a note,
 * and its send button uploads them to the stand-in for the ticked company; a date picked in the Date box shows there
 * and is sent, and each box typed into (supplier name, amount, tax) is sent under its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class J53GalnolixFormTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.startWithBackend();
        TestApp.online();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void connectUserSendsTotalTaxAndNote() throws Exception {
        connectLogin();
        try (ActivityScenario<MetadataActivity> scenario = shareImage()) {
            FormJobs.await(() -> {
                Fragment[] form = new Fragment[1];
                scenario.onActivity(activity -> form[0] = activity.getSupportFragmentManager().findFragmentById(R.id.content_holder));
                return form[0] instanceof GalnolixMetadataFragment;
            });
            scenario.onActivity(activity -> {
                GalnolixMetadataFragment form = FormJobs.form(activity);
                SmartScanFormBinding fields = (SmartScanFormBinding) form.getBinding();
                fields.mboundView16.setText("120.50");
                fields.mboundView18.setText("24.10");
                fields.bodyText.setText("Lunch with the team");
                FormJobs.sendButton(form).performClick();
            });
            JsonObject sent = FormJobs.sentDocument(backend);
            // Signed with the Connect user's session for the ticked company.
            assertEquals("user-connect/c-north", sent.get("Owner").getAsString());
            assertEquals(sent.toString(), 120.5, sent.get("DueAmount").getAsDouble(), 0.001);
            assertEquals(sent.toString(), 24.1, sent.get("TotalVatAmount").getAsDouble(), 0.001);
            assertTrue(sent.toString(), sent.toString().contains("Lunch with the team"));
        }
    }

    /** Another app shares a photo; the system resolves the share to the manifest's target (as J28). */
    private static ActivityScenario<MetadataActivity> shareImage() {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, jpeg);
        android.net.Uri uri = android.net.Uri.parse("content://com.example.gallery/images/1");
        shadowOf(TestApp.app().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        android.content.pm.ActivityInfo target = TestApp.app().getPackageManager().resolveActivity(share, 0).activityInfo;
        return ActivityScenario.launch(share.setClassName(target.packageName, target.name));
    }

    /**
     * The Connect login from the login screen (as J11), continued to the main screen with one company ticked: North
     * Paper AB, the second of the two the backend lists.
     */
    static void connectLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(TestApp.app(), LoginActivity.class)).setup().get();
        activity.onIntegrationSelected(Integration.GALNOLIX.getId());
        ConnectLoginFragment fragment = (ConnectLoginFragment) shown(activity);
        ((ConnectLoginBinding) fragment.getBinding()).connectButton.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent authIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity(); // the same start, as the started activities list it
        ConnectAuthActivity auth = Robolectric.buildActivity(ConnectAuthActivity.class, authIntent).setup().get();
        WebView page = ((WebViewActBinding) auth.getBinding()).webView;
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        connection.setInstanceFollowRedirects(false);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, connection.getHeaderField("Location"));
        shadowOf(activity).receiveResult(authIntent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        J10EmailLoginTest.await(() -> shown(activity) instanceof CompanySelectionFragment);

        CompanySelectionFragment choice = (CompanySelectionFragment) shown(activity);
        J18CompanyChoiceTest.tapRow(choice, 1);
        J10EmailLoginTest.await(() -> choice.getViewModel().getLoginData().countAddedCompanies() == 1);
        ((SelectCompaniesBaseBinding) choice.getBinding()).continueButton.performClick();
        J10EmailLoginTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainAppActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment shown(LoginActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_holder);
    }

    /** The date picked shows in the Date box; the supplier name (vendor) and the amounts go out each as itself. */
    @Test
    public void pickedDateAndEachTypedBoxAreSentUnderTheirFields() throws Exception {
        connectLogin();
        try (ActivityScenario<MetadataActivity> scenario = FormJobs.openNewDocument()) {
            scenario.onActivity(activity -> {
                GalnolixMetadataFragment form = FormJobs.form(activity);
                SmartScanFormBinding binding = (SmartScanFormBinding) form.getBinding();
                FormJobs.sendsPickedDateAndEachBoxUnderItsField(backend, form, binding.primarySmartScanBox,
                        binding.secondaryTextBox, binding.quinaryTextBox, binding.bodyText, "Name", "DueAmount", "TotalVatAmount");
            });
        }
    }
}
