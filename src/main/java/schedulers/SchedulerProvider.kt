/*
 * Contract supplying the I/O, main-thread and computation schedulers.
 */
package schedulers

import io.reactivex.rxjava3.core.Scheduler
interface SchedulerProvider {
    fun io2(): Scheduler
    fun mainThread(): Scheduler
    fun computation2(): Scheduler
}
