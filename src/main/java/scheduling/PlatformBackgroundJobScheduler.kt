/*
 * Schedules background jobs with Android's JobScheduler. Only the metadata sync job type is
 * handled, and it points at the MetadataSyncJob component in the given package.
 */
package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import com.torrinex.blue.background.scheduler.jobs.JobType
import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob

class PlatformBackgroundJobScheduler(
        private val jobScheduler: JobScheduler,
        private val packageName: String
) : BackgroundJobScheduler {

    override fun schedule(jobType: JobType) {
        // Any other job type throws IllegalArgumentException naming the package and the job's id.
        when (jobType) {
            JobType.METADATA_SYNC_JOB -> scheduleMetadataSyncJob(jobType)
            else -> throw IllegalArgumentException("Background Job not implemented for: $packageName id: ${jobType.id}")
        }
    }

    private fun scheduleMetadataSyncJob(jobType: JobType) {
        val componentName = ComponentName(packageName, MetadataSyncJob::class.java.name)
        // The job type's id is also the JobScheduler job id, so scheduling the same type again
        // replaces its pending job; the job needs some network connection.
        val jobInfo = JobInfo.Builder(jobType.id, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        jobScheduler.schedule(jobInfo)
    }
}
