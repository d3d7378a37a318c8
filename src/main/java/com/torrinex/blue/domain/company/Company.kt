/*
 * Holds a company's display name, identifiers, invoice address, supported document type numbers,
 * token and a mutable state that starts as ADDED.
 */
package com.torrinex.blue.domain.company

class Company(
    companyId: String?,
    val companyDisplayName: String,
    countryCode: String?,
    val orgNo: String?,
    eInvoiceRecipient: String?,
    supportedTypes: List<Int>,
    var companyToken: String?,
    var state: CompanyState = CompanyState.ADDED
) {

    /**
     * A null id falls back to the display name.
     */
    var companyId: String = companyId ?: companyDisplayName

    val countryCodeAlpha2: String? = countryCode
    val electronicInvoiceAddress: String? = eInvoiceRecipient
    val supportedDocumentTypes: List<Int> = supportedTypes
}
