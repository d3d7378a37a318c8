package com.torrinex.blue.api.provider.blue.responses.containers.customdata

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Container for Zennera drop-downs used to match the response JSON body
 *
 * @param dropDowns a list of the [DropDown]
 */
data class ZenneraApi(
    @JsonKey("Payload") val dropDowns: ArrayList<DropDown>?
) {
    /**
     * One entry of the Payload list; Values is nullable, so a drop-down may arrive without
     * options.
     */
    data class DropDown(
        @JsonKey("Id") val id: String,
        @JsonKey("Type") val type: Int,
        @JsonKey("Title") val title: String,  // Title of the dropdown
        @JsonKey("Values") val values: ArrayList<Value>?
    )

    /**
     * One selectable option listed under a DropDown's Values.
     */
    data class Value(
        @JsonKey("Id") val id: String,
        @JsonKey("Title") val title: String,
        @JsonKey("SubTitle") val subTitle: String
    )
}
