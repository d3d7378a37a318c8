package background.sync

import android.app.job.JobParameters
import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob
import xn.c_2

class MetadataSyncObserver(
    private val job: MetadataSyncJob,
    private val parameters: JobParameters
) : c_2 {

    /**
     * On failure the job ends and asks to be rescheduled.
     */
    override fun a(e: Throwable) {
        job.jobFinished(parameters, true)
    }

    override fun onComplete() {
        // When ids exist, RemoveSyncedObserver finishes the job once removal completes or fails.
        if (job.syncedIds.isNotEmpty()) {
            job.mRemoveAlreadySyncedMetadataUseCase
                    .execute(job.syncedIds)
                    .b(RemoveSyncedObserver(job, parameters))
            job.downloadMetadataInBackgroundUc.resolve()
                    .h()
                    .i()
        }
    }

    override fun b(d: zn.c_2) {}
}
