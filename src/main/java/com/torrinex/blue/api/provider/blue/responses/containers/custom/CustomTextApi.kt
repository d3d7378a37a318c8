package com.torrinex.blue.api.provider.blue.responses.containers.custom

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Model for custom/translated terms.
 *
 * @param version contains version as an integer
 * @param key key in a dictionary
 * @param value value by the key
 */
data class CustomTextApi(
    @JsonKey("Version") val version: Int,
    @JsonKey("Key") val key: String,
    @JsonKey("Value") val value: String
)
