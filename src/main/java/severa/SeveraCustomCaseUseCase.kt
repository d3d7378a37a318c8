/*
 * Reads the repository's custom case on each customCase access; the result may be null.
 */
package severa

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import severa.repository.SeveraRepository

class SeveraCustomCaseUseCase(val model: SeveraRepository) {

  val customCase: SeveraCustomCase?
    get() = model.getCustomCase()
}
