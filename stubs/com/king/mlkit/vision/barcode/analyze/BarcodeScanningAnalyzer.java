// Stand-in for King MLKit (not served): finds barcodes in a frame with ML Kit's BarcodeScanner
// (made on the first frame). A frame without barcodes counts as a failure.
package com.king.mlkit.vision.barcode.analyze;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.Arrays;
import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {
    private final int[] formats;
    private BarcodeScanner scanner;

    /** All formats when none are given. */
    public BarcodeScanningAnalyzer(int... formats) {
        this.formats = formats;
    }

    @Override
    public void analyze(byte[] nv21, int width, int height, int rotationDegrees,
                        OnAnalyzeListener<AnalyzeResult<List<Barcode>>> listener) {
        if (scanner == null) {
            scanner = formats.length == 0 ? BarcodeScanning.getClient() : BarcodeScanning.getClient(
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(formats[0], Arrays.copyOfRange(formats, 1, formats.length))
                            .build());
        }
        InputImage image = InputImage.fromByteArray(nv21, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21);
        scanner.process(image)
                .addOnSuccessListener(barcodes -> {
                    if (barcodes == null || barcodes.isEmpty()) {
                        listener.onFailure();
                    } else {
                        listener.onSuccess(new AnalyzeResult<>(null, barcodes));
                    }
                })
                .addOnFailureListener(e -> listener.onFailure());
    }
}
