package com.torrinex.blue.api.provider.blue.responses.containers.customdata

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Container for the Severa custom data (cases with their task trees, products and tax rates) used
 * to match the response JSON body. Each list is nullable on its own.
 */
data class SeveraApi(
    @JsonKey("Cases") val cases: ArrayList<Case>?,
    @JsonKey("Products") val products: ArrayList<Product>?,
    @JsonKey("Taxes") val taxes: ArrayList<Tax>?
) {
    /**
     * A case with the root of its task tree; the root may be missing.
     */
    data class Case(
        @JsonKey("Guid") val guid: String,
        @JsonKey("Name") val name: String,
        @JsonKey("Task") val task: Task?
    )

    /**
     * One node of a case's task tree; Tasks holds its children and may be missing.
     */
    data class Task(
        @JsonKey("Guid") val guid: String,
        @JsonKey("Name") val name: String,
        @JsonKey("IsLocked") val isLocked: Boolean,
        @JsonKey("Tasks") val tasks: ArrayList<Task>?
    )

    data class Product(
        @JsonKey("Guid") val guid: String,
        @JsonKey("Name") val name: String,
        @JsonKey("UseStartAndEndTime") val useStartAndEndTime: Boolean,
        @JsonKey("Price") val price: Double?,
        @JsonKey("CurrencyCode") val currencyCode: String?,
        @JsonKey("VatPercentage") val vatPercentage: Double?
    )

    data class Tax(
        @JsonKey("IsDefault") val isDefault: Boolean,
        @JsonKey("Percentage") val percentage: Double
    )
}
