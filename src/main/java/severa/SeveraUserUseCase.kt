/*
 * Keeps its SeveraRepository in the public model property, nothing more.
 */
package severa

import severa.repository.SeveraRepository

class SeveraUserUseCase(val model: SeveraRepository)
