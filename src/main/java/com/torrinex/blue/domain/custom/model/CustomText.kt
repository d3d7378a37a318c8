/*
 * Holds one text value stored under a key, with a version number.
 */
package com.torrinex.blue.domain.custom.model

data class CustomText(
    val version: Int,
    val key: String,
    val value: String
)
