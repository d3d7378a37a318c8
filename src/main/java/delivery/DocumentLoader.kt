/*
 * Passes document bytes and their content type to the DAO for interpretation, together with the
 * selected company's two-letter country code.
 */
package delivery

import company2.CompanyRepository
import storage.MetadataDao
import app.document.interpreted.InterpretedDocument
import io.reactivex.rxjava3.core.Single

/**
 * Sends a document to be interpreted, with the selected company's country.
 */
class DocumentLoader(
    private val api: MetadataDao,
    private val repository: CompanyRepository
) {
    fun createDocument(document: ByteArray, contentType: String): Single<InterpretedDocument> =
        api.parseJsonResult(document, contentType, countryCode())

    /**
     * With no selected company, no company found for that id, or no code on it, orEmpty passes an
     * empty string.
     */
    private fun countryCode(): String =
        repository.getSelectedCompanyId()?.let { repository.findCompanyById(it) }?.countryCodeAlpha2.orEmpty()
}
