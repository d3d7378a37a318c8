package sync

import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob

/**
 * Implemented by the service component; SyncJob casts the component to it to inject the job.
 */
interface SyncJobInjector {
    fun injectMetadataSyncJob(job: MetadataSyncJob)
}
