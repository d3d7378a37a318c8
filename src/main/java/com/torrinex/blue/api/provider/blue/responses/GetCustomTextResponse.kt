/*
 * Gson reads the "Texts" JSON array into customTexts, which may be null when the key is absent.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.custom.CustomTextApi

import java.util.ArrayList
import com.google.gson.annotations.SerializedName


data class GetCustomTextResponse(@SerializedName("Texts") val customTexts: ArrayList<CustomTextApi>?) : BaseResponseApi()
