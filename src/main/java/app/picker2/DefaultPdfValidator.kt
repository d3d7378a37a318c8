/*
 * Checks a copied PDF before upload by size and by opening every page, returning an error resource
 * or null. Checks run only for the EXPENSE_MANAGER integration. Exceptions raised while opening or
 * rendering are mapped to specific error messages, and checkPages always closes the renderer and
 * then the descriptor.
 */
package app.picker2

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.torrinex.blue.expense.R
import integration.data.Integration
import integration.data.IntegrationDataManager
import java.io.File
import java.io.IOException

class DefaultPdfValidator(private val accountProvider: IntegrationDataManager) : PdfValidator {

  override fun validatePdf(path: String): ExtractResult.ExtractError? {
    var error: ExtractResult.ExtractError? = null

    val accountType = accountProvider.getSelectedItem()
    // For any other integration no check is made and null is returned.
    if (accountType == Integration.EXPENSE_MANAGER) {
      try {
        val file = File(path)
        val parcelFileDescriptor = ParcelFileDescriptor.open(
          file, ParcelFileDescriptor.MODE_READ_ONLY
        )
        // Bytes are divided by 1024 twice, so 6,291,456 bytes gives 6.0 and is rejected, while
        // exactly 5.0 passes.
        val mbFileSize: Double = parcelFileDescriptor.statSize.toDouble() / 1024 / 1024
        if (mbFileSize > 5) {
          parcelFileDescriptor.close()
          error = ExtractResult.ExtractError(R.string.error_pdf_file_too_big)
        } else {
          checkPages(parcelFileDescriptor)
        }
      }
      catch (error1: SecurityException) {
        println(error1)
        error = ExtractResult.ExtractError(R.string.error_password_protected_pdf)
      } catch (error2: IOException) {
        println(error2)
        error = ExtractResult.ExtractError(R.string.error_corrupt_pdf_file)
      }
      catch (error3: IllegalStateException) {
        println(error3)
        error = ExtractResult.ExtractError(R.string.error_corrupt_pdf_file_page)
      }
    }

    return error
  }

  @Throws(IOException::class)
  fun checkPages(parcelFileDescriptor: ParcelFileDescriptor) {
    try {
      val renderer = PdfRenderer(parcelFileDescriptor)
      try {
        // Each page is opened and closed in turn, so the first page that cannot be opened raises
        // an exception; a document with zero pages skips the loop.
        val pageCount = renderer.pageCount
        if (pageCount > 0) {
          var i = 0
          do {
            val currentPageIndex = i++
            val currentPage = renderer.openPage(currentPageIndex)
            currentPage.close()
          } while (i < pageCount)
        }
      } finally {
        renderer.close()
      }
    } finally {
      // The descriptor is closed after the renderer on every path.
      parcelFileDescriptor.close()
    }
  }
}
