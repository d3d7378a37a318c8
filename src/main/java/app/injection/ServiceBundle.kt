package app.injection

import di.DependencyComponent
import app.holders.StorageModuleHolder
import app.holders.NetworkModuleHolder
import customdata.CustomDataSyncer

/**
 * This is a plain holder that hands four shared dependencies out as one ServiceProvider.
 */
class ServiceBundle(
    val apiClient: DependencyComponent,
    val dataSource: StorageModuleHolder,
    val mapper: NetworkModuleHolder,
    val settings: CustomDataSyncer
) : ServiceProvider {
    /** The dependency component under the name the Zennera form reads it by. */
    val baseBundle: DependencyComponent get() = apiClient
}
