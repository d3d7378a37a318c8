package com.torrinex.blue.metadata.content.severa.phases

import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import customcase.EvriLinDataHolder
import customcase.EvriLinInfoHolder
import customcase.EvriLinTaskHolder
import customcase.SeveraCountHolder
import customcase.SeveraCustomCaseHolder
import customcase.SeveraPhaseHolder
import customcase.SeveraServerTasksHolder
import customcase.SeveraTasksHolder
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
     * Null lists from the holders become empty lists, so the adapter can copy them without null
     * checks. All values are read once, when the view model is built.
     */
    val tasks = tasksHolder.model.severaTasks() ?: ArrayList()
    val serverTasks = serverTasksHolder.model.serverTasks() ?: ArrayList()
    val count = countHolder.model.count()
    val customCase: SeveraCustomCase = customCaseHolder.customCase
}
