package app.picker2

/**
 * Validates PDF files on the local filesystem.
 */
interface PdfValidator {
    /**
     * Validate a PDF at the given file `path`.
     *
     * @return `null` if the PDF is valid, or an [ExtractResult.ExtractError]
     *         with an appropriate error message resource ID if invalid.
     */
    fun validatePdf(path: String): ExtractResult.ExtractError?
}
