/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served by the Maven
 * registry): one barcode found in an image, made by the ZXing-backed scanner of BarcodeScanning.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The text the barcode encodes, or null when it holds none. */
    public String getRawValue() {
        return rawValue;
    }
}
