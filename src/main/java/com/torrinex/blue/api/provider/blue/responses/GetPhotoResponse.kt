package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName
/**
 * Reply of GET photosng/{photoId} read for the photo itself (GetDocumentResponse reads the same
 * reply for the document); photoUrl is where the image can be loaded from.
 */
data class GetPhotoResponse(@SerializedName("PhotoUrl") val photoUrl: String) : BaseResponseApi()
