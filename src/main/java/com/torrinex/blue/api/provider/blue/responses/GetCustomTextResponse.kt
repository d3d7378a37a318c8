package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.custom.CustomTextApi

import java.util.ArrayList

import o6.c_2

/**
 * The list may be null, and callers must treat that apart from an empty list.
 */
data class GetCustomTextResponse(@c_2("Texts") val customTexts: ArrayList<CustomTextApi>?) : BaseResponseApi()
