/*
 * Mutable holder for an optional date range, product, evriLin case and VAT percentage.
 */
package com.torrinex.blue.domain.integration.severa.model.custom

import java.util.Date

class SeveraCustomData (var startDateUtc: Date?,
                        var endDateUtc: Date?,
                        var product: SeveraCustomProduct?,
                        var evriLin: SeveraCustomCase?,
                        var vatPercentage: Double?) {

    /**
     * No-argument form leaves every field null.
     */
    constructor(): this(null, null, null, null, null)
}
