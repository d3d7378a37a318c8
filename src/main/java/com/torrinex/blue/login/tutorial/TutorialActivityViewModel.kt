/*
 * Exposes the resource provider and integration manager that LoginTutorialActivity uses to check
 * its feature flag and reset the selected integration.
 */
package com.torrinex.blue.login.tutorial

import integration.data.IntegrationDataManager
import util.resources.ResourceProvider
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class TutorialActivityViewModel(
    provider: SchedulerProvider,
    val resourceManager: ResourceProvider,
    val mIntegrationManager: IntegrationDataManager
) : DisposableViewModel(provider) {
}
