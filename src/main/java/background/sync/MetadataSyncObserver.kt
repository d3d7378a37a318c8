/*
 * Handles the end of the metadata sync step of MetadataSyncJob. With synced ids it removes them
 * through RemoveSyncedObserver, which finishes the job; with none it finishes the job itself with
 * the flag true, which for a JobService requests a reschedule.
 */
package background.sync

import android.app.job.JobParameters
import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class MetadataSyncObserver(
    private val job: MetadataSyncJob,
    private val parameters: JobParameters
) : CompletableObserver {

    override fun onError(e: Throwable) {
        job.jobFinished(parameters, true)
    }

    override fun onComplete() {
        if (job.syncedIds.isNotEmpty()) {
            job.mRemoveAlreadySyncedMetadataUseCase
                    .execute(job.syncedIds)
                    .subscribe(RemoveSyncedObserver(job, parameters))
            // Started alongside the removal and not awaited; its errors are swallowed, so it never
            // changes how the job finishes.
            job.downloadMetadataInBackgroundUc.resolve()
                    .onErrorComplete()
                    .subscribe()
        } else {
            job.jobFinished(parameters, true)
        }
    }

    override fun onSubscribe(d: Disposable) {}
}
