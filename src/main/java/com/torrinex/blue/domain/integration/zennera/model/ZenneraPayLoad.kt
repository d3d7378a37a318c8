/*
 * Titled group of payload values; toString gives the title, or empty text when null.
 */
package com.torrinex.blue.domain.integration.zennera.model

class ZenneraPayLoad (var id: String, var type: Int, var title: String?, var values: List<ZenneraPayloadValue>) {

    override fun toString(): String {
        return title ?: ""
    }
}
