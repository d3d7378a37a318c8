/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the Maven
 * registry): the scanner client. The one BarcodeScanning hands out decodes QR codes with ZXing.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {

    /** Finds the barcodes in the image; the list is empty when there are none. */
    Task<List<Barcode>> process(InputImage image);
}
