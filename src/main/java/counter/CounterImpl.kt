/*
 * One injected BehaviorSubject backs both setCount and getCount, so a new subscriber gets the
 * latest count at once.
 */
package counter

import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CounterImpl @Inject constructor(private val subject: BehaviorSubject<Int>) :
    CompaniesCountSubject, CountProvider {

    override fun setCount(count: Int) {
        subject.onNext(count)
    }

    override fun getCount(): Observable<Int> {
        return subject
    }
}
