/*
 * Forwards state observation straight to the sync repository's observeState stream.
 */
package app.billing

import sync.SyncRepository

internal class MetadataStoreImpl(
        private val dataSource: SyncRepository
) : MetadataStore {

    override fun observeMetadata() = dataSource.observeState()
}
