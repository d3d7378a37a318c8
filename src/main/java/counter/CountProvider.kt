package counter

import xn.m_2

interface CountProvider {
    /**
     * Reflects the values passed to CounterImpl.setCount.
     */
    fun getCount(): m_2<Int>
}
