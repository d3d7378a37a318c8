/*
 * Gives implementers a single DependencyComponent to read dependencies from.
 */
package dependency

import di.DependencyComponent

interface DependencyProvider {

    val source: DependencyComponent

}
