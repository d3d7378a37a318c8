package schedulers

import so.Schedulers
import xn.Scheduler
import yn.AndroidSchedulers

/**
 * Maps each accessor to the shared io, computation and Android main-thread schedulers.
 */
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
