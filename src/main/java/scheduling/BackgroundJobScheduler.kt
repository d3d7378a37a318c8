/*
 * Schedules background work identified by a JobType value.
 */
package scheduling

import com.torrinex.blue.background.scheduler.jobs.JobType

interface BackgroundJobScheduler {
    fun schedule(jobType: JobType)
}
