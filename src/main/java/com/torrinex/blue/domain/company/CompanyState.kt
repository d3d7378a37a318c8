/*
 * Names each state a company can be in, paired with an integer from 1 to 11.
 */
package com.torrinex.blue.domain.company

enum class CompanyState(val state: Int) {
    NEW(1),
    ADDED(2),
    ADDED_UNSELECTED(3),
    IN_PROGRESS(4),
    IN_PROGRESS_SUCCESS(5),
    IN_PROGRESS_ERROR(6),
    NOT_USABLE(7),
    SAVED(8),
    REMOVE_UNSELECTED(9),
    REMOVED(10),
    NOT_INITIALIZED(11)
}
