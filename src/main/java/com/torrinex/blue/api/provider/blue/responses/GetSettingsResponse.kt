package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName

/**
 * The employee settings. isForceScanDirectlyToSystem is nullable, so an older reply without it is
 * still read.
 */
data class GetSettingsResponse(
    @SerializedName("ScanDirectlyToSystem") val isScanDirectlyToSystem: Boolean,
    @SerializedName("DefaultDocumentType") val defaultDocumentType: Int,
    @SerializedName("UsesSupplierInvoiceApproval") val isUsesSupplierInvoiceApproval: Boolean,
    @SerializedName("InterpretationSupported") val isInterpretationSupported: Boolean,
    @SerializedName("ForceScanDirectlyToSystem") val isForceScanDirectlyToSystem: Boolean?
) : BaseResponseApi()
