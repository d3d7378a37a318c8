/*
 * Holds an AppRepository reference and has no behavior of its own.
 */
package integration.state

import app.repository.AppRepository

class DocumentHolder(
    val repository: AppRepository
)
