package counter

import javax.inject.Inject
import to.a_2
import xn.m_2

/**
 * One subject backs both interfaces, so setCount values reach getCount subscribers.
 */
class CounterImpl @Inject constructor(private val subject: a_2<Int>) :
    CompaniesCountSubject, CountProvider {

    override fun setCount(count: Int) {
        subject.c(count)
    }

    override fun getCount(): m_2<Int> {
        return subject
    }
}
