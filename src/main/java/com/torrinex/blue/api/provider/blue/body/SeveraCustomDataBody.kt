package com.torrinex.blue.api.provider.blue.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Severa part of a document: the chosen case (with the chosen tasks), product, the start and end
 * dates and the VAT percentage. Sent with created and updated documents and read back from the
 * metadata list. Every field may be null.
 */
data class SeveraCustomDataBody(
        @SerializedName("StartDateUtc") @Expose val startDateUtc: Date?,
        @SerializedName("EndDateUtc") @Expose val endDateUtc: Date?,
        @SerializedName("Product") @Expose val product: Product?,
        @SerializedName("Case") @Expose val evriLin: Case?,
        @SerializedName("VatPercentage") @Expose val vatPercentage: Double?
) {
    data class Product(
            @SerializedName("Guid") @Expose val guid: String,
            @SerializedName("Name") @Expose val name: String,
            @SerializedName("UseStartAndEndTime") @Expose val isUseStartAndEndTime: Boolean
    )

    data class Case(
            @SerializedName("Guid") @Expose val guid: String,
            @SerializedName("Name") @Expose val name: String,
            @SerializedName("Tasks") @Expose val tasks: ArrayList<Task>?
    )

    data class Task(
            @SerializedName("Guid") @Expose val guid: String,
            @SerializedName("Name") @Expose val name: String,
            @SerializedName("HierarchyLevel") @Expose val hierarchyLevel: Int
    )
}
