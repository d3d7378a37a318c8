/*
 * Finishes MetadataSyncJob once the synced metadata has been removed. Success marks the sync
 * finished and ends without a reschedule, while failure ends with the flag set to true and leaves
 * isSyncFinished as it was.
 */
package background.sync

import android.app.job.JobParameters
import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class RemoveSyncedObserver(
    private val job: MetadataSyncJob,
    private val parameters: JobParameters
) : CompletableObserver {

    override fun onError(e: Throwable) {
        job.jobFinished(parameters, true)
    }

    override fun onComplete() {
        job.isSyncFinished = true
        job.jobFinished(parameters, false)
    }

    override fun onSubscribe(d: Disposable) {}
}
