/*
 * Immutable option with id, title and optional subtitle; toString returns the title.
 */
package com.torrinex.blue.domain.integration.zennera.model

class ZenneraPayloadValue constructor(val id: String, val title: String, val subTitle: String?, val isEmptyValue: Boolean = false) {
    /**
     * Three-argument form always sets isEmptyValue false.
     */
    constructor(id: String, title: String, subTitle: String?): this(id, title, subTitle, false)

    override fun toString(): String {
        return title
    }
}
