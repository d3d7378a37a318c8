package sync

import android.app.job.JobService
import com.torrinex.blue.background.scheduler.jobs.MetadataSyncJob
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * JobService base of the background sync job: injects the job's fields from the service
 * component once, in onCreate, before the system calls onStartJob.
 */
abstract class SyncJob : JobService(), GeneratedComponentManager<Any> {

    private val lock = Any()

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as SyncJobInjector).injectMetadataSyncJob(this as MetadataSyncJob)
        }
        super.onCreate()
    }
}
