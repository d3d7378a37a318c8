package com.torrinex.blue.api.provider.blue.responses

import java.util.ArrayList

import o6.c_2

/**
 * The list and the token may be null; callers must handle null separately from an empty list.
 */
data class GetCompaniesResponse(@c_2("OnlineCustomers") val onlineCustomers: ArrayList<OnlineCustomer>?, @c_2("Token") val token: String?, @c_2("UserId") val userId: String) : BaseResponseApi() {
    /**
     * Only the display name is non-null; companyToken is a separate field from the outer token.
     */
    data class OnlineCustomer(@c_2("Id") val companyId: String?, @c_2("Name") val companyDisplayName: String, @c_2("CountryCodeAlpha2") val countryCodeAlpha2: String?, @c_2("OrgNo") val orgNo: String?, @c_2("ElectronicInvoiceAddress") val electronicInvoiceAddress: String?, @c_2("SupportedDocumentTypes") val supportedDocumentTypes: ArrayList<Int>?, @c_2("Token") val companyToken: String?)
}
