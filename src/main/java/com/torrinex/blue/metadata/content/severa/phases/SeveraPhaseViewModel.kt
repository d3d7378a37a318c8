/*
 * Holds the data the phase picker screen reads, taken from injected use cases once, at
 * construction. tasks and serverTasks fall back to empty lists when their models return null, so
 * the activity can copy them without null checks. count and customCase are kept exactly as
 * returned. The getters at the end re-expose the count and four use cases under other names.
 */
package com.torrinex.blue.metadata.content.severa.phases

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import severa.SeveraProjectUseCase as EvriLinDataHolder
import severa.SeveraUserUseCase as EvriLinInfoHolder
import severa.SeveraCustomerUseCase as EvriLinTaskHolder
import severa.SeveraSettingsUseCase as SeveraCountHolder
import severa.SeveraCustomCaseUseCase as SeveraCustomCaseHolder
import severa.SeveraWorkTypeUseCase as SeveraPhaseHolder
import severa.SeveraTaskUseCase as SeveraServerTasksHolder
import severa.SeveraPhaseUseCase as SeveraTasksHolder
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class SeveraPhaseViewModel(
    schedulerProvider: SchedulerProvider,
    countHolder: SeveraCountHolder,
    val serverTasksHolder: SeveraServerTasksHolder,
    val tasksHolder: SeveraTasksHolder,
    customCaseHolder: SeveraCustomCaseHolder,
    val phaseHolder: SeveraPhaseHolder,
    val caseInfoHolder: EvriLinInfoHolder,
    val caseTaskHolder: EvriLinTaskHolder,
    val caseDataHolder: EvriLinDataHolder
) : DisposableViewModel(schedulerProvider) {
    /**
     * These are evaluated once, when the view model is built. The activity copies them into its
     * adapter in onCreate.
     */
    val tasks = tasksHolder.model.severaTasks() ?: ArrayList()
    val serverTasks = serverTasksHolder.model.serverTasks() ?: ArrayList()
    val count = countHolder.model.count()
    val customCase: SeveraCustomCase? = customCaseHolder.customCase

    // The names the phase list's click listener uses; every holder wraps the same Severa repository.
    val level get() = count
    val phaseUseCase get() = phaseHolder
    val casesUseCase get() = caseInfoHolder
    val caseUseCase get() = caseTaskHolder
    val taskUseCase get() = caseDataHolder
}
