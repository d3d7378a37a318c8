/*
 * Maps each method to a standard RxJava scheduler: io2 to the growing I/O pool, mainThread to
 * Android's main looper, and computation2 to the CPU-sized pool.
 */
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
class SchedulerProviderImpl : SchedulerProvider {
    override fun io2(): Scheduler {
        return Schedulers.io()
    }

    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation2(): Scheduler {
        return Schedulers.computation()
    }
}
