/*
 * Immutable product whose equality covers guid, name and the time flag.
 */
package com.torrinex.blue.domain.integration.severa.model.custom

data class SeveraCustomProduct(
        val guid: String,
        val name: String,
        val useStartAndEndTime: Boolean
)
