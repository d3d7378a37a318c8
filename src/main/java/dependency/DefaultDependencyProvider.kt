/*
 * Meets DependencyProvider by exposing the component passed to its constructor.
 */
package dependency

import di.DependencyComponent

class DefaultDependencyProvider(
    override val source: DependencyComponent
) : DependencyProvider
