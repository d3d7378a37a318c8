package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse

import java.util.ArrayList

import o6.c_2

/**
 * The list is nullable, so check for null before iterating.
 */
data class GetDocumentListResponse(@c_2("MetaData") val metaDataList: ArrayList<MetadataResponse>?) : BaseResponseApi()
