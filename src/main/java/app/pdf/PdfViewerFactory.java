/*
 * Supplies a region decoder for a PDFView by building a new PdfDecoder over the view's current
 * file each time create is called.
 */
package app.pdf;

import com.pdfview.PDFView;

import java.io.File;

import checks.Preconditions;
import imagedecoder.RegionDecoderFactory;

public final class PdfViewerFactory
implements RegionDecoderFactory {
    public final PDFView view;

    @Override
    public final Object create() {
        PDFView pdfView = this.view;
        int pdfViewConstant = PDFView.Q0;
        Preconditions.checkNotNullParameter(pdfView, "this$0");
        File file = pdfView.O0;
        // The view's file must be set before create runs; a null file fails this check.
        Preconditions.checkNotNull(file);
        return new PdfDecoder(pdfView, file, pdfView.P0, 0, 8);
    }

    public PdfViewerFactory(PDFView pdfView) {
        this.view = pdfView;
    }
}
