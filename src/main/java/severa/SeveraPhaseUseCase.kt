/*
 * Keeps a SeveraRepository in model; the class has no methods.
 */
package severa

import severa.repository.SeveraRepository

class SeveraPhaseUseCase(val model: SeveraRepository)
