/*
 * Keeps the cached lists, the custom case and the selected position in plain fields for the life
 * of the instance. The lists and the case start null and the position starts at 0.
 */
package app.integration.severa

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import app.model.TaskNode as SeveraPhase
import app.task.CustomTask as SeveraWorkType
import app.model.CaseItem as SeveraProduct

class InMemorySeveraCache : SeveraCache {
    override var phases: List<SeveraPhase>? = null
    override var customCase: SeveraCustomCase? = null
    override var workTypes: List<SeveraWorkType>? = null
    override var products: List<SeveraProduct>? = null
    override var selectedPosition: Int = 0
}
