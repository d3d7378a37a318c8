/*
 * Holds one custom data entry as Gson maps it to JSON; the name property is written under the key
 * Title.
 */
package com.torrinex.blue.api.provider.blue.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The three value fields are nullable, so an entry may be built with no chosen value.
 */
data class ZenneraCustomDataBody(
        @SerializedName("Id") @Expose val id: String,
        @SerializedName("Type") @Expose val type: Int,
        @SerializedName("Title") @Expose val name: String,
        @SerializedName("ValueId") @Expose val valueId: String?,
        @SerializedName("ValueTitle") @Expose val valueTitle: String?,
        @SerializedName("ValueSubTitle") @Expose val valueSubTitle: String?
)
