package counter

/**
 * Receives the number of companies a company list has marked (added or removed); CountProvider
 * hands the numbers on to the screens that show them.
 */
interface CompaniesCountSubject {
    fun setCount(count: Int)
}
