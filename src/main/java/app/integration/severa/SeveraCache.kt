package app.integration.severa

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import severa.model.SeveraPhase
import severa.model.SeveraWorkType
import severa.product.SeveraProduct

/**
 * Lists are nullable, so null and empty are separate states for callers.
 */
interface SeveraCache {
    var workTypes: List<SeveraWorkType>?
    var phases: List<SeveraPhase>?
    var products: List<SeveraProduct>?
    var customCase: SeveraCustomCase?
    var selectedPosition: Int
}
