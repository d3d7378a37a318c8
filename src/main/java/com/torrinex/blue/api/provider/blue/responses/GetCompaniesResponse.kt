/*
 * Gson maps a JSON company listing onto these classes: the outer object carries a session token, a
 * user id and a nullable list of online customers, each with its own identifiers.
 */
package com.torrinex.blue.api.provider.blue.responses

import java.util.ArrayList
import com.google.gson.annotations.SerializedName


data class GetCompaniesResponse(@SerializedName("OnlineCustomers") val onlineCustomers: ArrayList<OnlineCustomer>?, @SerializedName("Token") val token: String?, @SerializedName("UserId") val userId: String) : BaseResponseApi() {
    /**
     * Each customer has its own "Token" key, held apart from the outer token;
     * supportedDocumentTypes keeps raw integer codes.
     */
    data class OnlineCustomer(@SerializedName("Id") val companyId: String?, @SerializedName("Name") val companyDisplayName: String, @SerializedName("CountryCodeAlpha2") val countryCodeAlpha2: String?, @SerializedName("OrgNo") val orgNo: String?, @SerializedName("ElectronicInvoiceAddress") val electronicInvoiceAddress: String?, @SerializedName("SupportedDocumentTypes") val supportedDocumentTypes: ArrayList<Int>?, @SerializedName("Token") val companyToken: String?)
}
