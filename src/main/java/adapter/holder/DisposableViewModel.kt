/*
 * Base ViewModel that gathers Rx subscriptions in one CompositeDisposable, disposed in onCleared,
 * and gives subclasses the io2 and main-thread schedulers from the injected SchedulerProvider.
 */
package adapter.holder

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider

abstract class DisposableViewModel(private val schedulerProvider: SchedulerProvider) : ViewModel() {
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        Log.w("LIVE_DATA_ENDED", "Had disposables: $disposables")
        // After dispose, CompositeDisposable disposes any disposable added later at once instead
        // of keeping it.
        disposables.dispose()
    }

    fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    fun getIOScheduler(): Scheduler {
        return schedulerProvider.io2()
    }

    fun getMainScheduler(): Scheduler {
        return schedulerProvider.mainThread()
    }
}
