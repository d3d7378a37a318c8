package com.torrinex.blue.domain.company

class Company(
    companyId: String?,
    val companyDisplayName: String,
    val countryCodeAlpha2: String?,
    val orgNo: String?,
    val electronicInvoiceAddress: String?,
    val supportedDocumentTypes: List<Int>,
    var companyToken: String?,
    var state: CompanyState = CompanyState.ADDED
) {

    /**
     * Falls back to the display name when no id is given, so companyId is never null.
     */
    var companyId: String = companyId ?: companyDisplayName
}
