/*
 * Mutable holder for work types, phases, products, a custom case and a selected position. Each
 * list and the case are nullable.
 */
package app.integration.severa

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import app.model.TaskNode as SeveraPhase
import app.task.CustomTask as SeveraWorkType
import app.model.CaseItem as SeveraProduct

interface SeveraCache {
    var workTypes: List<SeveraWorkType>?
    var phases: List<SeveraPhase>?
    var products: List<SeveraProduct>?
    var customCase: SeveraCustomCase?
    var selectedPosition: Int
}
