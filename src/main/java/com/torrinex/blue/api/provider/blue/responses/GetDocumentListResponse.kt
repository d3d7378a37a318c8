/*
 * Gson reads the "MetaData" JSON array into a nullable list of MetadataResponse entries on top of
 * the base response.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse

import java.util.ArrayList
import com.google.gson.annotations.SerializedName


data class GetDocumentListResponse(@SerializedName("MetaData") val metaDataList: ArrayList<MetadataResponse>?) : BaseResponseApi()
