/*
 * Adds no behaviour to ArchiveViewModel: it forwards the scheduler provider and metadata saver,
 * and it exposes the InvoiceBuilder and AppRateHandler as public properties.
 */
package com.torrinex.blue.archive.singlelist.alredex

import app.apprate.AppRateHandler
import archive.ArchiveViewModel
import delivery.InvoiceBuilder
import delivery.MetadataSaver
import schedulers.SchedulerProvider

class AlreDexArchiveViewModel(
    schedulerProvider: SchedulerProvider,
    metadataSaver: MetadataSaver,
    val alreDexRepository: InvoiceBuilder,
    val appRateController: AppRateHandler
) : ArchiveViewModel(schedulerProvider, metadataSaver)
