/*
 * Wraps every value set or posted, including the constructor's initial one, in a new UniqueEvent
 * instance.
 */
package app.common

class MutableUniqueEventLiveData<T : Any> : UniqueEventLiveData<UniqueEvent<T>> {

    constructor() : super()

    constructor(value: T) : super() {
        setValue(UniqueEvent(value))
    }

    fun setEvent(value: T) = setValue(UniqueEvent(value))

    fun postEvent(value: T) = postValue(UniqueEvent(value))
}
