package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Extension for LiveData class to filter out duplicated events.
 * An observer only gets a value that is not the same instance as the last delivered one.
 */
open class UniqueEventLiveData<T : Any> : MutableLiveData<T>() {

    /**
     * Shared by every observer of this instance and starts as null, so the first value is always
     * delivered.
     */
    private var lastValue: T? = null

    private inner class FirstEventObserver(private val observer: Observer<in T>) : Observer<T> {

        override fun onChanged(value: T) {
            // Compares by identity, not equals. A distinct but equal instance still passes, while
            // the same instance delivered again is dropped.
            val isValuePresentAsNew = lastValue?.let { it !== value } ?: true
            if (isValuePresentAsNew) {
                lastValue = value
                observer.onChanged(value)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, FirstEventObserver(observer))
    }
}
