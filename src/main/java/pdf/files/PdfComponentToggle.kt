package pdf.files

import integration.data.Integration

/*
    Switches the PDF file component state for integrations that support PDF functionality
 */
interface PdfComponentToggle {
    fun enableFor(activeIntegration: Integration)

    fun disableFor(activeIntegration: Integration)

    fun isPdfMimeType(mimeType: String?): Boolean

    /**
     * Tells whether the PDF component may be switched for this integration.
     */
    fun isSupported(activeIntegration: Integration): Boolean
}
