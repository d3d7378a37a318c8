/*
 * Mutable value keyed by id and name whose type defaults to TYPE_SPINNER and whose chosen value
 * starts blank.
 */
package com.torrinex.blue.domain.integration.zennera.model

class ZenneraCustomDataValue(val id: String, val name: String) {
    var type: Int = TYPE_SPINNER

    var isEmptyValue: Boolean = false

    var valueId = ""
    var valueTitle = ""
    var valueSubTitle: String? = null

    /**
     * Runs the primary constructor first, then overwrites type and value fields; isEmptyValue
     * stays false.
     */
    constructor(id: String, type: Int, name: String, valueId: String, valueTitle: String, valueSubTitle: String?) : this(id, name) {
        this.type = type
        this.valueId = valueId
        this.valueTitle = valueTitle
        this.valueSubTitle = valueSubTitle
    }

    companion object {
        const val TYPE_SPINNER = 0
    }
}
