package com.torrinex.blue.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.test.core.app.ActivityScenario;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torrinex.blue.analyses.QrScanData;
import com.torrinex.blue.qr.QrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import invoice.InvoiceData;
import qrscan.QrScanner;

/**
 * J27: a form's QR icon opens QrActivity for a result; the camera (the stand-in, photographing a payment QR code)
 * feeds its frames to the barcode scanner, the first code read comes back as QR_CODE_MESSAGE, and the app's QR
 * parser fills the document's fields from it as QrScanResultHandler does. Then the parsing rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J27QrScanTest {

    private static final String PAYMENT = "{\"tp\":1,\"nme\":\"Acme AB\",\"iref\":\"12345\",\"due\":99.5,"
            + "\"idt\":\"20240105\",\"ddt\":\"20240204\"}";

    @Test
    public void scannedPaymentCodeFillsTheDocument() throws Exception {
        J22CaptureTest.startMlKit();
        photographedByTheCamera(PAYMENT);
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA);
        // DocumentEventObserver: resultLauncher.openForResult(activity, QrActivity.class, QrScanResultHandler(..))
        Intent intent = new Intent(TestApp.app(), QrActivity.class);
        try (ActivityScenario<QrActivity> scenario = ActivityScenario.launchActivityForResult(intent)) {
            long deadline = System.currentTimeMillis() + 10_000;
            while (scenario.getState() != androidx.lifecycle.Lifecycle.State.DESTROYED
                    && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            Instrumentation.ActivityResult result = scenario.getResult();
            assertEquals(Activity.RESULT_OK, result.getResultCode());
            String message = result.getResultData().getStringExtra("QR_CODE_MESSAGE");
            assertEquals(PAYMENT, message);

            InvoiceData invoice = new InvoiceData(false, null, new java.util.Date(0), null, 1, null, null);
            TestApp.component().qrScanner().decodeQr(message).updateFieldsIn(invoice);
            assertEquals("Acme AB", invoice.getSenderName());
            assertEquals("12345", invoice.getOcrNumber());
            assertEquals(99.5, invoice.getTotal(), 0.001);
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            assertEquals("20240105", day.format(invoice.getDate()));
            assertEquals("20240204", day.format(invoice.getDueDate()));
        }
    }

    @Test
    public void parsingRules() {
        QrScanner scanner = TestApp.component().qrScanner();
        // Text after the closing brace is cut off.
        assertEquals("Acme AB", scanner.decodeQr("{\"nme\":\"Acme AB\"}garbage").getNme());
        // A field the code lacks and a date that does not parse leave the document's values.
        java.util.Date kept = new java.util.Date(0);
        InvoiceData invoice = new InvoiceData(false, null, kept, null, 1, null, null);
        invoice.setSenderName("Kept");
        QrScanData data = scanner.decodeQr("{\"iref\":\"9\",\"idt\":\"2024-01-05\"}");
        data.updateFieldsIn(invoice);
        assertEquals("Kept", invoice.getSenderName());
        assertEquals("9", invoice.getOcrNumber());
        assertEquals(kept, invoice.getDate());
    }

    private static void photographedByTheCamera(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The file the stand-in camera photographs (AppComponent.cameraStateHolder).
        try (FileOutputStream out = new FileOutputStream(new File(TestApp.app().getFilesDir(), "stand_in_camera.jpg"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
