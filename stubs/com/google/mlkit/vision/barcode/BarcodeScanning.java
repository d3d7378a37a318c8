/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the Maven
 * registry): the entry point that gives out a scanner. The scanner hands each image on to ZXing,
 * which looks for QR codes in its luminance plane.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    private static final class ZxingScanner implements BarcodeScanner {

        /**
         * Decodes synchronously on the calling thread. Images that are not NV21 or YV12 byte
         * buffers (both start with the luminance plane) fail the task.
         */
        @Override
        public Task<List<Barcode>> process(InputImage image) {
            ByteBuffer buffer = image.getByteBuffer();
            int format = image.getFormat();
            if (buffer == null || (format != InputImage.IMAGE_FORMAT_NV21 && format != InputImage.IMAGE_FORMAT_YV12)) {
                return Tasks.forException(new IllegalArgumentException("Unsupported image format: " + format));
            }
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] data = new byte[buffer.remaining()];
            buffer.duplicate().get(data);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                return Tasks.forResult(Collections.singletonList(new Barcode(result.getText())));
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.<Barcode>emptyList());
            }
        }
    }
}
